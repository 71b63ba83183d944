// Stand-in for the device's media store (the "media" content provider that Android itself runs),
// which the host (Robolectric) lacks: rows of _id/_data kept in memory, each with a real file
// under the app's external Pictures folder. Registered by the start harness and the tests.
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

    private final Map<Long, File> files = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        String name = values == null ? null : values.getAsString("_display_name");
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Of the values only _display_name is read, with / and : replaced, to name the file
        // id_name.jpg, and every other value is dropped, while the media store keeps such values
        // as row columns.
        files.put(id, new File(dir, id + "_" + (name == null ? "media" : name.replaceAll("[/:]", "_")) + ".jpg"));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<Long> ids = find(uri, null, null);
        if (ids.isEmpty()) {
            throw new FileNotFoundException("No media row for " + uri);
        }
        File file = files.get(ids.get(0));
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? new String[]{"_id", "_data"} : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (long id : find(uri, selection, selectionArgs)) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = "_id".equals(columns[i]) ? (Object) id : "_data".equals(columns[i]) ? files.get(id).getAbsolutePath() : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** Rows keep only _id and _data: an update matches rows and changes nothing else. */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return find(uri, selection, selectionArgs).size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Long> ids = find(uri, selection, selectionArgs);
        for (long id : ids) {
            files.remove(id).delete();
        }
        return ids.size();
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports image/jpeg here, collection URIs too, where the media store gives an
        // item its row's MIME type and a collection a directory type.
        return "image/jpeg";
    }

    /** An item URI (…/N) names one row; a collection URI takes "_data=?", or no selection for all rows. */
    private synchronized List<Long> find(Uri uri, String selection, String[] selectionArgs) {
        List<Long> ids = new ArrayList<>();
        String last = uri.getLastPathSegment();
        boolean item = last != null && last.matches("\\d+");
        for (Map.Entry<Long, File> row : files.entrySet()) {
            boolean match = item ? row.getKey() == Long.parseLong(last)
                    : selection == null || "_data=?".equals(selection.replace(" ", "")) && row.getValue().getAbsolutePath().equals(selectionArgs[0]);
            if (match) {
                ids.add(row.getKey());
            }
        }
        return ids;
    }
}
