/*
 * Color picker panel that shows a five-column grid of swatches built from
 * TemplateResource.colorHexString. The shadow and neon tab types get a transparent default swatch
 * first. Selection is kept on the ColorTemplateItem entries and is set either from a clicked item
 * or from an outside color through changeCurrentColor. Each change calls updateDataSet so the grid
 * redraws.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dorreto.writeonphotos.phototexteditor.adapters.AbstractItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.ColorDefaultItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.ColorTemplateItem;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;
import com.dorreto.writeonphotos.phototexteditor.widget.SpaceItemDecorationNew;

import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

public class OptionTabsColor extends OptionTabsBase {

    public OptionTabsColor(Context context, OnClickItem onClickItem, boolean viewMore, int tabsType) {
        super(context, onClickItem, viewMore, tabsType);
    }

    @Override
    protected void initUI() {
        super.initUI();
        SmoothScrollGridLayoutManager gridLayoutManager = new SmoothScrollGridLayoutManager(getContext(), 5);

        rcvOptionsEffect.setLayoutManager(gridLayoutManager);
        int margin = Toolbox.dpToPx(1.0f, getResources());
        rcvOptionsEffect.addItemDecoration(new SpaceItemDecorationNew(margin, 0, margin, 0));
        rcvOptionsEffect.setAdapter(adapter);

        // These tab types start with a transparent default entry
        if (tabsType == DataOptionTabs.TABS_COLOR_SHADOW || tabsType == DataOptionTabs.TABS_COLOR_NEON) {
            ColorDefaultItem colorDefaultItem = new ColorDefaultItem("default");
            colorDefaultItem.setSpanCount(5);
            // Zero alpha in this ARGB value makes the swatch fully transparent.
            colorDefaultItem.setColorHexString("#00FFFFFF");
            items.add(colorDefaultItem);
        }
        String[] colorHexString = TemplateResource.colorHexString;

        for (int i = 0; i < colorHexString.length; i++) {
            // Ids are the array index as text, so when the default entry is present, position 1
            // holds id "0".
            ColorTemplateItem colorTemplateItem = new ColorTemplateItem(String.valueOf(i));
            colorTemplateItem.setColorHexString(colorHexString[i]);
            colorTemplateItem.setSpanCount(5);
            items.add(colorTemplateItem);
        }

        adapter.updateDataSet(items);
        ivMore.setOnClickListener(view -> {
            if (onClickItem != null) {
                onClickItem.hideTabs(tabsType);
            }
        });
    }

    public void changeCurrentColor(int color) {
        for (AbstractItem item : items) {
            if (item instanceof ColorTemplateItem) {
                // The comparison uses full ARGB ints, alpha included. If no entry matches, every
                // ColorTemplateItem ends up deselected.
                if (color == Color.parseColor(((ColorTemplateItem) item).getColorHexString())) {
                    ((ColorTemplateItem) item).setSelected(true);
                } else {
                    ((ColorTemplateItem) item).setSelected(false);
                }
            }
        }

        adapter.updateDataSet(items);
    }

    @Override
    public boolean onItemClick(View view, int i) {
        // Selection goes by id: the clicked template is selected and every other one is cleared.
        // Clicking the "default" swatch clears them all, because no template id is "default".
        AbstractItem item = (AbstractItem) adapter.getItem(i);
        for (AbstractItem itemA : items) {
            if (itemA instanceof ColorTemplateItem) {
                if (item.getId().equals(itemA.getId())) {
                    ((ColorTemplateItem) itemA).setSelected(true);
                } else {
                    ((ColorTemplateItem) itemA).setSelected(false);
                }
            }

        }
        adapter.updateDataSet(items);
        // The base class then forwards items.get(i), which lines up with i because the adapter was
        // filled from items in the same order.
        return super.onItemClick(view, i);
    }
}
