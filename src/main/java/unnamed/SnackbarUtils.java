package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar wrapper: a long snackbar with the text under the given view; the caller shows it.
 */
public class SnackbarUtils {
    public static Snackbar make(View view, String text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    }
}
