/*
 * Effect panel that lists three groups, A, B and C, in a horizontal list. Each group is an
 * EffectParentItem holding a "Default" EffectItem followed by one EffectItem per filter path from
 * DataOptionTabs.pathFilters for that group. Every EffectItem receives the bitmap field as it is
 * when the posted initUI runs, so setBitmap has to be called before then. Clicks are forwarded
 * only for EffectItem entries.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorreto.writeonphotos.phototexteditor.adapters.AbstractItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.EffectItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.EffectParentItem;

public class OptionTabsEffect extends OptionTabsBase {
    /**
     * Thumbnail source handed to each EffectItem. It is still null if setBitmap was not called
     * before initUI.
     */
    private Bitmap bitmap;

    public OptionTabsEffect(Context context, OnClickItem onClickItem, boolean viewMore, int tabsType) {
        super(context, onClickItem, viewMore, tabsType);


    }


    @Override
    public void initUI() {
        super.initUI();
        // Clearing first means a repeated initUI rebuilds the groups instead of appending copies.
        items.clear();
        EffectParentItem effectA = new EffectParentItem("A");
        effectA.setNameEffect("A");
        EffectItem effectAA = new EffectItem("ADefault");
        effectAA.setName("Default");
        effectAA.setBitmap(bitmap);
        effectA.addSubItem(effectAA);

        for (int i = 0; i < DataOptionTabs.pathFilters("A").size(); i++) {
            // Ids start at 0 while names start at 1. With two A filters the entries are ADefault,
            // then A0 named A1, then A1 named A2.
            EffectItem effectItem = new EffectItem("A" + i);
            effectItem.setName("A" + (i + 1));
            effectItem.setBitmap(bitmap);
            effectItem.setPathFilter(DataOptionTabs.pathFilters("A").get(i));
            effectA.addSubItem(effectItem);
        }

        EffectParentItem effectB = new EffectParentItem("B");
        effectB.setNameEffect("B");
        EffectItem effectBB = new EffectItem("BDefault");
        effectBB.setName("Default");
        effectBB.setBitmap(bitmap);
        effectB.addSubItem(effectBB);

        for (int i = 0; i < DataOptionTabs.pathFilters("B").size(); i++) {
            EffectItem effectItem = new EffectItem("B" + i);
            effectItem.setName("B" + (i + 1));
            effectItem.setBitmap(bitmap);
            effectItem.setPathFilter(DataOptionTabs.pathFilters("B").get(i));
            effectB.addSubItem(effectItem);
        }

        EffectParentItem effectC = new EffectParentItem("C");
        effectC.setNameEffect("C");
        EffectItem effectCC = new EffectItem("CDefault");
        effectCC.setName("Default");
        effectCC.setBitmap(bitmap);
        effectC.addSubItem(effectCC);

        for (int i = 0; i < DataOptionTabs.pathFilters("C").size(); i++) {
            EffectItem effectItem = new EffectItem("C" + i);
            effectItem.setName("C" + (i + 1));
            effectItem.setBitmap(bitmap);
            effectItem.setPathFilter(DataOptionTabs.pathFilters("C").get(i));
            effectC.addSubItem(effectItem);
        }

        // Only the three parents go into items; their children are reached through the parents.
        items.add(effectA);
        items.add(effectB);
        items.add(effectC);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        rcvOptionsEffect.setLayoutManager(linearLayoutManager);
        adapter.updateDataSet(items);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean onItemClick(View view, int i) {
        // The item is read from the adapter, not from items, because items holds only the three
        // parents. Group headers are ignored and their clicks are not passed on.
        if (adapter.getItem(i) instanceof EffectItem) {
            if (onClickItem != null) {
                onClickItem.onClickItem(view, i, (AbstractItem) adapter.getItem(i), tabsType);
            }
        }
        return false;
    }
}
