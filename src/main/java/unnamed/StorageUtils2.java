package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * The app's working folders and the file paths behind content Uris.
 */
public class StorageUtils2 {
    private static final StorageUtils2 INSTANCE = new StorageUtils2();

    public static StorageUtils2 getInstance() {
        return INSTANCE;
    }

    /**
     * The folder relPath (e.g. "qcpdj365/") under the app's external files folder, or under its files folder
     * when no external storage is mounted; created when missing. The path ends with a separator, so a file
     * name can be appended.
     */
    public String getDirectory(Context context, String relPath) {
        File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, relPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = dir.getAbsolutePath();
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /**
     * The file path and display name recorded in the media store for a content Uri; empty texts when the
     * store has no row for it.
     */
    public String[] getDisplayInfo(Uri uri, Context context) {
        String[] info = {"", ""};
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                String name = cursor.getString(1);
                info[0] = path == null ? "" : path;
                info[1] = name == null ? "" : name;
            }
        } catch (Exception e) {
            // the provider does not answer this query: no info
        }
        return info;
    }

    /**
     * The file path of a file Uri, or the "_data" column of a content Uri; null when neither gives one.
     */
    public String getDataPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // no "_data" column
        }
        return null;
    }
}
