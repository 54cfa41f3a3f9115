package unnamed;

import android.util.Log;

/**
 * Logcat wrapper; "tag" is the default tag.
 */
public class LogUtil {
    private static final String TAG = "tag";

    public static void infoWithTag(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
