package com.sl.qcpdj.ui.earmark;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;

import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Steps of the ear-tag tests against the stand-in seed (vet01, unit 301). */
final class EarmarkTesting {

    /** Logs vet01 in through the form and opens the screen the main menu's item opens. */
    static <T extends Activity> T menu(String uri, Class<T> screen) {
        return menu(StandInRule.login("vet01", "vet01pass"), uri, screen);
    }

    /** Opens the screen the main menu's item opens. */
    static <T extends Activity> T menu(MainActivity main, String uri, Class<T> screen) {
        // the scanners load a beep (assets/qrcode.mp3) into a MediaPlayer
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        return Screens.menu(main, uri, screen);
    }

    /** The shown dialog (not a progress one) whose message view says the text. */
    static AlertDialog dialogSaying(String text) {
        AlertDialog[] found = new AlertDialog[1];
        StandInRule.waitFor(() -> (found[0] = shown(d -> says(d.getWindow().getDecorView(), text))) != null);
        return found[0];
    }

    /** How many shown dialogs (not progress ones) say the text. */
    static long dialogsSaying(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && !(d instanceof ProgressDialog)
                && d.isShowing() && says(d.getWindow().getDecorView(), text)).count();
    }

    /** Waits until no loading dialog shows (the screen's request has come back). */
    static void loaded() {
        StandInRule.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            }
            return true;
        });
    }

    /** Taps a button of a dialog and lets its click run. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        StandInRule.waitFor(() -> true);
    }

    private static boolean says(View view, String text) {
        return Screens.find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())) != null;
    }

    /** The shown dialog listing items to pick from. */
    static AlertDialog itemsDialog() {
        AlertDialog[] found = new AlertDialog[1];
        StandInRule.waitFor(() -> (found[0] = shown(d -> d.getListView() != null && d.getListView().getAdapter() != null
                && d.getListView().getAdapter().getCount() > 0)) != null);
        return found[0];
    }

    private static AlertDialog shown(Predicate<AlertDialog> test) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing() && test.test((AlertDialog) d)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private EarmarkTesting() {
    }
}
