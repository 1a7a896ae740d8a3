/*
 * Connects the picture row's background image, share button and date text to
 * MyPictureAdapter.ViewHolder, and clears all three on unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class MyPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPictureAdapter.ViewHolder target;

  @UiThread
  public MyPictureAdapter$ViewHolder_ViewBinding(MyPictureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has the wrong class. This
    // surfaces a layout mismatch as soon as the holder is created.
    target.imBg = Utils.findRequiredViewAsType(source, R.id.im_bg, "field 'imBg'", ImageView.class);
    target.imShare = Utils.findRequiredViewAsType(source, R.id.im_share, "field 'imShare'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPictureAdapter.ViewHolder target = this.target;
    // target is nulled first, so calling unbind again throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBg = null;
    target.imShare = null;
    target.tvDate = null;
  }
}
