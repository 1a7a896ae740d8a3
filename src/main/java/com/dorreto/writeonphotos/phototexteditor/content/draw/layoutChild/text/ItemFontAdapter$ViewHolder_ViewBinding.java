/*
 * Connects one font row's views to an ItemFontAdapter.ViewHolder and releases them again. unbind
 * clears the stored target first, so a second call throws.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ItemFontAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemFontAdapter.ViewHolder target;

  @UiThread
  public ItemFontAdapter$ViewHolder_ViewBinding(ItemFontAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view is not an
    // ImageView, and the message names the field.
    target.imFont = Utils.findRequiredViewAsType(source, R.id.im_font, "field 'imFont'", ImageView.class);
    target.imSelected = Utils.findRequiredViewAsType(source, R.id.im_selected, "field 'imSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemFontAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imFont = null;
    target.imSelected = null;
  }
}
