/*
 * Finds the tab strip and the three filter lists of a LayoutOverlay by id and stores them in its
 * fields, and unbind sets those fields back to null.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.overlay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;

public class LayoutOverlay_ViewBinding implements Unbinder {
  private LayoutOverlay target;

  public LayoutOverlay_ViewBinding(LayoutOverlay target) {
    // With no separate root view, the search runs in the overlay itself, which works because
    // initView inflates its layout into the overlay.
    this(target, target);
  }

  public LayoutOverlay_ViewBinding(LayoutOverlay target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.rcvItemOverlay1 = Utils.findRequiredViewAsType(source, R.id.rcv_item_overlay_1, "field 'rcvItemOverlay1'", RecyclerView.class);
    target.rcvItemOverlay2 = Utils.findRequiredViewAsType(source, R.id.rcv_item_overlay_2, "field 'rcvItemOverlay2'", RecyclerView.class);
    target.rcvItemOverlay3 = Utils.findRequiredViewAsType(source, R.id.rcv_item_overlay_3, "field 'rcvItemOverlay3'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LayoutOverlay target = this.target;
    // A second unbind throws, because the first call drops the target reference before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rcvItemOverlay1 = null;
    target.rcvItemOverlay2 = null;
    target.rcvItemOverlay3 = null;
  }
}
