/*
 * Tests the editor's Text panel on a colour template. openEditor and findEditor fill the shared
 * controller, activity, editor, StickerView and LayoutText fields. page returns the RecyclerView
 * of one pager page, and row, tap and marked scroll that list to a position, then click it or read
 * its selection mark. touch sends a down, move and up sequence to the StickerView to drag or tap a
 * sticker. The tests check each page's effect on the selected TextSticker, that the marks follow
 * the selection between two stickers, and that fonts still apply after recreation.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerView;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.TextSticker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/**
 * The editor's Text tab (opened on a colour template as the template screen opens it): each page
 * changes the selected text sticker, and the marks follow the selected sticker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutTextTest {
    /**
     * Kept so the recreate test can rebuild the activity; findEditor then refreshes every other
     * field from it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DrawPhotoFragmentNew editor;
    private StickerView stickerView;
    private LayoutText layoutText;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The editor drops a bottom-bar tap that comes within 500 ms (wall clock) of the last one. */
    private static void pause() throws InterruptedException {
        // Moves only the wall clock, so callers follow it with idle to run the looper.
        Thread.sleep(550);
    }

    private void openEditor() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        TemplateSelectedAction action = new TemplateSelectedAction();
        action.setTypeRes(2);
        action.setColorHex("#3F51B5");
        controller.get().addFragment(DrawPhotoFragmentNew.newInstance(action));
        pause();
        idle();
        findEditor();
    }

    /** The editor on top of the (possibly recreated) activity, and its views. */
    private void findEditor() {
        activity = controller.get();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The editor is taken to be the last fragment in the activity's manager.
        editor = (DrawPhotoFragmentNew) fragments.get(fragments.size() - 1);
        stickerView = editor.getView().findViewById(R.id.sticker_view);
        ViewGroup child = editor.getView().findViewById(R.id.ll_child);
        for (int i = 0; i < child.getChildCount(); i++) {
            // layoutText stays null if ll_child holds no LayoutText child.
            if (child.getChildAt(i) instanceof LayoutText) layoutText = (LayoutText) child.getChildAt(i);
        }
    }

    private void tab(int id) throws InterruptedException {
        pause();
        BottomNavigationView nav = editor.getView().findViewById(R.id.bottom_main);
        // Clicks the item with the given id inside the editor's bottom_main bar; tab pauses first
        // so the 500 ms guard does not drop the click.
        nav.findViewById(id).performClick();
        idle();
    }

    /** The list of page i of the Text tab: 0 font, 1 text colour, 2 align, 3 shadow, 4 neon, 5 background. */
    private RecyclerView page(int i) {
        ViewPager pager = layoutText.findViewById(R.id.view_pager);
        // The page fragment's root view is cast straight to RecyclerView, so each Text page must
        // be a bare list.
        return (RecyclerView) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls and idles so the holder at that position is bound; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    private static boolean marked(RecyclerView colours, int position) {
        // A row counts as marked when its im_selected view is VISIBLE.
        return row(colours, position).findViewById(R.id.im_selected).getVisibility() == View.VISIBLE;
    }

    private void touch(float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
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
    public void eachPageChangesTheSelectedTextSticker() throws Exception {
        openEditor();
        // The editor opens on the Text tab with its first text sticker selected.
        assertTrue(layoutText.isShown());
        TextSticker text = (TextSticker) stickerView.getCurrentSticker();

        int widthBefore = text.getWidth();
        tap(page(0), 1);
        // The expected name is "fonts/" plus the second entry that AssetManager lists in the fonts
        // folder, so this relies on the font page using that same order.
        String font = "fonts/" + activity.getAssets().list("fonts")[1];
        assertEquals(font, text.getFontName());
        // Changing the font must also change the sticker's measured width.
        assertNotEquals(widthBefore, text.getWidth());

        tap(page(1), 4);
        assertEquals(TemplateResource.colorHexString[4], text.getCurrentTextColor());
        tap(page(3), 5);
        assertEquals(TemplateResource.colorHexString[5], text.getCurrentShadowColor());
        tap(page(4), 6);
        assertEquals(TemplateResource.colorHexString[6], text.getCurrentNeonColor());
        tap(page(5), 7);
        // Background row 7 sets the sticker's background to BG_TEXT entry 7.
        assertEquals(TemplateResource.BG_TEXT[7], text.getBgResouce());

        // On the align page, position 0 gives ALIGN_NORMAL and position 2 gives ALIGN_OPPOSITE.
        tap(page(2), 0);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, text.getAlignment());
        tap(page(2), 2);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.getAlignment());
    }

    @Test
    public void addTextAddsASecondStickerAndTheMarksFollowTheSelection() throws Exception {
        openEditor();
        TextSticker first = (TextSticker) stickerView.getCurrentSticker();
        tab(R.id.tab_add);
        // tab_add appends a second text sticker and selects it, and the sticker starts in colour
        // index 1.
        assertEquals(2, stickerView.getListStick().size());
        TextSticker second = (TextSticker) stickerView.getCurrentSticker();
        assertNotEquals(first, second);
        assertEquals(TemplateResource.colorHexString[1], second.getCurrentTextColor());
        assertTrue(layoutText.isShown());

        tap(page(1), 4);
        // The second sticker now has text colour 4 and shadow colour 9, so its marks differ from
        // the first's.
        tap(page(3), 9);
        // Drag the new sticker off the first one, then tap the first.
        float x = stickerView.getWidth() / 2f, y = stickerView.getHeight() / 2f;
        // Drags from the canvas centre down twice the sticker's height, so the new sticker no
        // longer covers the first one.
        touch(x, y, x, y + second.getHeight() * 2);
        // A tap at the centre now hits the first sticker.
        touch(x, y, x, y);
        assertEquals(first, stickerView.getCurrentSticker());
        // The first sticker's marks are shown: colour 1 and shadow 0, and colour 4 is not marked.
        assertTrue(marked(page(1), 1));
        assertTrue(!marked(page(1), 4));
        assertTrue(marked(page(3), 0));

        // Taps where the second sticker was dragged to, so it is selected again and its colour 4
        // and shadow 9 are marked.
        touch(x, y + second.getHeight() * 2, x, y + second.getHeight() * 2);
        assertEquals(second, stickerView.getCurrentSticker());
        assertTrue(marked(page(1), 4));
        assertTrue(marked(page(3), 9));
    }

    @Test
    public void aFontStillAppliesAfterTheSystemRecreatesTheScreen() throws Exception {
        openEditor();
        // Rebuilds the activity, so the fields are stale until findEditor runs after the pause and
        // idle.
        controller.recreate();
        pause();
        idle();
        findEditor();
        TextSticker text = (TextSticker) stickerView.getCurrentSticker();
        tap(page(0), 1);
        assertEquals("fonts/" + activity.getAssets().list("fonts")[1], text.getFontName());
    }
}
