/*
 * Connects the header row's title and arrow views to ImageTemplateHeaderItem.ViewHolder when the
 * holder is built, and drops them in unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.widget.TextViewBold;

public class ImageTemplateHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private ImageTemplateHeaderItem.ViewHolder target;

  @UiThread
  public ImageTemplateHeaderItem$ViewHolder_ViewBinding(ImageTemplateHeaderItem.ViewHolder target,
      View source) {
    this.target = target;

    // The title view must be a TextViewBold. findRequiredViewAsType throws if the view is missing
    // or of another type, naming the field in the message.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextViewBold.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageTemplateHeaderItem.ViewHolder target = this.target;
    // Unbinding twice fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding keeps no reference to the holder
    // afterwards.
    this.target = null;

    target.tvHeader = null;
    target.ivArrow = null;
  }
}
