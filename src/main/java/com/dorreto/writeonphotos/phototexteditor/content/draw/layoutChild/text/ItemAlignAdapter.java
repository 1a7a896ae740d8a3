/*
 * A fixed row of alignment icons with one highlighted entry. The index field holds the highlighted
 * position. Each bind compares it to the holder's adapter position to choose a highlighted or
 * plain background and tint. A tap records the new index and reports the position, but this
 * adapter does not redraw itself; in FragmentItemAlign the listener calls notifyDataSetChanged.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ItemAlignAdapter extends RecyclerView.Adapter<ItemAlignAdapter.ViewHolder> {
    private ItemAlginListener itemAlignListener;
    /**
     * Starts at 1, so the second icon is highlighted until a tap or setIndex changes it.
     */
    private int index = 1;

    private int[] lstData;

    public ItemAlignAdapter(int[] lst, ItemAlginListener listener) {
        lstData = lst;
        itemAlignListener = listener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_align, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binData(lstData[position]);
    }

    @Override
    public int getItemCount() {
        return lstData.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_align)
        AppCompatImageView imAlign;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void binData(int iconResId) {
            imAlign.setImageResource(iconResId);
            if (index == getAdapterPosition()) {
                imAlign.setBackgroundResource(R.drawable.round_color_stroke_select);
                // SRC_IN tints every opaque pixel of the icon: white on the selected background,
                // black on the plain one.
                imAlign.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            } else {
                imAlign.setBackgroundResource(R.drawable.round_color_stroke);
                imAlign.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            }

            itemView.setOnClickListener(view -> {
                // The click listener is reattached on every bind. getAdapterPosition is read at
                // tap time, so it reports the row's current position.
                index = getAdapterPosition();
                if (itemAlignListener != null) {
                    itemAlignListener.onClickItemAlign(getAdapterPosition());
                }
            });

        }
    }

    public interface ItemAlginListener {
        void onClickItemAlign(int index);
    }
}
