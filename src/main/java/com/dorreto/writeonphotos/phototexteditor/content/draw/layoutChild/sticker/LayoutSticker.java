/*
 * Builds itself in the constructor in a fixed order: it inflates layout_sticker into this view,
 * binds rcvOrnament, hides itself, then runs initData. initData wraps
 * DataOptionTabs.getImageSticker() in an ItemOrnamentAdapter whose click lambda forwards the
 * position only when a listener is set. A listener can be attached after construction because the
 * lambda reads the field on each tap.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;
import com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.ornament.ItemOrnamentAdapter;

/**
 * Hidden strip of sticker thumbnails. It starts GONE and passes the picked sticker's position to
 * the listener.
 */
public class LayoutSticker extends LinearLayout {
    @BindView(value = R.id.rcv_ornament)
    RecyclerView rcvOrnament;
    private ItemOrnamentAdapter itemOrnamentAdapter;
    private ItemStickerListener itemStickerListener;

    public void setItemStickerListener(ItemStickerListener itemStickerListener) {
        this.itemStickerListener = itemStickerListener;
    }

    public LayoutSticker(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_sticker,this);
        ButterKnife.bind(this,view);
        setVisibility(GONE);
        initData();
    }

    /**
     * This method is public, so it can run again. Each call replaces the adapter with one built
     * from whatever getImageSticker() returns at that moment.
     */
    public void initData(){
        itemOrnamentAdapter = new ItemOrnamentAdapter(DataOptionTabs.getImageSticker(), position -> {
            if (itemStickerListener != null){
                itemStickerListener.onItemSelectSticker(position);
            }
        });
        // Keeps this list out of nested scrolling, so an enclosing nested-scrolling parent does
        // not take part in its scroll.
        rcvOrnament.setNestedScrollingEnabled(false);
        rcvOrnament.setAdapter(itemOrnamentAdapter);
    }

    public interface ItemStickerListener{
        /**
         * Receives the picked sticker's position in DataOptionTabs.getImageSticker().
         */
        void onItemSelectSticker(int position);
    }



}
