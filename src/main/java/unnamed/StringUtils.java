package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * String helpers for display and form fields.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * A null value shows as an empty text; any other value as it is.
     */
    public static String toDisplayText(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Formats a number without a trailing ".0" or other trailing zeros: 12.50 reads "12.5", 3.0 reads "3".
     */
    public static String formatDouble(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /**
     * Clears each field and puts its cursor at the end, ready for input.
     */
    public static void initEditTexts(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (editText == null) {
                continue;
            }
            editText.setText("");
            editText.setSelection(0);
        }
    }
}
