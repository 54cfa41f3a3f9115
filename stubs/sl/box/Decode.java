// Stand-in for the native box-label reader (sl.box): reads a box or batch label's code in a crop of an NV21 camera frame with zxing.
package sl.box;

import sl.NV21CodeReader;

public class Decode {

    /** The record for a frame with no box label: image version 0, image type 0 (nothing recognised). */
    public static final String NO_LABEL = "0,0";

    /**
     * The label in the crop (left, top, cropWidth, cropHeight) of the width x height NV21 frame, as the label's CSV
     * record: image version (one character), image type, then the type's fields. Type 1, a production-line batch
     * (10 fields): version, type, line code, animal kind, region serial, task number, applying organisation code,
     * batch serial (a number), tag count, batch number. Type 2, a maker's box (13 fields): version, type, maker code,
     * device number (a number), animal kind, region serial, task number, box serial (a number), batch count, tag
     * count, year, month, day. A frame with no code, or a code that is no such record, gives {@link #NO_LABEL}.
     */
    public static String GetBoxCode(byte[] nv21, int width, int height, int left, int top, int cropWidth,
                                    int cropHeight) {
        String text = NV21CodeReader.read(nv21, width, height, left, top, cropWidth, cropHeight).trim();
        String[] f = text.split(",", -1);
        if (f.length < 2 || f[0].length() != 1) {
            return NO_LABEL;
        }
        if (f[1].equals("1") && f.length == 10 && isNumber(f[7])) {
            return text;
        }
        if (f[1].equals("2") && f.length == 13 && isNumber(f[3]) && isNumber(f[7])) {
            return text;
        }
        return NO_LABEL;
    }

    private static boolean isNumber(String s) {
        return s.matches("\\d{1,9}");
    }
}
