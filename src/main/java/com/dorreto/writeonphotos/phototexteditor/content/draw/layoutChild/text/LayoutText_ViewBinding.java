/*
 * Connects the tab strip and pager of LayoutText to its fields and clears them on unbind, which
 * throws if called a second time.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;

public class LayoutText_ViewBinding implements Unbinder {
  private LayoutText target;

  @UiThread
  public LayoutText_ViewBinding(LayoutText target) {
    // The one-argument form searches the view itself, since layout_text is inflated directly into
    // LayoutText.
    this(target, target);
  }

  @UiThread
  public LayoutText_ViewBinding(LayoutText target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
