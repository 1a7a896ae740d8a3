/*
 * Shows the six text option rows from DataOptionTabs.getFontTextNew() in a one-column vertical
 * list. Each row's click goes straight to the listener passed to the constructor.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.writeonphotos.phototexteditor.adapters.TextFontItem;

public class OptionTabFontText extends OptionTabsBase {

    public OptionTabFontText(Context context, OnClickItem onClickItem, boolean viewMore, int tabsType) {
        super(context, onClickItem, viewMore, tabsType);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // A span count of 1 with vertical orientation lays the rows out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        // getFontTextNew() rebuilds its list for the bound check and for each get. The loop yields
        // six models with ids "0" to "5".
        for (int i = 0; i < DataOptionTabs.getFontTextNew().size(); i++) {
            TextFontItem model = new TextFontItem(String.valueOf(i));
            model.setFontTextNew(DataOptionTabs.getFontTextNew().get(i));
            model.setOnClickItem((view, position, clickedItem, clickType) -> {
                // The listener may be null, in which case the click is dropped.
                if (onClickItem != null) {
                    onClickItem.onClickItem(view, position, clickedItem, clickType);
                }
            });
            items.add(model);
        }
        adapter.updateDataSet(items);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Always returns false. Row clicks reach the caller through each model's own listener, set
        // above.
        return false;
    }
}
