package com.sl.qcpdj.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.qcpdj.ui.login.LoginActivity;
import com.sl.qcpdj.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's launcher (scripts/start.sh; not part of the test run): starts the stand-in
 * server, opens the login screen, logs in through the form when start.user/start.pass are given,
 * writes a PNG of the screen it ends on (start.png, default target/start.png) and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauncher {

    @Test
    public void launch() throws Throwable {
        // The rule is not a @Rule here, so before runs by hand and the finally block calls after,
        // which settles and stops the server even when the launch throws.
        StandInRule standIn = new StandInRule();
        standIn.before();
        try {
            // An empty default means no login is tried and the capture shows the login screen; the
            // password defaults to empty as well.
            String user = System.getProperty("start.user", "");
            String password = System.getProperty("start.pass", "");
            Activity screen;
            if (user.isEmpty()) {
                screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
                // An always-true condition makes waitFor run the main looper once over 50 ms of
                // clock, so work the screen posted at start is done.
                StandInRule.waitFor(() -> true);
            } else {
                LoginActivity login = StandInRule.submitLogin(user, password);
                android.content.Intent[] main = new android.content.Intent[1];
                long end = System.currentTimeMillis() + 10_000;
                // Each pass runs the looper and takes the next started main screen. The loop ends
                // when that screen is started, when any toast is shown (such as a refusal from the
                // login), or after 10 s.
                while (main[0] == null && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
                    StandInRule.waitFor(() -> true);
                    main[0] = StandInRule.started(login, MainActivity.class);
                }
                // When no main screen was started, the login screen is captured, together with its
                // toast.
                if (main[0] != null) {
                    screen = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
                    long menus = System.currentTimeMillis() + 10_000;
                    // Waits up to 10 s for the menu list to get child views; on timeout it goes on
                    // and captures the screen as it is.
                    while (System.currentTimeMillis() < menus && ((androidx.recyclerview.widget.RecyclerView)
                            screen.findViewById(com.sl.qcpdj.R.id.rv_main)).getChildCount() == 0) {
                        StandInRule.waitFor(() -> true);
                    }
                } else {
                    screen = login;
                }
            }
            StandInRule.waitFor(() -> true);
            // A relative path resolves against the working directory, so the default lands in that
            // directory's target folder.
            File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
            writePng(screen.getWindow().getDecorView(), png);
            System.out.println("=== screen: " + screen.getClass().getSimpleName() + " (" + png + ")");
            printTexts(screen.getWindow().getDecorView());
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            standIn.after();
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // A decor view that was never laid out reports zero size, and createBitmap rejects a zero
        // width or height, so 720 by 1280 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent folder is created so the stream can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree, so texts under a hidden panel are not
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            // An empty edit field prints its hint in brackets, so a field with hint H and no text
            // shows as "[H]".
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) shown = "[" + text.getHint() + "]";
            // Texts made only of blanks are left out.
            if (!shown.trim().isEmpty()) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
