package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stamps a photo with who took it, when and where: four lines in the bottom-left corner.
 */
public class WatermarkUtil {

    public static Bitmap addWatermark(Bitmap source, String userName, double latitude, double longitude, String address) {
        Bitmap bitmap = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        String[] lines = {
                "拍摄人：" + (userName == null ? "" : userName),
                "时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()),
                "经纬度：" + longitude + "," + latitude,
                "地址：" + (address == null ? "" : address),
        };
        drawLines(bitmap, lines);
        return bitmap;
    }

    /**
     * White text with a dark shadow, sized to the picture (1/30 of its shorter side), from the
     * bottom-left corner upwards.
     */
    static void drawLines(Bitmap bitmap, String[] lines) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float textSize = Math.max(12f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 30f);
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float x = textSize / 2;
        float y = bitmap.getHeight() - textSize / 2 - (lines.length - 1) * textSize * 1.3f;
        for (String line : lines) {
            canvas.drawText(line, x, y, paint);
            y += textSize * 1.3f;
        }
    }
}
