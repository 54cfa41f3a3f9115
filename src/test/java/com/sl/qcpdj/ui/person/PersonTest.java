/*
 * Opens personal info from settings and checks that the logged-in user's name, agency name, phone
 * number and the agency's regions are shown as the store holds them.
 */
package com.sl.qcpdj.ui.person;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings → personal info: the user, his agency and the agency's regions. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void showsUserAgencyAndRegions() {
        SettingActivity setting = Screens.settings();
        StandInRule.click(setting.findViewById(R.id.rel_setting_person));
        PersonActivity person = Screens.next(setting, PersonActivity.class);

        assertEquals("张兽医", ((TextView) person.findViewById(R.id.tv_person_user)).getText().toString());
        // The agency name is shown in the view with id tv_person_birth.
        assertEquals("城关镇畜牧兽医站", ((TextView) person.findViewById(R.id.tv_person_birth)).getText().toString());
        assertEquals("13800000001", ((TextView) person.findViewById(R.id.tv_person_phone)).getText().toString());
        // The agency's regions are joined with newlines into one text view, here two regions on
        // two lines.
        assertEquals("城关镇\n东关镇", ((TextView) person.findViewById(R.id.tv_range)).getText().toString());
    }
}
