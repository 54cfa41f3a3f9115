package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.sl.qcpdj.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Path helpers that use external storage when it is mounted and the internal cache otherwise; through
 * getInstance, the app's working folders and the file paths behind content Uris.
 */
public class StorageUtils {

    /**
     * Relative path "Android/data/<package>", computed once at class load.
     */
    public static final String externalDataPath = "Android/data/" + AppUtils.getPackageName();

    public static boolean isSdCardMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }

    public static String getCacheDirPath() {
        return getAppDirPath("cache");
    }

    /**
     * An asset path that lists no entries is copied as a file; otherwise a folder is created and
     * each entry is copied recursively. An empty asset folder also lists no entries. Errors are
     * only logged, and a File for filePath is always returned.
     */
    public static File copyAssetToFile(Context context, String assetsFileName, String filePath) {
        try {
            String[] filenames;
            filenames = context.getAssets().list(assetsFileName);
            if (filenames.length <= 0) {
                InputStream myInput;
                myInput = context.getAssets().open(assetsFileName);
                //文件输出流
                FileOutputStream myOutput = new FileOutputStream(new File(filePath));
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, length);
                }
                //关闭文件流
                myOutput.flush();
                myInput.close();
                myOutput.close();
            } else {
                File folder = new File(filePath);
                folder.mkdirs();
                for (String filename : filenames) {
                    copyAssetToFile(context, assetsFileName + "/" + filename, filePath + "/" + filename);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new File(filePath);
    }

    /**
     * Returns root + dirName + separator, for example "<root>/Android/data/<package>/cache/" for
     * "cache". Returns null if the directory cannot be created.
     */
    public static String getAppDirPath(String dirName) {
        StringBuilder rootPath = new StringBuilder();
        if (isSdCardMounted()) {
            rootPath.append(getExternalRootPath());
        } else {
            rootPath.append(getInternalCachePath());
        }

        rootPath.append(dirName).append(File.separator);
        String path = rootPath.toString();
        if (ensureDirExists(path)) {
            return path;
        }
        return null;
    }

    /**
     * Children are deleted first because File.delete does not remove a non-empty directory.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) {
            return;
        }

        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            for (File child : files) {
                deleteRecursive(child);
            }
        }
        // Renames to a name with the current millis appended before deleting, so the original name
        // is freed by the rename.
        File to = new File(fileOrDirectory.getAbsolutePath() + System.currentTimeMillis());
        fileOrDirectory.renameTo(to);
        to.delete();
    }

    /**
     * @param customType 类型，比如pictures、jpeg等
     * @param fileName 文件名字，必须带后缀名
     */
    public static File getOrCreateFile(Context context, String customType, String fileName) {

        // Only the parent directories are created, not the file. In the internal branch customType
        // is ignored.
        File file = null;
        String filepath = getInstance().getDirectory(MyApplication.getContext(), "qcpdj" + File.separator);
        File filepathFile = new File(filepath);
        if (!filepathFile.exists()) filepathFile.mkdirs();
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            //external storage
            String dir = filepath + customType + File.separator;
            file = new File(dir + fileName);
            //make dirs if not exist
            file.getParentFile().mkdirs();
        } else {
            //no external storage, use internal storage
            File cacheDirFile = context.getCacheDir();
            file = new File(cacheDirFile, fileName);
        }
        return file;
    }

    public static String getExternalRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + externalDataPath + File.separator;
    }

    public static String getInternalCachePath() {
        File f = AppUtils.getContext().getCacheDir();
        if (f == null) {
            return null;
        }
        return f.getAbsolutePath() + "/";
    }

    /**
     * True if a directory already exists at path. Otherwise returns the mkdirs result, which is
     * false if a plain file is there.
     */
    public static boolean ensureDirExists(String path) {
        File f = new File(path);
        if (f.exists() && f.isDirectory()) {
            return true;
        }
        return f.mkdirs();
    }

    private static final StorageUtils INSTANCE = new StorageUtils();

    public static StorageUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The folder relPath (e.g. "qcpdj365/") under the app's external files folder, or under its files folder
     * when no external storage is mounted; created when missing. The path ends with a separator, so a file
     * name can be appended.
     */
    public String getDirectory(Context context, String relPath) {
        File base = isSdCardMounted() ? context.getExternalFilesDir(null) : null;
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
