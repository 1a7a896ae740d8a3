/*
 * Drives the editor's Ornament sheet through Robolectric with native graphics. openEditor builds
 * MainActivity and adds a DrawPhotoFragmentNew for a colour template, then findEditor fills the
 * shared fields: the editor fragment, its StickerView and the LayoutSelectColor palette. openSheet
 * taps the bottom-bar ornament tab, pick chooses a sheet tab, taps a drawable and checks that the
 * sheet went away, and assertAdded inspects the sticker that was just added. openEditor, or
 * findEditor after a recreate, must run before any helper that reads those fields. Each bottom-bar
 * tap also needs the wall-clock sleep in openSheet.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.ornament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.selectColor.LayoutSelectColor;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.DrawableSticker;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerView;
import com.google.android.material.tabs.TabLayout;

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
 * The editor's Ornament sheet (Line, Typography, Border) and the palette strip it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutOrnamentBottomTest {
    /**
     * Kept so the recreate test can rebuild the activity, after which findEditor reads the views
     * again from the new instance.
     */
    private ActivityController<MainActivity> controller;
    private DrawPhotoFragmentNew editor;
    private StickerView stickerView;
    /**
     * Set by scanning ll_child in findEditor and left null if no LayoutSelectColor child is there;
     * assertAdded and the palette test dereference it.
     */
    private LayoutSelectColor palette;

    private static void idle() {
        // Advances only the main looper's clock by 600 ms, running the posts and animations due in
        // that window. The wall clock does not move, which is why openSheet also sleeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void openEditor() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        TemplateSelectedAction action = new TemplateSelectedAction();
        // Type 2 with a colour hex opens the editor on a plain colour template rather than an
        // image.
        action.setTypeRes(2);
        action.setColorHex("#3F51B5");
        controller.get().addFragment(DrawPhotoFragmentNew.newInstance(action));
        idle();
        findEditor();
    }

    /** The editor on top of the (possibly recreated) activity, and its views. */
    private void findEditor() {
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        // The editor is taken to be the last fragment in the activity's manager, so the cast fails
        // if any other fragment was added after it.
        editor = (DrawPhotoFragmentNew) fragments.get(fragments.size() - 1);
        stickerView = editor.getView().findViewById(R.id.sticker_view);
        ViewGroup child = editor.getView().findViewById(R.id.ll_child);
        for (int i = 0; i < child.getChildCount(); i++) {
            // If ll_child held more than one LayoutSelectColor, the last one would win.
            if (child.getChildAt(i) instanceof LayoutSelectColor) palette = (LayoutSelectColor) child.getChildAt(i);
        }
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, such as
        // position 47. Scrolling first and idling lets the layout pass bind the row before it is
        // clicked.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Opens the sheet from the bottom bar, picks the tab and taps the drawable at position. */
    private void pickOrnament(int tab, int position) throws InterruptedException {
        openSheet();
        pick(tab, position);
    }

    private void openSheet() throws InterruptedException {
        // The editor drops a bottom-bar tap that comes within 500 ms (wall clock) of the last one.
        Thread.sleep(550);
        // The ornament tab is looked up inside the bottom_main bar, not the whole editor view.
        editor.getView().findViewById(R.id.bottom_main).findViewById(R.id.tab_ornament).performClick();
        idle();
    }

    /** In the open sheet, picks the tab and taps the drawable at position. */
    private void pick(int tab, int position) {
        // The sheet is found by its class-name tag in the editor's child fragment manager. The
        // sheet restored after a recreate is found the same way.
        LayoutOrnamentBottom sheet = (LayoutOrnamentBottom) editor.getChildFragmentManager()
                .findFragmentByTag(LayoutOrnamentBottom.class.getName());
        ((TabLayout) sheet.getView().findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
        ViewPager pager = sheet.getView().findViewById(R.id.viewpager);
        // The page's root view is cast straight to RecyclerView, so each sheet page's view must be
        // the list itself.
        tap((RecyclerView) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView(), position);
        // Tapping a drawable must dismiss the sheet by the time tap's final idle has run.
        assertFalse(sheet.isAdded());
    }

    private void assertAdded(int drawable, int type) {
        DrawableSticker sticker = (DrawableSticker) stickerView.getCurrentSticker();
        // The selected sticker must also be the last one in the list, so the new ornament was
        // appended on top.
        assertSame(sticker, stickerView.getListStick().get(stickerView.getListStick().size() - 1));
        assertEquals(type, sticker.getStickerType());
        // New ornaments carry the palette colour at index 1, the same entry the palette test
        // expects to be marked for a freshly added sticker.
        assertEquals(TemplateResource.colorHexString[1], sticker.getColorFilter());
        // Compares pixels with a fresh decode of the expected resource; sameAs is false if the
        // size or config differs.
        assertTrue(((BitmapDrawable) sticker.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(editor.getResources(), drawable)));
        assertTrue(palette.isShown());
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
    public void eachTabAddsTheTappedDrawableWithItsType() throws Exception {
        openEditor();
        // Each tab is paired with its own position, drawable and type: tab 0 at 47 gives line_52
        // with type 11, tab 1 at 5 gives typo_6 with 12, and tab 2 at 38 gives border_41 with 13.
        pickOrnament(0, 47);
        assertAdded(R.drawable.line_52, 11);
        pickOrnament(1, 5);
        assertAdded(R.drawable.typo_6, 12);
        pickOrnament(2, 38);
        assertAdded(R.drawable.border_41, 13);
        // Four stickers: the three ornaments plus the one the editor already holds when it opens.
        assertEquals(4, stickerView.getListStick().size());
    }

    private void touch(float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, a move 50 ms later, then up at 100 ms. When the start and end points are equal
        // this acts as a tap; otherwise it is a drag.
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    private static boolean marked(RecyclerView colours, int position) {
        // Scrolls and idles first for the same reason as tap, so the row's holder exists.
        colours.scrollToPosition(position);
        idle();
        return colours.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.im_selected).getVisibility() == View.VISIBLE;
    }

    @Test
    public void thePaletteRecoloursTheStickerAndAClickOnItShowsItsColour() throws Exception {
        openEditor();
        pickOrnament(0, 0);
        DrawableSticker line = (DrawableSticker) stickerView.getCurrentSticker();
        RecyclerView colours = palette.findViewById(R.id.rcv_item_color);
        tap(colours, 4);
        // Tapping palette entry 4 recolours the line sticker that is still selected.
        assertEquals(TemplateResource.colorHexString[4], line.getColorFilter());

        // A typography sticker on top, in the default colour, dragged off the line.
        pickOrnament(1, 0);
        // The new typography sticker starts in colour index 1, and the palette marks that entry
        // for it.
        assertTrue(marked(colours, 1));
        RectF bound = stickerView.getCurrentSticker().getMappedBound();
        // Drags the typography sticker 100 px down so the line's centre is no longer covered by
        // it.
        touch(bound.centerX(), bound.centerY(), bound.centerX(), bound.centerY() + 100);
        // Clicking the background hides the palette.
        editor.getView().findViewById(R.id.iv_background).performClick();
        idle();
        assertFalse(palette.isShown());

        bound = line.getMappedBound();

        // A tap at the line's centre selects it again. The palette reappears with the line's
        // colour 4 marked, not the typography sticker's 1.
        touch(bound.centerX(), bound.centerY(), bound.centerX(), bound.centerY());
        assertSame(line, stickerView.getCurrentSticker());
        assertTrue(palette.isShown());
        assertTrue(marked(colours, 4));
        assertFalse(marked(colours, 1));
    }

    @Test
    public void anOpenSheetStillAddsItsDrawableAfterTheSystemRecreatesTheScreen() throws Exception {
        openEditor();
        openSheet();
        // The activity is destroyed and rebuilt while the sheet is open. The old fields still
        // point to the dead views, so findEditor must run again.
        controller.recreate();
        idle();
        findEditor();
        // No openSheet here, because the sheet is restored already open.
        pick(0, 47);
        assertAdded(R.drawable.line_52, 11);
    }
}
