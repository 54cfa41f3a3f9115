package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;


import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The ear-tag management of a bill, opened from its survey form. */
@RunWith(RobolectricTestRunner.class)
public class EarmarkAdminTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void earmarkManagementOpensFromTheForm() throws Exception {
        SurveyTesting.reset();
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, SurveyInfoActivity.class)
                .putExtra("BILLCODE", "WHH2026002").putExtra("INSURTYPE", "").putExtra("isCheck", true);
        SurveyInfoActivity form = Robolectric.buildActivity(SurveyInfoActivity.class, open).setup().get();
        StandInRule.waitFor(() -> "东关散养户".contentEquals(((TextView) form.findViewById(R.id.tv_name_survey_info)).getText()));
        DBUtils.saveEarmarkFroDB(form, "WHH2026002", 1, 0, "410102000000001", "", "");
        DBUtils.saveEarmarkFroDB(form, "WHH2026002", 1, 0, "410102000000002", "", "");

        StandInRule.click(form.findViewById(R.id.ll_earmarkAdmin_survey_info));
        Intent admin = StandInRule.started(form, AdminEarmarkActivity2.class);
        assertNotNull(admin);
        assertEquals("WHH2026002", admin.getStringExtra("billCode"));
        AdminEarmarkActivity2 tags = Robolectric.buildActivity(AdminEarmarkActivity2.class, admin).setup().get();
        assertEquals("耳标管理", ((TextView) tags.findViewById(R.id.toolbar_title)).getText().toString());
        // an uninsured bill offers no sharing with the insurer
        assertEquals(android.view.View.GONE, tags.findViewById(R.id.toolbar_right).getVisibility());
    }
}
