/*
 * Android bitmap helpers: rotating a bitmap with a matrix, drawing text as a ZXing barcode or QR
 * image, and turning an NV21 camera frame into a bitmap by way of an in-memory JPEG. The three
 * methods are static and independent, and no state is kept between calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

public class BitmapUtils {
    /**
     * 旋转图片
     *
     * @param bitmap    图片
     * @param rotateNum 旋转度数
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotateNum) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateNum);
        // createBitmap applies the rotation to the whole source, so the result takes the rotated
        // bounds: a 90-degree turn of a 400x300 bitmap gives 300x400. Filtering is off.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * @param content 二维码内容
     * @param type    二维码或者条形码类型,
     * @throws WriterException
     */
    public static Bitmap encodeQrCode(String content, BarcodeFormat type) throws WriterException {
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        Hashtable hints = new Hashtable();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The hints fix the text encoding to UTF-8. The size used below is read back from the
        // matrix rather than assumed to be 350x350.
        BitMatrix encode = qrCodeWriter.encode(content, type, 350, 350, hints);
        int width = encode.getWidth();
        int height = encode.getHeight();
        // New int arrays are zero-filled, so unset modules stay fully transparent and set ones
        // become opaque black. The index y*width+x is row-major, which matches setPixels with
        // stride width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (encode.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                }

            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap yuvToBitmap(byte[] bytes, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        // Height is passed as the image width and width as its height, and the crop rectangle uses
        // the same order, so the buffer is read as a frame that is height pixels wide.
        YuvImage yuvimage = new YuvImage(
                bytes,
                ImageFormat.NV21,
                height,
                width,
                null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvimage.compressToJpeg(new Rect(0, 0, height, width), 100, baos);// JPG图片的质量[0-100],100最高
        byte[] rawImage = baos.toByteArray();
        //将rawImage转换成bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // RGB_565 stores two bytes per pixel with no alpha. decodeByteArray returns null if the
        // JPEG cannot be decoded.
        return BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);
    }
}
