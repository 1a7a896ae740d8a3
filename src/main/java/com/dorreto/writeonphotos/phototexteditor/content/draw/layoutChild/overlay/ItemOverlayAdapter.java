/*
 * Shows one row per filter asset path, each with a label cut from the path, a preview of the
 * shared bitmap run through that filter, and a mask on the path currently chosen in
 * LayoutOverlay.pathEffect. A tap on a row passes its path to ItemClickListener, and the owning
 * layout then rebinds every row so the mask moves to the new choice.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.overlay;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.widget.filter.GPUImageFilterTools;

import java.io.IOException;
import java.util.List;

public class ItemOverlayAdapter extends RecyclerView.Adapter<ItemOverlayAdapter.ViewHolder> {

    private List<String> lstData;
    private ItemClickListener itemClickListener;
    /**
     * This is the downscaled picture each row filters for its preview; when it is null, rows show
     * only their label and mask.
     */
    private final Bitmap bitmap;
    private GPUImageFilterTools gpuImageFilterTools;

    public ItemOverlayAdapter(List<String> lstData, Bitmap bitmap, ItemClickListener itemClickListener) {
        this.lstData = lstData;
        this.itemClickListener = itemClickListener;
        this.bitmap = bitmap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overlay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binData(lstData.get(position));
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_effectname)
        TextView tvEffectName;
        @BindView(R.id.im_effect)
        RoundedImageView imEffect;
        @BindView(R.id.ll_mask)
        View llMask;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The adapter has a single filter tool field, and each new holder puts a fresh tool in
            // it; binding reads the result back right after filtering.
            gpuImageFilterTools = new GPUImageFilterTools(itemView.getContext());
        }

        public void binData(final String path) {
            if (TextUtils.isEmpty(path))
                return;
            // The label is the third path segment without .acv, so filters/A/Warm.acv gives Warm;
            // a path with fewer segments keeps the label already shown.
            String[] strings = path.split("/");
            if (strings.length > 2) {
                tvEffectName.setText(strings[2].replace(".acv", ""));
            }
            // The compare is against a static string, so rows in all three adapters agree on the
            // one chosen path; an empty pathEffect marks none.
            if (path.equals(LayoutOverlay.pathEffect)) {
                llMask.setVisibility(View.VISIBLE);
            } else {
                llMask.setVisibility(View.GONE);
            }

            if (bitmap == null)
                return;
            try {
                // The path is opened as an app asset; if it cannot be read, the error is printed
                // and the preview is still set from getBitmap().
                gpuImageFilterTools.filterImage(bitmap, itemView.getContext().getAssets().open(path));
            } catch (IOException e) {
                e.printStackTrace();
            }
            imEffect.setImageBitmap(gpuImageFilterTools.getBitmap());

            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(path);
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(String path);
    }
}
