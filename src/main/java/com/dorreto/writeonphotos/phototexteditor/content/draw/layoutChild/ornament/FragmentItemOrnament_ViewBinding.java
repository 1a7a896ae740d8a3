/*
 * Looks up the rcv_ornament RecyclerView in the fragment's view, stores it in rcvOrnament and
 * clears that field on unbind. The lookup throws if the view is missing or is not a RecyclerView,
 * and a second unbind throws IllegalStateException.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.ornament;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class FragmentItemOrnament_ViewBinding implements Unbinder {
  private FragmentItemOrnament target;

  @UiThread
  public FragmentItemOrnament_ViewBinding(FragmentItemOrnament target, View source) {
    this.target = target;

    target.rcvOrnament = Utils.findRequiredViewAsType(source, R.id.rcv_ornament, "field 'rcvOrnament'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentItemOrnament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrnament = null;
  }
}
