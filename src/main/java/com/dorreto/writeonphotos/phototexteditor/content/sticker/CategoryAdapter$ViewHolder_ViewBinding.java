/*
 * Connects one category row holder to its sticker icon ImageView, and releases that reference when
 * unbind is called.
 */
package com.dorreto.writeonphotos.phototexteditor.content.sticker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

/**
 * Fills ivCategorySticker for one ViewHolder when its constructor calls ButterKnife.bind.
 */
public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the item layout has no R.id.ivCategorySticker view or that view is not an
    // ImageView.
    target.ivCategorySticker = Utils.findRequiredViewAsType(source, R.id.ivCategorySticker, "field 'ivCategorySticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the bindings as cleared, so any later unbind call hits the exception
    // above.
    this.target = null;

    target.ivCategorySticker = null;
  }
}
