/*
 * Drives the gallery picker against photos written through MediaProviderStandIn. The tests check
 * album grouping and counts, the switch between album list and photo grid, the returned Uri, the
 * empty state, and the path from the home gallery button through crop into the editor. addPhoto
 * writes a PNG and lists it in the provider, so the activity's query finds it. The album query
 * runs off the main thread, so tests poll with await, which sleeps and idles the main looper in
 * turn. Started activities are only recorded: each is built from its recorded Intent, and its
 * result is passed back with receiveResult.
 */
package com.dorreto.writeonphotos.phototexteditor.content.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.crop.CropActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.testutil.MediaProviderStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Home > Gallery: the albums come from MediaStore, a tap shows that album's photos, a photo tap
 * returns its Uri.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {

    /** Lets ButterKnife's click debounce reset (it is static) before the next test. */
    @After
    public void flushMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a small PNG to dir/name and lists it in the media provider. */
    static Uri addPhoto(MediaProviderStandIn media, File dir, String name, int color) throws Exception {
        // The result is ignored: false also means the folder already exists, and a real failure
        // shows up as the FileOutputStream exception below.
        dir.mkdirs();
        File file = new File(dir, name);
        // The third test's oval check relies on this 40x30 size.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the colour stays exact;
            // that is why the editor's centre pixel can be compared with Color.BLUE.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Uri returned here is the one the gallery is expected to hand back for this photo.
        return media.addExisting(file, "image/png");
    }

    /** Runs the main looper until the condition holds (the album query runs on its own thread). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds plus idling, before failing. The condition
        // is checked first, so one that already holds costs no sleep.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // The worker thread's results reach the adapter through posts to the main looper, and
            // those posts run only when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so a timeout fails here with "timed out" instead of at a later
        // assertion.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so this
     * is only called for positions already shown.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void listsAlbumsThenAnAlbumsPhotosAndReturnsThePickedUri() throws Exception {
        // Registered before the activity is built so its first query sees these photos.
        MediaProviderStandIn media = MediaProviderStandIn.register();
        File root = MediaProviderStandIn.storageRoot();
        addPhoto(media, new File(root, "Pictures/Trips"), "a.png", 0xFFFF0000);
        // b.png is added after a.png in the same folder, so it is the photo the test expects at
        // the top of the Trips grid and as the returned Uri.
        Uri newest = addPhoto(media, new File(root, "Pictures/Trips"), "b.png", 0xFF00FF00);
        // A different folder gives a second album: three photos become Trips (2) and Camera (1).
        addPhoto(media, new File(root, "DCIM/Camera"), "c.png", 0xFF0000FF);

        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView albums = activity.findViewById(R.id.rclAlbum);
        RecyclerView photos = activity.findViewById(R.id.rclPhoto);
        await(() -> albums.getAdapter().getItemCount() == 2);
        assertEquals("Trips", text(albums, 0, R.id.tvAlbumName));
        // The count text changes with the number: 2 gives "2 photos" and 1 gives "1 photo".
        assertEquals("2 photos", text(albums, 0, R.id.tvCount));
        assertEquals("Camera", text(albums, 1, R.id.tvAlbumName));
        assertEquals("1 photo", text(albums, 1, R.id.tvCount));

        // Position 1 is Camera, so the grid must hold its single photo.
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(1, photos.getAdapter().getItemCount());

        // Back leaves the grid for the album list without closing the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals(View.GONE, photos.getVisibility());
        // The screen is not finishing, which shows Back was used to close the grid.
        assertFalse(activity.isFinishing());

        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, photos.getAdapter().getItemCount());
        // Newest first.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Nothing is idled before this check, so the tap sets the result and finishes within the
        // click itself.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(newest, shadowOf(activity).getResultIntent().getParcelableExtra("uri"));
    }

    @Test
    public void noPhotosShowsTheTakePhotoPanel() throws Exception {
        // Nothing is added, so the provider holds no photos.
        MediaProviderStandIn.register();
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        View panel = activity.findViewById(R.id.layoutTakePhoto);
        // With no albums there is no adapter count to wait on, so the wait is on the panel
        // instead.
        await(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rclAlbum).getVisibility());
    }

    @Test
    public void galleryButtonToCropToEditorShowsTheCroppedPhoto() throws Exception {
        MediaProviderStandIn media = MediaProviderStandIn.register();
        addPhoto(media, new File(MediaProviderStandIn.storageRoot(), "DCIM/Camera"), "c.png", Color.BLUE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granted before the tap, because the next started activity is expected to be the gallery
        // pick.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.home_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent pick = shadowOf(main).getNextStartedActivity();
        // Built from the recorded Intent so the gallery gets whatever extras the home screen put
        // in it.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        RecyclerView albums = gallery.findViewById(R.id.rclAlbum);
        await(() -> albums.getAdapter().getItemCount() == 1);
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) gallery.findViewById(R.id.rclPhoto)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // receiveResult looks up the request code recorded for this Intent, so it must be the same
        // Intent that getNextStartedActivity returned.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent cropIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        // Chooses the oval shape that the final pixel checks depend on.
        crop.findViewById(R.id.btnOval).performClick();
        // Up to 300 rounds of 20 ms. Done is tapped on rounds 0, 10, 20 and so on, so a tap that
        // has not yet finished the screen is retried until it does.
        for (int i = 0; i < 300 && !crop.isFinishing(); i++) {
            if (i % 10 == 0) crop.findViewById(R.id.btnDone).performClick();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // No data is passed back; main goes on to the editor from the crop result code alone.
        shadowOf(main).receiveResult(cropIntent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // The last fragment in the list is the one on top.
        Fragment editor = fragments.get(fragments.size() - 1);
        assertTrue(editor instanceof DrawPhotoFragmentNew);
        ImageView background = editor.getView().findViewById(R.id.iv_background);
        // The picture is set asynchronously, so the test waits until a BitmapDrawable is in place.
        await(() -> background.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // The whole 40x30 photo cut as an oval: blue in the middle, clear corners.
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // An alpha of 0 at a corner pixel shows the area outside the oval was left transparent.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
    }
}
