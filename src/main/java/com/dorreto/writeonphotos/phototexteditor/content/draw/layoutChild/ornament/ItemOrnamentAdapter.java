/*
 * Backs a RecyclerView with a list of StickerItem and inflates one item_ornament row per entry.
 * Each row's sticker image is loaded with Glide, and taps are reported by adapter position. The
 * adapter holds the list by reference, so changes the owner makes to that list appear once the
 * adapter is notified.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.ornament;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.model.StickerItem;

import java.util.List;

public class ItemOrnamentAdapter extends RecyclerView.Adapter<ItemOrnamentAdapter.ViewHolder> {

    private List<StickerItem> lstData;
    private ItemOrnametnClick itemOrnametnClick;

    public ItemOrnamentAdapter(List<StickerItem> lstData, ItemOrnametnClick itemOrnametnClick) {
        this.lstData = lstData;
        this.itemOrnametnClick = itemOrnametnClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ornament, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // If the entry is null, binData does nothing, and the row keeps the image and click
        // handler it last held.
        holder.binData(lstData.get(position));
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.im_sticker)
        ImageView imSticker;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void binData(StickerItem item) {
            if (item != null) {

                Glide.with(imSticker).load(item.getImageSticker()).into(imSticker);

                itemView.setOnClickListener(v -> {
                    if (itemOrnametnClick != null) {
                        // The position is read at tap time, so the index stays correct after items
                        // move. It is NO_POSITION (-1) while the row is being removed.
                        itemOrnametnClick.onItemClickListener(getAdapterPosition());
                    }
                });

            }
        }
    }

    public interface ItemOrnametnClick {
        void onItemClickListener(int position);
    }
}
