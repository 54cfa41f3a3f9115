package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Screen sizes, dp conversion and rounding.
 */
public class NumberUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * The screen's width (x) and height (y) in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Height over width of the screen, the ratio a preview size is matched against.
     */
    public static float getScreenRatio(Context context) {
        Point size = getScreenSize(context);
        int shorter = Math.min(size.x, size.y);
        return shorter == 0 ? 0F : (float) Math.max(size.x, size.y) / shorter;
    }

    /**
     * Rounds to two decimal places, half up.
     */
    public static double roundDouble(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
