/*
 * Home panel with two tiles in a horizontal list: an orange background tile with id "One" at
 * position 0 and a purple gallery tile with id "Two" at position 1. The listener must tell them
 * apart by position or item id, since both share this panel's tabsType.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.adapters.OptionTabsHomeItem;

public class OptionTabsGoMain extends OptionTabsBase {
    public OptionTabsGoMain(Context context, OnClickItem onClickItem, boolean viewMore, int tabsType) {
        super(context, onClickItem, viewMore, tabsType);
    }

    @Override
    protected void initUI() {
        super.initUI();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        rcvOptionsEffect.setLayoutManager(linearLayoutManager);
        OptionTabsHomeItem backgroundItem = new OptionTabsHomeItem("One");
        backgroundItem.setColorTint(getResources().getColor(R.color.orange));
        backgroundItem.setName(getContext().getString(R.string.tabs_background));
        backgroundItem.setImageResId(R.drawable.ic_tab_background);
        OptionTabsHomeItem galleryItem = new OptionTabsHomeItem("Two");
        galleryItem.setColorTint(getResources().getColor(R.color.purple));
        galleryItem.setName(getContext().getString(R.string.gallery));
        galleryItem.setImageResId(R.drawable.ic_album_text_on);

        // The insertion order fixes the positions reported to the listener.
        items.add(backgroundItem);
        items.add(galleryItem);

        adapter.updateDataSet(items);
    }
}
