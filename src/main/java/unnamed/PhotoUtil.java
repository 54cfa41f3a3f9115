package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The body-length photo: where the last one is kept, and the stamp written on it once measured.
 */
public class PhotoUtil {

    /**
     * The last photo CameraHelper.takePicture saved.
     */
    public static String photoPath = "";

    /**
     * Writes the time, the place, the measured text and the ear tag on a copy of the photo.
     */
    public static Bitmap drawWatermark(Bitmap source, String earmark, String location, String text) {
        return ImageUtil.addWatermark(source, WatermarkUtil.now(), location, "体长：" + text, "时间", "耳标号：" + earmark);
    }

    /**
     * Saves over photoPath as a JPEG.
     */
    public static boolean saveBitmap(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(photoPath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
