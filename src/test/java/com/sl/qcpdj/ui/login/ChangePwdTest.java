/*
 * Walks the password change reached from settings. openWithCode() opens the screen, types the
 * phone number and asks for an SMS code, waiting until the store holds one; type() then fills
 * code, new password and repeat and taps save. The tests check that a right code changes the
 * stored password and closes the screen, that a wrong code leaves both as they were and shows the
 * server's message, and that two different passwords are refused by the screen itself.
 */
package com.sl.qcpdj.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheStore;

/** Settings → change password: an SMS code to the phone, then the new password typed twice. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private ChangePwdActivity openWithCode() {
        SettingActivity setting = Screens.settings();
        StandInRule.click(setting.findViewById(R.id.rel_setting_password));
        ChangePwdActivity pwd = Screens.next(setting, ChangePwdActivity.class);
        ((EditText) pwd.findViewById(R.id.et_login_password_old)).setText("13800000001");
        StandInRule.click(pwd.findViewById(R.id.et_agent_send_code));
        // The code is sent asynchronously; waiting until smscodes is non-empty lets the tests read
        // the code from entry 0 of that list.
        StandInRule.waitFor(() -> !standIn.server.store().list("smscodes").isEmpty());
        return pwd;
    }

    /**
     * The field ending in _new takes the SMS code, renew the new password and renew2 its repeat,
     * in that order.
     */
    private void type(ChangePwdActivity pwd, String code, String password, String again) {
        ((EditText) pwd.findViewById(R.id.et_login_password_new)).setText(code);
        ((EditText) pwd.findViewById(R.id.et_login_password_renew)).setText(password);
        ((EditText) pwd.findViewById(R.id.et_login_password_renew2)).setText(again);
        StandInRule.click(pwd.findViewById(R.id.tv_change_password_save));
    }

    @Test
    public void smsCodeAndNewPasswordChangeThePassword() {
        ChangePwdActivity pwd = openWithCode();
        String code = standIn.server.store().list("smscodes").get(0).get("Code").getAsString();

        type(pwd, code, "newpass1", "newpass1");

        JsonObject user = standIn.server.store().find("users", "LoginName", "vet01");
        // user is the store's own object, so polling its Password field sees the change once the
        // request has been handled.
        StandInRule.waitFor(() -> "newpass1".equals(user.get("Password").getAsString()));
        StandInRule.waitFor(pwd::isFinishing);
        // getString returns the given default when nothing is kept, so this asserts no PASSWORD
        // entry was written after the change.
        assertEquals("", CacheStore.getInstance(pwd).getString("PASSWORD", "")); // no password kept in plain text
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        ChangePwdActivity pwd = openWithCode();

        // A code no SMS produced; the server refuses it and the screen shows the server's message
        // as a toast.
        type(pwd, "000000x", "newpass1", "newpass1");

        StandInRule.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("vet01pass", standIn.server.store().find("users", "LoginName", "vet01").get("Password").getAsString());
        // The screen stays open so the user can type another code.
        assertTrue(!pwd.isFinishing());
    }

    @Test
    public void passwordsThatDifferAreRefusedBeforeAsking() {
        ChangePwdActivity pwd = openWithCode();
        String code = standIn.server.store().list("smscodes").get(0).get("Code").getAsString();

        type(pwd, code, "newpass1", "newpass2");

        // The mismatch toast appears at once, without waiting, because the screen checks the two
        // entries before any request.
        assertEquals(pwd.getString(R.string.password_again_no_same), ShadowToast.getTextOfLatestToast());
        // The store still holds exactly the one code sent by openWithCode().
        assertEquals(1, standIn.server.store().list("smscodes").size());
    }
}
