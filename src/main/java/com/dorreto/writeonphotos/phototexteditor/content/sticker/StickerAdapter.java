/*
 * Shows sticker asset paths in a grid and reports a pick through EventBus. Each row loads its
 * image with Glide from the asset URL. A tap posts an ADD_STICKER MessageEvent carrying that path,
 * then finishes the hosting activity, so the subscriber receives the sticker as this screen
 * closes.
 */
package com.dorreto.writeonphotos.phototexteditor.content.sticker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseRecyclerViewAdapter;
import com.dorreto.writeonphotos.phototexteditor.util.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StickerAdapter extends BaseRecyclerViewAdapter<String> {

    public StickerAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sticker;
    }
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivItemSticker)
        ImageView ivItemSticker;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition reads the row's position at tap time, so the posted path
                    // matches the tapped cell; context must be an Activity for the cast below.
                    EventBus.getDefault().post(new MessageEvent("ADD_STICKER", getItem(getLayoutPosition())));
                    ((Activity)context).finish();
                }
            });
        }

        @Override
        public void setData(String item) {
            String assetSticker = "file:///android_asset/" + item;
            Glide.with(context).load(assetSticker).into(ivItemSticker);
        }
    }
}
