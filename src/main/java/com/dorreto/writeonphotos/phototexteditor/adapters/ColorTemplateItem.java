/*
 * Gives a FlexibleAdapter grid one palette cell. The adapter inflates item_color_template, builds
 * a ViewHolder and calls bindViewHolder. That call sizes the row from the screen width, paints
 * colorHexString and shows or hides the check mark from isSelected. The setters must run before
 * the adapter binds. Equality comes from the id in AbstractItem, so two cells with one id count as
 * the same item.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.util.DisplayUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * Grid cell filled with one palette colour, as tall as the screen width over spanCount, with a
 * check mark while selected. spanCount must be set before binding.
 */
public class ColorTemplateItem extends AbstractItem<ColorTemplateItem.ViewHolder> {
    /**
     * Parsed by Color.parseColor on each bind, so it must be in a form that method accepts, such
     * as #RRGGBB or #AARRGGBB; a malformed value makes the bind throw IllegalArgumentException.
     */
    private String colorHexString;
    /**
     * Divisor of the row height; left at its default 0, the bind throws ArithmeticException.
     */
    private int spanCount;
    private boolean isSelected;

    public ColorTemplateItem(String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_color_template;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        // Only the height is set, and the grid gives the width; a 1080-pixel-wide screen with
        // spanCount 4 gives a 270-pixel row.
        holder.itemView.getLayoutParams().height = DisplayUtils.getScreenResolution(holder.itemView.getContext()).x / spanCount;
        holder.ivColor.setBackgroundColor(Color.parseColor(colorHexString));
        // Both visibilities are set because holders are recycled: a holder last bound to a
        // selected cell would otherwise keep its check mark.
        holder.ivSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    public String getColorHexString() {
        return colorHexString;
    }

    public void setColorHexString(String colorHexString) {
        this.colorHexString = colorHexString;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.iv_color) ImageView ivColor;
        @BindView(R.id.iv_selected) ImageView ivSelected;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
