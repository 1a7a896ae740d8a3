/*
 * Wires AddQuoteActivity to its views. The constructor finds the title and quote fields and routes
 * clicks on the back and add buttons to the activity's click method, keeping those two views so
 * unbind can detach their listeners. unbind nulls every bound field and listener, and a second
 * call throws IllegalStateException.
 */
package com.dorreto.writeonphotos.phototexteditor.content.moreQuote;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class AddQuoteActivity_ViewBinding implements Unbinder {
  private AddQuoteActivity target;

  private View imBackView;

  private View tvAddQuoteView;

  @UiThread
  public AddQuoteActivity_ViewBinding(AddQuoteActivity target) {
    // An activity binds against its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuoteActivity_ViewBinding(final AddQuoteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtQuote = Utils.findRequiredViewAsType(source, R.id.edt_quote, "field 'edtQuote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'click'");
    imBackView = view;
    // Both buttons share one handler, which tells them apart by view id. The debouncing listener
    // drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_quote, "method 'click'");
    tvAddQuoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtQuote = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    tvAddQuoteView.setOnClickListener(null);
    tvAddQuoteView = null;
  }
}
