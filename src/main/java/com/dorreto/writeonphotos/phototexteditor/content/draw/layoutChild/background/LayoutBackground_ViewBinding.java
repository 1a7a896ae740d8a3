/*
 * Wires the two tappable views of a LayoutBackground to its click method and undoes that wiring on
 * unbind. The constructor keeps each view so that unbind can clear its listener, and each tap
 * passes through a debouncing listener before it reaches click.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.background;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class LayoutBackground_ViewBinding implements Unbinder {
  private LayoutBackground target;

  private View loTemplateView;
  private View loLibraryView;

  @UiThread
  public LayoutBackground_ViewBinding(LayoutBackground target) {
    // Uses the panel itself as the source, since LayoutBackground inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public LayoutBackground_ViewBinding(final LayoutBackground target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so the layout must contain both
    // views.
    view = Utils.findRequiredView(source, R.id.lo_template, "method 'click'");
    loTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lo_library, "method 'click'");
    loLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loTemplateView.setOnClickListener(null);
    loTemplateView = null;
    loLibraryView.setOnClickListener(null);
    loLibraryView = null;
  }
}
