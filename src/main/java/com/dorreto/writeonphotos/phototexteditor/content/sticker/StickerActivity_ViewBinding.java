/*
 * Binds StickerActivity's two RecyclerViews and back button from the layout, and routes debounced
 * back-button clicks to onViewClick. unbind nulls the three activity fields and removes the click
 * listener, throwing if called twice. Because unbind nulls rvCategorySticker, StickerActivity
 * checks that field before setting up its lists.
 */
package com.dorreto.writeonphotos.phototexteditor.content.sticker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class StickerActivity_ViewBinding implements Unbinder {
  private StickerActivity target;

  private View ivBackStickerClick;

  public StickerActivity_ViewBinding(StickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StickerActivity_ViewBinding(final StickerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it, throwing if the id is absent or the view
    // has another type.
    target.rvCategorySticker = Utils.findRequiredViewAsType(source, R.id.rvCategorySticker, "field 'rvCategorySticker'", RecyclerView.class);
    target.rvSticker = Utils.findRequiredViewAsType(source, R.id.rvSticker, "field 'rvSticker'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBackSticker, "field 'ivBackSticker' and method 'onViewClick'");
    target.ivBackSticker = Utils.castView(view, R.id.ivBackSticker, "field 'ivBackSticker'", ImageView.class);
    ivBackStickerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategorySticker = null;
    target.rvSticker = null;
    target.ivBackSticker = null;

    ivBackStickerClick.setOnClickListener(null);
    ivBackStickerClick = null;
  }
}
