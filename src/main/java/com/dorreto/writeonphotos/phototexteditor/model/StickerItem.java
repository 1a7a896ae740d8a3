package com.dorreto.writeonphotos.phototexteditor.model;

/**
 * One sticker drawable resource. isNewSticker stays false: nothing marks a sticker new.
 */
public class StickerItem {
    private int imageSticker;
    private boolean isNewSticker;

    public StickerItem(int drawableRes) {
        this.imageSticker = drawableRes;
    }

    public int getImageSticker() {
        return imageSticker;
    }

    public boolean isNewSticker() {
        return isNewSticker;
    }
}
