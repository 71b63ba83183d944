/*
 * Resolves a URI to a file path. A file URI is answered from the URI itself; any other URI is
 * answered by querying the content resolver for the _data column of its first row.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Finds the file behind a URI.
 */
public class UriUtils {

    /**
     * A file URI gives its path; a media-store (content) URI gives its _data column, or null when
     * the store has no such row.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // The finally block closes the cursor on a hit, on an empty result, and also when
            // getString throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
