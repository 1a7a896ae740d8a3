package com.dorreto.writeonphotos.phototexteditor.widget.sticker_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.dorreto.writeonphotos.phototexteditor.R;

/**
 * A text sticker: the text laid out in lines no wider than most of the screen, over a background
 * drawable stretched to the sticker. Colours are kept as the hex strings they were set with. A
 * shadow and a neon glow can be shown together; a transparent colour shows none. Setters change
 * the style; resizeText() lays the text out again and sizes the sticker to it.
 */
public class TextSticker extends Sticker {

    private static final float TEXT_SIZE_SP = 28f;
    private static final float PADDING_DP = 12f;

    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int maxTextWidth;
    private final int padding;
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private String fontName = "";
    private String textColor = "#000000";
    private String shadowColor = "#00000000";
    private float shadowRadius, shadowDx, shadowDy;
    private String neonColor = "#00000000";
    private float neonRadius, neonDx, neonDy;
    private StaticLayout staticLayout;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, metrics));
        textPaint.setColor(Color.parseColor(textColor));
        padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, metrics));
        maxTextWidth = metrics.widthPixels * 4 / 5;
        drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        setBgResouce(R.drawable.sticker_transparent_background);
        resizeText();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(String colorHex) {
        textColor = colorHex;
        textPaint.setColor(Color.parseColor(colorHex));
    }

    public String getCurrentTextColor() {
        return textColor;
    }

    @Override
    public TextSticker setShadowLayer(float radius, float dx, float dy, String colorHex, int colorIndex) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = colorHex;
        return this;
    }

    public String getCurrentShadowColor() {
        return shadowColor;
    }

    @Override
    public TextSticker setTextNeon(float radius, float dx, float dy, String colorHex, int colorIndex) {
        neonRadius = radius;
        neonDx = dx;
        neonDy = dy;
        neonColor = colorHex;
        return this;
    }

    public String getCurrentNeonColor() {
        return neonColor;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    /**
     * As TextView.setTypeface: style adds bold or italic to the typeface.
     */
    public void setTypeface(Typeface typeface, int style) {
        textPaint.setTypeface(Typeface.create(typeface, style));
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontName() {
        return fontName;
    }

    /**
     * Lays the text out again with the current style; the sticker takes the new size and keeps
     * its centre where it was.
     */
    public void resizeText() {
        PointF oldCenter = staticLayout == null ? null : getMappedCenterPoint();
        int width = (int) Math.ceil(Math.min(maxTextWidth, Layout.getDesiredWidth(text, textPaint)));
        staticLayout = new StaticLayout(text, textPaint, Math.max(1, width), alignment, 1f, 0f, false);
        if (oldCenter != null) {
            PointF newCenter = getMappedCenterPoint();
            getMatrix().postTranslate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y);
        }
    }

    @Override
    public int getWidth() {
        return staticLayout.getWidth() + 2 * padding;
    }

    @Override
    public int getHeight() {
        return staticLayout.getHeight() + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        canvas.save();
        canvas.translate(padding, padding);
        int neon = Color.parseColor(neonColor);
        if (Color.alpha(neon) != 0) {
            // The glow is a first pass whose shadow is the neon colour; the text pass draws over it.
            textPaint.setShadowLayer(neonRadius, neonDx, neonDy, neon);
            staticLayout.draw(canvas);
        }
        int shadow = Color.parseColor(shadowColor);
        if (Color.alpha(shadow) != 0) {
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadow);
        } else {
            textPaint.clearShadowLayer();
        }
        staticLayout.draw(canvas);
        textPaint.clearShadowLayer();
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * The background drawn behind the text.
     */
    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }
}
