package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

public final class MediaUtils {

    /**
     * One video or folder entry as the lists and MapKeyComparator read it; absent values stay
     * null.
     */
    public static HashMap<String, String> createVideoItem(String album, String path, String timestamp, String thumbnail, String size) {
        HashMap<String, String> item = new HashMap<>();
        item.put("album", album);
        item.put("path", path);
        item.put("timestamp", timestamp);
        item.put("thumbnail", thumbnail);
        item.put("size", size);
        return item;
    }

    /**
     * Path of the newest video in the folder, or null when it has none.
     */
    public static String getBucketThumbnail(Context context, String bucketName) {
        // The "_data" column holds the file path, and date_modified DESC puts the newest video
        // first. The match is on the display name, so two folders with the same name share one
        // result.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "bucket_display_name = ?", new String[]{bucketName}, "date_modified DESC");
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null. The finally block closes the cursor even when reading it
            // throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty permissions list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A width in dp, in pixels of this screen.
     */
    public static float getColumnWidth(float dp, Context context) {
        // For example, 100 dp on a screen with density 2.0 gives 200 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
