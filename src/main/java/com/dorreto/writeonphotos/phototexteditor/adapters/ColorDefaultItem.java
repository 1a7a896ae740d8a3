package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.util.DisplayUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * Round colour swatch (the item_color look of the editor's pickers) in a square cell of the
 * screen width over spanCount; a fully transparent colour reads "None". spanCount must be set
 * before binding.
 */
public class ColorDefaultItem extends AbstractItem<ColorDefaultItem.ViewHolder> {
    private String colorHexString;
    private int spanCount;
    private boolean isSelected;

    public ColorDefaultItem(String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_color;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = params.height = DisplayUtils.getScreenResolution(holder.itemView.getContext()).x / spanCount;
        int color = Color.parseColor(colorHexString);
        // Multiplying keeps the swatch's grey ring, so a white swatch still shows; a transparent
        // colour leaves the plain ring with "None" in it.
        if (Color.alpha(color) == 0) {
            holder.imColor.clearColorFilter();
            holder.tvNone.setVisibility(View.VISIBLE);
        } else {
            holder.imColor.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            holder.tvNone.setVisibility(View.GONE);
        }
        holder.imSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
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
        @BindView(R.id.im_color) ImageView imColor;
        @BindView(R.id.tv_none) TextView tvNone;
        @BindView(R.id.im_selected) ImageView imSelected;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
