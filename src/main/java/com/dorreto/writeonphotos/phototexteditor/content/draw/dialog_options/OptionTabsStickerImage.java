/*
 * Sticker panel showing a five-column grid of SubStickerItem entries, each pairing a preview
 * StickerItem with the full StickerItem at the same index. tabsType picks which DataOptionTabs
 * lists to use. For the plain sticker tab, both lists come from the same getter, while the line,
 * typography and border tabs use a separate preview list.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreto.writeonphotos.phototexteditor.adapters.SubStickerItem;
import com.dorreto.writeonphotos.phototexteditor.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

public class OptionTabsStickerImage extends OptionTabsBase {
    /**
     * An unmatched tabsType keeps these empty lists, so the grid gets no entries.
     */
    private List<StickerItem> stickerItemsPreview = new ArrayList<>();
    private List<StickerItem> stickerItems = new ArrayList<>();

    public OptionTabsStickerImage(Context context, OnClickItem onClickItem, boolean viewMore, int tabsType) {
        super(context, onClickItem, viewMore, tabsType);
    }

    @Override
    protected void initUI() {
        super.initUI();
        switch (tabsType) {
            case DataOptionTabs.TABS_STICKER_STICKER:
                stickerItemsPreview = DataOptionTabs.getImageSticker();
                stickerItems = DataOptionTabs.getImageSticker();
                break;

            case DataOptionTabs.TABS_STICKER_LINE:
                stickerItemsPreview = DataOptionTabs.getLineStickerPreview();
                stickerItems = DataOptionTabs.getLineSticker();
                break;
            case DataOptionTabs.TABS_STICKER_TYPOGRAPHY:
                stickerItemsPreview = DataOptionTabs.getTypoStickerPreview();
                stickerItems = DataOptionTabs.getTypoSticker();
                break;
            case DataOptionTabs.TABS_STICKER_BORDER:
                stickerItemsPreview = DataOptionTabs.getBorderStickerPreview();
                stickerItems = DataOptionTabs.getBorderSticker();
                break;

        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        rcvOptionsEffect.setLayoutManager(gridLayoutManager);
        // The loop runs over stickerItems and reads the preview at the same index, so the preview
        // list needs at least as many entries. With three stickers the ids are "0", "1" and "2".
        for (int i = 0; i < stickerItems.size(); i++) {
            SubStickerItem subStickerItem = new SubStickerItem(String.valueOf(i));
            subStickerItem.setStickerItemPreview(stickerItemsPreview.get(i));
            subStickerItem.setStickerItem(stickerItems.get(i));
            subStickerItem.setSpanCount(5);
            items.add(subStickerItem);

        }
        adapter.updateDataSet(items);

    }
}
