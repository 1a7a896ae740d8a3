/*
 * Tests the template screen reached from the home screen's template button, driving it through
 * Robolectric on the main looper. Before each test, storage permissions are granted, MainActivity
 * is built, the template button is clicked and the newest fragment is taken as the screen. The
 * image and colour lists are then read from that screen's child pages. Helpers scroll to a row
 * before clicking it and read its iv_selected visibility. After Continue, the assertion helper
 * samples the editor's background bitmap to check which image or colour was opened.
 */
package com.dorreto.writeonphotos.phototexteditor.content.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.adapters.ImageTemplateHeaderItem;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** Home > Template: choose an image or a colour, Continue opens the editor on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateFromTemplateFragmentTest {
    private MainActivity activity;
    private CreateFromTemplateFragment screen;
    private RecyclerView images;
    private RecyclerView colors;

    /**
     * Advances the main looper clock by 500 ms and runs every task that falls due, so fragment
     * transactions and layout passes finish before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * ButterKnife re-enables clicks from the main looper; without this the next test's first
     * click is dropped.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openTemplates() {
        // Granted before the activity is built, so permission checks made during setup already see
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.home_template).performClick();
        idle();
        // Relies on the click having added the template screen last; if it did not, this cast
        // fails.
        screen = (CreateFromTemplateFragment) top();
        // The lists come from the child pages, so images or colors stay null if a page has not
        // been created by now.
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            if (page instanceof ImageTemplateFragment) images = ((ImageTemplateFragment) page).rcvImage;
            if (page instanceof ColorTemplateFragment) colors = ((ColorTemplateFragment) page).rcvImage;
        }
    }

    /**
     * Returns the most recently added fragment; an empty list gives index -1 and throws.
     */
    private Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row is
     * scrolled in and the layout is run before the click.
     */
    private void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Returns a View visibility constant; the tests expect VISIBLE on the chosen row and GONE
     * elsewhere.
     */
    private int marked(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_selected).getVisibility();
    }

    /**
     * Counts header rows by scanning the whole adapter; expanded images count as non-headers.
     */
    private int headers() {
        int n = 0;
        for (int i = 0; i < images.getAdapter().getItemCount(); i++) {
            if (((FlexibleAdapter) images.getAdapter()).getItem(i) instanceof ImageTemplateHeaderItem) n++;
        }
        return n;
    }

    /** The editor on top shows a bitmap whose top middle pixel is within 16 of the colour. */
    private void assertEditorBackground(int color) {
        Fragment editor = top();
        assertTrue(editor instanceof DrawPhotoFragmentNew);
        ImageView background = editor.getView().findViewById(R.id.iv_background);
        Bitmap bitmap = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // Each channel may differ by up to 16, so #A5D6A7 accepts a red value from 0x95 to 0xB5;
        // the failure message shows the actual pixel in hex.
        int shown = bitmap.getPixel(bitmap.getWidth() / 2, 0);
        assertTrue(Integer.toHexString(shown), Math.abs(Color.red(shown) - Color.red(color)) <= 16
                && Math.abs(Color.green(shown) - Color.green(color)) <= 16
                && Math.abs(Color.blue(shown) - Color.blue(color)) <= 16);
    }

    @Test
    public void imageTabExpandsHeadersAndContinueOpensTheEditorOnTheImage() {
        // Five headers, the first expanded with its four images.
        assertEquals(9, images.getAdapter().getItemCount());
        assertEquals(5, headers());
        assertEquals(View.GONE, screen.btnContinue.getVisibility());
        // Layout is header 0, its four images at 1 to 4, then the other headers at 5 to 8;
        // clicking position 5 expands it to 13 items and keeps the first header open, and a second
        // click collapses it back.
        click(images, 5);
        assertEquals(13, images.getAdapter().getItemCount());
        click(images, 5);
        assertEquals(9, images.getAdapter().getItemCount());

        // Only one row stays marked: choosing 2 after 3 moves the mark, and Continue appears once
        // something is chosen.
        click(images, 3);
        click(images, 2);
        assertEquals(View.VISIBLE, marked(images, 2));
        assertEquals(View.GONE, marked(images, 3));
        assertEquals(View.VISIBLE, screen.btnContinue.getVisibility());
        screen.btnContinue.performClick();
        // Lets the editor's fragment transaction run before top() reads it.
        idle();
        // template_nature_2 is #A5D6A7.
        assertEditorBackground(Color.parseColor("#A5D6A7"));
    }

    @Test
    public void colourTabShowsThePaletteFromOneAndContinueOpensTheEditorOnTheColour() {
        screen.tabs.getTabAt(1).select();
        idle();
        // The colour list shows one fewer entry than colorHexString because it starts at index 1,
        // so list position 3 is colorHexString[4].
        assertEquals(TemplateResource.colorHexString.length - 1, colors.getAdapter().getItemCount());
        click(colors, 3);
        assertEquals(View.VISIBLE, marked(colors, 3));
        screen.btnContinue.performClick();
        idle();
        assertEditorBackground(Color.parseColor(TemplateResource.colorHexString[4]));
    }

    @Test
    public void aChoiceInOneTabClearsTheOther() {
        // Position 1 is the first image under the expanded first header.
        click(images, 1);
        screen.tabs.getTabAt(1).select();
        idle();
        // Choosing a colour must clear the image mark, and choosing an image afterwards must clear
        // the colour mark.
        click(colors, 0);
        assertEquals(View.VISIBLE, marked(colors, 0));
        assertEquals(View.GONE, marked(images, 1));
        screen.tabs.getTabAt(0).select();
        idle();
        click(images, 1);
        assertEquals(View.VISIBLE, marked(images, 1));
        assertEquals(View.GONE, marked(colors, 0));
    }
}
