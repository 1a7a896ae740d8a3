/*
 * Robolectric tests that start MainActivity, add a DrawPhotoFragment built from a colour template
 * action and drive its option bars. Each test taps rows in the bars' lists, then checks the
 * stickers, colours, background resources or filtered background that follow. bar() returns the
 * single visible child of the editor's option container, and options() returns that bar's list, so
 * each tap is followed by reading whichever bar is now shown. After every scroll or tap the tests
 * run 800 ms of main-looper time, so that posted and delayed work has run before the next step.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.adapters.FontTextItem;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabFontText;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsColor;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsEffect;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsMain;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;
import com.dorreto.writeonphotos.phototexteditor.model.FontText;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.DrawableSticker;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.Sticker;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.TextSticker;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The first editor opened in MainActivity on a colour template: its option bars act on the stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawPhotoFragmentTest {
    /**
     * Built again by open() before every test; the tests read its option container, sticker view
     * and background image directly.
     */
    private DrawPhotoFragment editor;

    private static void idle() {
        // idleFor moves the paused looper clock on by 800 ms and runs everything due in that span,
        // including delayed posts that a plain idle() would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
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
    public void open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TemplateSelectedAction action = new TemplateSelectedAction("#3366CC");
        action.setTypeRes(2);
        editor = DrawPhotoFragment.newInstance(action);
        // Added through the activity so that the fragment builds its view; idle() then lets its
        // first bar and its starting text sticker appear.
        activity.addFragment(editor);
        idle();
    }

    /** The one option bar on show. */
    private View bar() {
        View shown = null;
        // The assertion before each assignment fails if a second child is visible, so at most one
        // bar may show; null is returned when none does.
        for (int i = 0; i < editor.loOptionTabs.getChildCount(); i++) {
            View child = editor.loOptionTabs.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                assertEquals(null, shown);
                shown = child;
            }
        }
        return shown;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling first makes the row get laid out; findViewHolderForAdapterPosition returns
        // null for rows that are not, which would make the caller throw.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        idle();
    }

    private RecyclerView options() {
        // Each bar these tests open uses this same list id, so this reads the list of whichever
        // bar is on show.
        return bar().findViewById(R.id.rcv_options_effect);
    }

    @Test
    public void mainBarShowsItsFourOptions() {
        assertTrue(bar() instanceof OptionTabsMain);
        String[] names = {"Background", "Text", "Decorate", "Effect"};
        // The four options must appear in this order, matched by their name text.
        assertEquals(4, options().getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) row(options(), i).itemView.findViewById(R.id.tv_option_name)).getText().toString());
        }
        // The editor starts with a text sticker as the current sticker.
        assertTrue(editor.stickerView.getCurrentSticker() instanceof TextSticker);
    }

    @Test
    public void textColourRecoloursTheTextSticker() {
        // Main row 1, Text, swaps the main bar for the font-text bar.
        tap(options(), 1);
        assertTrue(bar() instanceof OptionTabFontText);
        // Row 1 is the text colour row; its choice 4 is palette colour 4.
        RecyclerView colours = row(options(), 1).itemView.findViewById(R.id.rcv_text_effect);
        // The sticker keeps its colour as the hex string it was given, so it must equal palette
        // entry 4 exactly as a string.
        tap(colours, 4);
        assertEquals(TemplateResource.colorHexString[4],
                ((TextSticker) editor.stickerView.getCurrentSticker()).getCurrentTextColor());
    }

    @Test
    public void textBarRowsKeepTheirOwnChoicesAfterScrollingAwayAndBack() {
        tap(options(), 1);
        RecyclerView rows = options();
        // Scrolling to rows 2, 4 and 0 twice makes the list recycle row views; each row must still
        // show its own content afterwards.
        for (int position : new int[]{2, 4, 0, 2, 4, 0}) row(rows, position);
        RecyclerView fontRow = row(rows, 0).itemView.findViewById(R.id.rcv_text_effect);
        FlexibleAdapter<?> fonts = (FlexibleAdapter<?>) fontRow.getAdapter();
        List<FontText> expected = DataOptionTabs.getImageFont();
        // The font row must list every font from DataOptionTabs in the same order, not the items
        // of another row that reused its view.
        assertEquals(expected.size(), fonts.getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            FontTextItem font = (FontTextItem) fonts.getItem(i);
            assertEquals(expected.get(i).getName(), font.getFontText().getName());
        }
        RecyclerView backgrounds = row(rows, 5).itemView.findViewById(R.id.rcv_text_effect);
        // Tapping the last background item must set the last BG_TEXT resource on the current
        // sticker.
        tap(backgrounds, backgrounds.getAdapter().getItemCount() - 1);
        assertEquals(TemplateResource.BG_TEXT[TemplateResource.BG_TEXT.length - 1],
                editor.stickerView.getCurrentSticker().getBgResouce());
    }

    @Test
    public void decorateLineAddsALineStickerAndOpensItsColours() {
        // Main row 2 opens Decorate; its row 1 and then row 0 choose the line and add it.
        tap(options(), 2);
        tap(options(), 1);
        // Counted before the tap, so the new sticker is the one at index before.
        int before = editor.stickerView.getListStick().size();
        tap(options(), 0);
        List<Sticker> stickers = editor.stickerView.getListStick();
        assertEquals(before + 1, stickers.size());
        assertEquals(11, ((DrawableSticker) stickers.get(before)).getStickerType());
        // Adding the line switches straight to a colour bar.
        assertTrue(bar() instanceof OptionTabsColor);
    }

    @Test
    public void effectGroupOpensItsFiltersAndAFilterRecoloursTheBackground() {
        tap(options(), 3);
        assertTrue(bar() instanceof OptionTabsEffect);
        // The effect bar lists three groups before any is opened.
        assertEquals(3, options().getAdapter().getItemCount());
        tap(options(), 0);
        // Group A opens its Default and six filters after it.
        assertEquals(10, options().getAdapter().getItemCount());
        // The ten rows are the three groups plus Default and six filters opened after group A, so
        // row 1 is Default and row 2 the first filter, whose preview must be set.
        assertNotNull(((ImageView) row(options(), 2).itemView.findViewById(R.id.im_effect)).getDrawable());
        ImageView background = editor.ivBackground;
        // Pixel (5, 5) of the background bitmap shows the template colour before any filter is
        // applied.
        int before = ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(5, 5);
        tap(options(), 2);
        Bitmap after = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // The old pixel in hex is the failure message; the filter must change this pixel.
        assertNotEquals(Integer.toHexString(before), before, after.getPixel(5, 5));
        // The filtered pixel must stay fully opaque.
        assertEquals(255, Color.alpha(after.getPixel(5, 5)));
        // Default takes the filter off without adding another text.
        int stickers = editor.stickerView.getListStick().size();
        tap(options(), 1);
        // Default must give back exactly the unfiltered pixel.
        assertEquals(before, ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(5, 5));
        assertEquals(stickers, editor.stickerView.getListStick().size());
    }
}
