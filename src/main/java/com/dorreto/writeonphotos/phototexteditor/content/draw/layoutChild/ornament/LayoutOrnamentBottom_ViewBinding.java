/*
 * Finds the pager, the tab strip and the bottom_sheet container in a LayoutOrnamentBottom's view,
 * stores them in its fields and clears those fields on unbind. Each lookup throws if its id is
 * missing or the view has the wrong type, so the layout must hold a ViewPager, a TabLayout and a
 * ConstraintLayout under those ids.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.ornament;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;

public class LayoutOrnamentBottom_ViewBinding implements Unbinder {
  private LayoutOrnamentBottom target;

  @UiThread
  public LayoutOrnamentBottom_ViewBinding(LayoutOrnamentBottom target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'llMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutOrnamentBottom target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
    target.llMain = null;
  }
}
