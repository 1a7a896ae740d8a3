/*
 * Holds one sticker category: its folder name under the sticker assets, the asset paths of its
 * stickers, and the file name of its icon. StickerActivity fills the list lazily, so listSticker
 * stays null until that category is first loaded.
 */
package com.dorreto.writeonphotos.phototexteditor.content.sticker;

import java.util.List;

public class CategorySticker {
    String categoryName;
    List<String> listSticker;
    String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public CategorySticker() {
    }

    public CategorySticker(String categoryName, List<String> listSticker) {
        this.categoryName = categoryName;
        this.listSticker = listSticker;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<String> getListSticker() {
        return listSticker;
    }

    public void setListSticker(List<String> listSticker) {
        this.listSticker = listSticker;
    }
}
