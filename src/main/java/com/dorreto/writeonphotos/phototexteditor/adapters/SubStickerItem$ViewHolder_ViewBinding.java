/*
 * Connects the sticker row's image and new label to SubStickerItem.ViewHolder when the holder is
 * built, and clears both in unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class SubStickerItem$ViewHolder_ViewBinding implements Unbinder {
  private SubStickerItem.ViewHolder target;

  @UiThread
  public SubStickerItem$ViewHolder_ViewBinding(SubStickerItem.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks this id or the view is not the expected
    // class.
    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.iv_sticker, "field 'ivSticker'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    SubStickerItem.ViewHolder target = this.target;
    // Only the first unbind succeeds; after it, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSticker = null;
    target.tvNew = null;
  }
}
