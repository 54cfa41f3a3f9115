// Stand-in for the native ear-tag reader (sl.bar): reads the ear tag's code in a crop of an NV21 camera frame with zxing.
package sl.bar;

import sl.NV21CodeReader;

public class Decode {

    /**
     * The ear-tag number in the crop (left, top, cropWidth, cropHeight) of the width x height NV21 frame; "" when none
     * is found.
     */
    public static String GetYUVNumber(byte[] nv21, int width, int height, int left, int top, int cropWidth,
                                      int cropHeight) {
        return NV21CodeReader.read(nv21, width, height, left, top, cropWidth, cropHeight).trim();
    }
}
