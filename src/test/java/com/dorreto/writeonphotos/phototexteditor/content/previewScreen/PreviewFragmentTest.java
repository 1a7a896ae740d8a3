/*
 * Covers saving from the first editor and the preview screen's wallpaper and share buttons.
 * saveInFirstEditor builds MainActivity, adds a DrawPhotoFragment on a colour, taps Done, picks a
 * size in DialogSaveImage and polls until PreviewFragment is on top; two tests start from there.
 * The WallpaperService shadow is enabled through @Config and records the bitmap passed to
 * setBitmap in a static field. Saving and setting the wallpaper finish after the click, so waitFor
 * alternates sleeping with advancing the main looper's clock. The third test opens the preview on
 * a path with no file behind it.
 */
package com.dorreto.writeonphotos.phototexteditor.content.previewScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragment;
import com.dorreto.writeonphotos.phototexteditor.dialog.DialogSaveImage;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.testutil.MediaProviderStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * First editor > Done > a size: the picture is saved and previewed; the preview sets it as
 * wallpaper and shares it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PreviewFragmentTest.WallpaperService.class)
public class PreviewFragmentTest {

    /** Stands for the wallpaper service (Robolectric 4.18.1's own shadow cannot load on SDK 35). */
    @Implements(WallpaperManager.class)
    public static class WallpaperService {
        /**
         * Static so the test can read it after the click; each call replaces the previous bitmap.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = bitmap;
            // WallpaperManager.setBitmap returns the id of the wallpaper it set and 0 on failure,
            // so a non-zero value reports success.
            return 1;
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms. idleFor advances the looper clock by 100 ms, so delayed posts
        // also fire, which plain idle would not run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static Fragment top(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment added is the one on top.
        return fragments.get(fragments.size() - 1);
    }

    /**
     * ButterKnife re-enables clicks from the main looper; without this the next test's first
     * click is dropped.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First editor on a colour > Done > HD; returns the activity once the preview is on top. */
    private static MainActivity saveInFirstEditor() throws InterruptedException {
        // Saves under the app's folder on external storage, at the root that stays fixed per
        // sandbox as FileProvider's cached paths do.
        MediaProviderStandIn.register();
        // Reports external storage as mounted so saving goes to the folder on external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TemplateSelectedAction action = new TemplateSelectedAction("#3366CC");
        action.setTypeRes(2);
        DrawPhotoFragment editor = DrawPhotoFragment.newInstance(action);
        activity.addFragment(editor);
        // 800 ms of looper time lets the editor's delayed setup run before Done is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        editor.getView().findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The save dialog is a child fragment of the editor, stored under its class name as the
        // tag.
        DialogSaveImage dialog = (DialogSaveImage) editor.getChildFragmentManager()
                .findFragmentByTag(DialogSaveImage.class.getName());
        // This size option must produce a picture whose longer side is 720, as the first test
        // checks.
        dialog.requireDialog().findViewById(R.id.tv_save_sd).performClick();
        waitFor(() -> top(activity) instanceof PreviewFragment);
        return activity;
    }

    @Test
    public void doneSavesAndPreviewsThePictureWhoseWallpaperButtonSetsIt() throws Exception {
        MainActivity activity = saveInFirstEditor();
        // The preview receives the saved file's path under the "put bitmap" argument.
        String path = top(activity).getArguments().getString("put bitmap");
        assertTrue(new File(path).exists());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile loads no pixels and only fills outWidth and
        // outHeight.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        // Taking the larger dimension makes the check hold in either orientation.
        assertEquals(720, Math.max(size.outWidth, size.outHeight));

        top(activity).getView().findViewById(R.id.btn_set_wallpager).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertNotNull(WallpaperService.wallpaper);
        // The same width shows the saved picture reached setBitmap at full size.
        assertEquals(size.outWidth, WallpaperService.wallpaper.getWidth());
        // Besides the toast, a dialog confirms the wallpaper.
        assertEquals("The picture is now your wallpaper",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void shareSendsTheSavedPictureThroughTheFileProvider() throws Exception {
        MainActivity activity = saveInFirstEditor();
        top(activity).getView().findViewById(R.id.lo_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real share Intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream extra is a list, so the first Uri is the saved picture.
        Uri uri = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", uri.getScheme());
        // The Uri must use the app's FileProvider authority, the package name plus ".provider".
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
    }

    @Test
    public void theWallpaperButtonSaysSoWhenThePictureCannotBeRead() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The file is never created, so reading the picture fails.
        activity.addFragment(PreviewFragment.newInstance(new File(activity.getCacheDir(), "missing.jpg").getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        top(activity).getView().findViewById(R.id.btn_set_wallpager).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The wallpaper could not be set", ShadowToast.getTextOfLatestToast());
    }
}
