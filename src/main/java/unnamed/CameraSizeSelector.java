/*
 * Picks one Camera.Size from the sizes a camera reports. chooseSize sorts the list by width, keeps
 * the sizes that filterByAspect accepts, and looks among them for exactly 1280x720 or a 1280-wide
 * size near the requested ratio. When filterByAspect keeps nothing, it falls back to the size
 * whose pixel count is nearest 1280*720. One lazily created shared instance holds the comparator
 * used for that sort.
 */
package unnamed;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 用于选择 Camera 预览、拍照尺寸
 */
public class CameraSizeSelector {

    /**
     * Created on the first getInstance call and then reused; getInstance does no locking.
     */
    private static CameraSizeSelector instance = null;
    private CameraSizeSelector(){}
    public static CameraSizeSelector getInstance(){
        if (instance == null){
            instance =  new CameraSizeSelector();
        }
        return instance;
    }
    /**
     * Orders sizes by width only, ascending. Equal widths compare as 0, and Collections.sort is
     * stable, so tied sizes keep their input order.
     */
    private SizeComparator sizeComparator = new SizeComparator();
    /**
     * @param choices 选择的尺寸集合
     * @param aspectRatio 期望的比（宽高比）
     * @param maxWidth 未使用
     * @return 最佳的 Size
     */
    public Camera.Size chooseSize(List<Camera.Size> choices, float aspectRatio, int maxWidth) {
        // Target pixel count: 1280 * 720 = 921600.
        long BEST_RESOLUTION = 1280*720; //最佳分辨率，720p
        //先将分辨率排序
        Collections.sort(choices, sizeComparator);

        // The sort above reorders the caller's list in place, and filterByAspect keeps that width
        // order in its result.
        List<Camera.Size> orderedSizes = filterByAspect(choices);

        // Fallback: find the smallest distance from 921600 over all sizes, then return the first
        // size, in width order, at that distance. For example, 960x720 (691200, distance 230400)
        // beats 1280x960 (1228800, distance 307200). An empty choices list throws
        // IndexOutOfBoundsException at get(0).
        if (orderedSizes.size() == 0) {//宽高比全部都不能满足要求，只能找最接近720p的分辨率
            long res = Math.abs(BEST_RESOLUTION - (choices.get(0).width * choices.get(0).height));
            for (Camera.Size size : choices) {
                if (Math.abs(BEST_RESOLUTION - (size.width * size.height)) < res) {
                    res = Math.abs(BEST_RESOLUTION - (size.width * size.height));
                }
            }
            for (Camera.Size size : choices) {
                if (Math.abs(BEST_RESOLUTION - (size.width * size.height)) == res) {
                    return size;
                }
            }
            return choices.get(0);
        }

        minRatioDeviation(orderedSizes, aspectRatio);
        for (Camera.Size size : choices) {
        }


        // First choice is an exact 1280x720 among the filtered sizes.
        for (Camera.Size size : orderedSizes) {
            if (size.width == 1280 && (size.height == 720)) {
                return size;
            }
        }

        // Otherwise returns the first 1280-wide filtered size whose ratio is within 0.2 of
        // aspectRatio. For example, 1280x768 has ratio 1.667, so with aspectRatio 1.778 the
        // difference of 0.111 passes. Null comes back when no filtered size qualifies.
        for (Camera.Size size : orderedSizes) {
            if (size.width == 1280) {
                if (size.height == 720) {
                    return size;
                }
                if (Math.abs(aspectRatio - ((float) size.width / size.height)) < 0.2f) {
                    return size;
                }
            }
        }

        return null;
    }

    /**
     * 通过宽高比过滤,最大宽度，最小宽度值，最大宽度
     */
    public List<Camera.Size> filterByAspect(List<Camera.Size> sizes) {
        // Keeps sizes 720 to 1920 wide inclusive whose width/height lies within 0.2 of 16:9, in
        // input order. For example, 1280x720 (1.778) passes, while 1440x1080 (1.333, off by 0.444)
        // fails.
        final int minWidth = 720;
        final int maxWidth = 1920;
        final float aspectRatio = 1.77777778f;//宽高比
        List<Camera.Size> result = new ArrayList<>();
        for (Camera.Size size : sizes) {
            float tempAsp = (float) size.width / size.height;
            if (size.width >= minWidth && size.width <= maxWidth && Math.abs(aspectRatio - tempAsp) < 0.2f) {
                result.add(size);
            }
        }
        return result;
    }

    /**
     * Returns the smallest |width/height - aspectRatio| among sizes not 1280 wide, capped at 0.2.
     * When there is no such size, or none is closer than 0.2, it returns 0.2.
     */
    public float minRatioDeviation(List<Camera.Size> sizes, float aspectRatio) {
        List<Camera.Size> sizesExcept1280 = new ArrayList<>();
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).width != 1280) {
                sizesExcept1280.add(sizes.get(i));
            }
        }
        float bestRatio = 0.2f;
        for (Camera.Size size : sizesExcept1280) {
            float ratio = ((float) size.width / size.height) - aspectRatio;
            if (bestRatio > Math.abs(ratio)) {
                bestRatio = Math.abs(ratio);
            }
        }
        return bestRatio;
    }


    /**
     * Unlike filterByAspect, this bound is inclusive: a difference exactly equal to maxAspectDiff
     * counts as a match.
     */
    public boolean isAspectMatch(Camera.Size size, float aspectRatio, float maxAspectDiff) {
        float aspect = (float) size.width /size.height;
        return Math.abs(aspect - aspectRatio) <= maxAspectDiff;
    }

    public class SizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return compareWidth(lhs, rhs);
        }

        /**
         * Heights are ignored, so 1280x720 and 1280x960 compare as equal.
         */
        public int compareWidth(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
