/*
 * Binds the sticker image view inside one StickerAdapter row; ButterKnife.bind in the ViewHolder
 * constructor creates this binding. unbind nulls the field and throws if the binding was already
 * cleared.
 */
package com.dorreto.writeonphotos.phototexteditor.content.sticker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class StickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StickerAdapter.ViewHolder target;

  public StickerAdapter$ViewHolder_ViewBinding(StickerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivItemSticker = Utils.findRequiredViewAsType(source, R.id.ivItemSticker, "field 'ivItemSticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemSticker = null;
  }
}
