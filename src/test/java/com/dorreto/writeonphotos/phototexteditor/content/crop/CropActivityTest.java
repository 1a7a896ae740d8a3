/*
 * Robolectric tests that open CropActivity on a generated striped picture and check the size and
 * colours of what it crops. open() saves the picture to the cache, starts the activity with its
 * uri extra and installs a listener that stores the cropped bitmap. Tests then press ratio buttons
 * or drag the crop window with raw touch events and call crop(). crop() waits for the result by
 * sleeping and draining the main looper, since it arrives asynchronously. The last test hands the
 * result back to the activity to check how a failed save is reported.
 */
package com.dorreto.writeonphotos.phototexteditor.content.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.content.crop.imagecropper.CropImage;
import com.dorreto.writeonphotos.phototexteditor.content.crop.imagecropper.CropImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The crop screen on a 400x200 picture striped red | blue (the middle half) | green.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /** Lets ButterKnife's click debounce reset (it is static) before the next test. */
    @After
    public void flushMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set up again by open() in each test; the test methods reach the cropper and the last result
     * through these fields.
     */
    private CropActivity activity;
    private CropImageView cropper;
    private Bitmap result;

    private void open() throws Exception {
        // Columns 0 to 99 are red, 100 to 299 blue and 300 to 399 green; for example x 150 is
        // blue, so any crop lying inside x 100 to 299 reads blue everywhere.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            int color = x < 100 ? Color.RED : x < 300 ? Color.BLUE : Color.GREEN;
            for (int y = 0; y < 200; y++) bitmap.setPixel(x, y, color);
        }
        // The activity reads the picture from the file uri in the "uri" extra, so the bitmap is
        // saved first; PNG keeps the stripe colours exact.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "striped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("uri", Uri.fromFile(file));
        // setup() returns once the activity is resumed, but the picture may still be loading,
        // which crop() allows for by pressing Done again.
        activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        cropper = activity.findViewById(R.id.cropImageView);
        // Catch the result here instead of saving it.
        cropper.setOnCropImageCompleteListener((view, r) -> result = r.getBitmap());
    }

    /** Presses Done (again every 200 ms while the picture loads) until a crop comes back. */
    private Bitmap crop() throws InterruptedException {
        // Cleared first so that a bitmap from an earlier crop cannot satisfy this call.
        result = null;
        // At most 300 rounds of 20 ms each, about six seconds, before the assertion below fails.
        for (int i = 0; i < 300 && result == null; i++) {
            // Done is pressed on rounds 0, 10, 20 and so on, spacing presses 200 ms apart so the
            // debounce lets each through and a press made before loading finished is repeated.
            if (i % 10 == 0) activity.findViewById(R.id.btnDone).performClick();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no crop result", result != null);
        return result;
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and meta state is 0; the event goes
        // straight to the cropper, so x and y are in the cropper's own pixels.
        cropper.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void oneToOneCropsTheMiddleSquareAndOvalClearsItsCorners() throws Exception {
        open();
        // On a 400x200 picture, the 1:1 window the test expects is the centred 200x200 square at x
        // 100 to 299, which is exactly the blue stripe.
        activity.findViewById(R.id.ratio_1_1).performClick();
        Bitmap square = crop();
        assertEquals(square.getWidth(), square.getHeight());
        // Sampling 3 px in from each side stays clear of the borders while still showing that both
        // sides fall inside the blue band.
        assertEquals(Color.BLUE, square.getPixel(3, square.getHeight() / 2));
        assertEquals(Color.BLUE, square.getPixel(square.getWidth() - 4, square.getHeight() / 2));

        Bitmap oval = CropImage.toOvalBitmap(square);
        // toOvalBitmap must leave the pixels outside the inscribed ellipse transparent, so both
        // corners have alpha 0 while the centre stays blue.
        assertEquals(0, Color.alpha(oval.getPixel(0, 0)));
        assertEquals(0, Color.alpha(oval.getPixel(oval.getWidth() - 1, oval.getHeight() - 1)));
        assertEquals(Color.BLUE, oval.getPixel(oval.getWidth() / 2, oval.getHeight() / 2));
    }

    @Test
    public void draggingAnEdgeShrinksTheFreeWindowAndAFixedRatioKeepsItsShape() throws Exception {
        open();
        Bitmap whole = crop();
        // With no ratio chosen, the first crop covers the whole 2:1 picture, so width over height
        // is 2 within 1%.
        assertEquals(2.0, whole.getWidth() / (double) whole.getHeight(), 0.02);

        // The image fills the view's width, so its left edge is the view's left edge.
        float midY = cropper.getHeight() / 2f;
        // Touching 1 px in from the left grabs the window's left edge; dragging it to the view's
        // middle should leave only the right half.
        touch(MotionEvent.ACTION_DOWN, 1, midY);
        touch(MotionEvent.ACTION_MOVE, cropper.getWidth() / 2f, midY);
        touch(MotionEvent.ACTION_UP, cropper.getWidth() / 2f, midY);
        Bitmap right = crop();
        // The result should be half the width, within 2%, at full height, which maps to x 200 to
        // 399: blue at its left, 3 px in, which is about x 203, and green at its last column.
        assertEquals(whole.getWidth() / 2.0, right.getWidth(), whole.getWidth() * 0.02);
        assertEquals(whole.getHeight(), right.getHeight());
        assertEquals(Color.BLUE, right.getPixel(3, 1));
        assertEquals(Color.GREEN, right.getPixel(right.getWidth() - 1, 1));

        // At 3:2 a corner drag keeps the ratio.
        activity.findViewById(R.id.ratio_3_2).performClick();
        // Drained so that the new ratio has reshaped the window before the next drag starts.
        shadowOf(Looper.getMainLooper()).idle();
        // The window is now the right three quarters; grab its bottom-right corner.
        float bottom = midY + cropper.getWidth() / 4f;
        // One pixel in from the right and bottom edges, so the touch lands on the corner rather
        // than outside the view.
        touch(MotionEvent.ACTION_DOWN, cropper.getWidth() - 1, bottom - 1);
        // Moving the corner up and left, to 80% of the width and the middle height, shrinks the
        // window while the ratio holds it at 3:2.
        touch(MotionEvent.ACTION_MOVE, cropper.getWidth() * 0.8f, midY);
        touch(MotionEvent.ACTION_UP, cropper.getWidth() * 0.8f, midY);
        Bitmap fixed = crop();
        assertEquals(1.5, fixed.getWidth() / (double) fixed.getHeight(), 0.03);
        // Staying under three quarters of the full width shows the drag shrank the window rather
        // than only reshaping it.
        assertTrue(fixed.getWidth() < whole.getWidth() * 0.75);
    }

    @Test
    public void aCropThatCannotBeSavedIsNotReportedAsDone() throws Exception {
        // No media store is registered here, so the cropped photo has nowhere to go.
        open();
        // The activity itself now takes the result, so its own saving path runs instead of the
        // capturing listener from open().
        cropper.setOnCropImageCompleteListener(activity);
        // The loop stops on whichever comes first, a toast or the activity finishing; the asserts
        // below then tell which one happened.
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null && !activity.isFinishing(); i++) {
            if (i % 10 == 0) activity.findViewById(R.id.btnDone).performClick();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.crop_save_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
