/*
 * Keyboard helpers: one hides the soft keyboard for an activity, and the other shows or hides it
 * for an input field after a 300 ms delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class SoftInputUtils {
    /***
     * 关闭键盘
     *
     * @param act 上下文
     */
    public static void hideKeyboard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 延迟控制软键盘显隐状态
     *
     * @param editText  软件盘所属的输入框
     * @param isVisible 是否需要显示
     */
    public static void setSoftInputVisible(final EditText editText, final boolean isVisible) {
        // Each call starts a new Timer, and its task runs on that Timer's background thread, not
        // the UI thread. SHOW_FORCED keeps the keyboard open until it is closed explicitly.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isVisible) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        }, 300); // 延迟300毫秒
    }
}
