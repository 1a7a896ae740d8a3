/*
 * Binds ImageTemplateFragment's rcvImage field to the rcv_image view in the given root, failing if
 * that view is absent, and clears the field on unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.content.template;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ImageTemplateFragment_ViewBinding implements Unbinder {
  private ImageTemplateFragment target;

  public ImageTemplateFragment_ViewBinding(ImageTemplateFragment target, View source) {
    this.target = target;

    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageTemplateFragment target = this.target;
    // Unbinding twice throws rather than running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvImage = null;
  }
}
