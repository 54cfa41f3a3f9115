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
     * Writes the ear tag, the place and the measured text on a copy of the photo.
     */
    public static Bitmap drawWatermark(Bitmap source, String earmark, String location, String text) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        WatermarkUtil.drawLines(bitmap, new String[]{
                "耳标号：" + (earmark == null ? "" : earmark),
                "位置：" + (location == null ? "" : location),
                "体长：" + (text == null ? "" : text),
        });
        return bitmap;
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
