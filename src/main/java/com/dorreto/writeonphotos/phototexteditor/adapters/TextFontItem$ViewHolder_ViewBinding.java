/*
 * Binds the four view fields of a TextFontItem.ViewHolder to views found by id in the constructor,
 * and nulls them again in unbind. ButterKnife's findRequiredViewAsType looks up each id and casts
 * the view to the given class. When a view is missing or has another type, the error quotes the
 * field name passed with it.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class TextFontItem$ViewHolder_ViewBinding implements Unbinder {
  private TextFontItem.ViewHolder target;

  public TextFontItem$ViewHolder_ViewBinding(TextFontItem.ViewHolder target, View source) {
    // Kept only so unbind can reach the holder; unbind sets it to null, so a second unbind call
    // throws.
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.rcvTextEffect = Utils.findRequiredViewAsType(source, R.id.rcv_text_effect, "field 'rcvTextEffect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextFontItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvOptionName = null;
    target.tvNew = null;
    target.rcvTextEffect = null;
  }
}
