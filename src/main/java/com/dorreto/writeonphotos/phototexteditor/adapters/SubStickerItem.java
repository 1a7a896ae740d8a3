/*
 * Describes one cell in a grid of stickers for a FlexibleAdapter list. It holds two StickerItem
 * values. The preview is drawn by bindViewHolder, and its new flag drives the label. stickerItem
 * is never read by binding and is only returned through its getter. setStickerItemPreview and a
 * nonzero setSpanCount must come before the adapter binds the item.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.model.StickerItem;
import com.dorreto.writeonphotos.phototexteditor.util.DisplayUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class SubStickerItem extends AbstractItem<SubStickerItem.ViewHolder> {
  /**
   * Number of grid columns; bindViewHolder divides the screen width by it.
   */
  private int spanCount;
  private StickerItem stickerItem;
  /**
   * bindViewHolder reads this without a null check, so it must be set before the item is bound.
   */
  private StickerItem stickerItemPreview;

  public SubStickerItem(String id) {
    super(id);
  }

  @Override public int getLayoutRes() {
    return R.layout.item_sticker_tabs;
  }

  @Override
  public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
    return new ViewHolder(view, adapter);
  }

  @Override
  public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
      List<Object> payloads) {
    // The image is decoded at one column's width; for example, a 1440-pixel screen with 5 columns
    // gives 288. A span count of zero makes this integer division throw.
    Glide.with(holder.ivSticker)
        .load(stickerItemPreview.getImageSticker())
        .apply(new RequestOptions()
            .override(
                DisplayUtils.getScreenResolution(holder.itemView.getContext()).x / spanCount))
        .into(holder.ivSticker);
    // Both branches set the visibility, so a recycled cell drops the label of its previous
    // sticker.
    holder.tvNew.setVisibility(stickerItemPreview.isNewSticker() ? View.VISIBLE : View.GONE);
  }

  public StickerItem getStickerItem() {
    return stickerItem;
  }

  public void setStickerItem(StickerItem stickerItem) {
    this.stickerItem = stickerItem;
  }
  public void setSpanCount(int spanCount) {
    this.spanCount = spanCount;
  }

  public void setStickerItemPreview(StickerItem stickerItemPreview) {
    this.stickerItemPreview = stickerItemPreview;
  }

  public StickerItem getStickerItemPreview() {
    return stickerItemPreview;
  }

  /* Inner class that represents the ViewHolder */
  public class ViewHolder extends FlexibleViewHolder {
    @BindView(R.id.iv_sticker) ImageView ivSticker;
    @BindView(R.id.tv_new) TextView tvNew;

    public ViewHolder(View view, FlexibleAdapter adapter) {
      super(view, adapter);
      // Fills ivSticker and tvNew from the row view before bindViewHolder uses them.
      ButterKnife.bind(this, view);
    }
  }
}
