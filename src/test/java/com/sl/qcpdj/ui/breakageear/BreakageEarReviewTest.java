/*
 * Drives the lost/damaged ear-tag review screen under Robolectric and checks its results in the
 * server store. open() logs in, picks the first agency in the settings, waits until the stored
 * OuId becomes 301, then opens the menu, confirms the filter dialog and waits for rows. The tests
 * then act on the list field that open() sets, through audit(), which taps a row's audit button
 * and returns the newest dialog. They read the written report back through loss(). Approving or
 * rejecting needs a second confirm dialog before anything is written, and the no-agency test skips
 * open() and logs in through the login form instead.
 */
package com.sl.qcpdj.ui.breakageear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.login.LoginActivity;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

/**
 * Menu 报损耳标审核: the lost/damaged ear-tag reports of the chosen agency's towns (its unit comes
 * with the agency picked in the settings), approved or rejected, and their boxes.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakageEarReviewTest {

    /**
     * Gives each test the server whose store loss() reads and the no-agency test edits.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Set by open() and by the no-agency test; audit() and the assertions read list, so open() has
     * to run before them.
     */
    private BreakageEarHistoryListActivity screen;
    private RecyclerView list;

    /** vet02 picks 城关镇 in the settings, opens the menu and applies the filter dialog as it is. */
    private void open() {
        MainActivity main = StandInRule.login("vet02", "vet02pass");
        SettingActivity setting = Screens.next(main, SettingActivity.class);
        StandInRule.click(setting.findViewById(R.id.rel_setting_profile_agency));
        // The agency picker is an AppCompat alert dialog, so its list view is taken from the
        // latest dialog; row 0 is the agency expected to map to unit 301.
        ListView agencies = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        agencies.performItemClick(agencies.getChildAt(0), 0, 0);
        // The unit may be saved after the click returns; without this wait the menu could open
        // before OuId is stored, and the list would query under the wrong unit.
        StandInRule.waitFor(() -> "301".equals(PrefsHelper.getString("OuId", setting)));

        Screens.tap(main, "报损耳标审核");
        screen = Screens.next(main, BreakageEarHistoryListActivity.class);
        list = screen.findViewById(R.id.rv_case_all);
        // The screen opens with its filter dialog showing; confirming it unchanged sends the first
        // query, and the wait keeps the tests from reading an empty adapter.
        StandInRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        StandInRule.waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    /**
     * Looks up a loss report in the server store by its LossId, so the assertions see what the
     * audit actually wrote.
     */
    private JsonObject loss(String id) {
        return standIn.server.store().find("lossReports", "LossId", id);
    }

    /** Taps the row's audit button and returns the audit dialog. */
    private Dialog audit(int row) {
        // The audit dialog reuses the bt_check_yes id for its approve button, which is why callers
        // look that id up again inside the returned dialog.
        StandInRule.click(Screens.row(list, row).findViewById(R.id.bt_check_yes));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pendingPigReportOfTheTownsIsApproved() {
        open();
        // pending, pig, in 城关镇/东关镇: the cattle one and 南关镇's are filtered out
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("城关镇王家养殖场", ((TextView) Screens.row(list, 0).findViewById(R.id.tv_farm_name)).getText().toString());

        // Approval is written only after the follow-up confirm dialog's tv_sure is tapped on the
        // next line.
        StandInRule.click(audit(0).findViewById(R.id.bt_check_yes));
        StandInRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        // Approval stores status 1 (rejection stores 2 in the next test); the auditor fields come
        // from the signed-in user and from the agency picked in open(), which gives 301.
        StandInRule.waitFor(() -> loss("L2026120101").get("LossStatus").getAsInt() == 1);
        assertEquals("李兽医", loss("L2026120101").get("AuditName").getAsString());
        assertEquals(301, loss("L2026120101").get("AuditOuId").getAsInt());
        // Once approved, the report no longer matches the pending filter, so the refreshed list
        // empties.
        StandInRule.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void rejectNeedsAReasonAndIsStoredWithIt() {
        open();
        Dialog dialog = audit(0);
        // With the reason field empty, rejecting only shows a toast and leaves the dialog open, so
        // the same dialog is used again below.
        StandInRule.click(dialog.findViewById(R.id.bt_check_no));
        assertEquals("请在输入框注明驳回原因", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_reason)).setText("照片不清晰");
        StandInRule.click(dialog.findViewById(R.id.bt_check_no));
        StandInRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        StandInRule.waitFor(() -> loss("L2026120101").get("LossStatus").getAsInt() == 2);
        assertEquals("照片不清晰", loss("L2026120101").get("AuditRejectReason").getAsString());
    }

    @Test
    public void aUserOfNoAgencyIsToldSoAndTheScreenCloses() {
        // vet01 belongs to no agency: his login stores an empty agency list
        standIn.server.store().find("users", "LoginName", "vet01").add("AgencyIDs", new JsonArray());
        // The login runs after the store edit, so the login response carries the empty AgencyIDs.
        LoginActivity login = StandInRule.submitLogin("vet01", "vet01pass");
        MainActivity main = Screens.next(login, MainActivity.class);
        // Screens.tap needs the menu row to exist, so the test waits for the main menu to fill.
        StandInRule.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_main)).getAdapter().getItemCount() > 0);

        Screens.tap(main, "报损耳标审核");
        screen = Screens.next(main, BreakageEarHistoryListActivity.class);

        assertEquals("您没有可选的单位", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing()); // left open, its filter button and status tabs had no request to work on
    }

    @Test
    public void lookListsTheReportsBoxesAndTheirSegments() {
        open();
        StandInRule.click(Screens.row(list, 0).findViewById(R.id.bt_look));
        // StandInRule.started returns the intent the screen tried to start; the boxes screen is
        // then built by hand from it, because Robolectric does not launch started activities.
        Intent look = StandInRule.started(screen, BreakageOnePackEarListActivity.class);
        assertEquals("L2026120101", look.getStringExtra("lossid"));
        BreakageOnePackEarListActivity boxes = org.robolectric.Robolectric.buildActivity(BreakageOnePackEarListActivity.class, look).setup().get();
        RecyclerView rows = boxes.findViewById(R.id.rv_record);
        // The report holds two boxes, so the wait ends once both rows are loaded.
        StandInRule.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        View second = Screens.row(rows, 1);
        // Tapping the second box's loss-date cell opens a sheet titled with that box's number,
        // listing its segment codes one per line.
        StandInRule.click(second.findViewById(R.id.tv_loss_date));

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("号段明细(盒号2346)", ((TextView) sheet.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("141010200000011\n141010200000012", ((TextView) sheet.findViewById(R.id.tv_dialog_show)).getText().toString());
    }
}
