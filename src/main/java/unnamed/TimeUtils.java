package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the date picker: "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with the time.
 */
public class TimeUtils {

    private static SimpleDateFormat format(boolean showTime) {
        return new SimpleDateFormat(showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * Epoch milliseconds of the text; -1 when it does not parse.
     */
    public static long parseDate(String text, boolean showTime) {
        try {
            return format(showTime).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static String formatDate(long millis, boolean showTime) {
        return format(showTime).format(new Date(millis));
    }

    /**
     * The device clock in epoch milliseconds.
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }
}
