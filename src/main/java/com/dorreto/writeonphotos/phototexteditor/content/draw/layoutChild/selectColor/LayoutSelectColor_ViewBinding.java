/*
 * Binds LayoutSelectColor's rcvColor field to the view with id rcv_item_color and clears it again
 * in unbind. The one-argument constructor searches inside the target itself.
 * findRequiredViewAsType fails, naming the field, if the view is absent or is not a RecyclerView,
 * and a second unbind throws.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.selectColor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class LayoutSelectColor_ViewBinding implements Unbinder {
  private LayoutSelectColor target;

  public LayoutSelectColor_ViewBinding(LayoutSelectColor target) {
    this(target, target);
  }

  public LayoutSelectColor_ViewBinding(LayoutSelectColor target, View source) {
    this.target = target;

    target.rcvColor = Utils.findRequiredViewAsType(source, R.id.rcv_item_color, "field 'rcvColor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutSelectColor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvColor = null;
  }
}
