/*
 * Shows an array of colour strings as tappable swatches in a RecyclerView and reports the tapped
 * one to a listener. onBindViewHolder hands each string to its holder. The holder tints the
 * swatch, shows tvNone on the first row only, and shows the selection mark when the string equals
 * currentColor. A tap stores the string in currentColor, which all holders share, and then calls
 * the listener. Rows redraw their mark only when they are bound again.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ItemColorAdapter extends RecyclerView.Adapter<ItemColorAdapter.ViewHolder> {
    private String[] lstData;
    private ItemColorListener itemColorListener;
    /**
     * Matched by exact string equality, so "#FFFFFF" and "#ffffff" count as different colours.
     */
    private String currentColor;
    private Context context;

    public void setCurrentColor(String currentColor) {
        this.currentColor = currentColor;
    }

    public ItemColorAdapter(Context context, String[] lstData, ItemColorListener itemColorListener) {
        this.lstData = lstData;
        this.itemColorListener = itemColorListener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.binData(lstData[position]);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_color)
        AppCompatImageView imColor;
        @BindView(R.id.tv_none)
        TextView tvNone;
        @BindView(R.id.im_selected)
        ImageView imSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void binData(String dataText) {
            // Null or empty entries are skipped entirely, so a recycled holder keeps the previous
            // row's tint, visibility states and click listener.
            if (!TextUtils.isEmpty(dataText)) {
                // On API 19 exactly, the swatch drawable is redrawn into a new bitmap in the
                // colour; every other version tints the image view with a colour filter.
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                if (Build.VERSION.SDK_INT
                        == Build.VERSION_CODES.KITKAT) {
                    imColor.setImageDrawable(recolorDrawable(context.getResources().getDrawable(R.drawable.round_color_stroke), Color.parseColor(dataText)));
                } else {
                    imColor.setColorFilter(Color.parseColor(dataText));
                }
                if (getAdapterPosition() == 0) {
                    tvNone.setVisibility(View.VISIBLE);
                } else {
                    tvNone.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(currentColor) && dataText.equals(currentColor)) {
                    imSelected.setVisibility(View.VISIBLE);
                } else {
                    imSelected.setVisibility(View.GONE);
                }
                // The lambda captures this row's string. The marks already on screen stay as drawn
                // until rows are rebound.
                itemView.setOnClickListener(v -> {
                    currentColor = dataText;
                    if (itemColorListener != null) {
                        itemColorListener.onClickItemColor(dataText);
                    }
                });
            }
        }
    }

    /**
     * Draws input through an SRC_IN filter into a new ARGB_8888 bitmap of its intrinsic size. This
     * keeps the drawable's alpha shape and replaces its colour; a 40x40 drawable becomes a 40x40
     * bitmap of 6,400 bytes. The filter is set on input itself, and an intrinsic size of -1 makes
     * createBitmap throw.
     */
    private Drawable recolorDrawable(Drawable input, int color) {
        Bitmap outBitmap = Bitmap.createBitmap(input.getIntrinsicWidth(), input.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        input.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        input.setBounds(0, 0, input.getIntrinsicWidth(), input.getIntrinsicHeight());
        input.draw(canvas);
        return new BitmapDrawable(context.getResources(), outBitmap);
    }

    @Override
    public int getItemCount() {
        return lstData.length;
    }

    public interface ItemColorListener {
        void onClickItemColor(String color);
    }
}
