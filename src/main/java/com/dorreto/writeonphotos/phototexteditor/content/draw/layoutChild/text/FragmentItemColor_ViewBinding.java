/*
 * Points FragmentItemColor's rcvColor at the rcv_item_color view inside the given source. It fails
 * with the field name if that view is missing or is not a RecyclerView. unbind clears the field
 * and the stored target, so calling it twice throws.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class FragmentItemColor_ViewBinding implements Unbinder {
  private FragmentItemColor target;

  public FragmentItemColor_ViewBinding(FragmentItemColor target, View source) {
    this.target = target;

    target.rcvColor = Utils.findRequiredViewAsType(source, R.id.rcv_item_color, "field 'rcvColor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentItemColor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvColor = null;
  }
}
