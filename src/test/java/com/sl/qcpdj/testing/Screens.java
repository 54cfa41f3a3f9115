package com.sl.qcpdj.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.sl.qcpdj.R;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.setting.SettingActivity;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Predicate;

/** Steps from one screen to the next: the screen the app started, set up as Android would. */
public class Screens {

    /** The screen of the given class that the app started from {@code from}, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent[] intent = new Intent[1];
        StandInRule.waitFor(() -> (intent[0] = StandInRule.started(from, screen)) != null);
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    /** Logs vet01 in and opens the settings from the main menu's icon. */
    public static SettingActivity settings() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        StandInRule.click(main.findViewById(R.id.iv_main_setting));
        return next(main, SettingActivity.class);
    }

    /** Logs vet01 in (login waits for the platform user) and taps the main menu item titled so. */
    public static <T extends Activity> T menu(String title, Class<T> screen) {
        return menu(StandInRule.login("vet01", "vet01pass"), title, screen);
    }

    /** Taps the main menu item titled so on a logged-in main screen and opens the screen it starts. */
    public static <T extends Activity> T menu(MainActivity main, String title, Class<T> screen) {
        return start(main, title, screen).get();
    }

    /** As menu, with the screen's controller (to pause and resume it). */
    public static <T extends Activity> ActivityController<T> start(MainActivity main, String title, Class<T> screen) {
        tap(main, title);
        return Robolectric.buildActivity(screen, StandInRule.started(main, screen)).setup();
    }

    /** Taps the main menu item titled so on a logged-in main screen. */
    public static void tap(MainActivity main, String title) {
        RecyclerView menus = main.findViewById(R.id.rv_main);
        for (int i = 0; i < menus.getAdapter().getItemCount(); i++) {
            menus.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = menus.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) item.findViewById(R.id.tv_item_main)).getText().toString())) {
                StandInRule.click(item);
                return;
            }
        }
        throw new AssertionError("no menu " + title);
    }

    /** The first view under root (root included) that the test picks, or null. */
    public static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the album a screen opened (fails when it opened none) a new picture of that file name, as a user picks it. */
    public static void pick(Activity screen, String name) {
        Intent album = StandInRule.started(screen, ImageSelectorActivity.class);
        assertNotNull("no album opened", album);
        File picture = new File(screen.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    /** The message of the tip dialog shown last, or null. */
    public static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_tip_bottom);
        return message == null ? null : message.getText().toString();
    }

    /** The row view at a position of a list, bound by its adapter without laying the list out. */
    @SuppressWarnings("unchecked")
    public static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row view at a position of a list, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drawn along a list of the screen, between these fractions of its height (the touch events alone). */
    public static void drag(Activity screen, View list, float fromPart, float toPart) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() * fromPart, to = at[1] + list.getHeight() * toPart;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, to, 0));
    }

    /**
     * Taps a signature area of a screen, draws a stroke across the signature pad it opens with touch
     * events, taps save and hands the pad's result back to the screen; returns the pad.
     */
    public static SignaActivity sign(Activity screen, int area) {
        return sign(screen, area, SignaActivity.class);
    }

    /** As sign, on the given pad (the certificate's SignQcpdjActivity shares SignaActivity's layout). */
    public static <T extends Activity> T sign(Activity screen, int area, Class<T> padScreen) {
        T pad = draw(screen, area, padScreen);
        handBack(screen, pad);
        return pad;
    }

    /** As sign, but the pad's result is not handed back yet (the screen deletes the saved drawing once it has it). */
    public static SignaActivity draw(Activity screen, int area) {
        return draw(screen, area, SignaActivity.class);
    }

    /** As draw, on the given pad. */
    public static <T extends Activity> T draw(Activity screen, int area, Class<T> padScreen) {
        StandInRule.click(screen.findViewById(area));
        Intent open = StandInRule.started(screen, padScreen);
        T pad = Robolectric.buildActivity(padScreen, open).setup().get();
        StandInRule.waitFor(() -> true);
        View board = pad.findViewById(R.id.handwriteview);
        int[] at = new int[2];
        board.getLocationInWindow(at);
        float y = at[1] + board.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 20, y, 0));
        for (int x = 40; x <= 200; x += 20) {
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, at[0] + x, y + x / 10f, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, at[0] + 220, y + 22, 0));
        StandInRule.click(pad.findViewById(R.id.tv_save));
        return pad;
    }

    /** Hands the pad's result back to the screen that opened it. */
    public static void handBack(Activity screen, Activity pad) {
        shadowOf(screen).receiveResult(pad.getIntent(), shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        StandInRule.waitFor(() -> true);
    }
}
