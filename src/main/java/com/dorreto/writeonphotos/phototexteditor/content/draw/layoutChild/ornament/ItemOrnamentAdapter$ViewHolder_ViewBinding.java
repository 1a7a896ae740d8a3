/*
 * Finds the im_sticker ImageView inside one row's view and stores it in the ViewHolder's imSticker
 * field, and unbind clears that field and drops the holder. The lookup throws if the row layout
 * has no ImageView with that id, and unbind throws if it is called twice.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.ornament;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ItemOrnamentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemOrnamentAdapter.ViewHolder target;

  @UiThread
  public ItemOrnamentAdapter$ViewHolder_ViewBinding(ItemOrnamentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imSticker = Utils.findRequiredViewAsType(source, R.id.im_sticker, "field 'imSticker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOrnamentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imSticker = null;
  }
}
