package com.dorreto.writeonphotos.phototexteditor.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A round handle drawn at one corner of the selected sticker; its event says what pressing and
 * dragging it does.
 */
public class BitmapStickerIcon {

    /**
     * Corners, in the order Sticker.getMappedCorners lists them.
     */
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    int getPosition() {
        return position;
    }

    void draw(Canvas canvas, float x, float y, float radius) {
        drawable.setBounds(Math.round(x - radius), Math.round(y - radius), Math.round(x + radius), Math.round(y + radius));
        drawable.draw(canvas);
    }
}
