/*
 * Reads a code from a camera YUV frame through the Decode classes and reports it through
 * ResultCallback. It also serialises LengthInfo records into a JSON string by hand. The three read
 * methods share the static lastResult and lastBitmap, which each read overwrites, so these reflect
 * only the latest call. Every decoder call gets height before width, followed by the same four
 * fixed numbers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.sl.qcpdj.api.paramsBean.LengthInfo;

import org.json.JSONObject;

import java.util.List;

import sl.bar.Decode;

public class EarmarkReader {
    /**
     * After a failed read this holds the not-found text rather than a code.
     */
    public static String lastResult;
    /**
     * Left unchanged by a failed read; set to null by readEarmark and readTracker on success.
     */
    public static Bitmap lastBitmap;
    public static void readEarmark(byte[] data, int width, int height, ResultCallback callback) {
        try{
            // An empty string means no code was found. Any exception from the decoder or from the
            // callback is caught and only logged, in which case neither callback may have run.
            final String result = Decode.GetYUVNumber(data, height, width, 400, 240, 480, 480);
            if (result.isEmpty()) {
                lastResult = "未找到耳标!";
                callback.onNotFound();
            }else {
                lastResult = result;
                lastBitmap = null;
                callback.onResult(lastResult,lastBitmap);
            }
        }catch (Exception e){
            Log.d("jni", e.getMessage());
        }

    }
    /**
     * 读取耳标
     * @param data yuv
     */
    public static void readEarmarkWithImage(byte[] data, int width, int height, ResultCallback callback) {

        try{
            final String result = Decode.GetYUVNumber(data, height, width, 400, 240, 480, 480);
            if (result.isEmpty()) {
                lastResult = "未找到耳标!";
                callback.onNotFound();
            }else {
                lastResult = result;
                // Builds the Bitmap from the same frame, and only after a successful decode.
                lastBitmap = BitmapUtils.yuvToBitmap(data, width, height);
                callback.onResult(lastResult,lastBitmap);
            }
        }catch (Exception e){
            Log.d("jni", e.getMessage());
        }

    }

    /**
     * 读取 Tracker 码
     */
    public static void readTracker(byte[] data, int width, int height, ResultCallback callback){
        // Unlike the two earmark readers, this has no try/catch, so a decoder or callback
        // exception reaches the caller.
        final String result= sl.tracker.Decode.GetTrackerCode(data, height, width, 400, 240, 480, 480);
        if (result.isEmpty()) {
            lastResult = "未找到耳标!";
            callback.onNotFound();
        }else {
            lastResult = result;
            lastBitmap = null;
            callback.onResult(lastResult,lastBitmap);
        }
    }

    /**
     * Each read that finishes without an exception calls exactly one of these.
     */
    public interface ResultCallback {
        void onNotFound();

        void onResult(String result, Bitmap bitmap);
    }

    /**
     * Weight and length are written as quoted float text: "72" becomes "72.0" and "" becomes
     * "0.0". Money is written the same way, and a non-numeric value throws
     * NumberFormatException.
     */
    public static String buildJson(List<LengthInfo> lengths) {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"data\":[");

        // Each record becomes an object with string-valued fields in a fixed order, followed by a
        // comma that is removed after the loop. An empty list yields {"data":[]}.
        for (int i = 0; i < lengths.size(); i++) {
            jsonBuilder.append("{\"earmark\":\"").append(escapeJson(lengths.get(i).getEarmark()));
            jsonBuilder.append("\",\"weight\":\"");

            appendFloat(jsonBuilder, lengths.get(i).getWeight());

            jsonBuilder.append("\",\"length\":\"");
            appendFloat(jsonBuilder, lengths.get(i).getLength());

            jsonBuilder.append("\",\"img_uri\":\"").append(escapeJson(lengths.get(i).getImgPath()));
            jsonBuilder.append("\",\"location\":\"").append(escapeJson(lengths.get(i).getLocation()));
            jsonBuilder.append("\",\"take_date\":\"").append(escapeJson(lengths.get(i).getDate()));
            jsonBuilder.append("\",\"money\":\"");
            appendFloat(jsonBuilder, lengths.get(i).getMoney());
            jsonBuilder.append("\",\"report\":\"").append(escapeJson(lengths.get(i).getReport())).append("\"}");
            jsonBuilder.append(",");
        }

        // 去掉最后一个逗号
        if (lengths.size() > 0) {
            jsonBuilder.deleteCharAt(jsonBuilder.length() - 1); // 使用StringBuilder的deleteCharAt方法
        }
        jsonBuilder.append("]}");

        // 将StringBuilder转换为String
        String jsonString = jsonBuilder.toString();

        // 日志输出
        Log.i("TAG", "json: " + jsonString);

        return jsonString;
    }

    // Appends "" as 0.0 and any other text as Float.parseFloat(value), which throws
    // NumberFormatException for non-numeric text; a null value throws NullPointerException.
    private static void appendFloat(StringBuilder jsonBuilder, String value) {
        if (value.equals("")) {
            jsonBuilder.append(0.0);
        } else {
            jsonBuilder.append(Float.parseFloat(value));
        }
    }

    // 转义字符串中的 JSON 特殊字符,不含外层引号
    private static String escapeJson(Object value) {
        // String.valueOf turns null into the text null. JSONObject.quote escapes quotes,
        // backslashes and control characters and wraps the result in quotes, which substring then
        // strips: a"b becomes a\"b.
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }
}
