package com.dorreto.writeonphotos.phototexteditor.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * A picture sticker at the drawable's own size. The sticker type tells the editor where the
 * sticker came from (10: sticker packs; other values: tintable ornaments).
 */
public class DrawableSticker extends Sticker {

    private Drawable drawable;
    private int stickerType;
    /**
     * Tint as a hex string; null while the drawable keeps its own colours.
     */
    private String colorFilter;

    public DrawableSticker(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        // mutate() so a tint does not spread to other users of the same resource.
        this.drawable = drawable.mutate();
        if (colorFilter != null) setColorFilter(colorFilter);
        return this;
    }

    /**
     * Paints the drawable's visible pixels in the colour (Color.parseColor format).
     */
    public void setColorFilter(String colorHex) {
        colorFilter = colorHex;
        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN));
    }

    public String getColorFilter() {
        return colorFilter;
    }

    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }
}
