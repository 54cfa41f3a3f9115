// Stand-in for the native tracker-code reader (sl.tracker): reads a tracker (supervision) code in a crop of an NV21 camera frame with zxing.
package sl.tracker;

import sl.NV21CodeReader;

public class Decode {

    /**
     * The tracker code in the crop (left, top, cropWidth, cropHeight) of the width x height NV21 frame; "" when none
     * is found.
     */
    public static String GetTrackerCode(byte[] nv21, int width, int height, int left, int top, int cropWidth,
                                        int cropHeight) {
        return NV21CodeReader.read(nv21, width, height, left, top, cropWidth, cropHeight).trim();
    }
}
