/*
 * Binds the three views of an OptionTabsBase by id and releases them again. The constructor looks
 * up each id in source and assigns the typed view to the matching field of the target.
 * findRequiredViewAsType throws if a view is missing or has another type. The one-argument
 * constructor uses the target itself as the view source.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class OptionTabsBase_ViewBinding implements Unbinder {
  private OptionTabsBase target;

  public OptionTabsBase_ViewBinding(OptionTabsBase target) {
    this(target, target);
  }

  public OptionTabsBase_ViewBinding(OptionTabsBase target, View source) {
    this.target = target;

    target.rcvOptionsEffect = Utils.findRequiredViewAsType(source, R.id.rcv_options_effect, "field 'rcvOptionsEffect'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.layoutClose = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OptionTabsBase target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOptionsEffect = null;
    target.ivMore = null;
    target.layoutClose = null;
  }
}
