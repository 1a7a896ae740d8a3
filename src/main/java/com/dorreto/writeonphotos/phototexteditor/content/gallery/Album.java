/*
 * Holds one media-store bucket as the gallery builds it: parallel lists of image ids and
 * orientations, a thumbnail id and Uri, and the photo items shown when the album opens.
 */
package com.dorreto.writeonphotos.phototexteditor.content.gallery;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Album {

    public List<PhotoItem> gridItems;
    public List<Integer> imageIdList = new ArrayList<>();
    public List<Integer> orientationList = new ArrayList<>();

    public int bucketId;

    public String name;
    public int imageIdForThumb;
    public Uri imageUri;

    public String id;

    public String getName() {
        return name;
    }

}
