package com.dorreto.writeonphotos.phototexteditor.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.dorreto.writeonphotos.phototexteditor.R;

/**
 * One item on a StickerView: content of getWidth() x getHeight() placed by a matrix made of a
 * uniform scale, a rotation and a translation. A horizontal flip is kept apart from the matrix,
 * so scale and angle read straight from it.
 */
public abstract class Sticker {

    /**
     * Whether dragging the zoom icon also rotates this sticker (otherwise it only scales). The
     * editor turns it on when a sticker is touched.
     */
    public boolean rotate;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private boolean flippedHorizontally;
    /**
     * Drawable resource of the text background; 0 when none was chosen.
     */
    private int bgResouce;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(Drawable drawable);

    /**
     * Only text stickers have a shadow; others ignore it.
     */
    public Sticker setShadowLayer(float radius, float dx, float dy, String colorHex, int colorIndex) {
        return this;
    }

    /**
     * Only text stickers glow; others ignore it.
     */
    public Sticker setTextNeon(float radius, float dx, float dy, String colorHex, int colorIndex) {
        return this;
    }

    public int getBgResouce() {
        return bgResouce;
    }

    public void setBgResouce(int bgResouce) {
        this.bgResouce = bgResouce;
    }

    /**
     * True when a background other than the transparent one is set.
     */
    public boolean isBackgroundEnable() {
        return bgResouce != 0 && bgResouce != R.drawable.sticker_transparent_background;
    }

    Matrix getMatrix() {
        return matrix;
    }

    boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    void flipHorizontally() {
        flippedHorizontally = !flippedHorizontally;
    }

    public float getCurrentScale() {
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * Rotation in degrees, in (-180, 180].
     */
    float getCurrentAngle() {
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /**
     * The sticker's box in view coordinates: the bounding box of its rotated corners.
     */
    public RectF getMappedBound() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    PointF getMappedCenterPoint() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    /**
     * Corners in view coordinates: left-top, right-top, left-bottom, right-bottom (x, y pairs).
     */
    float[] getMappedCorners() {
        float[] p = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    /**
     * Draws the content with the matrix and flip applied.
     */
    void drawMapped(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flippedHorizontally) canvas.scale(-1, 1, getWidth() / 2f, 0);
        draw(canvas);
        canvas.restore();
    }
}
