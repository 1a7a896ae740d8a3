/*
 * Wires MoreQuoteActivity to its views. The constructor finds the tabs, pager and title, and sends
 * clicks on the back button to the activity's click method. unbind nulls those fields and detaches
 * the back listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.dorreto.writeonphotos.phototexteditor.content.moreQuote;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;

public class MoreQuoteActivity_ViewBinding implements Unbinder {
  private MoreQuoteActivity target;

  private View imBackView;

  @UiThread
  public MoreQuoteActivity_ViewBinding(MoreQuoteActivity target) {
    // With no source given, views are looked up under the window's decor view, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreQuoteActivity_ViewBinding(final MoreQuoteActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'click'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.tvTitle = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
