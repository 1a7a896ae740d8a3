/*
 * Wires ListQuoteFragment to its views. tv_add_quote serves both as the tvAddQuote field and as
 * the trigger for addQuote, and rcvQuote is looked up as a RecyclerView. unbind clears both fields
 * and the click listener, and throws IllegalStateException if called twice.
 */
package com.dorreto.writeonphotos.phototexteditor.content.moreQuote;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ListQuoteFragment_ViewBinding implements Unbinder {
  private ListQuoteFragment target;

  private View tvAddQuoteView;

  @UiThread
  public ListQuoteFragment_ViewBinding(final ListQuoteFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so one lookup feeds both the field and the click
    // listener. A missing view throws an error that carries this description.
    view = Utils.findRequiredView(source, R.id.tv_add_quote, "field 'tvAddQuote' and method 'addQuote'");
    target.tvAddQuote = Utils.castView(view, R.id.tv_add_quote, "field 'tvAddQuote'", TextView.class);
    tvAddQuoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addQuote();
      }
    });
    target.rcvQuote = Utils.findRequiredViewAsType(source, R.id.rcv_quote, "field 'rcvQuote'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListQuoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddQuote = null;
    target.rcvQuote = null;

    tvAddQuoteView.setOnClickListener(null);
    tvAddQuoteView = null;
  }
}
