package com.dorreto.writeonphotos.phototexteditor.widget.sticker_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.content.selectQuote.EditQuoteActivity;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * The editor canvas, opened as the app opens it on a colour template, worked by touches sent
 * through the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    static final String BACKGROUND = "#3366CC";

    private MainActivity activity;
    private StickerView stickerView;

    /**
     * ButterKnife re-enables clicks from the main looper; without this the next test's first
     * click is dropped.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        activity = openEditor();
        stickerView = activity.findViewById(R.id.sticker_view);
    }

    /** Opens the editor on a solid colour template, as the template screen does. */
    public static MainActivity openEditor() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TemplateSelectedAction action = new TemplateSelectedAction();
        action.setTypeRes(2);
        action.setColorHex(BACKGROUND);
        a.addFragment(DrawPhotoFragmentNew.newInstance(action));
        // The editor takes tab taps (its own opening of the Text tab too) 500 ms of real time
        // after it is made.
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    /** Maps a point of the view into window coordinates, through every view transform. */
    public static float[] toWindow(View view, float x, float y) {
        float[] p = {x, y};
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            v.getMatrix().mapPoints(p);
            p[0] += v.getLeft() - ((View) v.getParent()).getScrollX();
            p[1] += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        return p;
    }

    /** Sends one single-finger event at a point of the view through the window. */
    public static void touch(MainActivity a, View view, int action, float x, float y) {
        float[] p = toWindow(view, x, y);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, p[0], p[1], 0);
        a.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Press at the first point, move through to the last in steps, release there. */
    private void drag(float x0, float y0, float x1, float y1) {
        touch(activity, stickerView, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 4; i++) {
            touch(activity, stickerView, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
        }
        touch(activity, stickerView, MotionEvent.ACTION_UP, x1, y1);
    }

    private void tap(float x, float y) {
        drag(x, y, x, y);
    }

    private TextSticker defaultSticker() {
        assertEquals(1, stickerView.getListStick().size());
        return (TextSticker) stickerView.getListStick().get(0);
    }

    @Test
    public void defaultTextIsAddedCentredAndSelected() {
        TextSticker sticker = defaultSticker();
        assertEquals(activity.getString(R.string.double_click_edit), sticker.getText());
        assertSame(sticker, stickerView.getCurrentSticker());
        assertTrue(stickerView.getWidth() > 0);
        PointF c = sticker.getMappedCenterPoint();
        assertEquals(stickerView.getWidth() / 2f, c.x, 1f);
        assertEquals(stickerView.getHeight() / 2f, c.y, 1f);
    }

    @Test
    public void dragMovesTheStickerAndKeepsItOnTheView() {
        PointF c = defaultSticker().getMappedCenterPoint();
        drag(c.x, c.y, c.x + 30, c.y + 20);
        PointF moved = defaultSticker().getMappedCenterPoint();
        assertEquals(c.x + 30, moved.x, 0.5f);
        assertEquals(c.y + 20, moved.y, 0.5f);

        // Constrained: dragged far past the bottom edge, its centre stops on the edge.
        drag(moved.x, moved.y, moved.x, moved.y + 2000);
        assertEquals(stickerView.getHeight(), defaultSticker().getMappedCenterPoint().y, 0.5f);
    }

    @Test
    public void tapsSelectDeselectAndDoubleTapOpensTheQuoteEditor() {
        TextSticker sticker = defaultSticker();
        RectF bound = sticker.getMappedBound();
        tap(bound.centerX(), bound.bottom + (stickerView.getHeight() - bound.bottom) / 2);
        assertNull(stickerView.getCurrentSticker());

        // Read again before each tap: a shown or hidden panel relays the canvas out.
        tap(sticker.getMappedCenterPoint().x, sticker.getMappedCenterPoint().y);
        assertSame(sticker, stickerView.getCurrentSticker());
        tap(sticker.getMappedCenterPoint().x, sticker.getMappedCenterPoint().y);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditQuoteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(sticker.getText(), started.getStringExtra("value quote"));
    }

    @Test
    public void deleteIconRemovesTheSticker() {
        float[] corners = defaultSticker().getMappedCorners();
        tap(corners[0], corners[1]);
        assertTrue(stickerView.getListStick().isEmpty());
        assertNull(stickerView.getCurrentSticker());
    }

    @Test
    public void cornerIconScalesAndRotatesAndAlignIconStraightens() {
        TextSticker sticker = defaultSticker();
        tap(sticker.getMappedCenterPoint().x, sticker.getMappedCenterPoint().y);
        // Touched once, the editor lets the zoom icon rotate it.
        PointF c = sticker.getMappedCenterPoint();
        float scale = sticker.getCurrentScale();
        float[] corners = sticker.getMappedCorners();
        float rx = corners[6] - c.x, ry = corners[7] - c.y;
        // Drag the right-bottom icon a quarter turn around the centre, half as far out.
        drag(corners[6], corners[7], c.x - ry * 0.5f, c.y + rx * 0.5f);
        assertEquals(scale * 0.5f, sticker.getCurrentScale(), 0.01f);
        assertEquals(90f, sticker.getCurrentAngle(), 0.5f);

        corners = sticker.getMappedCorners();
        tap(corners[4], corners[5]); // the align icon, at the left-bottom corner
        assertEquals(0f, sticker.getCurrentAngle(), 0.01f);
        assertEquals(scale * 0.5f, sticker.getCurrentScale(), 0.01f);
        assertEquals(c.x, sticker.getMappedCenterPoint().x, 0.5f);
        assertEquals(c.y, sticker.getMappedCenterPoint().y, 0.5f);
    }

    @Test
    public void saveRendersBackgroundAndStickerWithoutSelectionAtTheAskedSize() throws Exception {
        TextSticker sticker = defaultSticker();
        assertSame(sticker, stickerView.getCurrentSticker()); // selected: frame and icons on screen
        int w = stickerView.getWidth() * 2, h = stickerView.getHeight() * 2;
        File file = new File(activity.getCacheDir(), "out.png");
        String path = stickerView.saveToSdCard(activity, file, new int[]{w, h});

        Bitmap out = BitmapFactory.decodeStream(new FileInputStream(path));
        assertEquals(w, out.getWidth());
        assertEquals(h, out.getHeight());
        int bg = Color.parseColor(BACKGROUND);
        assertEquals(bg, out.getPixel(2, 2));
        RectF b = sticker.getMappedBound();
        // Where the delete icon sits on screen, just outside the sticker: background only.
        assertEquals(bg, out.getPixel((int) (b.left * 2) - 8, (int) (b.top * 2) - 8));
        int text = 0;
        for (int x = (int) (b.left * 2); x < b.right * 2; x++) {
            if (out.getPixel(x, (int) (b.centerY() * 2)) != bg) text++;
        }
        assertTrue("text pixels across the sticker", text > 10);
    }
}
