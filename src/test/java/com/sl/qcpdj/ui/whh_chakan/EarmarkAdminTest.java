package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.testing.Screens;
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

        // 查看统计: the body-length bands with their claims; tags of an uninsured bill claim nothing
        StandInRule.click(tags.findViewById(R.id.bt_admin_earmark_statistics));
        StatisticsActivity statistics = Screens.next(tags, StatisticsActivity.class);
        TextView heads = statistics.findViewById(R.id.tv_total_statistics);
        StandInRule.waitFor(() -> heads.getText().length() > 0);
        assertEquals(5, ((ListView) statistics.findViewById(R.id.lv_tj)).getAdapter().getCount());
        assertEquals("0头", heads.getText().toString());
        assertEquals("0元", ((TextView) statistics.findViewById(R.id.tv_amount6_statistics)).getText().toString());

        // page 2 lists the bill's tags one by one
        ((ViewPager) tags.findViewById(R.id.vp_admin_earmark)).setCurrentItem(1);
        StandInRule.waitFor(() -> true);
        Fragment byTag = tags.getSupportFragmentManager().getFragments().get(1);
        assertEquals(2, ((RecyclerView) byTag.getView().findViewById(R.id.rv_ert)).getAdapter().getItemCount());
    }
}
