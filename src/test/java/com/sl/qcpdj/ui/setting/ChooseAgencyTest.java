/*
 * Logs in as a user with several agencies, whose login leads to settings, and picks the second
 * agency from the settings dialog. pickSecondAgency() can first replace the cached Token so that
 * the agency request is refused. One test checks that the pick stores the agency id, name and unit
 * in CacheStore and PrefsHelper and that these hold after logging out and in again; the other
 * checks that a refused token returns to the login screen with the token cleared.
 */
package com.sl.qcpdj.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.login.LoginActivity;
import com.sl.qcpdj.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CacheStore;
import unnamed.PrefsHelper;

/** A user with several agencies is sent to the settings to pick one; the pick asks the mobile API. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAgencyTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private SettingActivity pickSecondAgency(String token) {
        MainActivity main = StandInRule.login("vet02", "vet02pass");
        // For this user the login starts SettingActivity; assertNotNull fails the test if it did
        // not.
        Intent settings = StandInRule.started(main, SettingActivity.class);
        assertNotNull(settings);
        // Built from the captured intent so the screen gets whatever extras the main screen
        // passed.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        // Replacing the token before the pick makes the server refuse that agency request.
        if (token != null) CacheStore.getInstance(setting).put("Token", token);
        StandInRule.click(setting.findViewById(R.id.rel_setting_profile_agency));
        ListView agencies = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the second agency in the dialog's list.
        agencies.performItemClick(agencies.getChildAt(1), 1, 1);
        return setting;
    }

    @Test
    public void pickedAgencyAndItsUnitAreStoredAndKeptAtTheNextLogin() {
        SettingActivity setting = pickSecondAgency(null);

        // The unit id is written asynchronously to PrefsHelper, while the agency id and name are
        // read from CacheStore.
        StandInRule.waitFor(() -> "302".equals(PrefsHelper.getString("OuId", setting)));
        assertEquals(12, CacheStore.getInstance(setting).getInt("AgencyID", 0));
        assertEquals("南关镇畜牧兽医站", CacheStore.getInstance(setting).getString("checkProfileAgencyName", ""));

        // Logs out and logs in again as the same user; the agency name, unit id and area are then
        // checked as the new login leaves them.
        StandInRule.click(setting.findViewById(R.id.rel_setting_out));
        MainActivity main = StandInRule.login("vet02", "vet02pass");
        StandInRule.waitFor(() -> "南关镇畜牧兽医站".equals(PrefsHelper.getString("监督名称", main)));
        assertEquals("302", PrefsHelper.getString("OuId", main));
        assertEquals("410102003", PrefsHelper.getString("OuResponsibleArea", main));
    }

    @Test
    public void refusedTokenLogsOutToTheLoginScreen() {
        SettingActivity setting = pickSecondAgency("expired");

        Intent[] login = new Intent[1];
        // The refused request starts LoginActivity; the one-element array keeps the intent found
        // inside the lambda.
        StandInRule.waitFor(() -> (login[0] = StandInRule.started(setting, LoginActivity.class)) != null);
        // After the refusal no token is kept, so getString returns its default.
        assertEquals("", CacheStore.getInstance(setting).getString("Token", ""));
    }
}
