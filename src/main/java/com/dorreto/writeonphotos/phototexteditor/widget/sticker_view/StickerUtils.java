/*
 * Saves a bitmap as a PNG through MediaStore on Android 10 and later, with no file path: it
 * inserts a pending row, streams the bytes into it, then clears the pending flag so the image
 * becomes visible.
 */
package com.dorreto.writeonphotos.phototexteditor.widget.sticker_view;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class StickerUtils {

    /**
     * Writes the bitmap as a PNG into MediaStore at Pictures/folder/name (the place
     * AppConstant.FOLDER_PATH names). The entry stays pending until the bytes are written. Returns
     * its Uri, or null when it could not be written.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri saveImageByMediaStore(Context context, Bitmap bitmap, String folder, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder);
        // While IS_PENDING is 1 the entry is hidden from other apps, so a half-written image never
        // shows in a gallery.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        // insert returns null when the provider refuses the row, and then nothing is written.
        if (uri == null) return null;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // The pending row is deleted so a failed write leaves no empty entry behind.
            resolver.delete(uri, null, null);
            return null;
        }
        // values is cleared first so that the update changes only IS_PENDING and not the name,
        // type or path.
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        return uri;
    }
}
