package unnamed;

import com.sl.qcpdj.bean.OneCodeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Groups ear-tag numbers for the pick lists and joins the picked ones back. A number is the animal-type digit,
 * the six-digit region code and the serial; a group is named by its number prefix, and groups come in the
 * prefixes' order.
 */
public class EarmarkGrouper {
    /** Type digit plus region code. */
    private static final int GROUP_PREFIX = 7;
    /** Type digit, region code and the serial's leading five digits (the batch). */
    private static final int BATCH_PREFIX = 12;

    /**
     * True when the quantity has no fraction, so it can be shown as a whole number.
     */
    public static boolean isInteger(double value) {
        return !Double.isInfinite(value) && value == Math.rint(value);
    }

    /**
     * Groups the numbers by type digit and region code; each number becomes an unselected item.
     */
    public static Map<String, ArrayList<OneCodeBean>> groupEarmarks(List<String> earmarks) {
        return group(earmarks, GROUP_PREFIX);
    }

    /**
     * The finer grouping used for sows and type-7 animals: by type digit, region code and batch.
     */
    public static Map<String, ArrayList<OneCodeBean>> groupSowEarmarks(List<String> earmarks) {
        return group(earmarks, BATCH_PREFIX);
    }

    /**
     * The numbers of every item in the groups, group by group, in the map's order.
     */
    public static ArrayList<String> collectEarmarks(Map<String, ? extends List<OneCodeBean>> groups) {
        ArrayList<String> codes = new ArrayList<>();
        for (List<OneCodeBean> items : groups.values()) {
            if (items == null) {
                continue;
            }
            for (OneCodeBean item : items) {
                codes.add(item.getCodeInfo());
            }
        }
        return codes;
    }

    private static Map<String, ArrayList<OneCodeBean>> group(List<String> earmarks, int prefix) {
        Map<String, ArrayList<OneCodeBean>> groups = new TreeMap<>();
        for (String earmark : earmarks) {
            if (earmark == null) {
                continue;
            }
            String code = earmark.trim();
            String key = code.length() > prefix ? code.substring(0, prefix) : code;
            ArrayList<OneCodeBean> items = groups.get(key);
            if (items == null) {
                items = new ArrayList<>();
                groups.put(key, items);
            }
            items.add(new OneCodeBean(code, false));
        }
        return groups;
    }
}
