package com.dorreto.writeonphotos.phototexteditor.widget.sticker_view;

import android.view.MotionEvent;

/**
 * What a BitmapStickerIcon does while it is pressed, dragged and released. Coordinates in the
 * events are the StickerView's.
 */
public interface StickerIconEvent {
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
