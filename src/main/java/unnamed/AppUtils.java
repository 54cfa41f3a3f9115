/*
 * Static helpers for resources, version name, toasts and click debouncing; all except isFastClick
 * go through MyApplication.getContext().
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.sl.qcpdj.base.MyApplication;

/**
 * App-wide helpers: resources, version, click debouncing and short messages to the user.
 */
public class AppUtils {

    private static final long FAST_CLICK_MS = 500;
    /**
     * One timestamp for the whole process, so an accepted click anywhere debounces clicks
     * everywhere; 0 means no click yet.
     */
    private static long lastClickTime;

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static String getStringRes(int id) {
        return getContext().getString(id);
    }

    public static int getColorRes(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getVersionName() {
        try {
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package lookup fails.
            return "";
        }
    }

    /** True when called again within half a second of the last accepted call. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // Uptime clock. Example: a call accepted at 1000 ms; one at 1400 ms returns true and
        // leaves the timestamp alone; one at 1500 ms is accepted. Rejected calls do not extend the
        // window.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Tells the user a message (a long toast). */
    public static void showAlert(String message) {
        if (message == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    public static boolean isElevenChars(String text) {
        return text != null && text.length() == 11;
    }

    public static int spToPx(int sp) {
        // Scales by the user's font-size setting as well as by screen density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics());
    }
}
