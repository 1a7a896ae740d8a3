/*
 * Tests the quote editor from two sides. Opened by a double tap on a text sticker in
 * DrawPhotoFragmentNew, Done must send the typed text back to that sticker, and Close must cancel
 * without the quote extra. Opened directly, Random must pick from the quote file for the default
 * locale's language. The double tap is two synthetic down/up pairs at the centre of the sticker
 * view, 100 ms apart. quotesOf is public so ListQuoteFragmentTest can use the same expected list.
 */
package com.dorreto.writeonphotos.phototexteditor.content.selectQuote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.model.Quotes;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerView;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.TextSticker;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Double tap on a text sticker opens the text editor; Done sends the text back to the sticker.
 */
@RunWith(RobolectricTestRunner.class)
public class EditQuoteActivityTest {

    /**
     * JUnit creates a new instance for each test, so this holds the locale from before the test
     * changed it; the default locale is global to the JVM.
     */
    private final Locale saved = Locale.getDefault();

    /** Also lets ButterKnife's click debounce reset (it is static) before the next test. */
    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Contents of assets/quotes/csvjson_<lang>.json. */
    public static List<String> quotesOf(String lang) {
        // For lang "fr" this reads quotes/csvjson_fr.json with the app's own asset loader.
        String json = Toolbox.loadJSONFromAsset(RuntimeEnvironment.getApplication(), "quotes", "csvjson_" + lang + ".json");
        List<String> out = new ArrayList<>();
        // The file's order is kept, so callers can compare lists row for row.
        for (Quotes q : new Gson().fromJson(json, Quotes[].class)) out.add(q.getContents());
        return out;
    }

    private static void tap(StickerView view, long at) {
        // Both events land at the view's centre.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down event's start time and comes 40 ms later, so each pair is a
        // short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void doneSendsTheTypedTextToTheStickerAndCloseSendsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TemplateSelectedAction action = new TemplateSelectedAction("#FFFFFF");
        action.setTypeRes(2);
        main.addFragment(DrawPhotoFragmentNew.newInstance(action));
        shadowOf(Looper.getMainLooper()).idle();

        StickerView stickers = main.findViewById(R.id.sticker_view);
        long t = SystemClock.uptimeMillis();
        tap(stickers, t);
        // The second tap 100 ms after the first falls within the platform's double-tap timeout.
        tap(stickers, t + 100);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(EditQuoteActivity.class.getName(), open.getComponent().getClassName());

        EditQuoteActivity edit = Robolectric.buildActivity(EditQuoteActivity.class, open).setup().get();
        EditText field = edit.findViewById(R.id.edt_quote);
        // The editor opens holding the sticker's current text.
        assertEquals(main.getString(R.string.double_click_edit), field.getText().toString());
        field.setText("Hello there");
        edit.findViewById(R.id.tv_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Sends Done's result back through the recorded Intent, as the sticker update happens in
        // main.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The current sticker now shows the typed text.
        assertEquals("Hello there", ((TextSticker) stickers.getCurrentSticker()).getText());

        // A second editor built from the same Intent tests Close on its own.
        EditQuoteActivity closed = Robolectric.buildActivity(EditQuoteActivity.class, open).setup().get();
        closed.findViewById(R.id.im_close).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
        // A result Intent is still set, but it carries no quote.
        assertFalse(shadowOf(closed).getResultIntent().hasExtra(EditQuoteActivity.VALUE_QUOTE));
    }

    @Test
    public void randomTakesAQuoteOfTheDeviceLanguage() {
        // Set before the activity is built, so Random starts in English.
        Locale.setDefault(Locale.ENGLISH);
        EditQuoteActivity edit = Robolectric.buildActivity(EditQuoteActivity.class).setup().get();
        EditText field = edit.findViewById(R.id.edt_quote);
        edit.findViewById(R.id.tv_random).performClick();
        assertTrue(quotesOf("en").contains(field.getText().toString()));

        Locale.setDefault(Locale.FRANCE);
        // Runs pending main-looper work after the locale change and before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_random).performClick();
        assertTrue(quotesOf("fr").contains(field.getText().toString()));
    }
}
