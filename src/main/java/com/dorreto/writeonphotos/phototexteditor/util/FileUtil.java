/*
 * Creates folders under the external storage root and produces timestamp-named jpg File objects,
 * falling back to app-internal storage when external storage is not mounted.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    public static File createFolder(String folderName) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), folderName);
        // The mkdirs result is ignored, so the returned File may point to a folder that does not
        // exist.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static String getFolderName(String folderName) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), folderName);
        if (!folder.exists()) {
            // Returns an empty string when the folder is missing and cannot be created.
            if (!folder.mkdirs()) {
                return "";
            }
        }
        return folder.getAbsolutePath();
    }

    private static boolean isSDAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    public static File getNewFile(Context context, String folderName) {

        String filePath = "";
        // Locale.ENGLISH keeps the digits ASCII under any device locale; the name has one-second
        // resolution, so two calls within the same second yield the same path.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        String nowString = sdf.format(new Date());
        if (isSDAvailable()) {
            filePath = FileUtil.getFolderName(folderName) + File.separator + nowString + ".jpg";
        } else {
            filePath = context.getFilesDir().getPath() + File.separator + nowString + ".jpg";
        }

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return new File(filePath);
    }
}
