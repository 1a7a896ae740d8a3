/*
 * Tests the More quotes screen. The library tab must list the English quote file in order, Copy
 * must put a row on the clipboard, and the result must fill the quote editor that opened the
 * screen. The My quotes tab must refuse empty text, put new quotes first, keep them across
 * rebuilds and delete them. Tabs are told apart by whether their Add button is visible, not by
 * position. Lists are measured and laid out by hand so every row exists as a child for texts to
 * read. add builds AddQuoteActivity from the recorded Intent and hands its result back with
 * receiveResult.
 */
package com.dorreto.writeonphotos.phototexteditor.content.moreQuote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.content.selectQuote.EditQuoteActivity;
import com.dorreto.writeonphotos.phototexteditor.content.selectQuote.EditQuoteActivityTest;
import com.dorreto.writeonphotos.phototexteditor.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * More quotes: the library tab and the My quotes tab (add, keep, delete).
 */
@RunWith(RobolectricTestRunner.class)
public class ListQuoteFragmentTest {

    /** Lets ButterKnife's click debounce reset (it is static) before the next test. */
    @After
    public void flushMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MoreQuoteActivity openMore() {
        MoreQuoteActivity more = Robolectric.buildActivity(MoreQuoteActivity.class).setup().get();
        // Runs work posted during setup before any caller looks at the tabs.
        shadowOf(Looper.getMainLooper()).idle();
        return more;
    }

    /** The tab that shows Add (mine) or not (library). */
    private static View tab(MoreQuoteActivity more, boolean mine) {
        // Every fragment here must have a view. The first fragment whose Add visibility matches
        // mine is returned.
        for (Fragment f : more.getSupportFragmentManager().getFragments()) {
            if ((f.getView().findViewById(R.id.tv_add_quote).getVisibility() == View.VISIBLE) == mine) {
                return f.getView();
            }
        }
        // Fails the test when no fragment matches.
        throw new AssertionError("no such tab");
    }

    /** The tab's list, laid out tall enough to hold every row. */
    private static RecyclerView list(MoreQuoteActivity more, boolean mine) {
        RecyclerView list = tab(more, mine).findViewById(R.id.rcv_quote);
        // RecyclerView creates children only for rows that fit, so the exact 480x2000 size is what
        // gives every row a child; rows that would fall below 2000 pixels would not appear.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Children are read in layout order, so the list reflects what is on screen from top to
        // bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    private static void add(MoreQuoteActivity more, String text) {
        tab(more, true).findViewById(R.id.tv_add_quote).performClick();
        // The Add tap only records the start of AddQuoteActivity, so the test builds that activity
        // itself.
        Intent open = shadowOf(more).getNextStartedActivity();
        AddQuoteActivity add = Robolectric.buildActivity(AddQuoteActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.edt_quote)).setText(text);
        add.findViewById(R.id.tv_add_quote).performClick();
        // Passes back whatever code and data AddQuoteActivity set, including for a refused empty
        // text, so the More screen alone decides what gets stored.
        shadowOf(more).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void libraryListsTheFileAndATapFillsTheEditor() {
        EditQuoteActivity edit = Robolectric.buildActivity(EditQuoteActivity.class).setup().get();
        edit.findViewById(R.id.tv_more_quote).performClick();
        Intent open = shadowOf(edit).getNextStartedActivity();
        // Opened from the editor's recorded Intent, so the result can be returned to that editor.
        MoreQuoteActivity more = Robolectric.buildActivity(MoreQuoteActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView library = list(more, false);
        // The library is expected to equal the English quote file row for row.
        List<String> expected = EditQuoteActivityTest.quotesOf("en");
        assertEquals(expected, texts(library));
        library.getChildAt(2).findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) more.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected.get(2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // No tap other than Copy on row 2 happens, so the result handed back is the one that tap
        // set.
        shadowOf(edit).receiveResult(open, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        assertEquals(expected.get(2), ((EditText) edit.findViewById(R.id.edt_quote)).getText().toString());
    }

    @Test
    public void myQuotesRefusesEmptyAddsNewestFirstKeepsThemAndDeletes() {
        MoreQuoteActivity more = openMore();
        // An empty text must show the not-empty toast and add no row.
        add(more, "");
        assertEquals(more.getString(R.string.add_quote_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(more, true).getAdapter().getItemCount());

        add(more, "First");
        add(more, "Second");
        List<String> mine = new ArrayList<>();
        mine.add("Second");
        mine.add("First");
        // The second quote added comes first.
        assertEquals(mine, texts(list(more, true)));
        // Built again, as after a restart.
        assertEquals(mine, texts(list(openMore(), true)));

        RecyclerView list = list(more, true);
        // Deletes the top row, "Second".
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        mine.remove(0);
        assertEquals(mine, texts(list(more, true)));
        assertEquals(mine, texts(list(openMore(), true)));
        // The stored list no longer holds the deleted quote.
        assertFalse(PreferenceUtils.getLstQuote().contains("Second"));
    }
}
