/*
 * Links LayoutSticker's rcvOrnament field to the view with id rcv_ornament, searching inside the
 * target when only the target is given. It fails, naming the field, if that view is missing or is
 * not a RecyclerView. unbind nulls both the field and the stored target, so a second call throws.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.sticker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class LayoutSticker_ViewBinding implements Unbinder {
  private LayoutSticker target;

  public LayoutSticker_ViewBinding(LayoutSticker target) {
    this(target, target);
  }

  public LayoutSticker_ViewBinding(LayoutSticker target, View source) {
    this.target = target;

    target.rcvOrnament = Utils.findRequiredViewAsType(source, R.id.rcv_ornament, "field 'rcvOrnament'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutSticker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrnament = null;
  }
}
