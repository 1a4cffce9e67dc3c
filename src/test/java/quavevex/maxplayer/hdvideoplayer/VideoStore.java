package quavevex.maxplayer.hdvideoplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The device's media library for the tests: a videos table in memory under the "media" authority.
 * Like the real provider it runs the selection as SQL in parentheses; deleting a row deletes its file.
 */
public class VideoStore extends ContentProvider {

    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private SQLiteDatabase db;

    public static VideoStore register() {
        TestSupport.resetFileProvider();
        // Registered under the MediaStore authority, so resolver calls on MediaStore video uris
        // reach this store.
        return Robolectric.setupContentProvider(VideoStore.class, VIDEOS.getAuthority());
    }

    /** Makes a file of the given size in a folder under external storage and adds its row. */
    public File add(String folder, String name, int size, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // Sets the length without writing any bytes: a size of 1024 gives a file of 1024 bytes.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        // _id is left to SQLite, which numbers rows of an INTEGER PRIMARY KEY from 1 upward.
        db.execSQL("INSERT INTO video (_data, bucket_display_name, date_modified, _size) VALUES (?, ?, ?, ?)",
                new Object[]{file.getPath(), folder, modified, size});
        return file;
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each registered store starts with an empty
        // table.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, date_modified INTEGER, _size INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A null projection fails in join; a null selection becomes "WHERE (null)", which matches
        // no row; order goes in as raw SQL.
        return db.rawQuery("SELECT " + TextUtils.join(",", projection) + " FROM video WHERE (" + selection + ")"
                + (order == null ? "" : " ORDER BY " + order), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Only the id at the end of the uri counts; the selection and its args are ignored.
        String[] id = {uri.getLastPathSegment()};
        try (Cursor row = db.rawQuery("SELECT _data FROM video WHERE _id = ?", id)) {
            // The file is deleted before its row, and a failed file delete does not stop the row
            // delete.
            while (row.moveToNext()) {
                new File(row.getString(0)).delete();
            }
        }
        // Returns 0 or 1, since _id is unique.
        return db.delete("video", "_id = ?", id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows come only from add; insert and update change nothing.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /** The media scanner as on a device: it calls back with the file's content uri (the host's never calls back). */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // Each path is looked up by its _data; a path without a row is reported with a
                // null uri, and the callback must not be null.
                try (Cursor row = context.getContentResolver().query(VIDEOS, new String[]{"_id"}, "_data = ?", new String[]{path}, null)) {
                    callback.onScanCompleted(path, row.moveToFirst() ? ContentUris.withAppendedId(VIDEOS, row.getLong(0)) : null);
                }
            }
        }
    }
}
