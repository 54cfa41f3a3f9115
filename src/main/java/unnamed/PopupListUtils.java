/*
 * Shows a tappable list of texts as a drop-down below an anchor view. Each show first dismisses
 * the list held in the static popupWindow, so opening a new list closes the old one. The item
 * listener receives taps; the list closes on a tap outside or through dismissPopup.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A drop-down list of texts under an anchor view; one list is open at a time.
 */
public class PopupListUtils {
    private static PopupWindow popupWindow;

    /**
     * Opens the list under the anchor, as wide as the anchor.
     */
    public static void showPopup(Activity activity, View anchor, List<String> items, AdapterView.OnItemClickListener listener) {
        // Before layout the anchor's width is 0, so the list then wraps its content instead of
        // being zero wide.
        show(activity, anchor, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT, items, listener);
    }

    /**
     * Opens the list under the anchor, widthDp wide.
     */
    public static void showPopup(Activity activity, View anchor, int widthDp, List<String> items, AdapterView.OnItemClickListener listener) {
        // Converted with the screen density, e.g. 120 dp at density 2.0 gives 240 px.
        show(activity, anchor, NumberUtil.dpToPx(activity, widthDp), items, listener);
    }

    public static void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared even when already hidden, so the static field does not keep the window and its
        // activity's views.
        popupWindow = null;
    }

    private static void show(Activity activity, View anchor, int width, List<String> items, AdapterView.OnItemClickListener listener) {
        // Showing a window over a finishing activity is skipped, since its window is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissPopup();
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(listener);
        listView.setBackgroundColor(Color.WHITE);
        // Focusable, so the list takes key input and the back key closes it.
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so outside touches can dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
