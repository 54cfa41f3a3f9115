package unnamed;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stamps a photo with when, where (longitude,latitude and address) and by whom it was taken.
 */
public class WatermarkUtil {

    public static Bitmap addWatermark(Bitmap source, String userName, double latitude, double longitude, String address) {
        return ImageUtil.addWatermark(source, now(), longitude + "," + latitude, address, "时间", userName);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
