/*
 * Connects the quote row's copy, delete and content text views to QuoteAdapter.ViewHolder at
 * creation, and releases them in unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class QuoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuoteAdapter.ViewHolder target;

  @UiThread
  public QuoteAdapter$ViewHolder_ViewBinding(QuoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three lookups are required. A missing id or a view that is not a TextView throws, with
    // the field name in the message.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuoteAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so another call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopy = null;
    target.tvDelete = null;
    target.tvContent = null;
  }
}
