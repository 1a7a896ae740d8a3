/*
 * Applies text edits to the sticker currently selected in a StickerView. Both style methods read
 * getCurrentSticker and act only when it is a TextSticker, so a null or non-text selection is left
 * untouched. They call resizeText after each change so the sticker's bounds fit the new style.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

import android.content.Context;

import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.Sticker;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerView;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.TextSticker;

public class StickerUtil {
    public static TextSticker addNewTextSticker(Context context, String text) {
        TextSticker textSticker = new TextSticker(context);
        textSticker.setText(text);
        // Resizes after setting the text so the new sticker starts sized to its content.
        textSticker.resizeText();
        return textSticker;
    }

    public static void changedStyleTextSticker(Context context, StickerView stickerView, String type, int indexColor) {

        Sticker sticker = stickerView.getCurrentSticker();
        // A type matching no case changes nothing but still triggers the redraw below.
        switch (type) {
            case Config.CHANGE_ALIGN:
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    // Always applies the first entry of arrAlign rather than cycling through
                    // alignments.
                    textSticker.setTextAlign(TemplateResource.arrAlign[0]);
                    textSticker.resizeText();
                }
                break;
            case Config.CHANGE_SHADOW:
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    // indexColor selects the color string and is also passed along; it must lie
                    // within colorHexString's bounds.
                    textSticker.setShadowLayer(1, 1, 1, TemplateResource.colorHexString[indexColor], indexColor);
                    textSticker.resizeText();
                }
                break;
            case Config.CHANGE_NEON:
                if (sticker instanceof TextSticker) {
                    sticker.setTextNeon(8, 0, 0, TemplateResource.colorHexString[indexColor], indexColor);
                    ((TextSticker) sticker).resizeText();
                }
                break;
        }
        // Redraws the whole view whether or not any case applied.
        stickerView.invalidate();
    }

    /**
     * Unlike the method above, this takes the color directly, passes 0 as the color position, and
     * hands the edited sticker back through stickerView.replace instead of calling invalidate; an
     * unknown enumTypeText does nothing.
     */
    public static void changeColorText(StickerView stickerView, int enumTypeText, String colorHex) {
        Sticker sticker = stickerView.getCurrentSticker();
        switch (enumTypeText) {
            // shadow
            case DataOptionTabs.TABS_COLOR_SHADOW:
                if (sticker instanceof TextSticker) {
                    sticker.setShadowLayer(1, 1, 1, colorHex, 0);
                    ((TextSticker) sticker).resizeText();
                    stickerView.replace(sticker);
                }
                break;
            // text color
            case DataOptionTabs.TABS_COLOR_TEXT:
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setTextColor(colorHex);
                    ((TextSticker) sticker).resizeText();
                    stickerView.replace(sticker);
                }
                break;
            // neon
            case DataOptionTabs.TABS_COLOR_NEON:
                if (sticker instanceof TextSticker) {
                    sticker.setTextNeon(8, 0, 0, colorHex, 0);
                    ((TextSticker) sticker).resizeText();
                    stickerView.replace(sticker);
                }
                break;
        }
    }
}
