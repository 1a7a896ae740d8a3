package com.dorreto.writeonphotos.phototexteditor.custom.scaleimageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerView;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerViewTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Pinch on the editor's zoom layout: the canvas zooms and its icon touches follow the factor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomLayoutTest {

    private MainActivity activity;

    /** Sends an event with one or two pointers at window points. */
    private void send(int action, float[]... points) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, points.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapAt(float x, float y) {
        send(MotionEvent.ACTION_DOWN, new float[]{x, y});
        send(MotionEvent.ACTION_UP, new float[]{x, y});
    }

    /** Positions are read just before each tap: opening a panel relays the canvas out. */
    private void tapSticker(StickerView stickerView) throws InterruptedException {
        Thread.sleep(550); // past the editor's 500 ms (real time) tab guard, so the Text tab opens
        RectF b = stickerView.getListStick().get(0).getMappedBound();
        float[] p = StickerViewTest.toWindow(stickerView, b.centerX(), b.centerY());
        tapAt(p[0], p[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps up-left of the delete icon (the sticker's left-top corner), this far on screen. */
    private void tapOffDeleteIcon(StickerView stickerView, float distance) {
        RectF b = stickerView.getListStick().get(0).getMappedBound();
        float[] p = StickerViewTest.toWindow(stickerView, b.left, b.top);
        float off = distance / (float) Math.sqrt(2);
        tapAt(p[0] - off, p[1] - off);
    }

    /**
     * ButterKnife re-enables clicks from the main looper; without this the next test's first
     * click is dropped.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pinchZoomsTheCanvasAndIconTouchesFollowTheFactor() throws InterruptedException {
        activity = StickerViewTest.openEditor();
        ZoomLayout zoomLayout = activity.findViewById(R.id.layoutZoom);
        StickerView stickerView = activity.findViewById(R.id.sticker_view);
        float[] c = StickerViewTest.toWindow(zoomLayout, zoomLayout.getWidth() / 2f, zoomLayout.getHeight() / 2f);

        // Two fingers 200 px apart spread to 300 px: 1.5x.
        int pointer1Down = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int pointer1Up = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        send(MotionEvent.ACTION_DOWN, new float[]{c[0], c[1] - 100});
        send(pointer1Down, new float[]{c[0], c[1] - 100}, new float[]{c[0], c[1] + 100});
        for (int d = 100; d <= 150; d += 10) {
            send(MotionEvent.ACTION_MOVE, new float[]{c[0], c[1] - d}, new float[]{c[0], c[1] + d});
        }
        send(pointer1Up, new float[]{c[0], c[1] - 150}, new float[]{c[0], c[1] + 150});
        send(MotionEvent.ACTION_UP, new float[]{c[0], c[1] - 150});
        assertEquals(1.5f, ((View) stickerView.getParent()).getScaleX(), 0.01f);
        assertEquals(1, stickerView.getListStick().size());

        // The delete icon keeps its 14dp radius on screen: a tap 1.2 radii off its centre misses
        // (with the touch radius left at 1x it would hit), a tap half a radius off deletes.
        float radius = 14 * activity.getResources().getDisplayMetrics().density;
        tapSticker(stickerView); // selects it, showing the icons
        tapOffDeleteIcon(stickerView, radius * 1.2f);
        assertEquals(1, stickerView.getListStick().size());

        tapSticker(stickerView);
        tapOffDeleteIcon(stickerView, radius * 0.5f);
        assertTrue(stickerView.getListStick().isEmpty());
    }
}
