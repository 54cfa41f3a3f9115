package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.sl.qcpdj.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo and signature processing: watermarks with time, place and people, shrinking, and the photo files
 * that carry them.
 */
public class ImageUtil {
    private static final String TAG = "ImageUtil";
    /** Longest edge, in pixels, of a shrunk photo. */
    private static final int MAX_EDGE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * Draws the watermark block on a copy of the bitmap: "label：time" (or the time alone when label is empty),
     * the place (longitude,latitude), then mark and people when not empty.
     */
    public static Bitmap addWatermark(Bitmap src, String time, String location, String mark, String timeLabel, String people) {
        List<String> lines = new ArrayList<>();
        lines.add(TextUtils.isEmpty(timeLabel) ? nz(time) : timeLabel + "：" + nz(time));
        lines.add(nz(location));
        addIfPresent(lines, mark);
        addIfPresent(lines, people);
        return drawLines(src, lines);
    }

    /**
     * The field-survey watermark: time, place, address, farmer, insurance type, the ear tag (when showEarmark)
     * and the surveyor.
     */
    public static Bitmap addWatermark(Bitmap src, String time, String location, String address, String name,
                                      String insurType, boolean showEarmark, String earmark, String person) {
        List<String> lines = new ArrayList<>();
        addIfPresent(lines, time);
        addIfPresent(lines, location);
        addIfPresent(lines, address);
        addIfPresent(lines, name);
        addIfPresent(lines, insurType);
        if (showEarmark) {
            addIfPresent(lines, earmark);
        }
        addIfPresent(lines, person);
        return drawLines(src, lines);
    }

    /**
     * Writes the bill code in the top left corner of a copy of the bitmap.
     */
    public static Bitmap addBillCodeMark(Bitmap src, String billCode) {
        if (src == null || TextUtils.isEmpty(billCode)) {
            return src;
        }
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = textPaint(out);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float pad = paint.getTextSize() / 2;
        canvas.drawText(billCode, pad, pad - fm.ascent, paint);
        return out;
    }

    /**
     * A copy shrunk so that its longer edge is at most 1280 pixels; a smaller bitmap comes back as it is.
     */
    public static Bitmap compressBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int edge = Math.max(w, h);
        if (edge <= MAX_EDGE) {
            return src;
        }
        float scale = (float) MAX_EDGE / edge;
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /**
     * Shrinks the photo file in place (longer edge at most 1280 pixels, JPEG quality 80).
     */
    public static void compressFile(String path) {
        Bitmap bitmap = decodeShrunk(path);
        if (bitmap != null) {
            File tmp = new File(path + ".tmp");
            if (writeJpeg(compressBitmap(bitmap), tmp) && !tmp.renameTo(new File(path))) {
                Log.e(TAG, "compressFile: not replaced " + path);
                tmp.delete();
            }
        }
    }

    /**
     * Shrinks a survey photo, draws the survey watermark and the bill code on it and saves it as a new file
     * beside the photo; the photo itself stays. Returns the new file, or the photo's own file when it cannot
     * be read or the new file cannot be written.
     */
    public static File saveWatermarkedPhoto(String billCode, String path, String time, String location, String name,
                                            String address, String insurType, boolean showEarmark, String earmark,
                                            String operator) {
        File src = new File(path);
        Bitmap bitmap = decodeShrunk(path);
        if (bitmap == null) {
            return src;
        }
        Bitmap marked = addWatermark(compressBitmap(bitmap), time, location, address, name, insurType, showEarmark, earmark, operator);
        marked = addBillCodeMark(marked, billCode);
        File out = newFileBeside(src);
        return writeJpeg(marked, out) ? out : src;
    }

    /**
     * Shrinks a photo, draws the time, place (longitude,latitude), name and mark on it and saves it as a new
     * file beside the photo. Returns the new file, or the photo's own file when it cannot be read or the new
     * file cannot be written.
     */
    public static File watermarkFile(String path, String time, String location, String name, String mark) {
        File src = new File(path);
        Bitmap bitmap = decodeShrunk(path);
        if (bitmap == null) {
            return src;
        }
        Bitmap marked = addWatermark(compressBitmap(bitmap), time, location, name, "", mark);
        File out = newFileBeside(src);
        return writeJpeg(marked, out) ? out : src;
    }

    /**
     * Asks the media scanner to add the file to the device's gallery.
     */
    public static void refreshGallery(String path) {
        if (path == null) {
            return;
        }
        MediaScannerConnection.scanFile(MyApplication.getContext(), new String[]{path}, null, null);
    }

    /**
     * Adds the bitmap to the device's picture gallery under the given title.
     */
    public static void saveToGallery(Context context, String title, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
        } catch (Exception e) {
            Log.e(TAG, "saveToGallery: " + title, e);
        }
    }

    /**
     * Deletes an image file that is no longer needed.
     */
    public static void removeImage(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists() && !file.delete()) {
                Log.w(TAG, "removeImage: not deleted " + path);
            }
        }
    }

    private static void addIfPresent(List<String> lines, String s) {
        if (!TextUtils.isEmpty(s)) {
            lines.add(s);
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Paint textPaint(Bitmap target) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12F, Math.min(target.getWidth(), target.getHeight()) / 24F));
        paint.setShadowLayer(2F, 1F, 1F, Color.BLACK);
        return paint;
    }

    /**
     * Lines drawn bottom-left on a translucent dark band.
     */
    private static Bitmap drawLines(Bitmap src, List<String> lines) {
        if (src == null) {
            return null;
        }
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = textPaint(out);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float pad = paint.getTextSize() / 2;
        float top = out.getHeight() - pad * 2 - lineHeight * lines.size();
        Paint band = new Paint();
        band.setColor(Color.argb(96, 0, 0, 0));
        canvas.drawRect(0, Math.max(0, top), out.getWidth(), out.getHeight(), band);
        float y = top + pad - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, pad, y, paint);
            y += lineHeight;
        }
        return out;
    }

    private static Bitmap decodeShrunk(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_EDGE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static File newFileBeside(File src) {
        File dir = src.getParentFile();
        if (dir == null || !dir.canWrite()) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        return new File(dir, base + "_wm" + System.currentTimeMillis() + ".jpg");
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        boolean ok;
        try (OutputStream out = new FileOutputStream(file)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            Log.e(TAG, "writeJpeg: " + file, e);
            ok = false;
        }
        if (!ok) {
            file.delete();
        }
        return ok;
    }
}
