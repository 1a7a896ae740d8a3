/*
 * Tests the editor's Overlay panel. openOverlayTab builds MainActivity, adds the editor for a
 * given template, taps the overlay tab and finds the LayoutOverlay child of ll_child, storing
 * activity and overlay for the tests. backgroundPixel samples the centre pixel of the background
 * bitmap, so an applied filter shows up as a different colour. The tests check that a second tap
 * on a filter row toggles it off, that a filtered image template matches the canvas size, and
 * which list and row count each tab shows.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The editor's Overlay tab, opened on a plain colour background or an image template. Wide screen
 * so every row lays out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w900dp-h1200dp")
public class LayoutOverlayTest {
    private MainActivity activity;
    private LayoutOverlay overlay;

    /** Lets the editor's 500 ms double-tap guards and the panel animations pass. */
    private static void pause() throws InterruptedException {
        // Sleeps on the wall clock, which the 500 ms guards measure, and then advances the looper
        // clock so that posts and animations run.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * ButterKnife re-enables clicks from the main looper; without this the next test's first
     * click is dropped.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openOverlayTabOnColour() throws InterruptedException {
        TemplateSelectedAction action = new TemplateSelectedAction("#3366CC");
        action.setTypeRes(2);
        openOverlayTab(action);
    }

    private void openOverlayTab(TemplateSelectedAction action) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.addFragment(DrawPhotoFragmentNew.newInstance(action));
        pause();
        // Two pauses give 1.2 s on both clocks before the overlay tab is tapped.
        pause();
        activity.findViewById(R.id.tab_overlay).performClick();
        pause();
        ViewGroup llChild = activity.findViewById(R.id.ll_child);
        for (int i = 0; i < llChild.getChildCount(); i++) {
            // overlay stays null if no LayoutOverlay child is found, and the assertion below then
            // throws.
            if (llChild.getChildAt(i) instanceof LayoutOverlay) overlay = (LayoutOverlay) llChild.getChildAt(i);
        }
        assertTrue(overlay.isShown());
    }

    private int backgroundPixel() {
        ImageView background = activity.findViewById(R.id.iv_background);
        Bitmap bitmap = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // Reads the centre pixel; the background's drawable must be a BitmapDrawable or the cast
        // fails.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void filterTapChangesBackgroundAndSecondTapRestoresIt() throws InterruptedException {
        openOverlayTabOnColour();
        int plain = backgroundPixel();
        RecyclerView rows = overlay.findViewById(R.id.rcv_item_overlay_1);
        // getChildAt(0) is the first laid-out row, which is adapter position 0 while the list is
        // unscrolled.
        rows.getChildAt(0).performClick();
        pause();
        assertNotEquals(plain, backgroundPixel());

        rows.getChildAt(0).performClick();
        pause();
        // A second tap on the same row must restore exactly the plain pixel value.
        assertEquals(plain, backgroundPixel());
    }

    @Test
    public void filterOnAnImageTemplateFillsTheCanvas() throws InterruptedException {
        // Type 1 with an image resource id opens an image template instead of a colour.
        TemplateSelectedAction action = new TemplateSelectedAction(TemplateResource.lightResId[0]);
        action.setTypeRes(1);
        openOverlayTab(action);
        ((RecyclerView) overlay.findViewById(R.id.rcv_item_overlay_1)).getChildAt(0).performClick();
        pause();
        View canvas = activity.findViewById(R.id.sticker_view);
        View background = activity.findViewById(R.id.iv_background);
        assertTrue(canvas.getWidth() > 0);
        // After filtering, the background view must have the canvas's width and height.
        assertEquals(canvas.getWidth(), background.getWidth());
        assertEquals(canvas.getHeight(), background.getHeight());
    }

    @Test
    public void tabsShowSixSixAndSevenRows() throws InterruptedException {
        openOverlayTabOnColour();
        TabLayout tabs = overlay.findViewById(R.id.tabs);
        int[] lists = {R.id.rcv_item_overlay_1, R.id.rcv_item_overlay_2, R.id.rcv_item_overlay_3};
        int[] rows = {6, 6, 7};
        // Walks the tabs from last to first. At each step the selected tab's list must be shown
        // with its row count, and the other two lists must be hidden.
        for (int tab = 2; tab >= 0; tab--) {
            tabs.getTabAt(tab).select();
            pause();
            RecyclerView shown = overlay.findViewById(lists[tab]);
            assertTrue(shown.isShown());
            // getChildCount counts only laid-out rows, so it relies on the tall, wide screen set
            // in the class config to lay out every row.
            assertEquals(rows[tab], shown.getChildCount());
            for (int other : lists) {
                if (other != lists[tab]) assertTrue(!overlay.findViewById(other).isShown());
            }
        }
    }
}
