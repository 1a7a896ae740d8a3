/*
 * Static helpers for unit conversion, system bar styling, bitmap capture and resizing, keyboard
 * and clipboard handling, asset reading, locale checks and animated panel switching. showHideTabs
 * asks getShownView which panel in a group is visible, then uses hideView and showView so the
 * chosen panel slides in after the previous one slides out.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.bumptech.glide.signature.ObjectKey;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class Toolbox {

    /**
     * Truncates toward zero: 10dp at density 2.75 is 27.5px and returns 27.
     */
    public static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static void setStatusBarHomeTransparent(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = (activity).getWindow();
            {
                window.setNavigationBarColor(Color.WHITE);
                // The light status and navigation flags give dark icons on the white bars set
                // here, and LAYOUT_FULLSCREEN lets content draw under the status bar.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // Clearing the translucent flag is needed for setStatusBarColor to take effect;
                // the cast requires the activity to be an AppCompatActivity.
                Toolbox.setWindowFlag((AppCompatActivity) activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);

                window.setStatusBarColor(Color.WHITE);
            }
        }
    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Example: flags 0b0110 with bits 0b0010 and on false gives 0b0100; other flags stay
        // unchanged.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public static int getHeightStatusBar(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the method then returns
        // 0.
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static ObjectKey getVersionObjectKey() {
        // Fixed value used as a Glide signature; cached images keyed with it are reused until this
        // number changes.
        int currentVersion = 5;
        return new ObjectKey(currentVersion);
    }

    public static DividerItemDecoration simpleDividerItemDecoration(Context context, int orientation, float size, int color) {
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setShape(GradientDrawable.RECTANGLE);
        int pxSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());

        // Both sizes are set because the decoration reads the drawable's intrinsic height for
        // vertical lists and its width for horizontal ones.
        dividerDrawable.setSize(pxSize, pxSize);
        dividerDrawable.setColor(color);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(context, orientation);

        dividerItemDecoration.setDrawable(dividerDrawable);
        return dividerItemDecoration;
    }

    public static Bitmap loadBitmapFromView(View v) {
        v.buildDrawingCache();
        // Copies the cache before destroying it, so the returned bitmap outlives the view's
        // drawing cache.
        Bitmap bm = v.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        new BitmapDrawable(bm);
        v.destroyDrawingCache();
        return bm;
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null){
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String loadJSONFromAsset(Context context, String path, String name) {
        String json = "";
        // An empty path reads name from the assets root; otherwise path and name are joined with a
        // slash, so fonts and list.json give fonts/list.json.
        if (!"".equals(path)) {
            path = path + "/" + name;
        } else {
            path = name;
        }
        try {
            InputStream is = context.getAssets().open(path);
            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Each language check compares the default locale's language name as rendered in the display
     * locale; this one is case-sensitive, while the three below ignore case.
     */
    public static boolean isLanguageVni() {
        return "Tiếng Việt".equals(Locale.getDefault().getDisplayLanguage());
    }

    public static boolean isLanguageFr() {
        return "Français".equalsIgnoreCase(Locale.getDefault().getDisplayLanguage());
    }

    public static boolean isLanguagePt() {
        return "Português".equalsIgnoreCase(Locale.getDefault().getDisplayLanguage());
    }

    public static boolean isLanguageEs() {
        return "Español".equalsIgnoreCase(Locale.getDefault().getDisplayLanguage());
    }

    public static void copyText(Context context, String textToCopy) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", textToCopy);
        clipboard.setPrimaryClip(clip);

    }

    /**
     * Scales so the longer side equals w and keeps the aspect ratio with integer division: w 1000
     * on 4000x3000 gives 1000x750, and on 3000x4000 gives 750x1000; a square takes the first
     * branch.
     */
    public static int[] getNewSizeBtm(int w, int width, int height) {//w hinh to nhat 
        int ow, oh;
        if (width >= height) {
            ow = w;
            oh = height * w / width;
        } else {
            ow = width * w / height;
            oh = w;
        }
        return new int[]{ow, oh};
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight, boolean isNecessaryToKeepOrig) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Separate factors allow a non-uniform stretch: 2000x1000 to 500x500 gives factors 0.25
        // and 0.5.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // Recycles the source unless the caller keeps it, so in that case the source must not be
        // used afterwards.
        if (!isNecessaryToKeepOrig) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Returns false when the tapped view was already the shown one and is now hidden, otherwise
     * true. If another panel is showing, it slides out first, and the new view slides in only when
     * that animation ends.
     */
    public static boolean showHideTabs(List<View> views, View view) {
        View viewOld = getShownView(views);
        if (view != null && viewOld == view) {
            hideView(view, 200);
            return false;
        } else if (viewOld != null && viewOld.isShown()) {
            YoYo.with(Techniques.SlideOutDown).duration(200).onEnd(animatior -> {
                viewOld.setVisibility(View.GONE);
                showView(view, 200);
            }).playOn(viewOld);

            return true;
        } else {
            showView(view, 200);
            return true;
        }
    }

    public static void showView(View view, long duration) {
        // Skips a null view or one already on screen, so repeated calls don't restart the
        // animation.
        if (view != null && !view.isShown()) {
            view.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInUp).duration(duration).playOn(view);
        }
    }

    public static void hideView(View view, long duration) {
        YoYo.with(Techniques.SlideOutDown).duration(duration)
                .onEnd(animatior -> {
                    view.setVisibility(View.GONE);
                })
                .playOn(view);
    }

    public static View getShownView(List<View> views) {
        for (View view : views) {
            // Returns the first non-null view for which isShown is true, meaning it and all its
            // ancestors are visible, or null if none is.
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
