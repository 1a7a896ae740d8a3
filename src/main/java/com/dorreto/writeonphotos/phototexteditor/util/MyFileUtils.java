package com.dorreto.writeonphotos.phototexteditor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for the app's pictures under AppConstant.FOLDER_PATH.
 */
public class MyFileUtils {

    /**
     * Above API 29 the MediaStore row for the file is removed first (the app's own files are
     * listed there); then the file itself is deleted if it is still there.
     */
    public static void deleteFile(Context context, File file) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        }
        if (file.exists()) file.delete();
    }

    /**
     * Writes the bitmap as a PNG to file, creating its folder; a failure is thrown to the caller.
     */
    public static void saveBitmapToSdCard(Bitmap bitmap, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
