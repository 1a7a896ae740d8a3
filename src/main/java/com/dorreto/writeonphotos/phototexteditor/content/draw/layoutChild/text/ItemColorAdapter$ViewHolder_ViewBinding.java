/*
 * Connects one colour row's views to an ItemColorAdapter.ViewHolder and disconnects them again.
 * The constructor finds each id in the row view and stores it in the holder's package-visible
 * fields. unbind nulls those fields and the stored target, so it can succeed only once.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ItemColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemColorAdapter.ViewHolder target;

  @UiThread
  public ItemColorAdapter$ViewHolder_ViewBinding(ItemColorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // string names the field in that error.
    target.imColor = Utils.findRequiredViewAsType(source, R.id.im_color, "field 'imColor'", AppCompatImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.imSelected = Utils.findRequiredViewAsType(source, R.id.im_selected, "field 'imSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemColorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail the check above.
    this.target = null;

    target.imColor = null;
    target.tvNone = null;
    target.imSelected = null;
  }
}
