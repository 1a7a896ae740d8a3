/*
 * Sets OptionTabsHomeItem.ViewHolder's icon and name views from the item view when the holder
 * binds, and sets them back to null on unbind.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class OptionTabsHomeItem$ViewHolder_ViewBinding implements Unbinder {
  private OptionTabsHomeItem.ViewHolder target;

  @UiThread
  public OptionTabsHomeItem$ViewHolder_ViewBinding(OptionTabsHomeItem.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // A missing tv_option_name or a non-TextView in item_option_tabs_home throws when the holder
    // is built.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
  }

  @Override
  public void unbind() {
    OptionTabsHomeItem.ViewHolder target = this.target;
    // Repeating unbind throws, because this binding already released its target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvOptionName = null;
  }
}
