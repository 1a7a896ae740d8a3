/*
 * Shows a list of sticker items in a RecyclerView and reports which position the user tapped.
 * getInstance copies the given items and stores a listener. initUI then builds an
 * ItemOrnamentAdapter over that copy and forwards each item tap to the listener, and drops the tap
 * when no listener was given.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.ornament;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

public class FragmentItemOrnament extends BaseFragment {


    @BindView(R.id.rcv_ornament)
    RecyclerView rcvOrnament;
    private List<StickerItem> lstData = new ArrayList<>();
    private ItemOrnamentAdapter itemOrnamentAdapter;
    private ItemStickerListener itemStickerListener;

    public static FragmentItemOrnament getInstance(List<StickerItem> lst, ItemStickerListener itemStickerListener) {
        FragmentItemOrnament fragmentItemOrnament = new FragmentItemOrnament();
        // The fragment keeps its own list, so items later added to or removed from the caller's
        // list are not seen.
        fragmentItemOrnament.lstData.clear();
        fragmentItemOrnament.lstData.addAll(lst);
        fragmentItemOrnament.itemStickerListener = itemStickerListener;
        return fragmentItemOrnament;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_item_ornament;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The reported position indexes lstData in the order getInstance received the items.
        itemOrnamentAdapter = new ItemOrnamentAdapter(lstData, position -> {
            if (itemStickerListener != null) {
                itemStickerListener.onItemSelectSticker(position);
            }
        });
        // Turns off nested scrolling so the list does not hand its scroll gestures to a scrolling
        // parent.
        rcvOrnament.setNestedScrollingEnabled(false);
        rcvOrnament.setAdapter(itemOrnamentAdapter);
    }


    public interface ItemStickerListener {
        void onItemSelectSticker(int position);
    }
}
