/*
 * Covers logging in and the version check run when the login screen starts. StandInRule.login and
 * submitLogin drive the login form, and started() returns the intent an activity launched, or null
 * when it launched none. The version tests edit the store's first app record before building
 * LoginActivity, so the check made at start sees the changed version; the installed version they
 * compare against is 1.0.7, as one test's comment states.
 */
package com.sl.qcpdj.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.setting.SettingActivity;
import com.sl.qcpdj.ui.update.UpdateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void rightPasswordOpensMainMenuWithTheRolesMenus() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");

        assertEquals("张兽医", ((TextView) main.findViewById(R.id.tv_login_per_name)).getText().toString());
        assertEquals("城关镇畜牧兽医站", ((TextView) main.findViewById(R.id.tv_login_jg_name)).getText().toString());
        // Every seeded menu must appear, split between the top grid and the rest, so the two
        // adapters' counts add up to the store's menu count.
        int seededMenus = standIn.server.store().list("menus").size();
        RecyclerView top = main.findViewById(R.id.rv_main_top);
        RecyclerView rest = main.findViewById(R.id.rv_main);
        assertEquals(seededMenus, top.getAdapter().getItemCount() + rest.getAdapter().getItemCount());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = StandInRule.submitLogin("vet01", "wrong");

        // A failed login is reported asynchronously; the test waits for the server's own message
        // rather than a local string.
        StandInRule.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No MainActivity intent must have been started, and the login screen must not be closing.
        assertNull(StandInRule.started(login, MainActivity.class));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aNewerVersionShowsAgainAfterAnEarlierOneWasIgnored() {
        JsonObject app = standIn.server.store().list("app").get(0);
        // 1.0.8 is newer than the installed 1.0.7, so the first start opens the update screen.
        app.addProperty("version", "1.0.8");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UpdateActivity update = Screens.next(login, UpdateActivity.class);
        // Ignoring skips 1.0.8; the next start must still prompt because 1.0.9 is newer than the
        // ignored version.
        StandInRule.click(update.findViewById(R.id.bt_cancel)); // 忽略

        app.addProperty("version", "1.0.9");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The update screen receives the offered version as its "version" extra.
        assertEquals("1.0.9", Screens.next(again, UpdateActivity.class).getIntent().getStringExtra("version"));
    }

    @Test
    public void aMinimumVersionAboveTheInstalledOneMakesTheUpdateMandatory() {
        JsonObject app = standIn.server.store().list("app").get(0);
        app.addProperty("version", "1.1");
        app.addProperty("minVersion", "1.1"); // the installed 1.0.7 is older
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        UpdateActivity update = Screens.next(login, UpdateActivity.class);
        // With a minimum version above the installed one, the ignore button is hidden, so the
        // update cannot be skipped.
        assertEquals(View.GONE, update.findViewById(R.id.bt_cancel).getVisibility());
    }

    @Test
    public void settingsIconOpensSettings() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");

        StandInRule.click(main.findViewById(R.id.iv_main_setting));

        // The settings icon on the main screen starts SettingActivity.
        assertNotNull(StandInRule.started(main, SettingActivity.class));
    }
}
