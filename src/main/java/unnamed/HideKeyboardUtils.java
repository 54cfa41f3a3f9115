/*
 * Hides the soft keyboard for an activity via its decor view's window token, and does nothing if
 * no input method service is returned.
 */
package unnamed;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

public class HideKeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
