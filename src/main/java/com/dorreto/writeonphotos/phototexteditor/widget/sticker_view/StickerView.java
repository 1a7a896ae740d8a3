package com.dorreto.writeonphotos.phototexteditor.widget.sticker_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.dorreto.writeonphotos.phototexteditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor canvas: a FrameLayout whose children (the background image) are drawn first and the
 * stickers over them. A tap selects the sticker under it, a drag moves it, a touch on empty space
 * deselects. The selected sticker gets a frame and icons at its corners; an icon's event acts
 * while it is pressed. Saving renders children and stickers, without frame or icons, to a PNG.
 */
public class StickerView extends FrameLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    /**
     * Stickers added before this view had a size; they are centred once it has one.
     */
    private final List<Sticker> unplaced = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;
    private final float iconRadius;
    private final int touchSlop;

    private boolean locked;
    private boolean constrained;
    /**
     * Zoom factor of the enclosing ZoomLayout. That zoom scales this view, so the frame and
     * icons are drawn, and icon touches measured, divided by it to keep their size on screen.
     */
    private float zoomLayoutScale = 1f;
    /**
     * Off while rendering for a save, so no frame or icons are drawn.
     */
    private volatile boolean showSelection = true;
    private Sticker handlingSticker;
    private OnStickerOperationListener onStickerOperationListener;

    private int currentMode = MODE_NONE;
    private BitmapStickerIcon currentIcon;
    private final Matrix downMatrix = new Matrix();
    private final PointF midPoint = new PointF();
    private float downX, downY, oldDistance, oldRotation;
    private boolean moved;
    private Sticker lastClickedSticker;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
        iconRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setShadowLayer(2f, 0f, 0f, Color.BLACK);
    }

    /**
     * Delete at the left-top corner, zoom-and-rotate at the right-bottom, flip at the right-top.
     */
    public void configDefaultIcons() {
        BitmapStickerIcon delete = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_close), BitmapStickerIcon.LEFT_TOP);
        delete.setIconEvent(new StickerIconEvent() {
            @Override
            public void onActionUp(StickerView stickerView, MotionEvent event) {
                stickerView.removeCurrentSticker();
            }
        });
        BitmapStickerIcon zoom = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_scale), BitmapStickerIcon.RIGHT_BOTTOM);
        zoom.setIconEvent(new StickerIconEvent() {
            @Override
            public void onActionMove(StickerView stickerView, MotionEvent event) {
                stickerView.zoomAndRotateCurrentSticker(event);
            }

            @Override
            public void onActionUp(StickerView stickerView, MotionEvent event) {
                if (handlingSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
            }
        });
        BitmapStickerIcon flip = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_flip), BitmapStickerIcon.RIGHT_TOP);
        flip.setIconEvent(new StickerIconEvent() {
            @Override
            public void onActionUp(StickerView stickerView, MotionEvent event) {
                stickerView.flipCurrentSticker();
            }
        });
        icons.clear();
        icons.add(delete);
        icons.add(zoom);
        icons.add(flip);
        invalidate();
    }

    /**
     * The given icons come first and take their corners; current icons on other corners stay
     * after them.
     */
    public void setIcons(List<BitmapStickerIcon> newIcons) {
        List<BitmapStickerIcon> merged = new ArrayList<>(newIcons);
        for (BitmapStickerIcon icon : icons) {
            boolean cornerTaken = false;
            for (BitmapStickerIcon newIcon : newIcons) {
                cornerTaken |= newIcon.getPosition() == icon.getPosition();
            }
            if (!cornerTaken) merged.add(icon);
        }
        icons.clear();
        icons.addAll(merged);
        invalidate();
    }

    /**
     * The live list: removing from it removes the icon.
     */
    public List<BitmapStickerIcon> getIcons() {
        return icons;
    }

    /**
     * A locked view shows no selection and lets touches through.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * When constrained, a dragged sticker's centre stays on this view.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setZoomLayoutScale(float zoomLayoutScale) {
        this.zoomLayoutScale = zoomLayoutScale;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public void setHandlingSticker(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public List<Sticker> getListStick() {
        return stickers;
    }

    /**
     * Adds the sticker centred on this view, shrunk if needed to fit within it, and selects it.
     */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        if (getWidth() > 0 && getHeight() > 0) {
            placeInCenter(sticker);
        } else {
            unplaced.add(sticker);
        }
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
    }

    /**
     * Redraws a sticker whose content changed in place, keeping it on the view when constrained.
     * Returns false when it is not on this view.
     */
    public boolean replace(Sticker sticker) {
        if (!stickers.contains(sticker)) return false;
        if (constrained) constrainSticker(sticker);
        invalidate();
        return true;
    }

    /**
     * Sets the sticker to this angle (degrees) and scale, centred on the point.
     */
    public void rotateSticker(Sticker sticker, float angle, float scale, PointF point) {
        if (sticker == null) return;
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        PointF center = sticker.getMappedCenterPoint();
        matrix.postTranslate(point.x - center.x, point.y - center.y);
        invalidate();
    }

    /**
     * Renders to a PNG file of size[0] x size[1], makes it known to the media scanner and
     * returns its path.
     */
    public String saveToSdCard(Context context, File file, int[] size) {
        Bitmap bitmap = renderBitmap(size);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    /**
     * Renders a PNG of size[0] x size[1] into MediaStore at Pictures/folder/fileName.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Uri saveToMediaStore(Context context, String folder, String fileName, int[] size) {
        return StickerUtils.saveImageByMediaStore(context, renderBitmap(size), folder, fileName);
    }

    private Bitmap renderBitmap(int[] size) {
        Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(size[0] / (float) getWidth(), size[1] / (float) getHeight());
        showSelection = false;
        try {
            draw(canvas);
        } finally {
            showSelection = true;
        }
        return bitmap;
    }

    /**
     * The view follows the picture's size on screen; placed stickers are scaled with it so they
     * stay on the same spot of the picture. Stickers added before the first size are centred.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && oldw > 0 && oldh > 0) {
            float factor = Math.min(w / (float) oldw, h / (float) oldh);
            for (Sticker sticker : stickers) sticker.getMatrix().postScale(factor, factor);
        }
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplaced) placeInCenter(sticker);
            unplaced.clear();
        }
    }

    private void placeInCenter(Sticker sticker) {
        float scale = Math.min(1f, Math.min(getWidth() * 0.9f / sticker.getWidth(), getHeight() * 0.9f / sticker.getHeight()));
        rotateSticker(sticker, 0, scale, new PointF(getWidth() / 2f, getHeight() / 2f));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.drawMapped(canvas);
        if (handlingSticker == null || locked || !showSelection) return;
        float[] corners = handlingSticker.getMappedCorners();
        borderPaint.setStrokeWidth(borderWidth / zoomLayoutScale);
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            int p = icon.getPosition();
            icon.draw(canvas, corners[2 * p], corners[2 * p + 1], iconRadius / zoomLayoutScale);
        }
    }

    /**
     * Takes the gesture from the children when it starts on an icon or a sticker.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null) {
                return true;
            }
            setHandlingSticker(null);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                currentMode = MODE_NONE;
                currentIcon = null;
                break;
        }
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        currentIcon = findIcon(downX, downY);
        if (currentIcon == null) {
            Sticker touched = findSticker(downX, downY);
            if (touched == null) {
                currentMode = MODE_NONE;
                setHandlingSticker(null);
                return false;
            }
            handlingSticker = touched;
        }
        currentMode = currentIcon != null ? MODE_ICON : MODE_DRAG;
        downMatrix.set(handlingSticker.getMatrix());
        midPoint.set(handlingSticker.getMappedCenterPoint());
        oldDistance = distance(midPoint, downX, downY);
        oldRotation = angle(midPoint, downX, downY);
        if (currentMode == MODE_ICON) {
            if (currentIcon.getIconEvent() != null) currentIcon.getIconEvent().onActionDown(this, event);
        } else if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerTouchedDown(handlingSticker);
        }
        invalidate();
        return true;
    }

    private void onTouchMove(MotionEvent event) {
        if (currentMode == MODE_ICON) {
            if (currentIcon.getIconEvent() != null) currentIcon.getIconEvent().onActionMove(this, event);
        } else if (currentMode == MODE_DRAG && handlingSticker != null) {
            float dx = event.getX() - downX, dy = event.getY() - downY;
            if (!moved && Math.hypot(dx, dy) < touchSlop) return;
            moved = true;
            handlingSticker.getMatrix().set(downMatrix);
            handlingSticker.getMatrix().postTranslate(dx, dy);
            if (constrained) constrainSticker(handlingSticker);
        }
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        if (currentMode == MODE_ICON) {
            if (currentIcon.getIconEvent() != null) currentIcon.getIconEvent().onActionUp(this, event);
        } else if (currentMode == MODE_DRAG && handlingSticker != null && onStickerOperationListener != null) {
            if (moved) {
                onStickerOperationListener.onStickerDragFinished(handlingSticker);
            } else {
                onStickerOperationListener.onStickerClicked(handlingSticker);
                if (handlingSticker == lastClickedSticker
                        && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                    onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                    lastClickedSticker = null;
                } else {
                    lastClickedSticker = handlingSticker;
                    lastClickTime = event.getEventTime();
                }
            }
        }
        currentMode = MODE_NONE;
        currentIcon = null;
        invalidate();
    }

    /**
     * Scales the selected sticker about its centre by how far the touch is from the centre
     * compared with the press, and turns it by the change of angle when its rotate flag is on.
     */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null || oldDistance == 0) return;
        float factor = distance(midPoint, event.getX(), event.getY()) / oldDistance;
        Matrix matrix = handlingSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(factor, factor, midPoint.x, midPoint.y);
        if (handlingSticker.rotate) {
            matrix.postRotate(angle(midPoint, event.getX(), event.getY()) - oldRotation, midPoint.x, midPoint.y);
        }
    }

    void removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        if (sticker == null) return;
        stickers.remove(sticker);
        unplaced.remove(sticker);
        handlingSticker = null;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(sticker);
        invalidate();
    }

    void flipCurrentSticker() {
        if (handlingSticker == null) return;
        handlingSticker.flipHorizontally();
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerFlipped(handlingSticker);
        invalidate();
    }

    private void constrainSticker(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float dx = Math.max(0, Math.min(getWidth(), center.x)) - center.x;
        float dy = Math.max(0, Math.min(getHeight(), center.y)) - center.y;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) return null;
        float[] corners = handlingSticker.getMappedCorners();
        float radius = iconRadius / zoomLayoutScale;
        for (BitmapStickerIcon icon : icons) {
            int p = icon.getPosition();
            if (Math.hypot(corners[2 * p] - x, corners[2 * p + 1] - y) <= radius) return icon;
        }
        return null;
    }

    /**
     * The topmost sticker under the point.
     */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    private static float distance(PointF p, float x, float y) {
        return (float) Math.hypot(x - p.x, y - p.y);
    }

    private static float angle(PointF p, float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - p.y, x - p.x));
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }
}
