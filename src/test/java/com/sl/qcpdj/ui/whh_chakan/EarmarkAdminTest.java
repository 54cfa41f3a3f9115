/*
 * Drives the ear-tag management screen under Robolectric, reached by clicking the earmark row of a
 * survey form. The intent the form starts is checked, then built into AdminEarmarkActivity2 with
 * setup() so that its toolbar, statistics screen and pager pages can be inspected. Each test first
 * calls SurveyTesting.reset() and opens a form by farm name, so the server store and the local
 * data start from the same seed. The farm name decides which bill code the tag screen receives.
 */
package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** The ear-tag management of a bill, opened from its survey form. */
@RunWith(RobolectricTestRunner.class)
public class EarmarkAdminTest {

    /**
     * JUnit applies the rule only through a public field; its static helpers (click, started,
     * waitFor) drive every step below.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void earmarkManagementOpensFromTheForm() throws Exception {
        SurveyTesting.reset();
        SurveyInfoActivity form = SurveyTesting.form("东关散养户"); // bill WHH2026002
        StandInRule.click(form.findViewById(R.id.ll_earmarkAdmin_survey_info));
        Intent admin = StandInRule.started(form, AdminEarmarkActivity2.class);
        assertNotNull(admin);
        // The farm 东关散养户 maps to bill WHH2026002, which reaches the tag screen only as the
        // billCode extra.
        assertEquals("WHH2026002", admin.getStringExtra("billCode"));
        AdminEarmarkActivity2 tags = Robolectric.buildActivity(AdminEarmarkActivity2.class, admin).setup().get();
        assertEquals("耳标管理", ((TextView) tags.findViewById(R.id.toolbar_title)).getText().toString());
        // an uninsured bill offers no sharing with the insurer
        assertEquals(android.view.View.GONE, tags.findViewById(R.id.toolbar_right).getVisibility());

        // 查看统计: the body-length bands with their claims; tags of an uninsured bill claim nothing
        StandInRule.click(tags.findViewById(R.id.bt_admin_earmark_statistics));
        // Screens.next yields the StatisticsActivity that the statistics button started.
        StatisticsActivity statistics = Screens.next(tags, StatisticsActivity.class);
        TextView heads = statistics.findViewById(R.id.tv_total_statistics);
        // The totals are filled in after the screen opens, so the test waits for non-empty
        // head-count text before it asserts on the blank layout.
        StandInRule.waitFor(() -> heads.getText().length() > 0);
        // Five rows, one per body-length band, are listed even though no tag of this bill claims
        // anything.
        assertEquals(5, ((ListView) statistics.findViewById(R.id.lv_tj)).getAdapter().getCount());
        assertEquals("0头", heads.getText().toString());
        assertEquals("0元", ((TextView) statistics.findViewById(R.id.tv_amount6_statistics)).getText().toString());
    }

    @Test
    public void tagsTypedInTheReaderShowInTheirBandAndOnceInTheList() throws Exception {
        SurveyTesting.reset();
        SurveyInfoActivity form = SurveyTesting.form("城关养猪场"); // bill WHH2026001
        ActivityController<AdminEarmarkActivity2> screen = SurveyTesting.earmarks(form);
        AdminEarmarkActivity2 tags = screen.get();

        // page 2, 逐一识读: two tags typed by hand, the second after the kept prefix
        SurveyTesting.typeTags(screen, "113011000100093", "113011000100094");
        // Index 1 in the fragment manager is the second pager page, the by-tag reader, so
        // reordering the pages shifts this index.
        Fragment byTag = tags.getSupportFragmentManager().getFragments().get(1);
        assertEquals(2, ((RecyclerView) byTag.getView().findViewById(R.id.rv_ert)).getAdapter().getItemCount());

        // page 1: both in the first body-length band, and counted
        ((ViewPager) tags.findViewById(R.id.vp_admin_earmark)).setCurrentItem(0);
        StandInRule.waitFor(() -> true);
        ExpandableListView bands = tags.findViewById(R.id.elv_admin_earmark);
        TextView first = bands.getExpandableListAdapter().getGroupView(0, false, null, bands).findViewById(R.id.tv_item_group_admin_earmark);
        // The group header is the band name with its tag count in brackets: both typed tags, …093
        // and …094, fall in band one, giving (2).
        assertEquals("体长区间一 (2)", first.getText().toString());
        assertEquals(2, bands.getExpandableListAdapter().getChildrenCount(0));
        // The summary pairs the bill's claim count, 0, with its registered tags, 2, which matches
        // the band's child count.
        assertEquals("理赔数量0头，登记耳标数:2枚", ((TextView) tags.findViewById(R.id.tv_info_admin_earmark)).getText().toString());
    }
}
