/*
 * Colours an activity's status bar on Lollipop and later; earlier versions are left untouched.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

/**
 * Colours the status bar: the colour with the given alpha (0 opaque .. 255 fully dark).
 */
public class StatusBarHelper {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(darken(color, statusBarAlpha));
    }

    /**
     * Scales each RGB channel by 1 − alpha/255 and keeps the colour's own alpha. For example,
     * 0xFF336699 with alpha 51 becomes 0xFF28517A. An alpha of 0 returns the colour unchanged.
     */
    private static int darken(int color, int alpha) {
        if (alpha == 0) return color;
        float a = 1 - alpha / 255f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
    }
}
