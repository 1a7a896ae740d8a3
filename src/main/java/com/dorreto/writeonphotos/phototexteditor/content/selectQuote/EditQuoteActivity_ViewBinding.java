/*
 * Connects an EditQuoteActivity to its views. It stores the quote EditText in the activity and
 * forwards clicks on the four buttons to the activity's click method through debouncing listeners.
 * unbind removes those listeners and references and fails if called twice.
 */
package com.dorreto.writeonphotos.phototexteditor.content.selectQuote;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class EditQuoteActivity_ViewBinding implements Unbinder {
  private EditQuoteActivity target;

  private View tvMoreQuoteView;

  private View imCloseView;

  private View tvDoneView;

  private View tvRandomView;

  /**
   * Uses the window's decor view as the search root, so it works only after setContentView has
   * placed the layout in the window.
   */
  @UiThread
  public EditQuoteActivity_ViewBinding(EditQuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditQuoteActivity_ViewBinding(final EditQuoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is missing or the view is not an EditText.
    target.edtQuote = Utils.findRequiredViewAsType(source, R.id.edt_quote, "field 'edtQuote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_more_quote, "method 'click'");
    tvMoreQuoteView = view;
    // Debouncing drops a click that follows too closely on a previous one, so a double tap on
    // tv_done cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_close, "method 'click'");
    imCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_random, "method 'click'");
    tvRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditQuoteActivity target = this.target;
    // target was set to null by the first unbind, so repeating the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtQuote = null;

    tvMoreQuoteView.setOnClickListener(null);
    tvMoreQuoteView = null;
    imCloseView.setOnClickListener(null);
    imCloseView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvRandomView.setOnClickListener(null);
    tvRandomView = null;
  }
}
