/*
 * Connects the HomeActivity fragment to its inflated layout. The constructor finds the four home
 * buttons and sends each one's clicks to target.click. unbind releases the fragment and the
 * listeners again and may run only once per binding.
 */
package com.dorreto.writeonphotos.phototexteditor.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View homeTemplateView;

  private View homeGalleryView;

  private View homeCreationView;

  private View homeRateView;

  /**
   * findRequiredView fails with the given description if a button is missing from the layout.
   * DebouncingOnClickListener ignores a click that arrives too soon after one it has just passed
   * on, so a double tap triggers click once.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_template, "method 'click'");
    homeTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_gallery, "method 'click'");
    homeGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_creation, "method 'click'");
    homeCreationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rate, "method 'click'");
    homeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    homeTemplateView.setOnClickListener(null);
    homeTemplateView = null;
    homeGalleryView.setOnClickListener(null);
    homeGalleryView = null;
    homeCreationView.setOnClickListener(null);
    homeCreationView = null;
    homeRateView.setOnClickListener(null);
    homeRateView = null;
  }
}
