package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stamps a photo with who took it, when, where (latitude/longitude) and the address, in the lower
 * left corner on a translucent band.
 */
public class WatermarkUtil {
    public static Bitmap addWatermark(Bitmap src, String userName, double latitude, double longitude, String address) {
        if (src == null) return null;
        Bitmap result = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        if (result != src && !src.isRecycled()) src.recycle();
        List<String> lines = new ArrayList<>();
        lines.add("拍摄人：" + (userName == null ? "" : userName));
        lines.add("时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        lines.add(String.format(Locale.CHINA, "经纬度：%.6f, %.6f", longitude, latitude));
        if (address != null && !address.isEmpty()) lines.add("地址：" + address);

        Canvas canvas = new Canvas(result);
        float textSize = Math.max(16f, result.getWidth() / 32f);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(textSize);
        Paint band = new Paint();
        band.setColor(Color.argb(96, 0, 0, 0));
        float lineHeight = textSize * 1.3f;
        float top = result.getHeight() - lineHeight * lines.size() - textSize / 2;
        canvas.drawRect(0, top, result.getWidth(), result.getHeight(), band);
        float y = top + textSize;
        for (String line : lines) {
            canvas.drawText(line, textSize / 2, y, text);
            y += lineHeight;
        }
        return result;
    }
}
