/*
 * Gives a FlexibleAdapter one large home entry. The caller fills in the tint, name and icon
 * resource through the setters. bindViewHolder then copies them to the badge background tint, the
 * ImageView and the label. The item keeps no selection or size state, so each bind sets all three
 * values afresh.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * A large entry of the go-main bar: its icon on a round badge tinted colorTint, its name below.
 */
public class OptionTabsHomeItem extends AbstractItem<OptionTabsHomeItem.ViewHolder> {
    /**
     * A colour int in ARGB, not a resource id: it goes to ColorStateList.valueOf as is, so a
     * colour from resources must be resolved first; left at 0 the badge is tinted fully
     * transparent.
     */
    private int colorTint;
    private String name;
    /**
     * Drawable resource id for the icon drawn on top of the tinted badge.
     */
    private int imageResId;

    public OptionTabsHomeItem(String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_option_tabs_home;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        // Tinting the background, not the image, colours the round badge and leaves the icon
        // drawable's own colours; ViewCompat applies the tint on older API levels as well.
        ViewCompat.setBackgroundTintList(holder.ivIcon, ColorStateList.valueOf(colorTint));
        holder.ivIcon.setImageResource(imageResId);
        holder.tvOptionName.setText(name);
    }

    public void setColorTint(int colorTint) {
        this.colorTint = colorTint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.iv_icon) ImageView ivIcon;
        @BindView(R.id.tv_option_name) TextView tvOptionName;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
