package com.sl.qcpdj.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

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

import unnamed.CacheStore;

/** The settings' own rows: check for an update, customer service, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void newerVersionOnTheServerOpensTheUpdateWithItsNotes() {
        JsonObject app = standIn.server.store().list("app").get(0);
        app.addProperty("version", "1.0.8");
        app.addProperty("description", "修复已知问题|车辆备案支持拍照");
        SettingActivity setting = Screens.settings();

        StandInRule.click(setting.findViewById(R.id.rel_setting_update));

        UpdateActivity update = Screens.next(setting, UpdateActivity.class);
        assertEquals("1.0.8", update.getIntent().getStringExtra("version"));
        assertEquals(2, ((ListView) update.findViewById(R.id.tv_update_content)).getAdapter().getCount());
        assertEquals(View.VISIBLE, update.findViewById(R.id.bt_cancel).getVisibility());
    }

    @Test
    public void customerServiceOpensItsPage() {
        SettingActivity setting = Screens.settings();

        StandInRule.click(setting.findViewById(R.id.rel_setting_contact));

        ReviewWebActivity web = Screens.next(setting, ReviewWebActivity.class);
        assertEquals("http://service.example/html5/service.html", shadowOf((WebView) web.findViewById(R.id.pwb_news)).getLastLoadedUrl());
    }

    @Test
    public void logOutReturnsToLoginWithoutTheToken() {
        SettingActivity setting = Screens.settings();

        StandInRule.click(setting.findViewById(R.id.rel_setting_out));

        Intent login = StandInRule.started(setting, LoginActivity.class);
        assertNotNull(login);
        assertEquals("", CacheStore.getInstance(setting).getString("Token", ""));
    }
}
