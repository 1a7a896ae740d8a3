/*
 * Holds one gallery image: the host activity, a thumbnail id and the image URI, plus a file path
 * worked out from that URI when first asked for.
 */
package com.dorreto.writeonphotos.phototexteditor.content.gallery;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

class PhotoItem {
    public Activity context;
    public Uri imageUri;
    public int imageIdForThumb;
    private String filePath = "";

    public PhotoItem(Activity context, String ImageId, String columnID,
                     boolean photoType, int imageIdForThumb, int position) {
        this.context = context;
        this.imageIdForThumb = imageIdForThumb;

    }

    public PhotoItem(Activity context, String ImageId, String columnID,
                     boolean photoType, int imageIdForThumb, int position, Uri imageUri) {
        this.context = context;
        this.imageIdForThumb = imageIdForThumb;
        this.imageUri = imageUri;
    }

    public String getFilePath() {
        // The path is resolved lazily and kept once found. If uri2File returns null, the field
        // stays empty, so the next call tries again.
        if (TextUtils.isEmpty(filePath)) {
            File file = UriUtils.uri2File(imageUri);
            if (file != null){
                filePath = file.getAbsolutePath();
            }
        }
        return filePath;
    }
}
