/*
 * Turns a box-code image into a formatted code string. Decode.GetBoxCode returns comma-separated
 * fields, and the character at index 2 chooses the layout. Types 1 and 2 look one field up in a
 * map saved through PrefsHelper and zero-pad numeric fields; the result is stored in the static
 * code and passed to onResult. Type 0 or any other character calls onNoResult.
 */
package unnamed;

import com.sl.qcpdj.base.MyApplication;

import sl.box.Decode;

public class TagCodeMaker {
    public static  String code;

    public static void buildCode(byte[] bytes, int width, int height,int minLength,int maxLength,int minCount,int maxCount, CodeCallback callback){
        // A decoder string shorter than 3 characters throws StringIndexOutOfBoundsException at
        // charAt(2).
        String original_result = Decode.GetBoxCode(bytes, height, width, minLength, maxLength, minCount, maxCount);
        char type = original_result.charAt(2);
        switch (type) {
            case '0':
                callback.onNoResult();
                break;
            case '1'://产线
                // Field 4 is looked up in the quhua map and field 7 is parsed as an int, so a
                // non-numeric field 7 throws NumberFormatException. With fields 2 and 3 as P and
                // S, a map value Q and field 7 as 15, the code is P-SQ-00000015.
                String[] items = {"图像版本","图像类型","产线编码","动物种类","区划序列号","任务号","申请机构编码","批次流水号","耳标数量","批次号"};
                String[] keys =original_result.split(",");
                // A key missing from the "quhua" map becomes the text "null".
                String qu = String.valueOf(PrefsHelper.getMap(MyApplication.getContext(), "quhua").get(keys[4]));
                int batchSerial = Integer.parseInt(keys[7]);
                code = keys[2]+"-"+keys[3]+qu+"-" + String.format("%08d", batchSerial);
                callback.onResult(code);
                break;
            case '2':
                String[] items2 = {"图像版本","图像类型","厂商编码","设备号","动物种类","区划序列号","任务号","箱流水号","批次数量","耳标数量","年","月","日"};
                final String[] keys2=original_result.split(",");
                // Field 2 is looked up in the erbiaochang map, and a missing key also becomes
                // "null". With field 6 T, map value M, field 4 S, field 3 as 7 and field 7 as 15,
                // the code is T;M-S000007-00000015.
                String qu2 = String.valueOf(PrefsHelper.getMap(MyApplication.getContext(), "erbiaochang").get(keys2[2]));
                int deviceNumber  = Integer.parseInt(keys2[3]);
                int boxSerial  = Integer.parseInt(keys2[7]);
                code = keys2[6]+";"+qu2+"-"+keys2[4]+String.format("%06d",deviceNumber)+"-"+String.format("%08d",boxSerial);
                callback.onResult(code);
                break;
            default:
                callback.onNoResult();
                break;
        }
    }
    public interface CodeCallback {
        void onNoResult();

        void onResult(String theCode);
    }
}
