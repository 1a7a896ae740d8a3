package com.dorreto.writeonphotos.phototexteditor.content.crop.imagecropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted and centred in the view with a crop window over it. The user moves the
 * window by dragging inside it and resizes it by dragging its edges and corners. The window is a
 * rectangle or an oval, with a free or a fixed aspect ratio, and never leaves the image.
 */
public class CropImageView extends View {

  public enum CropShape {RECTANGLE, OVAL}

  public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, CropResult result);
  }

  /**
   * This view loads no Uris itself (its host decodes the image and calls setImageBitmap), so the
   * listener is only kept, never called.
   */
  public interface OnSetImageUriCompleteListener {
    void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
  }

  /**
   * The cropped region, or a null bitmap when cutting it failed.
   */
  public static class CropResult {
    private final Bitmap bitmap;

    CropResult(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
      return bitmap;
    }
  }

  // What a touch grabbed: the whole window, or a combination of its edges.
  private static final int NONE = 0, LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

  private final Paint dimPaint = new Paint();
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final Path path = new Path();
  private final float density = getResources().getDisplayMetrics().density;
  private final float touchRadius = 24 * density;
  private final float minSize = 40 * density;

  private Bitmap bitmap;
  private float scale;
  private final RectF imageRect = new RectF();
  private final RectF cropRect = new RectF();
  private CropShape cropShape = CropShape.RECTANGLE;
  private boolean fixedAspectRatio;
  private int aspectX = 1, aspectY = 1;

  private int dragMode = NONE;
  private float lastX, lastY;

  private OnCropImageCompleteListener cropListener;
  private OnSetImageUriCompleteListener setUriListener;

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    dimPaint.setColor(0x99000000);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStrokeWidth(2 * density);
  }

  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    layoutImage();
  }

  public void setCropShape(CropShape shape) {
    cropShape = shape;
    invalidate();
  }

  public CropShape getCropShape() {
    return cropShape;
  }

  public void setFixedAspectRatio(boolean fixed) {
    fixedAspectRatio = fixed;
    if (fixed) resetCropRect();
  }

  /**
   * Sets the ratio as width to height and reshapes the window to it at once: the largest window
   * of that ratio that fits the image, centred on the old window as far as the image allows.
   */
  public void setAspectRatio(int x, int y) {
    aspectX = x;
    aspectY = y;
    if (fixedAspectRatio) resetCropRect();
  }

  public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    cropListener = listener;
  }

  public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
    setUriListener = listener;
  }

  /**
   * Cuts the window's region out of the full-size bitmap on a worker thread and hands the result
   * to the crop listener on the main thread (if one is still set by then).
   */
  public void getCroppedImageAsync() {
    final Bitmap source = bitmap;
    if (source == null || scale <= 0) return;
    int left = clamp(Math.round((cropRect.left - imageRect.left) / scale), 0, source.getWidth() - 1);
    int top = clamp(Math.round((cropRect.top - imageRect.top) / scale), 0, source.getHeight() - 1);
    final int w = clamp(Math.round(cropRect.width() / scale), 1, source.getWidth() - left);
    final int h = clamp(Math.round(cropRect.height() / scale), 1, source.getHeight() - top);
    final Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      Bitmap cropped;
      try {
        cropped = Bitmap.createBitmap(source, left, top, w, h);
      } catch (Throwable e) {
        cropped = null;
      }
      final CropResult result = new CropResult(cropped);
      main.post(() -> {
        if (cropListener != null) cropListener.onCropImageComplete(this, result);
      });
    }).start();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    layoutImage();
  }

  // Fits the bitmap in the view and puts the window over all of it (or its largest ratio part).
  private void layoutImage() {
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
      invalidate();
      return;
    }
    scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
    imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    cropRect.set(imageRect);
    if (fixedAspectRatio) resetCropRect();
    invalidate();
  }

  private void resetCropRect() {
    if (imageRect.isEmpty()) return;
    float ratio = (float) aspectX / aspectY;
    float w = imageRect.width(), h = w / ratio;
    if (h > imageRect.height()) {
      h = imageRect.height();
      w = h * ratio;
    }
    float cx = cropRect.isEmpty() ? imageRect.centerX() : cropRect.centerX();
    float cy = cropRect.isEmpty() ? imageRect.centerY() : cropRect.centerY();
    cropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    keepInside();
    invalidate();
  }

  // Shifts the window back inside the image without changing its size.
  private void keepInside() {
    float dx = Math.max(0, imageRect.left - cropRect.left) - Math.max(0, cropRect.right - imageRect.right);
    float dy = Math.max(0, imageRect.top - cropRect.top) - Math.max(0, cropRect.bottom - imageRect.bottom);
    cropRect.offset(dx, dy);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap == null || imageRect.isEmpty()) return;
    canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
    // Dims the image outside the window.
    path.reset();
    path.setFillType(Path.FillType.EVEN_ODD);
    path.addRect(imageRect, Path.Direction.CW);
    if (cropShape == CropShape.OVAL) {
      path.addOval(cropRect, Path.Direction.CW);
    } else {
      path.addRect(cropRect, Path.Direction.CW);
    }
    canvas.drawPath(path, dimPaint);
    canvas.drawRect(cropRect, borderPaint);
    if (cropShape == CropShape.OVAL) canvas.drawOval(cropRect, borderPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null || imageRect.isEmpty()) return false;
    float x = event.getX(), y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        dragMode = hitTest(x, y);
        lastX = x;
        lastY = y;
        if (dragMode != NONE) getParent().requestDisallowInterceptTouchEvent(true);
        return dragMode != NONE;
      case MotionEvent.ACTION_MOVE:
        if (dragMode == MOVE) {
          cropRect.offset(x - lastX, y - lastY);
          keepInside();
        } else if (dragMode != NONE) {
          resize(x, y);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragMode = NONE;
        getParent().requestDisallowInterceptTouchEvent(false);
        return true;
    }
    return false;
  }

  private int hitTest(float x, float y) {
    boolean inY = y > cropRect.top - touchRadius && y < cropRect.bottom + touchRadius;
    boolean inX = x > cropRect.left - touchRadius && x < cropRect.right + touchRadius;
    int mode = NONE;
    if (inY && Math.abs(x - cropRect.left) < touchRadius) mode |= LEFT;
    else if (inY && Math.abs(x - cropRect.right) < touchRadius) mode |= RIGHT;
    if (inX && Math.abs(y - cropRect.top) < touchRadius) mode |= TOP;
    else if (inX && Math.abs(y - cropRect.bottom) < touchRadius) mode |= BOTTOM;
    if (mode == NONE && cropRect.contains(x, y)) mode = MOVE;
    return mode;
  }

  // Moves the grabbed edges to the finger, within the image and no smaller than minSize.
  private void resize(float x, float y) {
    float minW = Math.min(minSize, imageRect.width()), minH = Math.min(minSize, imageRect.height());
    RectF r = new RectF(cropRect);
    if ((dragMode & LEFT) != 0) r.left = Math.max(imageRect.left, Math.min(x, r.right - minW));
    if ((dragMode & RIGHT) != 0) r.right = Math.min(imageRect.right, Math.max(x, r.left + minW));
    if ((dragMode & TOP) != 0) r.top = Math.max(imageRect.top, Math.min(y, r.bottom - minH));
    if ((dragMode & BOTTOM) != 0) r.bottom = Math.min(imageRect.bottom, Math.max(y, r.top + minH));
    if (fixedAspectRatio) fitRatio(r);
    cropRect.set(r);
    keepInside();
  }

  /**
   * Brings a resized window back to the fixed ratio. A corner drag keeps the opposite corner in
   * place; an edge drag keeps the opposite edge and grows the other side around its centre.
   */
  private void fitRatio(RectF r) {
    float ratio = (float) aspectX / aspectY;
    boolean horizontal = (dragMode & (LEFT | RIGHT)) != 0, vertical = (dragMode & (TOP | BOTTOM)) != 0;
    float w = r.width(), h = r.height();
    if (horizontal && vertical) {
      if (w / h > ratio) w = h * ratio; else h = w / ratio;
    } else if (horizontal) {
      h = w / ratio;
    } else {
      w = h * ratio;
    }
    // The room left towards the dragged side (or both sides for the centred dimension).
    float maxW = (dragMode & LEFT) != 0 ? r.right - imageRect.left
        : (dragMode & RIGHT) != 0 ? imageRect.right - r.left : imageRect.width();
    float maxH = (dragMode & TOP) != 0 ? r.bottom - imageRect.top
        : (dragMode & BOTTOM) != 0 ? imageRect.bottom - r.top : imageRect.height();
    if (w > maxW) {
      w = maxW;
      h = w / ratio;
    }
    if (h > maxH) {
      h = maxH;
      w = h * ratio;
    }
    if ((dragMode & LEFT) != 0) r.left = r.right - w;
    else if ((dragMode & RIGHT) != 0) r.right = r.left + w;
    else {
      float cx = r.centerX();
      r.left = cx - w / 2;
      r.right = cx + w / 2;
    }
    if ((dragMode & TOP) != 0) r.top = r.bottom - h;
    else if ((dragMode & BOTTOM) != 0) r.bottom = r.top + h;
    else {
      float cy = r.centerY();
      r.top = cy - h / 2;
      r.bottom = cy + h / 2;
    }
  }

  private static int clamp(int v, int min, int max) {
    return Math.max(min, Math.min(max, v));
  }
}
