/*
 * Builds a new AlertDialog on each show, with a DatePicker and, when precise time is on, a 24-hour
 * TimePicker below it. The setters only store options, and show reads them when it builds the
 * dialog, so they must be called before show to take effect. The OK button rebuilds the moment
 * from the spinners and passes it to the listener, while cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * A date (and optionally time) picker limited to a range; the picked moment goes to the listener in epoch
 * milliseconds.
 */
public class DatePickerDialog2 {

    public interface OnDateSelectListener {
        void onDateSelected(long timestamp);
    }

    private final Context context;
    private final OnDateSelectListener listener;
    private final long startMillis;
    private final long endMillis;
    private boolean cancelable = true;
    private boolean showPreciseTime = true;
    private boolean scrollLoop = true;
    private boolean showAnim = true;
    private Dialog dialog;

    public DatePickerDialog2(Context context, OnDateSelectListener listener, long startMillis, long endMillis) {
        this.context = context;
        this.listener = listener;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Whether hours and minutes are picked too. */
    public void setCanShowPreciseTime(boolean show) {
        this.showPreciseTime = show;
    }

    /** Whether the spinners wrap around at their ends. */
    public void setScrollLoop(boolean loop) {
        this.scrollLoop = loop;
    }

    /** Whether the dialog opens and closes animated. */
    public void setCanShowAnim(boolean anim) {
        this.showAnim = anim;
    }

    /**
     * Opens the picker on the given moment, held within the range.
     */
    public void show(long millis) {
        // Clamps the opening moment into startMillis..endMillis: with a range of 1000..5000, a
        // request for 9000 opens at 5000 and one for 200 opens at 1000.
        long at = Math.max(startMillis, Math.min(endMillis, millis));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(at);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(startMillis);
        datePicker.setMaxDate(endMillis);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        // Null when precise time is off; the OK handler checks for null, so the result then
        // carries no hours or minutes.
        final TimePicker timePicker = showPreciseTime ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Calendar picked = Calendar.getInstance();
                    // clear() zeroes every field first, so seconds and milliseconds are always 0,
                    // and without a time picker the moment is local midnight of the picked day.
                    picked.clear();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (timePicker != null) {
                        picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                        picked.set(Calendar.MINUTE, timePicker.getMinute());
                    }
                    if (listener != null) {
                        listener.onDateSelected(picked.getTimeInMillis());
                    }
                })
                .create();
        // Touching outside the dialog closes it only when it is cancelable, matching the
        // back-button setting given to the builder.
        dialog.setCanceledOnTouchOutside(cancelable);
        if (!showAnim && dialog.getWindow() != null) {
            // Passing zero as the animation resource turns off the open and close animations.
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.show();
    }
}
