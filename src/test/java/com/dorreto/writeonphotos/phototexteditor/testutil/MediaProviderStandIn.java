package com.dorreto.writeonphotos.phototexteditor.testutil;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorreto.writeonphotos.phototexteditor.util.AppConstant;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Test stand-in for the device's MediaStore (Robolectric has none), registered for the "media"
 * authority. Rows live in an in-memory SQLite table with the usual MediaStore column names; each
 * row's file is RELATIVE_PATH/DISPLAY_NAME under storageRoot() (default folder Pictures/), or
 * the DATA path given on insert. Any content://media/... uri works: one ending in a number names
 * that row, any other the whole table.
 */
public class MediaProviderStandIn extends ContentProvider {
    private static final String TABLE = "files";
    private SQLiteDatabase db;

    /**
     * The device's external storage as the app sees it: the root AppConstant captured when it was
     * loaded. Robolectric gives each test a new external storage folder, but the app's paths are
     * fixed once per sandbox, so those are the ones the stand-in must match.
     */
    public static File storageRoot() {
        return new File(AppConstant.FOLDER_PATH).getParentFile().getParentFile();
    }

    /**
     * Registers a new stand-in for the "media" authority and returns it. It also makes
     * Environment's external storage storageRoot(), as on a device where Pictures lies under it
     * (so FileProvider's external-path covers the app's folder). Call it in each test: Robolectric
     * resets both after every test.
     */
    public static MediaProviderStandIn register() {
        ShadowEnvironment.setExternalStorageDirectory(storageRoot().toPath());
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(MediaProviderStandIn.class).create(info).get();
    }

    /** Adds a row for a file that already exists (as the media scanner would); returns its uri. */
    public Uri addExisting(File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " _display_name TEXT, relative_path TEXT, title TEXT, mime_type TEXT,"
                + " bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER,"
                + " date_modified INTEGER, datetaken INTEGER, orientation INTEGER DEFAULT 0,"
                + " _size INTEGER DEFAULT 0, width INTEGER, height INTEGER, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues in) {
        ContentValues values = new ContentValues(in);
        File root = storageRoot();
        File file;
        String data = values.getAsString(MediaStore.MediaColumns.DATA);
        if (data != null) {
            file = new File(data);
        } else {
            String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            if (TextUtils.isEmpty(relative)) relative = Environment.DIRECTORY_PICTURES;
            String top = relative.split("/")[0];
            // Like the real provider: images go only under Pictures/ or DCIM/.
            if (!top.equals(Environment.DIRECTORY_PICTURES) && !top.equals(Environment.DIRECTORY_DCIM))
                throw new IllegalArgumentException("Primary directory " + top + " not allowed for " + uri);
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            if (TextUtils.isEmpty(name)) name = "IMG_" + System.currentTimeMillis();
            file = new File(new File(root, relative), name);
        }
        File parent = file.getParentFile();
        String rootPath = root.getAbsolutePath() + "/";
        String parentPath = parent.getAbsolutePath() + "/";
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                parentPath.startsWith(rootPath) ? parentPath.substring(rootPath.length()) : parentPath);
        values.put(MediaStore.MediaColumns.BUCKET_ID, parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, parent.getName());
        long now = System.currentTimeMillis() / 1000;
        if (!values.containsKey(MediaStore.MediaColumns.DATE_ADDED)) values.put(MediaStore.MediaColumns.DATE_ADDED, now);
        if (!values.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) values.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        if (!values.containsKey(MediaStore.MediaColumns.TITLE))
            values.put(MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        long id = db.insertOrThrow(TABLE, null, values);
        return ContentUris.withAppendedId(collection(uri), id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No cached thumbnails (as on a device that has made none): callers fall back to the image.
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(projection);
        return db.query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
    }

    /** Deletes the matching rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        try (Cursor c = db.query(TABLE, new String[]{MediaStore.MediaColumns.DATA}, where, args, null, null, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        return db.delete(TABLE, where, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = null;
        if (isItem(uri)) {
            try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c.moveToFirst()) path = c.getString(0);
            }
        }
        if (path == null) throw new FileNotFoundException("No media row for " + uri);
        File file = new File(path);
        if (mode.contains("w")) file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    private static Uri collection(Uri uri) {
        if (!isItem(uri)) return uri;
        String s = uri.toString();
        return Uri.parse(s.substring(0, s.lastIndexOf('/')));
    }

    private static String where(Uri uri, String selection) {
        if (!isItem(uri)) return selection;
        return TextUtils.isEmpty(selection) ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isItem(uri)) return selectionArgs;
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] out = new String[n + 1];
        out[0] = uri.getLastPathSegment();
        if (n > 0) System.arraycopy(selectionArgs, 0, out, 1, n);
        return out;
    }
}
