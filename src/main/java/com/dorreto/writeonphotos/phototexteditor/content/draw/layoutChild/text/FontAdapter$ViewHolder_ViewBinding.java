/*
 * Sets the itemTextViewFont field of a FontAdapter row holder from the itemTextViewFont view in
 * the row. It fails with the field name in the message if that view is missing or is not a
 * TextView. unbind clears the field once; calling it again throws because the target was nulled.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class FontAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FontAdapter.ViewHolder target;

  public FontAdapter$ViewHolder_ViewBinding(FontAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTextViewFont = Utils.findRequiredViewAsType(source, R.id.itemTextViewFont, "field 'itemTextViewFont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextViewFont = null;
  }
}
