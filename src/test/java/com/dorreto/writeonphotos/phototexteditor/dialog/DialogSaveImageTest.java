/*
 * Opens the editor on a colour template and saves twice through the Done dialog, once at each size
 * button. Each save is followed until the share screen's intent appears. The test then checks that
 * the intent's file is a PNG in FOLDER_PATH whose longer side matches the chosen size. At the end
 * it checks that the working photo file has been removed.
 */
package com.dorreto.writeonphotos.phototexteditor.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.content.share.ShareActivity;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.testutil.MediaProviderStandIn;
import com.dorreto.writeonphotos.phototexteditor.util.AppConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Editor > Done > a size: the picture is saved through MediaStore and the share screen opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogSaveImageTest {

    /**
     * Sleeps in real time and then advances the looper clock by the same amount, so delays
     * measured either way are past 600 ms.
     */
    private static void pause() throws InterruptedException {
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

    @Test
    public void savingAtTwoSizesWritesPngsOfThatSizeAndOpensShare() throws Exception {
        // Backs the media authority with an in-memory table and points external storage at the
        // app's storage root; this is needed in each test because Robolectric resets both.
        MediaProviderStandIn.register();
        // A one-byte working photo is created so that the final assertion can show that saving
        // removes it.
        File working = new File(AppConstant.MAIN_PHOTO_PATH);
        working.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(working)) {
            out.write(1);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TemplateSelectedAction action = new TemplateSelectedAction("#3366CC");
        action.setTypeRes(2);
        DrawPhotoFragmentNew editor = DrawPhotoFragmentNew.newInstance(action);
        activity.addFragment(editor);
        pause();

        // Each pair holds a size button id and the expected longer side in pixels.
        int[][] choices = {{R.id.tv_save_sd, 720}, {R.id.tv_save_hd, 1280}};
        for (int[] choice : choices) {
            activity.findViewById(R.id.tv_done).performClick();
            pause();
            // The Done click shows the dialog in the editor's child manager, tagged with its class
            // name.
            DialogSaveImage dialog = (DialogSaveImage) editor.getChildFragmentManager()
                    .findFragmentByTag(DialogSaveImage.class.getName());
            dialog.requireDialog().findViewById(choice[0]).performClick();

            // Polls for the share intent with up to 200 rounds of a 50 ms sleep plus a looper
            // idle, about 10 seconds, and stops as soon as one is found.
            Intent started = null;
            for (int i = 0; i < 200 && started == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull("share screen not opened", started);
            assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
            File saved = (File) started.getSerializableExtra(ShareActivity.KEY_FILE);
            assertEquals(new File(AppConstant.FOLDER_PATH), saved.getParentFile());
            assertTrue(saved.getName().endsWith(".png"));
            BitmapFactory.Options size = new BitmapFactory.Options();
            // Only the header is read, which gives the MIME type and dimensions without decoding
            // pixels.
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(saved.getAbsolutePath(), size);
            assertEquals("image/png", size.outMimeType);
            // Uses the larger dimension, so the check holds for portrait and landscape output
            // alike.
            assertEquals(choice[1], Math.max(size.outWidth, size.outHeight));
            // File names have one-second resolution.
            Thread.sleep(1000);
        }
        // Checked once after both saves.
        assertFalse("working photo kept", working.exists());
    }
}
