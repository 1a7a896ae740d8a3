/*
 * Lets the user pick one image from device storage. initialize sets up a vertical album list and a
 * three-column photo grid, then getData reads the media store on a background thread and fills the
 * album list on the UI thread. Tapping an album hides the album list and shows that album's
 * photos, with a native ad row added when one has been loaded; tapping a photo sends its Uri back
 * to the caller and closes the screen. Back goes from the grid to the album list before leaving.
 * The ad helpers keep at most one placeholder or ad in a fixed slot of each list.
 */
package com.dorreto.writeonphotos.phototexteditor.content.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseActivity;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.AdsListener;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.NativeAdsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryActivity extends BaseActivity implements
        AlbumAdapter.NameAlbumGalleryListener, PhotoAdapter.AlbumImageAdapterListener {

    /**
     * Intent extra read in initialize; it defaults to false when absent.
     */
    public static final String KEY_REPLACE = "isReplace";
    private boolean isReplace;

    @BindView(R.id.rclAlbum)
    RecyclerView rclAlbum;
    @BindView(R.id.rclPhoto)
    RecyclerView rclPhoto;

    /**
     * Backing list of albumAdapter, holding Album, ShimmerLayout and NativeAd items; it is changed
     * in place and handed back to the adapter after each change.
     */
    ArrayList<Object> listObject = new ArrayList<>();
    /**
     * Replaced by a fresh list on each album tap, so the ad inserted into it never reaches the
     * album's own gridItems.
     */
    ArrayList<Object> listImage = new ArrayList<>();

    private AlbumAdapter albumAdapter;
    private PhotoAdapter photoAdapter;

    /**
     * Rebuilt by loadGalleryFolders on the background thread and only read on the UI thread after
     * that work has finished.
     */
    private List<Album> listAlbum;

    // ======== Ads =========
    private NativeAd nativeAdMob;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void onDestroy() {
        // Releases the loaded native ad before the activity is torn down.
        NativeAdsUtils.destroy(nativeAdMob);
        super.onDestroy();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        isReplace = getIntent().getBooleanExtra(KEY_REPLACE, false);

        albumAdapter = new AlbumAdapter(this, listObject, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GalleryActivity.this, LinearLayoutManager.VERTICAL, false);
        rclAlbum.setLayoutManager(linearLayoutManager);
        rclAlbum.setAdapter(albumAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Ad rows span all three columns so they sit alone on their row, while each photo takes
        // one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // photoAdapter is assigned below, before the grid can lay out and call this
                // lookup.
                Object o = photoAdapter.getItem(position);
                if (o == null) return -1;
                if (o instanceof NativeAd) {
                    return 3;
                }
                return 1;
            }
        });
        rclPhoto.setLayoutManager(gridLayoutManager);
        photoAdapter = new PhotoAdapter(this, listImage, this);
        rclPhoto.setAdapter(photoAdapter);

        getData();

    }

    @Override
    public void onItemClick(Album item, int pos) {
        rclAlbum.setVisibility(View.GONE);
        rclPhoto.setVisibility(View.VISIBLE);
        // The album's gridItems are copied into a new list. Example: 5 photos get an ad at index
        // 3, which gives one row of 3 photos, an ad row, then 2 photos; with 2 photos no ad is
        // added.
        listImage = new ArrayList<>();
        listImage.addAll(item.gridItems);
        if (listImage.size() >= 3 && nativeAdMob != null) {
            addNativeAdsItem(nativeAdMob);
        }
        photoAdapter.setList(listImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickImage(Uri uri) {
        goToEditScreen(uri);
    }

    /**
     * Returns the chosen image to the calling screen under the "uri" extra with RESULT_OK.
     */
    private void goToEditScreen(Uri uri) {
        Intent intent = new Intent();
        intent.putExtra("uri", uri);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getData() {
        // The media-store query runs off the main thread, and only the list and view updates are
        // posted back to the UI thread.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                loadGalleryFolders();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listAlbum != null) {
                            // Albums are appended to the list the adapter already holds.
                            listObject.addAll(listAlbum);
                            albumAdapter.setList(listObject);
                        }
                        // With no albums found, the list is hidden and the take-photo layout is
                        // shown.
                        if (listObject.size() <= 0) {
                            rclAlbum.setVisibility(View.GONE);
                            findViewById(R.id.layoutTakePhoto).setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        t.start();
    }

    private void loadGalleryFolders() {
        listAlbum = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();

        Cursor cursor;
        // Before Q, the selection text closes the WHERE parentheses and adds a GROUP BY on the
        // first two projected columns, with rows sorted newest-modified first; from Q on, no
        // selection or sort order is passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION},
                    "1) GROUP BY 1,(2", null,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
        } else {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION},
                    null, null, null);
        }

        if (cursor != null) {
            int nameFolderColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            int idFolderColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int imageIdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int orientationIndex = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);

            while (cursor.moveToNext()) {

                // A new Album is made for each row but kept only for a bucket's first row, so an
                // album's imageUri is the image from that first row.
                Album model = new Album();
                model.bucketId = cursor.getInt(idFolderColumnIndex);
                model.imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(cursor.getInt(imageIdIndex)));

                // idList and listAlbum are appended together, so a bucket id's index in idList is
                // its album's index in listAlbum. Example: rows from buckets A, B, A give idList
                // [A, B], and the third row adds its image id to listAlbum[0].
                if (idList.contains(model.bucketId)) {
                    Album existingAlbum = listAlbum.get(idList.indexOf(model.bucketId));
                    existingAlbum.imageIdList.add(cursor.getInt(imageIdIndex));
                    existingAlbum.orientationList.add(cursor.getInt(orientationIndex));
                } else {
                    String name = cursor.getString(nameFolderColumnIndex);
                    idList.add(model.bucketId);
                    model.name = name;
                    model.imageIdForThumb = cursor.getInt(imageIdIndex);
                    model.imageIdList.add(model.imageIdForThumb);
                    listAlbum.add(model);
                    // Each new album gets its first orientation at once, keeping orientationList
                    // the same length as imageIdList.
                    model.orientationList.add(cursor.getInt(orientationIndex));
                }
            }

            List<PhotoItem> photoItems = new ArrayList<>();

            for (int i = 0; i < listAlbum.size(); i++) {
                PhotoItem item = new PhotoItem(this, listAlbum.get(i).name, "" + listAlbum.get(i).imageIdList.size(), true,
                        listAlbum.get(i).imageIdForThumb, listAlbum.get(i).orientationList.get(0));
                item.imageUri = listAlbum.get(i).imageUri;
                photoItems.add(item);
            }

            if (photoItems.size() > 0) {
                listAlbum.get(listAlbum.size() - 1).gridItems = photoItems;

                // Each album's photos are built from its own id list.
                for (int i = 0; i < listAlbum.size(); i++) {
                    listAlbum.get(i).gridItems = createGridItems(i);
                }
            }

            cursor.close();
        }
    }

    /**
     * Turns one album's ids into grid items with content Uris built from each id.
     */
    private List<PhotoItem> createGridItems(int albumIndex) {

        List<PhotoItem> photoItems = new ArrayList<>();

        Album album = listAlbum.get(albumIndex);
        List<Integer> listIds = album.imageIdList;
        List<Integer> listOrient = album.orientationList;
        // The reverse works in place on the album's own lists, so calling this twice for the same
        // album would restore the first order. Example: ids [10, 11, 12] become [12, 11, 10], and
        // item 0 then uses id 12.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Collections.reverse(listIds);
            // keep orientations aligned with their image ids
            Collections.reverse(listOrient);
        }

        for (int i = 0; i < listIds.size(); i++) {
            // Example: id 42 gives EXTERNAL_CONTENT_URI with "/42" appended.
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(listIds.get(i)));
            PhotoItem item = new PhotoItem(this, "", "", false, listIds.get(i), listOrient.get(i), uri);
            photoItems.add(item);
        }
        return photoItems;
    }

    @OnClick(R.id.ivBackSelectGallery)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackSelectGallery:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the photo grid is showing, back returns to the album list; otherwise the default
        // back action runs.
        if (rclPhoto.getVisibility() == View.VISIBLE) {
            rclPhoto.setVisibility(View.GONE);
            rclAlbum.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    // =========== AdMob Native Ads Handle =============

    private void loadNativeAds() {
        // Only runs when the device is online; a placeholder holds the ad slot until the load
        // succeeds, which swaps in the ad, or fails, which removes the placeholder.
        if (NetworkUtils.isConnected()) {
            addShimmerLayout();
            NativeAdsUtils.addSmallNativeAd(this, null, "",
                    new AdsListener() {
                        @Override
                        public void onAdLoaded(NativeAd nativeAd) {
                            super.onAdLoaded(nativeAd);
                            if (nativeAd != null) {
                                nativeAdMob = nativeAd;
                                addNativeAds(nativeAd);
                            }
                        }

                        @Override
                        public void onAdFailed() {
                            super.onAdFailed();
                            removeShimmerLayout();
                        }
                    });
        }
    }

    /**
     * The slot is index 2 when the list has more than two items, otherwise the last item; an empty
     * list is left alone.
     */
    private void removeShimmerLayout() {
        if (listObject.size() > 2) {
            if (listObject.get(2) instanceof ShimmerLayout) {
                listObject.remove(2);
            }
            albumAdapter.setList(listObject);
        } else if (listObject.size() > 0) {
            if (listObject.get(listObject.size() - 1) instanceof ShimmerLayout) {
                listObject.remove(listObject.size() - 1);
            }
            albumAdapter.setList(listObject);
        }
    }

    /**
     * Returns early when the slot already holds an ad or placeholder, so repeated calls never
     * stack them. Example: with 5 albums the placeholder goes between the second and third albums;
     * with 2 albums it becomes the third item.
     */
    private void addShimmerLayout() {
        if (listObject.size() > 2) {
            if (listObject.get(2) instanceof NativeAd || listObject.get(2) instanceof ShimmerLayout)
                return;
            listObject.add(2, new ShimmerLayout());
            albumAdapter.setList(listObject);
        } else if (listObject.size() > 0) {
            if (listObject.get(listObject.size() - 1) instanceof NativeAd || listObject.get(listObject.size() - 1) instanceof ShimmerLayout)
                return;
            listObject.add(new ShimmerLayout());
            albumAdapter.setList(listObject);
        }
    }

    /**
     * Uses the same slot as the placeholder and replaces it, so the ad appears exactly where the
     * shimmer was.
     */
    private void addNativeAds(NativeAd nativeAd) {
        if (listObject.size() > 2) {
            if (listObject.get(2) instanceof NativeAd) return;
            if (listObject.get(2) instanceof ShimmerLayout) {
                listObject.remove(2);
            }
            listObject.add(2, nativeAd);
            albumAdapter.setList(listObject);
        } else if (listObject.size() > 0) {
            if (listObject.get(listObject.size() - 1) instanceof NativeAd) return;
            if (listObject.get(listObject.size() - 1) instanceof ShimmerLayout) {
                listObject.remove(listObject.size() - 1);
            }
            listObject.add(nativeAd);
            albumAdapter.setList(listObject);
        }
    }

    /**
     * Ad goes at index 3 when there are more than three photos and is appended when there are
     * exactly three; below three nothing is added. Example: 4 photos give [p0, p1, p2, ad, p3].
     */
    private void addNativeAdsItem(NativeAd nativeAd) {
        if (listImage.size() > 3) {
            if (listImage.get(3) instanceof NativeAd) return;
            listImage.add(3, nativeAd);
            photoAdapter.setList(listImage);
        } else if (listImage.size() == 3) {
            if (listImage.get(listImage.size() - 1) instanceof NativeAd) return;
            listImage.add(nativeAd);
            photoAdapter.setList(listImage);
        }
    }

}
