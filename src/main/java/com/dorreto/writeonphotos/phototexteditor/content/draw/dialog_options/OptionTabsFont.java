/*
 * Font panel showing a five-column vertical grid with one FontTextItem per entry of
 * DataOptionTabs.getImageFont(), each id being the index as text. Clicks go through the base class
 * to the listener.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreto.writeonphotos.phototexteditor.adapters.FontTextItem;

public class OptionTabsFont extends OptionTabsBase {
  public OptionTabsFont(Context context, OnClickItem onClickItem, boolean viewMore, int tabsType) {
    super(context, onClickItem, viewMore, tabsType);
  }

  @Override
  protected void initUI() {
    super.initUI();
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
    rcvOptionsEffect.setLayoutManager(gridLayoutManager);
    for (int i = 0; i < DataOptionTabs.getImageFont().size(); i++) {
      FontTextItem fontTextItem = new FontTextItem(String.valueOf(i));
      fontTextItem.setFontText(DataOptionTabs.getImageFont().get(i));
      // Span count 5 matches the grid's column count.
      fontTextItem.setSpanCount(5);
      items.add(fontTextItem);

    }
    adapter.updateDataSet(items);

  }
}
