/*
 * Lists FontText entries as preview images in a RecyclerView and lets one font name be toggled as
 * selected. Each holder loads its entry's image with Glide and shows the mark when the entry's
 * name equals currentFont, the selection shared by all rows. A tap on the selected row clears
 * currentFont to an empty string, and a tap on any other row selects that name. The resulting
 * value goes to the listener.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.model.FontText;

import java.util.List;

public class ItemFontAdapter extends RecyclerView.Adapter<ItemFontAdapter.ViewHolder> {
    private List<FontText> lstData;
    private ItemOrnametnClick itemOrnametnClick;

    public void setCurrentFont(String currentFont) {
        this.currentFont = currentFont;
    }

    /**
     * Stays null until setCurrentFont is called, and name.equals(null) is false, so no row is
     * marked before then.
     */
    private String currentFont;

    public ItemFontAdapter(List<FontText> lstData, ItemOrnametnClick itemOrnametnClick) {
        this.lstData = lstData;
        this.itemOrnametnClick = itemOrnametnClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.binData(lstData.get(position));
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_font)
        ImageView imFont;
        @BindView(R.id.im_selected)
        ImageView imSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void binData(FontText dataText) {
            if (dataText != null) {
                // The image value is turned into an Integer, which Glide loads as a drawable
                // resource id.
                Glide.with(imFont).load(Integer.valueOf(dataText.getImage())).into(imFont);
                if (dataText.getName().equals(currentFont)) {
                    imSelected.setVisibility(View.VISIBLE);
                } else {
                    imSelected.setVisibility(View.GONE);
                }
                // Example: with currentFont "A", tapping row "A" reports "" and tapping row "B"
                // reports "B". The marks only change once rows are rebound.
                itemView.setOnClickListener(v -> {
                    if (dataText.getName().equals(currentFont)) {
                        currentFont = "";
                    } else {
                        currentFont = dataText.getName();
                    }
                    if (itemOrnametnClick != null) {
                        itemOrnametnClick.onItemClickListener(currentFont);
                    }
                });

            }
        }
    }

    public interface ItemOrnametnClick {
        void onItemClickListener(String font);
    }
}
