/*
 * Describes one cell in a grid of font previews for a FlexibleAdapter list. The item holds a
 * FontText and the grid's column count. On binding, it loads the FontText image into the cell,
 * sized to one column of the screen width, and shows the new label when the FontText is marked
 * new. setFontText and setSpanCount must both be called before the adapter binds the item.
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
import com.dorreto.writeonphotos.phototexteditor.model.FontText;
import com.dorreto.writeonphotos.phototexteditor.util.DisplayUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class FontTextItem extends AbstractItem<FontTextItem.ViewHolder> {
  /**
   * bindViewHolder reads this without a null check, so it must be set before the item is bound.
   */
  private FontText fontText;
  private int spanCount;

  public FontTextItem(String id) {
    super(id);
  }

  @Override public int getLayoutRes() {
    return R.layout.item_font_tabs;
  }

  @Override
  public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
    return new ViewHolder(view, adapter);
  }

  @Override
  public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
      List<Object> payloads) {
    // override receives the screen width divided by spanCount, so the image is decoded at one
    // column's size. For example, a 1080-pixel-wide screen with 4 columns gives 270. A span count
    // of zero makes this integer division throw.
    Glide.with(holder.ivSticker)
        .load(fontText.getImage())
        .apply(new RequestOptions()
            .override(
                DisplayUtils.getScreenResolution(holder.itemView.getContext()).x / spanCount))
        .into(holder.ivSticker);
    // Both branches set the visibility, so a recycled holder never keeps the label from an earlier
    // item.
    holder.tvNew.setVisibility(fontText.isNew() ? View.VISIBLE : View.GONE);
  }

  public FontText getFontText() {
    return fontText;
  }

  public void setFontText(FontText fontText) {
    this.fontText = fontText;
  }

  /* Inner class that represents the ViewHolder */
  public class ViewHolder extends FlexibleViewHolder {
    @BindView(R.id.iv_sticker) ImageView ivSticker;
    @BindView(R.id.tv_new) TextView tvNew;

    public ViewHolder(View view, FlexibleAdapter adapter) {
      super(view, adapter);
      // Fills ivSticker and tvNew from the row view; bindViewHolder relies on them being set here.
      ButterKnife.bind(this, view);
    }
  }

  public int getSpanCount() {
    return spanCount;
  }

  public void setSpanCount(int spanCount) {
    this.spanCount = spanCount;
  }
}
