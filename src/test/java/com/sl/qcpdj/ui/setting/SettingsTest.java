/*
 * Drives the settings screen's three rows and checks where each one leads. A newer version on the
 * rule's server opens the update screen with its notes and a cancel button, and a raised minimum
 * version hides that button. Customer service loads its web page, and logging out starts login
 * with the stored token cleared. The update tests edit the server's first "app" record before the
 * settings screen is built, so the row's check sees the edited values when it is tapped.
 */
package com.sl.qcpdj.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.login.LoginActivity;
import com.sl.qcpdj.ui.update.UpdateActivity;
import com.sl.qcpdj.ui.web.ReviewWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheStore;

/** The settings' own rows: check for an update, customer service, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own rule
     * object.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void newerVersionOnTheServerOpensTheUpdateWithItsNotes() {
        // Edits the first record of the server's "app" list in place. The update row is expected
        // to read this record.
        JsonObject app = standIn.server.store().list("app").get(0);
        app.addProperty("version", "1.0.8");
        // The notes hold two entries joined by "|", and the assertion on the notes list below
        // expects them as two rows.
        app.addProperty("description", "修复已知问题|车辆备案支持拍照");
        SettingActivity setting = Screens.settings();

        StandInRule.click(setting.findViewById(R.id.rel_setting_update));

        UpdateActivity update = Screens.next(setting, UpdateActivity.class);
        assertEquals("1.0.8", update.getIntent().getStringExtra("version"));
        // Two rows, one for each "|"-separated note. This test sets no minVersion, so the cancel
        // button is expected to stay visible.
        assertEquals(2, ((ListView) update.findViewById(R.id.tv_update_content)).getAdapter().getCount());
        assertEquals(View.VISIBLE, update.findViewById(R.id.bt_cancel).getVisibility());

        // 立即更新 with storage mounted and allowed: the file downloads, the dialog closes and the install
        // check runs (the stand-in's file is no package signed like the app, so it says the download failed)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(update.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandInRule.click(update.findViewById(R.id.bt_update));
        // The dialog is taken right after the tap, while it is still open, so its percentage label
        // can be read once it has closed.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls until the dialog closes rather than waiting a fixed time. By then the label should
        // read 100%.
        StandInRule.waitFor(() -> !progress.isShowing());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_pb)).getText().toString());
        assertEquals("下载新版本失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMinimumVersionAboveTheInstalledOneMakesTheUpdateMandatory() {
        JsonObject app = standIn.server.store().list("app").get(0);
        app.addProperty("version", "1.1");
        app.addProperty("minVersion", "1.1"); // the installed 1.0.7 is older
        SettingActivity setting = Screens.settings();

        StandInRule.click(setting.findViewById(R.id.rel_setting_update));

        UpdateActivity update = Screens.next(setting, UpdateActivity.class);
        // With minVersion 1.1 the cancel button is GONE, so the update screen offers no way to
        // dismiss it.
        assertEquals(View.GONE, update.findViewById(R.id.bt_cancel).getVisibility());
    }

    @Test
    public void customerServiceOpensItsPage() {
        SettingActivity setting = Screens.settings();

        StandInRule.click(setting.findViewById(R.id.rel_setting_contact));

        ReviewWebActivity web = Screens.next(setting, ReviewWebActivity.class);
        // Reads the URL that the WebView last loaded through its shadow, rather than anything
        // rendered on screen.
        assertEquals("http://service.example/html5/service.html", shadowOf((WebView) web.findViewById(R.id.pwb_news)).getLastLoadedUrl());
    }

    @Test
    public void logOutReturnsToLoginWithoutTheToken() {
        SettingActivity setting = Screens.settings();

        StandInRule.click(setting.findViewById(R.id.rel_setting_out));

        // started gives the intent the settings screen launched for LoginActivity, or null if it
        // launched none.
        Intent login = StandInRule.started(setting, LoginActivity.class);
        assertNotNull(login);
        // The token is read back with "" as the default, so both a removed key and an emptied
        // value pass.
        assertEquals("", CacheStore.getInstance(setting).getString("Token", ""));
    }
}
