/*
 * Points FragmentItemFont's rcvFont at the rcv_item_font view inside the given source. It fails
 * with the field name if that view is missing or is not a RecyclerView. unbind clears the field
 * and the stored target, so a second call throws.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class FragmentItemFont_ViewBinding implements Unbinder {
  private FragmentItemFont target;

  public FragmentItemFont_ViewBinding(FragmentItemFont target, View source) {
    this.target = target;

    target.rcvFont = Utils.findRequiredViewAsType(source, R.id.rcv_item_font, "field 'rcvFont'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentItemFont target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFont = null;
  }
}
