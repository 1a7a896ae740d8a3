/*
 * Tests Home > My creation against real files in the app's fixed folder. emptyFolder runs before
 * each test: it registers MediaProviderStandIn, deletes leftover files and grants the storage
 * permissions. savedPicture writes an 8 by 8 PNG and sets its modification time to noon on a given
 * date. openMyCreation taps the home entry and returns the list. The tests check newest-first
 * order with dd/MM/yyyy dates, sharing through a chooser that carries a FileProvider URI, and an
 * empty list when the folder is missing.
 */
package com.dorreto.writeonphotos.phototexteditor.content.folder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.testutil.MediaProviderStandIn;
import com.dorreto.writeonphotos.phototexteditor.util.AppConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

/** Home > My creation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPictureFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by setup and the tests, and it points at the same path in every test.
     */
    private final File folder = new File(AppConstant.FOLDER_PATH);

    /**
     * ButterKnife re-enables clicks from the main looper; without this the next test's first
     * click is dropped.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void emptyFolder() {
        MediaProviderStandIn.register();
        // The app's folder path is fixed per sandbox, so files of earlier tests may still be there.
        File[] old = folder.listFiles();
        // listFiles returns null when the folder does not exist, and only files directly inside it
        // are removed.
        if (old != null) for (File f : old) f.delete();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private File savedPicture(String name, int year, int month, int day) throws Exception {
        File file = new File(folder, name);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 8 by 8 ARGB_8888 bitmap as PNG; quality 100 has no effect on PNG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Calendar date = Calendar.getInstance();
        // Calendar months are zero-based, so (2021, 5, 6) becomes 6 May 2021 at 12:00, shown later
        // as "06/05/2021".
        date.set(year, month - 1, day, 12, 0);
        file.setLastModified(date.getTimeInMillis());
        return file;
    }

    private RecyclerView openMyCreation(MainActivity activity) {
        activity.findViewById(R.id.home_creation).performClick();
        // Idles the looper for a full second so the fragment opens and its list binds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(R.id.rcv_my_picture);
    }

    @Test
    public void listsSavedPicturesNewestFirstAndSharesTheTappedOne() throws Exception {
        savedPicture("20200102_120000.png", 2020, 1, 2);
        File newer = savedPicture("20210506_120000.png", 2021, 5, 6);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openMyCreation(activity);

        assertEquals(2, list.getChildCount());
        // The 2021 file is listed first and the 2020 file second, each with a day/month/year date.
        assertEquals("06/05/2021", ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("02/01/2020", ((TextView) list.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());

        list.getChildAt(0).findViewById(R.id.im_share).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the streams under EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        ArrayList<Uri> streams = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The first stream must be the FileProvider URI of the tapped, newer file under
        // AppConstant.AUTHORITY.
        assertEquals(FileProvider.getUriForFile(app, AppConstant.AUTHORITY, newer), streams.get(0));
    }

    @Test
    public void missingFolderGivesAnEmptyList() {
        // delete succeeds on an empty directory, and emptyFolder has already cleared it.
        folder.delete();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reads the adapter's item count, because no rows are laid out when the list is empty.
        assertEquals(0, openMyCreation(activity).getAdapter().getItemCount());
    }
}
