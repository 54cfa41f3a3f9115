/*
 * Checks the list of bills waiting for a survey, opened from the main menu's 现场查勘 entry, through
 * its RecyclerView rows, search box, town grid and paging footer. rows() renders each adapter
 * position by scrolling to it and idling the main looper, then joins the farm names with ';' and
 * skips the last position, which is the footer. Most assertions compare that joined string. Paging
 * is triggered by a finger drag once the list sits at its end, and the seeded first page holds ten
 * farms.
 */
package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.view.ClearEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The bills waiting for a survey, from the main menu: listed, searched, filtered by town, and one opened. */
@RunWith(RobolectricTestRunner.class)
public class SurveyListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private SurveyListActivity openList() throws Exception {
        // Reseeding happens before the menu opens, so the list loads the seeded bills.
        SurveyTesting.reset();
        return Screens.menu("现场查勘", SurveyListActivity.class);
    }

    /** The farm names the list shows (the last row is the paging footer). */
    private String rows(SurveyListActivity list) {
        RecyclerView rv = list.findViewById(R.id.lv_search_survey_list);
        StringBuilder names = new StringBuilder();
        // getItemCount() - 1 leaves out the footer; a list holding only the footer yields an empty
        // string.
        for (int i = 0; i < rv.getAdapter().getItemCount() - 1; i++) {
            // Rows that are off screen have no view holder, so each position is scrolled into view
            // and laid out by idling the looper before it is read.
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView name = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_farm_name_item_survey_list);
            names.append(name.getText()).append(';');
        }
        return names.toString();
    }

    private static boolean loaded(SurveyListActivity list) {
        RecyclerView rv = list.findViewById(R.id.lv_search_survey_list);
        // A null adapter means the first page has not arrived, and rows() would throw on it; waits
        // check this first, and && keeps rows() from running until it is true.
        return rv.getAdapter() != null;
    }

    @Test
    public void billsAreListedSearchedFilteredAndOpened() throws Exception {
        SurveyListActivity list = openList();
        StandInRule.waitFor(() -> loaded(list) && rows(list).startsWith("城关养猪场;东关散养户;"));
        ((RecyclerView) list.findViewById(R.id.lv_search_survey_list)).scrollToPosition(0);
        // the animal kind by the insured animal kinds loaded after login
        View first = Screens.row(list.findViewById(R.id.lv_search_survey_list), 0);
        assertEquals("动物种类：猪", ((TextView) first.findViewById(R.id.tv_animal_item_survey_list)).getText().toString());
        // 7 * 86_400_000L is seven days in milliseconds: the first bill's declaration date is
        // expected seven days before now, formatted yyyy-MM-dd in the China locale.
        assertEquals("申报日期：" + new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 7 * 86_400_000L)), ((TextView) Screens.row(list.findViewById(R.id.lv_search_survey_list), 0)
                .findViewById(R.id.tv_date_item_survey_list)).getText().toString());

        ((ClearEditText) list.findViewById(R.id.et_search_survey_list)).setText("东关");
        StandInRule.click(list.findViewById(R.id.tv_search_survey_list));
        // Searching for 东关 leaves a single row for 东关散养户.
        StandInRule.waitFor(() -> "东关散养户;".equals(rows(list)));

        ((ClearEditText) list.findViewById(R.id.et_search_survey_list)).setText("");
        GridView towns = list.findViewById(R.id.gv_sml_survey_list);
        // The town grid fills asynchronously; two towns are expected, and position 0 is the town
        // of 城关养猪场.
        StandInRule.waitFor(() -> towns.getAdapter() != null && towns.getAdapter().getCount() == 2);
        // The cell is rendered straight from the adapter and clicked, which selects town 0 without
        // the grid laying it out.
        View cityTown = towns.getAdapter().getView(0, null, towns);
        cityTown.findViewById(R.id.tv_item_town_grid).performClick();
        StandInRule.click(list.findViewById(R.id.btn_sml_survey_list));
        StandInRule.waitFor(() -> "城关养猪场;".equals(rows(list)));

        RecyclerView rv = list.findViewById(R.id.lv_search_survey_list);
        StandInRule.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_survey_item_survey_list));
        Intent form = StandInRule.started(list, SurveyInfoActivity.class);
        assertNotNull(form);
        // After the town filter, the first row is bill WHH2026001, passed to the form as BILLCODE
        // together with its formdataid.
        assertEquals("WHH2026001", form.getStringExtra("BILLCODE"));
        assertEquals("FD001", form.getStringExtra("formdataid"));
    }

    @Test
    public void pullingUpAtTheEndOfTheListShowsTheSecondPage() throws Exception {
        SurveyListActivity list = openList();
        // Ten names means the first page is complete and the footer sits at position 10.
        StandInRule.waitFor(() -> loaded(list) && rows(list).split(";").length == 10);
        RecyclerView rv = list.findViewById(R.id.lv_search_survey_list);
        // Scrolling to the footer puts the list at its end, so the upward drag below asks for the
        // next page instead of just scrolling.
        rv.scrollToPosition(10); // at the end: the paging footer in full, the list no longer scrolls down
        shadowOf(Looper.getMainLooper()).idle();
        // The finger moves from 0.8 to 0.2 of the list's height, that is, upward.
        Screens.drag(list, rv, 0.8f, 0.2f);
        // The second page appends 高村散养户 and 林家猪场 after the first ten names.
        StandInRule.waitFor(() -> rows(list).endsWith(";高村散养户;林家猪场;"));
    }

    @Test
    public void aSubmittedBillOfTheSecondPageIsNotListedAgain() throws Exception {
        SurveyTesting.reset();
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        SurveyInfoActivity form = SurveyTesting.form(main, "林家猪场"); // a bill of page 2
        SurveyTesting.tag(form, "141010200001101");
        SurveyTesting.submit(form, "1", "20");
        // The submitted survey of 林家猪场 sits in the local upload queue; the server still lists the
        // bill as waiting.
        SurveyTesting.confirm(); // queued for upload, still waiting on the server
        SurveyListActivity list = Screens.menu(main, "现场查勘", SurveyListActivity.class);
        StandInRule.waitFor(() -> loaded(list) && rows(list).split(";").length == 10);
        RecyclerView rv = list.findViewById(R.id.lv_search_survey_list);
        rv.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.drag(list, rv, 0.8f, 0.2f);
        StandInRule.waitFor(() -> rows(list).split(";").length > 10);
        assertEquals("高村散养户", rows(list).split(";")[10]);
        // The second page shows only 高村散养户, because the queued 林家猪场 is left out: 11 names in all
        // instead of 12.
        assertEquals(11, rows(list).split(";").length);
    }

    @Test
    public void serverErrorIsShown() throws Exception {
        // The list endpoint is overridden to answer with an error envelope, whose message must
        // surface as a dialog.
        standIn.server.on("/api/whhcl/GetNotCheckList202010", r -> com.sl.qcpdj.standin.StandInServer.Reply.json(
                com.sl.qcpdj.standin.Envelopes.mobileError("查询失败：单位未配置")));
        SurveyListActivity list = openList();
        StandInRule.waitFor(() -> SurveyTesting.dialog("查询失败：单位未配置") != null);
    }
}
