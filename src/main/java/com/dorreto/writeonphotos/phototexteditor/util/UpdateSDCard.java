/*
 * Asks the media scanner to index files so media apps can list them, either by broadcast on KITKAT
 * and later or through MediaScannerConnection. Every method catches any exception and only logs
 * its message instead of rethrowing.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.List;

public class UpdateSDCard {

    public static void updateSdCard(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // Targets the whole external storage root rather than a single file.
                Uri contentUri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void scanFile(Context context, List<String> listPath){
        try{
            // Null mime types let the scanner infer types from file extensions, and the null
            // callback means completion is not reported.
            MediaScannerConnection.scanFile(context, listPath.toArray(new String[listPath.size()]), null, null);
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }

    public static void scanFile(Context context, String path){
        try{
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }

    public static void addPhotoToGallery(Context context, String filePath ){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File f = new File(filePath);
                // Builds a file URI for just this path, narrower than updateSdCard's whole-root
                // request.
                Uri contentUri = Uri.fromFile(f);
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }

    }
}
