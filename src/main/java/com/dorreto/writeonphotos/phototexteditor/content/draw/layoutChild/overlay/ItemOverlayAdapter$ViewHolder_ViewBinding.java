/*
 * Looks up the three row views of an ItemOverlayAdapter.ViewHolder by id inside the row's view and
 * stores them in the holder's fields, and unbind clears those fields again.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.overlay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorreto.writeonphotos.phototexteditor.R;

public class ItemOverlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemOverlayAdapter.ViewHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view is of another type, and the
   * quoted field name goes into that error.
   */
  public ItemOverlayAdapter$ViewHolder_ViewBinding(ItemOverlayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEffectName = Utils.findRequiredViewAsType(source, R.id.tv_effectname, "field 'tvEffectName'", TextView.class);
    target.imEffect = Utils.findRequiredViewAsType(source, R.id.im_effect, "field 'imEffect'", RoundedImageView.class);
    target.llMask = Utils.findRequiredView(source, R.id.ll_mask, "field 'llMask'");
  }

  @Override
  public void unbind() {
    ItemOverlayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEffectName = null;
    target.imEffect = null;
    target.llMask = null;
  }
}
