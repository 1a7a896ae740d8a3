package com.dorreto.writeonphotos.phototexteditor.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sharing of saved pictures. The file goes out as a content Uri from the app's FileProvider with a
 * read grant.
 */
public class CommonUtil {

    /**
     * Sends the picture straight to the app with the given package; false when no activity of that
     * package takes it (the app is not installed).
     */
    public static boolean shareImageFile(Context context, String packageName, File file) {
        Intent intent = shareIntent(context, file).setPackage(packageName);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Lets the user pick the app in the system chooser. */
    public static void shareImageFile(Context context, File file) {
        context.startActivity(Intent.createChooser(shareIntent(context, file), null));
    }

    private static Intent shareIntent(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, AppConstant.AUTHORITY, file);
        return new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
