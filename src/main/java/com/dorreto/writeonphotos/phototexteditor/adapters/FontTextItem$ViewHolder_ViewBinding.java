/*
 * Connects the views of a font-list row to FontTextItem.ViewHolder. The constructor looks up each
 * required view in the row and stores it on the holder, and unbind releases those references once.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class FontTextItem$ViewHolder_ViewBinding implements Unbinder {
  private FontTextItem.ViewHolder target;

  @UiThread
  public FontTextItem$ViewHolder_ViewBinding(FontTextItem.ViewHolder target, View source) {
    this.target = target;

    // This throws if the row has no view with this id or the view is not an ImageView. The
    // description string names the field in that error.
    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.iv_sticker, "field 'ivSticker'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    FontTextItem.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here, so bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSticker = null;
    target.tvNew = null;
  }
}
