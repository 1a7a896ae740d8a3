/*
 * Robolectric tests that start MainActivity with native graphics and press its home buttons. Each
 * test then checks what is on screen, which intent was started or which fragments are left.
 * openHome builds the activity and drains the main looper so that posted work has run before
 * anything is asserted. Tests drain the looper between clicks and again after each test, so that
 * every click is taken. The first test also draws the window into a PNG file.
 */
package com.dorreto.writeonphotos.phototexteditor.content;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;
import com.dorreto.writeonphotos.phototexteditor.content.folder.MyPictureFragment;
import com.dorreto.writeonphotos.phototexteditor.content.template.CreateFromTemplateFragment;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: MainActivity opens on the home screen. Running this class alone is the app's start
 * command; it writes what the screen shows to target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /**
     * setup() takes the activity through create, start and resume; the idle that follows runs
     * whatever those steps posted, so the screen is settled before a test reads it.
     */
    private MainActivity openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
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
    public void homeShowsItsButtonsAndTheBannerOnceTheAdFails() throws Exception {
        MainActivity activity = openHome();
        // isShown is true only if the view and every ancestor are visible, so this proves the
        // buttons really appear, not just that their own flag is set.
        for (int id : new int[]{R.id.home_template, R.id.home_gallery, R.id.home_creation, R.id.home_rate}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // With the ad failed, the image banner must be visible and the shimmer placeholder gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageBanner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmerLayout).getVisibility());

        View root = activity.getWindow().getDecorView();
        // The decor view spans the whole window, so a bitmap of its size drawn through a Canvas
        // captures the full screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/home.png");
        // mkdirs creates target/screens when missing; its result is ignored, so a failure surfaces
        // as an exception from the stream instead.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    @Test
    public void rateOpensTheStoreLinkElseTheWebLink() {
        MainActivity activity = openHome();
        activity.findViewById(R.id.home_rate).performClick();
        // The first press must try the market scheme; getNextStartedActivity removes that intent,
        // so the next read sees only the second press.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame

        // No app takes the store link: only a browser is installed.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // market intent now fails and only this web intent, registered to a browser entry below,
        // can open.
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "https://play.google.com/store/apps/details?id=com.dorreto.writeonphotos.phototexteditor"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering the browser for this exact intent makes it the only resolvable target;
        // nothing is registered for the market scheme.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.home_rate).performClick();
        // Only the data is compared, so any flags or component the activity sets on its fallback
        // intent do not matter.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void aDeniedButtonDoesNotOpenItsScreenWhenALaterRequestIsGranted() {
        MainActivity activity = openHome();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // This press asks for storage; the denial fed in next must drop that pending request.
        activity.findViewById(R.id.home_creation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Permission results are delivered by hand with the base activity's request code, as the
        // system dialog would return them.
        activity.onRequestPermissionsResult(MyBaseActivity.REQUEST_CODE_PERMISSION, storage, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        // A second button asks again, and the grant that follows must open only this later screen.
        activity.findViewById(R.id.home_template).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onRequestPermissionsResult(MyBaseActivity.REQUEST_CODE_PERMISSION, storage, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The newest fragment must be the template screen, and no picture-folder screen may appear
        // anywhere, which would mean the denied request was carried out after the grant.
        assertTrue(fragments.get(fragments.size() - 1) instanceof CreateFromTemplateFragment);
        for (Fragment fragment : fragments) assertFalse(fragment instanceof MyPictureFragment);
    }
}
