/*
 * Option-menu panel that picks parallel icon and name arrays from DataOptionTabs by tabsType and
 * shows one OptionTabsItem per icon. The grid's span count equals the icon count, so the vertical
 * grid puts every option in a single row.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreto.writeonphotos.phototexteditor.adapters.OptionTabsItem;

public class OptionTabsMain extends OptionTabsBase {
    private int[] optionIcons;
    private String[] optionNames;

    public OptionTabsMain(Context context, OnClickItem onClickItem, boolean viewMore, int tabsType) {
        super(context, onClickItem, viewMore, tabsType);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Only these four tab types select arrays. The grid and the loop below read optionIcons,
        // so tabsType is expected to be one of them.
        switch (tabsType) {
            case DataOptionTabs.TABS_MAIN:
                optionIcons = DataOptionTabs.optionIconsMain;
                optionNames = DataOptionTabs.optionNamesMain;
                break;
            case DataOptionTabs.TABS_DECORATE:
                optionIcons = DataOptionTabs.optionIconsDecorate;
                optionNames = DataOptionTabs.optionNamesDecorate;
                break;

            case DataOptionTabs.TABS_TEXT:
                optionIcons = DataOptionTabs.optionIconsText;
                optionNames = DataOptionTabs.optionNamesText;
                break;
            case DataOptionTabs.TABS_ALIGNMENT:
                optionIcons = DataOptionTabs.optionIconsAlignment;
                optionNames = DataOptionTabs.optionNamesAlignment;
                break;

        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), optionIcons.length, GridLayoutManager.VERTICAL, false);
        rcvOptionsEffect.setLayoutManager(gridLayoutManager);
        // optionNames is read at the same index, so it needs at least as many entries as
        // optionIcons. Item ids are the index as text.
        for (int i = 0; i < optionIcons.length; i++) {
            OptionTabsItem optionTabsItem = new OptionTabsItem(String.valueOf(i));
            optionTabsItem.setIconResId(optionIcons[i]);
            optionTabsItem.setOptionName(optionNames[i]);
            items.add(optionTabsItem);

        }

        adapter.updateDataSet(items);
    }
}
