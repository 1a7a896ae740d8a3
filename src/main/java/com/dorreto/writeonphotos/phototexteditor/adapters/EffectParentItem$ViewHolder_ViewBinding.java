/*
 * Sets EffectParentItem.ViewHolder's name view from the item view when the holder binds, and sets
 * it back to null on unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class EffectParentItem$ViewHolder_ViewBinding implements Unbinder {
  private EffectParentItem.ViewHolder target;

  @UiThread
  public EffectParentItem$ViewHolder_ViewBinding(EffectParentItem.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    EffectParentItem.ViewHolder target = this.target;
    // Once target is null a further unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
