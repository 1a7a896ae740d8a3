package com.dorreto.writeonphotos.phototexteditor.widget.sticker_view;

import android.view.MotionEvent;

import com.dorreto.writeonphotos.phototexteditor.listener.EventAlign;

/**
 * Icon event that hands a tap on its icon to the caller's EventAlign.
 */
public class AlignEvent implements StickerIconEvent {

    private final EventAlign eventAlign;

    public AlignEvent(EventAlign eventAlign) {
        this.eventAlign = eventAlign;
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        eventAlign.onAlignClick();
    }
}
