/*
 * Tests the share screen on a small PNG written under AppConstant.FOLDER_PATH before each test.
 * The activity receives the File under KEY_FILE. The expected content Uri is built with
 * FileProvider from the same file and authority, so it must equal what the screen sends. click
 * taps a view, idles and returns the next recorded started activity, or null when none was
 * started. One test checks the path text and the generic chooser. The other checks three app
 * buttons, first with no matching app and then with one registered.
 */
package com.dorreto.writeonphotos.phototexteditor.content.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.testutil.MediaProviderStandIn;
import com.dorreto.writeonphotos.phototexteditor.util.AppConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShareActivity activity;
    private File file;
    private Uri uri;

    /**
     * ButterKnife re-enables clicks from the main looper; without this the next test's first
     * click is dropped.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openShareScreen() throws Exception {
        MediaProviderStandIn.register();
        // Every test writes the same file name, overwriting the previous file.
        file = new File(AppConstant.FOLDER_PATH, "20240101_120000.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the file's existence matters, so a blank 4x4 bitmap is enough.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Uri comes from the same authority the app shares through, so it can be compared with
        // the one sent.
        uri = FileProvider.getUriForFile(app, AppConstant.AUTHORITY, file);
        activity = Robolectric.buildActivity(ShareActivity.class,
                new Intent(app, ShareActivity.class).putExtra(ShareActivity.KEY_FILE, file)).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moreSharesTheFileThroughTheChooser() {
        assertEquals(app.getString(R.string.string_path, file.getAbsolutePath()),
                ((TextView) activity.findViewById(R.id.tvPath)).getText().toString());
        Intent chooser = click(R.id.llShareMoreapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void appButtonsSayNotInstalledWhenAbsentAndSendToTheAppWhenPresent() throws Exception {
        // Starting an activity nobody handles now fails as on a device.
        shadowOf(app).checkActivities(true);
        // buttons and packages line up by index: each button is expected to send to the package at
        // the same position.
        int[] buttons = {R.id.llShareFacebook, R.id.llShareInstagram, R.id.llShareWhatsapp};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (int i = 0; i < buttons.length; i++) {
            // Cleared so the toast read below belongs to this button.
            ShadowToast.reset();
            // Nothing is started while no app handles the share.
            assertNull(click(buttons[i]));
            assertEquals(app.getString(R.string.have_not_install_app), ShadowToast.getTextOfLatestToast());

            ComponentName share = new ComponentName(packages[i], packages[i] + ".ShareActivity");
            // Registers an activity in the package that accepts ACTION_SEND for images, so the
            // next tap can resolve to it.
            pm.addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            pm.addIntentFilterForActivity(share, filter);
            Intent sent = click(buttons[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // The Intent names the app's package, so it goes to that app and not to a chooser.
            assertEquals(packages[i], sent.getPackage());
            assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
