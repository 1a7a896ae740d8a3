package com.dorreto.writeonphotos.phototexteditor.content.crop.imagecropper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Helpers for crop results.
 */
public final class CropImage {

  private CropImage() {
  }

  /**
   * Returns a copy of the bitmap keeping only the oval inscribed in it; the corners outside the
   * oval are transparent.
   */
  public static Bitmap toOvalBitmap(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    canvas.drawOval(new RectF(0, 0, width, height), paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, 0, 0, paint);
    return output;
  }
}
