package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;
import com.dorreto.writeonphotos.phototexteditor.widget.filter.GPUImageFilterTools;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.IOException;
import java.util.List;

/**
 * One filter of the effect bar (the item_overlay look): a thumbnail of the background with the
 * filter at pathFilter (an asset path) applied, and its name. With no path it shows the background
 * as it is; with no bitmap, only the name.
 */
public class EffectItem extends AbstractItem<EffectItem.ViewHolder> {
    private String name;
    private Bitmap bitmap;
    private String pathFilter;

    public EffectItem(String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_overlay;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        holder.tvEffectName.setText(name);
        holder.imEffect.setImageBitmap(null);
        if (bitmap == null) {
            return;
        }
        // The filter runs on a thumbnail of the cell's size, not on the full background.
        int w = Toolbox.dpToPx(64, holder.itemView.getResources());
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, w, Math.max(1, w * bitmap.getHeight() / bitmap.getWidth()), true);
        if (pathFilter != null) {
            try {
                GPUImageFilterTools filterTools = new GPUImageFilterTools(holder.itemView.getContext());
                filterTools.filterImage(thumb, holder.itemView.getContext().getAssets().open(pathFilter));
                thumb = filterTools.getBitmap();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        holder.imEffect.setImageBitmap(thumb);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPathFilter() {
        return pathFilter;
    }

    public void setPathFilter(String pathFilter) {
        this.pathFilter = pathFilter;
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.im_effect) ImageView imEffect;
        @BindView(R.id.tv_effectname) TextView tvEffectName;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
