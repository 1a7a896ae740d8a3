/*
 * Points FragmentItemAlign's rcvAlign at the rcv_item_align view found in the given source view.
 * It fails with the field name if that view is absent or is not a RecyclerView. unbind nulls the
 * field and the stored target, so a second unbind throws.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class FragmentItemAlign_ViewBinding implements Unbinder {
  private FragmentItemAlign target;

  public FragmentItemAlign_ViewBinding(FragmentItemAlign target, View source) {
    this.target = target;

    target.rcvAlign = Utils.findRequiredViewAsType(source, R.id.rcv_item_align, "field 'rcvAlign'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentItemAlign target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAlign = null;
  }
}
