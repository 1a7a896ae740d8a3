package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.adapters.OptionTabsHomeItem;

/**
 * Two fixed entries in a horizontal row, with ids "One" (background tab) and "Two" (gallery).
 * Listeners receive position 0 or 1 in that order.
 */
public class OptionTabsGoMain extends OptionTabsBase {
    public OptionTabsGoMain(Context context, OnClickItem onClickItem, boolean viewMore, int tabsType) {
        super(context, onClickItem, viewMore, tabsType);
    }

    @Override
    protected void initUI() {
        super.initUI();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        rcvOptionsEffect.setLayoutManager(linearLayoutManager);
        OptionTabsHomeItem optionTabsItem = new OptionTabsHomeItem("One");
        optionTabsItem.setColorTint(getResources().getColor(R.color.orange));
        optionTabsItem.setName(getContext().getString(R.string.tabs_background));
        optionTabsItem.setImageResId(R.drawable.ic_tab_background);
        OptionTabsHomeItem optionTabsItem1 = new OptionTabsHomeItem("Two");
        optionTabsItem1.setColorTint(getResources().getColor(R.color.purple));
        optionTabsItem1.setName(getContext().getString(R.string.gallery));
        optionTabsItem1.setImageResId(R.drawable.ic_album_text_on);

        items.add(optionTabsItem);
        items.add(optionTabsItem1);

        adapter.updateDataSet(items);
    }
}
