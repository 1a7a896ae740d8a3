package com.dorreto.writeonphotos.phototexteditor.custom.scaleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container that pinch-zooms its single child between 1x and MAX_ZOOM, and pans it by moving the
 * pinch focus. One-finger touches go to the child untouched; a second finger makes this layout
 * take the gesture. The child keeps its layout and is scaled through its view transform, so the
 * touches it receives stay in its own coordinates.
 */
public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 4.0f;

    private final ScaleGestureDetector scaleDetector;
    private OnZoomLayoutListener listener;
    private float scale = 1.0f;
    private float dx, dy;
    private float lastFocusX, lastFocusY;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setListener(OnZoomLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Back to 1x with no pan.
     */
    public void reset() {
        scale = 1.0f;
        dx = 0;
        dy = 0;
        applyScaleAndTranslation();
        if (listener != null) listener.onZoomLayoutScale(scale);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) listener.onTouchDown();
        // Only a multi-touch gesture is taken from the child.
        return ev.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onTouchUp();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        lastFocusX = detector.getFocusX();
        lastFocusY = detector.getFocusY();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        float newScale = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale * factor));
        float applied = newScale / scale;
        View child = child();
        if (child != null) {
            // Zoom around the focus point: the point under the fingers stays under them, and the
            // focus movement since the last event pans.
            float fx = detector.getFocusX(), fy = detector.getFocusY();
            float cx = child.getLeft() + child.getWidth() / 2f;
            float cy = child.getTop() + child.getHeight() / 2f;
            dx = (dx + cx - lastFocusX) * applied - cx + fx;
            dy = (dy + cy - lastFocusY) * applied - cy + fy;
        }
        scale = newScale;
        lastFocusX = detector.getFocusX();
        lastFocusY = detector.getFocusY();
        applyScaleAndTranslation();
        if (listener != null) {
            listener.onScale(scale);
            listener.onZoomLayoutScale(scale);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (scale <= MIN_ZOOM) {
            // Back at 1x the child returns to its place.
            dx = 0;
            dy = 0;
            applyScaleAndTranslation();
        }
        if (listener != null) listener.onScaleFinished(scale);
    }

    /**
     * The child is scaled about its centre; the pan is limited so the zoomed child still covers
     * the part of this layout it covered at 1x.
     */
    private void applyScaleAndTranslation() {
        View child = child();
        if (child == null) return;
        float maxDx = (child.getWidth() * scale - child.getWidth()) / 2f;
        float maxDy = (child.getHeight() * scale - child.getHeight()) / 2f;
        dx = Math.max(-maxDx, Math.min(maxDx, dx));
        dy = Math.max(-maxDy, Math.min(maxDy, dy));
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(dx);
        child.setTranslationY(dy);
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
