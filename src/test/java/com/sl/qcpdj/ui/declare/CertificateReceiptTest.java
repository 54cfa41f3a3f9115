/*
 * Drives the receipt review flow. It picks the animal A receipt type, opens a pending receipt from
 * the list, then receives or refuses it and reads back what the server stored. The receipt's
 * ReceiveVerifyStatus tells the outcome: 0 while pending, 1 once received and 2 once refused. The
 * arrival check sits under the receipt's Verification object. Helpers chain the type screen, the
 * list and the accept screen, so each test starts from a loaded list.
 */
package com.sl.qcpdj.ui.declare;

import static com.sl.qcpdj.ui.declare.DeclareTesting.open;
import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;


import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.check.SzAcceptActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 检疫收证审核: receipt type, the pending receipts of that type, receive or refuse one. */
@RunWith(RobolectricTestRunner.class)
public class CertificateReceiptTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** The pending animal A receipts, once they show 外省货主's. */
    private DeclareActivity openAnimalAReceipts() {
        DeclareActivity types = Screens.menu("检疫收证审核", DeclareActivity.class);
        // arl_item1 is the animal A receipt type, which opens a second DeclareActivity listing
        // that type's receipts.
        StandInRule.click(types.findViewById(R.id.arl_item1));
        DeclareActivity receipts = open(types, DeclareActivity.class);
        // Waiting for a known row makes sure the list has loaded before any test taps or searches
        // in it.
        StandInRule.waitFor(() -> row(receipts.findViewById(R.id.rv_case_all), "外省货主") != null);
        return receipts;
    }

    private SzAcceptActivity openFirstAnimalAReceipt() {
        DeclareActivity receipts = openAnimalAReceipts();
        StandInRule.click(row(receipts.findViewById(R.id.rv_case_all), "外省货主").findViewById(R.id.tv_check));
        return open(receipts, SzAcceptActivity.class);
    }

    private JsonObject receipt() {
        // Receipt 6001 is the one behind the 外省货主 row that openFirstAnimalAReceipt opens.
        return standIn.server.store().find("receipts", "ReceiveID", 6001);
    }

    @Test
    public void receivingRecordsTheArrivalCheck() {
        SzAcceptActivity accept = openFirstAnimalAReceipt();
        // Answers no to the earmark question, so IsHaveEarmarks is expected to be stored as 0.
        StandInRule.click(accept.findViewById(R.id.rb_sz_earmark_no));
        ((EditText) accept.findViewById(R.id.et_sz_dead_amount)).setText("1");
        ((EditText) accept.findViewById(R.id.et_sz_treatment)).setText("深埋");
        StandInRule.click(accept.findViewById(R.id.bt_sz_commit));

        // The commit is asynchronous, so the test polls the store until the status turns 1 before
        // reading the Verification object.
        StandInRule.waitFor(() -> receipt().get("ReceiveVerifyStatus").getAsInt() == 1);
        JsonObject verification = receipt().getAsJsonObject("Verification");
        assertEquals(0, verification.get("IsHaveEarmarks").getAsInt());
        assertEquals(1, verification.get("ReceiveDeadAmount").getAsInt());
        assertEquals("深埋", verification.get("Treatment1").getAsString());
        assertEquals(11, verification.get("ReceiveAgencyID").getAsInt());
    }

    @Test
    public void deadAnimalsNeedATreatmentAndRefusalAReason() {
        SzAcceptActivity accept = openFirstAnimalAReceipt();
        ((EditText) accept.findViewById(R.id.et_sz_dead_amount)).setText("2");
        StandInRule.click(accept.findViewById(R.id.bt_sz_commit));
        // A dead count with no treatment is refused on the device. The error appears on the
        // treatment field and nothing is sent.
        assertNotNull(((EditText) accept.findViewById(R.id.et_sz_treatment)).getError());

        StandInRule.click(accept.findViewById(R.id.rb_sz_reject));
        StandInRule.click(accept.findViewById(R.id.bt_sz_commit));
        // Refusing needs a reason. The status still reading 0 shows that neither invalid commit
        // reached the server.
        assertNotNull(((EditText) accept.findViewById(R.id.et_sz_reason)).getError());
        assertEquals(0, receipt().get("ReceiveVerifyStatus").getAsInt());

        ((EditText) accept.findViewById(R.id.et_sz_reason)).setText("证物不符");
        StandInRule.click(accept.findViewById(R.id.bt_sz_commit));
        // Once a reason is given, the refusal goes through, and status 2 and the reason are
        // stored.
        StandInRule.waitFor(() -> receipt().get("ReceiveVerifyStatus").getAsInt() == 2);
        assertEquals("证物不符", receipt().getAsJsonObject("Verification").get("RejectionReason").getAsString());
    }

    @Test
    public void aReceiptWithoutAUnitOpensAndIsReceived() {
        // The seeded receipt has no AnimalAmountUnit field at all, which tests the case where a
        // receipt carries no unit.
        DeclareTesting.seed(standIn.server, "receipts", "{\"ReceiveID\":6091,\"Kind\":\"animalA\",\"QCEnterID\":6191,"
                + "\"CertificateType\":1,\"CertificatesFactoryNo\":1100091,\"CargoOwner\":\"无单位货主\",\"AnimalTypeName\":\"猪\","
                + "\"Amount\":5,\"ObjName\":\"示范县屠宰场\",\"ObjAgencyID\":11,\"ReceiveVerifyStatus\":0,\"IsNoPaper\":0,"
                + "\"TimeCreated\":\"" + StandInRule.daysAgo(0) + "T08:00:00\"}");
        DeclareActivity receipts = openAnimalAReceipts();
        // The seeded row may arrive after the first list rows, so the test waits for it before
        // tapping.
        StandInRule.waitFor(() -> row(receipts.findViewById(R.id.rv_case_all), "无单位货主") != null);
        StandInRule.click(row(receipts.findViewById(R.id.rv_case_all), "无单位货主").findViewById(R.id.tv_check));
        SzAcceptActivity accept = open(receipts, SzAcceptActivity.class);
        // Committing straight away relies on the defaults, with no dead animals, being valid.
        StandInRule.click(accept.findViewById(R.id.bt_sz_commit));

        StandInRule.waitFor(() -> standIn.server.store().find("receipts", "ReceiveID", 6091).get("ReceiveVerifyStatus").getAsInt() == 1);
        JsonObject verification = standIn.server.store().find("receipts", "ReceiveID", 6091).getAsJsonObject("Verification");
        // A missing unit must stay absent, rather than being sent as the string "null".
        assertNull(verification.get("AnimalAmountUnit")); // no unit, not the text "null"
    }

    @Test
    public void verifiedAndRejectedReceiptsHaveTheirTabs() {
        DeclareActivity receipts = openAnimalAReceipts();
        // Lets the pending tab's load finish before the tab changes, so a late answer cannot fill
        // the verified tab with pending rows.
        StandInRule.settle();
        StandInRule.click(receipts.findViewById(R.id.rb_one)); // 已审核
        StandInRule.waitFor(() -> row(receipts.findViewById(R.id.rv_case_all), "鲁西货主") != null);
        // Each tab shows only its own status, so the pending 外省货主 must be gone from the verified
        // list.
        assertNull(row(receipts.findViewById(R.id.rv_case_all), "外省货主"));
        StandInRule.settle();
        StandInRule.click(receipts.findViewById(R.id.rb_three)); // 已驳回
        StandInRule.waitFor(() -> row(receipts.findViewById(R.id.rv_case_all), "皖北货主") != null);
        assertNull(row(receipts.findViewById(R.id.rv_case_all), "鲁西货主"));
    }

    @Test
    public void searchFormPicksDatesAndFiltersByOwner() {
        DeclareActivity types = Screens.menu("检疫收证审核", DeclareActivity.class);
        StandInRule.click(types.findViewById(R.id.arl_item1));
        // A controller is needed here so the list can be paused and resumed around the search
        // result it receives.
        org.robolectric.android.controller.ActivityController<DeclareActivity> screen = DeclareTesting.controller(types, DeclareActivity.class);
        DeclareActivity receipts = screen.get();
        StandInRule.waitFor(() -> row(receipts.findViewById(R.id.rv_case_all), "邻省货主") != null
                && row(receipts.findViewById(R.id.rv_case_all), "外省货主") != null);
        StandInRule.settle();

        StandInRule.click(receipts.findViewById(R.id.rel_search));
        android.content.Intent searching = StandInRule.started(receipts, com.sl.qcpdj.ui.search.SearchSzActivity.class);
        com.sl.qcpdj.ui.search.SearchSzActivity search = org.robolectric.Robolectric.buildActivity(
                com.sl.qcpdj.ui.search.SearchSzActivity.class, searching).setup().get();
        StandInRule.click(search.findViewById(R.id.ll_search_start));
        // Tapping the start-date field must open a date dialog. It is dismissed unchanged, leaving
        // only the owner filter.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ((EditText) search.findViewById(R.id.et_name)).setText("邻省");
        StandInRule.click(search.findViewById(R.id.btn_search));

        screen.pause();
        // Delivering the search form's result while paused and then resuming imitates returning
        // from the form. The list reloads with the 邻省 filter, which keeps 邻省货主 and drops 外省货主.
        org.robolectric.Shadows.shadowOf(receipts).receiveResult(searching, android.app.Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(search).getResultIntent());
        screen.resume();
        StandInRule.waitFor(() -> row(receipts.findViewById(R.id.rv_case_all), "邻省货主") != null
                && row(receipts.findViewById(R.id.rv_case_all), "外省货主") == null);
    }
}
