/*
 * Fills ColorTemplateItem.ViewHolder's colour and check-mark views from the item view when the
 * holder binds, and sets them back to null on unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ColorTemplateItem$ViewHolder_ViewBinding implements Unbinder {
  private ColorTemplateItem.ViewHolder target;

  @UiThread
  public ColorTemplateItem$ViewHolder_ViewBinding(ColorTemplateItem.ViewHolder target, View source) {
    this.target = target;

    // Throws at once if iv_color is missing from item_color_template or is not an ImageView.
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorTemplateItem.ViewHolder target = this.target;
    // Once target is null the binding is spent, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColor = null;
    target.ivSelected = null;
  }
}
