// Stand-in helper for the native decoder SDK (sl.bar, sl.box, sl.tracker Decode): reads a code in a crop of an NV21 frame with zxing.
package sl;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * The decoders take the frame's luminance (the first width*height bytes of NV21) inside the crop rectangle
 * (left, top, cropWidth, cropHeight; clamped to the frame) and read any code zxing knows there, as the frame lies and
 * turned a quarter (camera frames are landscape while the screen is portrait).
 */
public final class NV21CodeReader {

    private NV21CodeReader() {
    }

    /** The text of the code in the crop, or "" when none is found (or the frame is too short for its size). */
    public static String read(byte[] nv21, int width, int height, int left, int top, int cropWidth, int cropHeight) {
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height) {
            return "";
        }
        int x0 = Math.max(0, left);
        int y0 = Math.max(0, top);
        int x1 = Math.min(width, left + cropWidth);
        int y1 = Math.min(height, top + cropHeight);
        if (x1 <= x0 || y1 <= y0) {
            return "";
        }
        int w = x1 - x0;
        int h = y1 - y0;
        byte[] crop = new byte[w * h];
        for (int y = 0; y < h; y++) {
            System.arraycopy(nv21, (y0 + y) * width + x0, crop, y * w, w);
        }
        String text = decode(new PlanarYUVLuminanceSource(crop, w, h, 0, 0, w, h, false));
        if (text.isEmpty()) {
            // The same crop turned a quarter clockwise, for one-dimensional codes seen sideways.
            byte[] turned = new byte[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + (h - 1 - y)] = crop[y * w + x];
                }
            }
            text = decode(new PlanarYUVLuminanceSource(turned, h, w, 0, 0, h, w, false));
        }
        return text;
    }

    private static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        for (BinaryBitmap bitmap : new BinaryBitmap[]{new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source))}) {
            try {
                Result result = reader.decodeWithState(bitmap);
                if (result.getText() != null) {
                    return result.getText();
                }
            } catch (ReaderException e) {
                // nothing readable with this binarizer
            } finally {
                reader.reset();
            }
        }
        return "";
    }
}
