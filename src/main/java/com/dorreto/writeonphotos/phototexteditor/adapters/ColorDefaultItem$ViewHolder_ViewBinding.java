/*
 * Sets ColorDefaultItem.ViewHolder's three view fields from the item view when the holder calls
 * ButterKnife.bind, and sets them back to null on unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ColorDefaultItem$ViewHolder_ViewBinding implements Unbinder {
  private ColorDefaultItem.ViewHolder target;

  @UiThread
  public ColorDefaultItem$ViewHolder_ViewBinding(ColorDefaultItem.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without im_color fails as soon as the holder is built, not at the first bind.
    target.imColor = Utils.findRequiredViewAsType(source, R.id.im_color, "field 'imColor'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.imSelected = Utils.findRequiredViewAsType(source, R.id.im_selected, "field 'imSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorDefaultItem.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imColor = null;
    target.tvNone = null;
    target.imSelected = null;
  }
}
