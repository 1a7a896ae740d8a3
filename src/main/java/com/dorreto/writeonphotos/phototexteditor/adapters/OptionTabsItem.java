/*
 * Gives a FlexibleAdapter one entry of an option bar. The caller sets the icon resource and name
 * through the setters, and bindViewHolder copies both into the holder's views on each bind.
 * Equality comes from the id in AbstractItem.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * One option of an option bar: its icon above its name.
 */
public class OptionTabsItem extends AbstractItem<OptionTabsItem.ViewHolder> {
    /**
     * Drawable resource id passed to setImageResource on every bind.
     */
    private int iconResId;
    private String optionName;

    public OptionTabsItem(String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_option_tabs;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        // Each bind sets both the icon and the text, so a recycled holder never keeps the previous
        // option's content.
        holder.ivIcon.setImageResource(iconResId);
        holder.tvOptionName.setText(optionName);
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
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
