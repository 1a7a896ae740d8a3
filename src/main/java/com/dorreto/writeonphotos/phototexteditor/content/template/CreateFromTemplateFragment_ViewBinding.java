/*
 * Binds CreateFromTemplateFragment's tabs, viewPager and btnContinue fields to their views in the
 * given root and routes button clicks to onViewClicked. unbind clears the fields and the listener,
 * and it throws if called twice.
 */
package com.dorreto.writeonphotos.phototexteditor.content.template;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;

public class CreateFromTemplateFragment_ViewBinding implements Unbinder {
  private CreateFromTemplateFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's field has been nulled.
   */
  private View btnContinueView;

  public CreateFromTemplateFragment_ViewBinding(final CreateFromTemplateFragment target,
      View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    // The debouncing listener ignores clicks that arrive right after one already handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateFromTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.btnContinue = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
