/*
 * Gives a FlexibleAdapter list one picture template. bindViewHolder asks Glide to load the
 * drawable imageResId, scaled and cropped to a square a third of the screen width, into the cell.
 * It then shows the check mark from isSelected. The caller sets the resource id and the selection
 * before the adapter binds, and reads the id back with getImageResId once a cell is chosen.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.util.DisplayUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * Template cell that draws the drawable imageResId in a third of the screen width, with a check
 * mark while it is the selected template.
 */
public class ImageTemplateItem extends AbstractItem<ImageTemplateItem.ViewHolder> {
    /**
     * Drawable resource id handed to Glide's load(int) on every bind.
     */
    private int imageResId;
    /**
     * Protected, unlike the other fields, so subclasses can read or set the selection directly.
     */
    protected boolean isSelected;

    public ImageTemplateItem(String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_image_template;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        // Glide decodes at a square size of a third of the screen width and crops it to fill; a
        // 1080-pixel width gives 360 by 360 pixels. Loading into the recycled ImageView replaces
        // any earlier request on that view.
        Glide.with(holder.ivImage).load(imageResId).apply(new RequestOptions().override(DisplayUtils.getScreenResolution(holder.itemView.getContext()).x / 3).centerCrop()).into(holder.ivImage);
        // Set in both directions because a recycled holder may still show the previous cell's
        // check mark.
        holder.ivSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.iv_image) ImageView ivImage;
        @BindView(R.id.iv_selected) ImageView ivSelected;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
