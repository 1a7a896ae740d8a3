/*
 * Sets EffectItem.ViewHolder's thumbnail and name views from the item view when the holder binds,
 * and sets them back to null on unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class EffectItem$ViewHolder_ViewBinding implements Unbinder {
  private EffectItem.ViewHolder target;

  @UiThread
  public EffectItem$ViewHolder_ViewBinding(EffectItem.ViewHolder target, View source) {
    this.target = target;

    target.imEffect = Utils.findRequiredViewAsType(source, R.id.im_effect, "field 'imEffect'", ImageView.class);
    // The layout id tv_effectname maps to the field tvEffectName; a missing view or a non-TextView
    // throws when the holder is built.
    target.tvEffectName = Utils.findRequiredViewAsType(source, R.id.tv_effectname, "field 'tvEffectName'", TextView.class);
  }

  @Override
  public void unbind() {
    EffectItem.ViewHolder target = this.target;
    // Guards against a second unbind, which finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imEffect = null;
    target.tvEffectName = null;
  }
}
