package com.sl.qcpdj.ui.declare;

import static com.sl.qcpdj.ui.declare.DeclareTesting.open;
import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.check.AcceptActivity;
import com.sl.qcpdj.ui.search.SearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 动物申报审核: the pending list from the menu, its search form, accept and refuse. */
@RunWith(RobolectricTestRunner.class)
public class DeclareReviewTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Opens the review screen from the menu on its default tab, which lists pending declarations.
     */
    private DeclareActivity openPendingList() {
        return Screens.menu("动物申报审核", DeclareActivity.class);
    }

    private RecyclerView list(DeclareActivity declare) {
        return declare.findViewById(R.id.rv_case_all);
    }

    @Test
    public void pendingDeclarationIsListedAndAccepted() {
        DeclareActivity declare = openPendingList();
        StandInRule.waitFor(() -> row(list(declare), "王货主") != null);
        assertNull(row(list(declare), "李货主")); // accepted already: another tab
        // A pending declaration has no certificate yet, so its void button is hidden.
        assertEquals(View.GONE, row(list(declare), "王货主").findViewById(R.id.tv_del).getVisibility()); // nothing to void yet

        StandInRule.click(row(list(declare), "王货主").findViewById(R.id.tv_check));
        AcceptActivity accept = open(declare, AcceptActivity.class);
        // Lets the accept screen finish loading what it fetches on opening before the form is
        // filled. The tracker state checked below comes from that load.
        StandInRule.settle();
        StandInRule.click(accept.findViewById(R.id.rb_check_yes));
        ((EditText) accept.findViewById(R.id.ed_year)).setText("2026");
        ((EditText) accept.findViewById(R.id.ed_mouth)).setText("12");
        ((EditText) accept.findViewById(R.id.ed_day)).setText("20");
        ((EditText) accept.findViewById(R.id.ed_name)).setText("城关镇检疫点");
        StandInRule.click(accept.findViewById(R.id.bt_check_yes));

        // The acceptance is asynchronous, so the test polls until status 20 is stored.
        StandInRule.waitFor(() -> standIn.server.store().find("declarations", "DeclarationID", 7001).get("Status").getAsInt() == 20);
        assertEquals("城关镇检疫点", standIn.server.store().find("declarations", "DeclarationID", 7001).get("PreQuarantineAddress").getAsString());
        // the vehicle's tracker state found on opening goes with the acceptance
        assertEquals(103, standIn.server.store().find("declarations", "DeclarationID", 7001).get("TrackerStatus").getAsInt());

        // accepted, it has its work record to fill in; 出证 waits for it
        StandInRule.click(declare.findViewById(R.id.rb_one));
        StandInRule.waitFor(() -> row(list(declare), "王货主") != null);
        // Once accepted, the row can no longer be reviewed. Only tv_look stays, and it opens the
        // work record.
        assertEquals(android.view.View.GONE, row(list(declare), "王货主").findViewById(R.id.tv_check).getVisibility());
        StandInRule.click(row(list(declare), "王货主").findViewById(R.id.tv_look));
        com.sl.qcpdj.ui.check.WorkRecordNewActivity record = open(declare, com.sl.qcpdj.ui.check.WorkRecordNewActivity.class);
        // The work record loads its fields from the server, so the test waits for the
        // slaughterhouse name to show up.
        StandInRule.waitFor(() -> "东关镇屠宰场".equals(((android.widget.TextView) record.findViewById(R.id.et_declare_csmc_2)).getText().toString()));
    }

    @Test
    public void searchFormFiltersTheList() {
        // Started through a controller so the list can be paused and resumed around the search
        // result.
        org.robolectric.android.controller.ActivityController<DeclareActivity> controller = Screens.start(StandInRule.login("vet01", "vet01pass"), "动物申报审核", DeclareActivity.class);
        DeclareActivity declare = controller.get();
        StandInRule.waitFor(() -> row(list(declare), "周货主") != null && row(list(declare), "王货主") != null);

        StandInRule.click(declare.findViewById(R.id.rel_search));
        Intent searchIntent = StandInRule.started(declare, SearchActivity.class);
        SearchActivity search = org.robolectric.Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_name)).setText("周");
        StandInRule.click(search.findViewById(R.id.btn_search));
        // The form must report RESULT_OK, or the list would ignore the filter.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        controller.pause();
        // Delivered while paused and followed by a resume, as on a real return from the form. The
        // list reloads filtered by 周, so 王货主 disappears.
        shadowOf(declare).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        controller.resume();
        StandInRule.waitFor(() -> row(list(declare), "周货主") != null && row(list(declare), "王货主") == null);
    }

    @Test
    public void refusingNeedsAReasonAndStoresIt() {
        DeclareActivity declare = openPendingList();
        StandInRule.waitFor(() -> row(list(declare), "王货主") != null);
        StandInRule.click(row(list(declare), "王货主").findViewById(R.id.tv_check));
        AcceptActivity accept = open(declare, AcceptActivity.class);
        // Choosing refusal changes what bt_check_yes submits. The same button sends either answer.
        StandInRule.click(accept.findViewById(R.id.rb_check_1_no));

        StandInRule.click(accept.findViewById(R.id.bt_check_yes));
        assertNotNull(((EditText) accept.findViewById(R.id.accept_no_why)).getError());
        // An empty reason is caught on the device: the error is set and the status stays 0.
        assertEquals(0, standIn.server.store().find("declarations", "DeclarationID", 7001).get("Status").getAsInt());

        ((EditText) accept.findViewById(R.id.accept_no_why)).setText("数量不符");
        StandInRule.click(accept.findViewById(R.id.bt_check_yes));
        // With a reason given, the refusal is stored as status 10.
        StandInRule.waitFor(() -> standIn.server.store().find("declarations", "DeclarationID", 7001).get("Status").getAsInt() == 10);
    }

    @Test
    public void serverRefusalIsShown() {
        // Forces 7001 back to pending so it is listed for review.
        standIn.server.store().find("declarations", "DeclarationID", 7001).addProperty("Status", 0);
        DeclareActivity declare = openPendingList();
        StandInRule.waitFor(() -> row(list(declare), "王货主") != null);
        StandInRule.click(row(list(declare), "王货主").findViewById(R.id.tv_check));
        AcceptActivity accept = open(declare, AcceptActivity.class);
        // meanwhile another vet accepted it
        standIn.server.store().find("declarations", "DeclarationID", 7001).addProperty("Status", 20);
        StandInRule.click(accept.findViewById(R.id.rb_check_yes));
        ((EditText) accept.findViewById(R.id.ed_year)).setText("2026");
        ((EditText) accept.findViewById(R.id.ed_mouth)).setText("12");
        ((EditText) accept.findViewById(R.id.ed_day)).setText("20");
        ((EditText) accept.findViewById(R.id.ed_name)).setText("城关镇检疫点");
        StandInRule.click(accept.findViewById(R.id.bt_check_yes));

        StandInRule.waitFor(() -> "该申报已处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anIssuedCertificateIsVoidedWithAReason() {
        com.google.gson.JsonObject issued = standIn.server.store().find("declarations", "DeclarationID", 7005);
        // Opens the list on the issued tab, rb_two, and waits for 陈货主's row.
        DeclareActivity declare = DeclareTesting.declarations(R.id.rb_two, "陈货主");
        StandInRule.click(row(list(declare), "陈货主").findViewById(R.id.tv_del));

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(DeclareTesting.contains(dialog.findViewById(R.id.rg_check_con).getRootView(), "作废后是否保留该申报"));
        StandInRule.click(dialog.findViewById(R.id.rb_check_con_yes));
        // Answering keep without a reason is refused with a toast, and nothing is sent.
        StandInRule.click(dialog.findViewById(R.id.bt_check_no));
        assertEquals("请在输入框注明作废原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("填写错误");
        StandInRule.click(dialog.findViewById(R.id.bt_check_no));
        StandInRule.waitFor(() -> issued.get("IsDeleted").getAsInt() == 1);
        assertEquals("填写错误", issued.get("DeleteReason").getAsString());
        // Status stays 30 because keep was answered yes.
        assertEquals(30, issued.get("Status").getAsInt()); // kept, as answered: not sent back refused
        // its certificate goes with it, and nothing else
        assertEquals(1, standIn.server.store().find("certificates", "QCGuid", "c-5002").get("IsDeleted").getAsInt());
        assertEquals(0, standIn.server.store().find("certificates", "QCGuid", "c-5001").get("IsDeleted").getAsInt());
        for (com.google.gson.JsonObject other : standIn.server.store().list("declarations")) {
            // Compares by identity with the object fetched above, so only declaration 7005 may be
            // voided.
            if (other != issued) assertEquals(other.toString(), 0, other.get("IsDeleted").getAsInt());
        }
    }

    @Test
    public void aCertificateFoundAfterAVoidKeepsItsAction() {
        org.robolectric.android.controller.ActivityController<DeclareActivity> controller = Screens.start(StandInRule.login("vet01", "vet01pass"), "动物申报审核", DeclareActivity.class);
        DeclareActivity declare = controller.get();
        StandInRule.waitFor(() -> row(list(declare), "王货主") != null);
        StandInRule.settle();
        StandInRule.click(declare.findViewById(R.id.rb_two));
        StandInRule.waitFor(() -> row(list(declare), "陈货主") != null && row(list(declare), "吴货主") != null);
        StandInRule.click(row(list(declare), "陈货主").findViewById(R.id.tv_del));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StandInRule.click(dialog.findViewById(R.id.rb_check_con_yes));
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("填写错误");
        StandInRule.click(dialog.findViewById(R.id.bt_check_no));
        StandInRule.waitFor(() -> row(list(declare), "陈货主") != null
                && row(list(declare), "陈货主").findViewById(R.id.tv_del_tag).getVisibility() == View.VISIBLE);
        // Lets the void's reload settle so it cannot overwrite the search result that follows.
        StandInRule.settle();

        StandInRule.click(declare.findViewById(R.id.rel_search));
        Intent searchIntent = StandInRule.started(declare, SearchActivity.class);
        SearchActivity search = org.robolectric.Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_name)).setText("吴");
        StandInRule.click(search.findViewById(R.id.btn_search));
        controller.pause();
        shadowOf(declare).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        controller.resume();
        StandInRule.waitFor(() -> row(list(declare), "吴货主") != null && row(list(declare), "陈货主") == null);
        // The list last showed a voided row, yet 吴货主's row must still show its action button.
        assertEquals(View.VISIBLE, row(list(declare), "吴货主").findViewById(R.id.tv_check).getVisibility()); // 更多操作
    }

    @Test
    public void aPaperTypeBCertificateIsPrintedAgain() {
        DeclareActivity declare = DeclareTesting.declarations(R.id.rb_two, "陈货主");
        // For 陈货主's certificate, tv_check is the print action.
        StandInRule.click(row(list(declare), "陈货主").findViewById(R.id.tv_check)); // 打印票证

        Intent print = StandInRule.started(declare, com.sl.qcpdj.ui.print.PrintClassActivity.class);
        assertNotNull(print);
        // fromFrist false marks a reprint. The other extras come from declaration 7005:
        // certificate type 2, 羊 and status 30.
        assertEquals(false, print.getBooleanExtra("fromFrist", true));
        assertEquals(7005, print.getIntExtra("declarationID", 0));
        assertEquals(2, print.getIntExtra("certificateType", 0));
        assertEquals("羊", print.getStringExtra("animalSecondTypeName"));
        assertEquals(30, print.getIntExtra("type", 0));
    }

    @Test
    public void aPaperTypeACertificateIsMadeElectronic() {
        DeclareActivity declare = DeclareTesting.declarations(R.id.rb_two, "吴货主");
        StandInRule.click(row(list(declare), "吴货主").findViewById(R.id.tv_check)); // 更多操作
        // For 吴货主, tv_check opens a choice dialog instead of printing, and bt_yes asks for an
        // electronic certificate.
        StandInRule.click(((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).findViewById(R.id.bt_yes));

        StandInRule.waitFor(() -> "已出电子证".equals(ShadowToast.getTextOfLatestToast()));
        // Both the declaration and its certificate c-5001 are switched to IsNoPaper 1.
        assertEquals(1, standIn.server.store().find("declarations", "DeclarationID", 7006).get("IsNoPaper").getAsInt());
        assertEquals(1, standIn.server.store().find("certificates", "QCGuid", "c-5001").get("IsNoPaper").getAsInt());
    }
}
