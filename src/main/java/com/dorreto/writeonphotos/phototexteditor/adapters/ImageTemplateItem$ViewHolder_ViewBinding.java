/*
 * Sets ImageTemplateItem.ViewHolder's image and check-mark views from the item view when the
 * holder binds, and sets them back to null on unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ImageTemplateItem$ViewHolder_ViewBinding implements Unbinder {
  private ImageTemplateItem.ViewHolder target;

  @UiThread
  public ImageTemplateItem$ViewHolder_ViewBinding(ImageTemplateItem.ViewHolder target, View source) {
    this.target = target;

    // Throws at once if iv_image is missing from item_image_template or is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageTemplateItem.ViewHolder target = this.target;
    // A spent binding has target null, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivSelected = null;
  }
}
