/*
 * Sets the imAlign field of an ItemAlignAdapter row holder from the im_align view in the row. It
 * fails with the field name if that view is absent or is not an AppCompatImageView. unbind nulls
 * the field and the stored target, so a second call throws.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ItemAlignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemAlignAdapter.ViewHolder target;

  public ItemAlignAdapter$ViewHolder_ViewBinding(ItemAlignAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imAlign = Utils.findRequiredViewAsType(source, R.id.im_align, "field 'imAlign'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAlignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imAlign = null;
  }
}
