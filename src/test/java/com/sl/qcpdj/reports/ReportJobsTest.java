package com.sl.qcpdj.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.standin.StandInServer;
import com.sl.qcpdj.standin.Store;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.whh_shenbao.BaoAnActivity;
import com.sl.qcpdj.ui.whh_shenbao.BaoAnSMSActivity;
import com.sl.qcpdj.ui.whh_shenbao.BaoAnSMSParseActivity;
import com.sl.qcpdj.ui.whh_shenbao.ChioceFarmerActivity;
import com.sl.qcpdj.ui.whh_shenbao.ClaimsDetailActivity;
import com.sl.qcpdj.ui.whh_shenbao.ClaimsRecordActivity;
import com.sl.qcpdj.ui.whh_shenbao.SearchInfoActivity;
import com.sl.qcpdj.ui.whh_shenbao.WuBaoAnPersonActivity;
import com.sl.qcpdj.ui.whh_shenbao.WuhaihuaBaoanActivity;
import com.sl.qcpdj.ui.whh_shenbao.WuhaihuaBaoanNanPiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Disposal reports: the pending and returned reports of the user's unit, a new report for a farm, a
 * report from an insurer's SMS, the claims history and the push recipients of a report, each driven
 * from its screen against the stand-in server (ReportEndpoints, seeded from seed-reports.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * JUnit creates a new instance for each test, so this field always points at the store of the
     * current test's server. filed() reads it too.
     */
    private Store store;

    @Before
    public void store() {
        store = standIn.server.store();
    }

    /** Lets the reloads a submit starts finish before the server stops, so none answers into the next test. */
    @After
    public void settle() {
        // The deadline is fixed once, so waitFor keeps polling until the clock has passed it. With
        // a start at t this is t+400 ms, whether or not the reloads finish sooner.
        long end = System.currentTimeMillis() + 400;
        StandInRule.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void pendingReportIsAccepted() {
        // The menu item is found by its label, so the string must match the menu text exactly.
        BaoAnActivity list = Screens.menu("病死畜申报受理", BaoAnActivity.class);
        WuhaihuaBaoanActivity report = openFirstReport(list);
        assertEquals("李家养殖场", ((TextView) report.findViewById(R.id.et_name_pasture)).getText().toString());
        StandInRule.click(report.findViewById(R.id.bt_baoan));
        // The accept path closes the screen once the server has answered. Reading the store before
        // that point could still see the unaccepted record.
        StandInRule.waitFor(report::isFinishing);

        // openFirstReport tapped the first row, and record 9001 is the one that changes, so 9001
        // is the report behind that row.
        JsonObject accepted = store.find("whhReports", "ID", "9001");
        assertEquals(1, accepted.get("SERVICEFLAG").getAsInt());
        assertEquals("WHH9001", accepted.get("BILLCODE").getAsString());
        assertEquals("受理成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectionNeedsAReasonAndMovesTheReportToTheReturnedTab() {
        BaoAnActivity list = Screens.menu("病死畜申报受理", BaoAnActivity.class);
        WuhaihuaBaoanActivity report = openFirstReport(list);
        StandInRule.click(report.findViewById(R.id.bt_check_no));
        // The first confirm is made with the reason field left empty.
        StandInRule.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("驳回原因不可为空", ShadowToast.getTextOfLatestToast());
        // SERVICEFLAG is still 0, which shows the refusal happened on the screen and no request
        // changed the record.
        assertEquals(0, store.find("whhReports", "ID", "9001").get("SERVICEFLAG").getAsInt());

        // The reject button is tapped again, and the new dialog is fetched fresh because the first
        // one is gone.
        StandInRule.click(report.findViewById(R.id.bt_check_no));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_xd)).setText("死亡数量与现场不符");
        StandInRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        StandInRule.waitFor(report::isFinishing);
        assertEquals("死亡数量与现场不符", store.find("whhReports", "ID", "9001").get("CANCELREASON").getAsString());

        // rb_one switches the list to the returned tab.
        StandInRule.click(list.findViewById(R.id.rb_one));
        RecyclerView rows = list.findViewById(R.id.rc_baoan);
        // The returned tab holds two reports without this rejection, as the phone search test
        // shows. A count of 3 means the rejected report has joined them, and it is the first row.
        StandInRule.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("死亡数量与现场不符", ((TextView) Screens.row(rows, 0).findViewById(R.id.tv_show_why)).getText().toString());
    }

    @Test
    public void returnedReportsAreSearchedByPhone() {
        BaoAnActivity list = Screens.menu("病死畜申报受理", BaoAnActivity.class);
        RecyclerView rows = list.findViewById(R.id.rc_baoan);
        // the pending list is in before the tab is tapped, so a late answer of it can't stand for the returned list
        StandInRule.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        StandInRule.click(list.findViewById(R.id.rb_one));
        StandInRule.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        ((Spinner) list.findViewById(R.id.sp_search_pasture)).setSelection(1); // 电话
        search(list, "13900000002");
        // handBack only delivers the search screen's result. The list reloads in onResume, so the
        // resume is called directly here.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(list); // back from the search screen

        // Of the two returned reports, only one matches this phone number.
        StandInRule.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("非本辖区养殖户", ((TextView) Screens.row(rows, 0).findViewById(R.id.tv_show_why)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured, so a long search wraps onto two lines as on a device
    public void searchHistoryEndsWithItsLastRowOfTags() {
        BaoAnActivity list = Screens.menu("病死畜申报受理", BaoAnActivity.class);
        // The long text is searched first and the short one second.
        search(list, "东关镇西街村王家庄养殖合作社第三养殖小区李家养殖场东关镇西街村王家庄养殖合作社第三养殖小区");
        search(list, "王");
        StandInRule.click(list.findViewById(R.id.et_search));
        SearchInfoActivity searchScreen = Screens.next(list, SearchInfoActivity.class);

        // the short search on the first row, the long one alone on the next, two lines tall
        ViewGroup tags = searchScreen.findViewById(R.id.flow_search);
        // Two tags show, one for each search.
        assertEquals(2, tags.getChildCount());
        View longTag = tags.getChildAt(1);
        assertTrue(longTag.getTop() > tags.getChildAt(0).getBottom());
        assertTrue(longTag.getHeight() > tags.getChildAt(0).getHeight());
        // The group's height ends at the last tag's bottom plus its bottom margin. So the group
        // measures no empty row after its last row of tags.
        assertEquals(longTag.getBottom() + ((ViewGroup.MarginLayoutParams) longTag.getLayoutParams()).bottomMargin, tags.getHeight());
    }

    @Test
    public void aReturnedReportOfAnUnlistedAnimalShowsNoAnimal() {
        // The seeded record is changed before the screen opens, so the very first load already
        // sees the unknown animal type.
        store.find("whhReports", "ID", "9004").addProperty("ANIMALTYPE", 5); // a kind the animal list lacks
        BaoAnActivity list = Screens.menu("病死畜申报受理", BaoAnActivity.class);
        RecyclerView rows = list.findViewById(R.id.rc_baoan);
        // This waits on child views rather than the adapter count, so the pending rows are laid
        // out before the tab is switched.
        StandInRule.waitFor(() -> rows.getChildCount() == 2);
        // Waiting for the animal list to finish means the empty animal column comes from the
        // unmatched type, not from a load still in flight.
        StandInRule.settle(); // the animal list
        StandInRule.click(list.findViewById(R.id.rb_one));
        StandInRule.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("非本辖区养殖户", ((TextView) Screens.row(rows, 1).findViewById(R.id.tv_show_why)).getText().toString());
        // A type that matches nothing in the animal list leaves the text empty instead of failing
        // the row.
        assertEquals("", ((TextView) Screens.row(rows, 1).findViewById(R.id.tv_item_baodan_animal)).getText().toString());
    }

    @Test
    public void aSecondFarmSearchShowsTheTownOfItsOwnFarm() {
        ChioceFarmerActivity chooser = farmSearch("李");
        ListView farms = chooser.findViewById(R.id.lv_search);
        search(chooser, "王");
        // The wait needs both a single row and the 王 farm's name. Without the name check, the
        // earlier 李 result, also one row, would pass too soon.
        StandInRule.waitFor(() -> farms.getAdapter().getCount() == 1 && "王家养殖户".equals(
                ((TextView) farms.getAdapter().getView(0, null, farms).findViewById(R.id.tv_item_pasture)).getText().toString()));
        // The town must belong to the second search's farm and not stay from the first search.
        assertEquals("东关镇", ((TextView) farms.getAdapter().getView(0, null, farms).findViewById(R.id.tv_item_pasture_address)).getText().toString());
    }

    @Test
    public void theFarmSearchButtonLeavesNoLoadingDialogOnShow() {
        ChioceFarmerActivity chooser = farmSearch("李");
        ListView farms = chooser.findViewById(R.id.lv_search);
        // The current adapter is kept so the wait below can insist on a new one. Only then does
        // the check come after the button's reload.
        ListAdapter first = farms.getAdapter();
        StandInRule.click(chooser.findViewById(R.id.tv_search));
        StandInRule.waitFor(() -> farms.getAdapter() != first && farms.getAdapter().getCount() == 1);
        // The test fails if any ProgressDialog is still showing after the list has been replaced.
        assertTrue("no loading dialog is on show", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void newReportIsRegisteredForTheChosenFarm() {
        // a farm of another system is linked to the platform first
        WuhaihuaBaoanNanPiActivity form = farmForm("王"); // 7002
        // farmForm has only opened the form so far, yet the store already marks farm 7002 with
        // SystemType 1.
        assertEquals(1, store.find("whhFarms", "ID", "7002").get("SystemType").getAsInt());
        pickFromPopup(form, R.id.et_type_pasture, 1); // 牛
        pickFromPopup(form, R.id.et_type_baodan, 0);  // its policy BD2026002
        ((EditText) form.findViewById(R.id.tv_baoan_num_baoan)).setText("2");
        StandInRule.click(form.findViewById(R.id.bt_baoan));
        StandInRule.waitFor(form::isFinishing);

        // filed() counts only records of farm 7002 with SERVICEFLAG 1, and exactly one of them
        // must exist.
        List<JsonObject> filed = filed("7002");
        assertEquals(1, filed.size());
        assertEquals(2, filed.get(0).get("AMOUNT").getAsInt());
        // Picking position 1 in the animal drop-down is stored as ANIMALTYPE 2. In the uninsured
        // test, position 0 is stored as 1.
        assertEquals(2, filed.get(0).get("ANIMALTYPE").getAsInt());
        assertEquals("F2", filed.get(0).get("FORMDATAID").getAsString());
        assertEquals("301", filed.get(0).get("CHECKORGID").getAsString());
    }

    @Test
    public void reportBeyondThePolicyQuantityIsRefused() {
        WuhaihuaBaoanNanPiActivity form = farmForm("李");
        pickFromPopup(form, R.id.et_type_pasture, 0); // 猪
        pickFromPopup(form, R.id.et_type_baodan, 0);  // its policy covers 50 head
        ((EditText) form.findViewById(R.id.tv_baoan_num_baoan)).setText("60");
        // 60 asked is more than the 50 the policy covers, so the submit is refused.
        StandInRule.click(form.findViewById(R.id.bt_baoan));

        assertEquals("申报数量不能超过可用数量！", Screens.tip());
        // The store still holds four reports, so nothing was filed.
        assertEquals(4, store.list("whhReports").size());
    }

    @Test
    public void smsReportIsReadAndFiled() {
        BaoAnActivity list = Screens.menu("病死畜申报受理", BaoAnActivity.class);
        StandInRule.click(list.findViewById(R.id.bt_new_baoan_SMS));
        BaoAnSMSParseActivity parse = Screens.next(list, BaoAnSMSParseActivity.class);
        // The regions are loaded before parsing, so the town names on the farm rows are filled in.
        StandInRule.settle(); // the regions, whose town names the farm rows show
        ((EditText) parse.findViewById(R.id.et_sms_parse)).setText("报案号:BA77，被保险人：李强，电话13900000001，出险日期2026-12-10，死亡猪2头");
        StandInRule.click(parse.findViewById(R.id.btn_parse_sms_parse));
        ListView farms = parse.findViewById(R.id.rc_sms_parse);
        // The adapter is null until the first parse answer arrives, so the null check guards the
        // count.
        StandInRule.waitFor(() -> farms.getAdapter() != null && farms.getAdapter().getCount() == 1);
        // The single matching farm's row at position 0 is clicked, as a user would tap it.
        farms.performItemClick(farms.getAdapter().getView(0, null, farms), 0, 0);

        BaoAnSMSActivity report = Screens.next(parse, BaoAnSMSActivity.class);
        // The farm's policies must be in before the policy drop-down can be picked from.
        StandInRule.settle(); // the farm's policies
        // Both fields are filled from the parsed SMS: the report number BA77 and the count 2 from
        // "死亡猪2头".
        assertEquals("BA77", ((EditText) report.findViewById(R.id.tv_code_baoan_sms)).getText().toString());
        assertEquals("2", ((EditText) report.findViewById(R.id.tv_baoan_num_baoan_sms)).getText().toString());
        pickFromPopup(report, R.id.et_type_baoan_sms, 0);
        StandInRule.click(report.findViewById(R.id.bt_baoan_sms));
        StandInRule.waitFor(report::isFinishing);

        JsonObject filed = store.find("whhReports", "REPORTCODE", "BA77");
        assertNotNull(filed);
        assertEquals("7001", filed.get("FARMID").getAsString());
        // F1 is the policy picked at position 0 for farm 7001. The insured test on the same farm
        // files F1 too.
        assertEquals("F1", filed.get("FORMDATAID").getAsString());
    }

    @Test
    public void unreadableSmsShowsTheServerMessage() {
        BaoAnActivity list = Screens.menu("病死畜申报受理", BaoAnActivity.class);
        StandInRule.click(list.findViewById(R.id.bt_new_baoan_SMS));
        BaoAnSMSParseActivity parse = Screens.next(list, BaoAnSMSParseActivity.class);
        ((EditText) parse.findViewById(R.id.et_sms_parse)).setText("明天开会");
        StandInRule.click(parse.findViewById(R.id.btn_parse_sms_parse));
        // The wait needs both a dialog and a tip, so the assertion reads the message shown after
        // the failed parse.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.tip() != null);

        assertEquals("解析失败:未识别到报案人", Screens.tip());
    }

    @Test
    public void claimsHistoryOpensThePayoutsOfAPolicy() {
        WuhaihuaBaoanNanPiActivity form = farmForm("李");
        StandInRule.click(form.findViewById(R.id.et_name_lp));
        ClaimsDetailActivity claims = Screens.next(form, ClaimsDetailActivity.class);
        RecyclerView policies = claims.findViewById(R.id.rv_claims);
        // The wait checks both the item count and the laid-out child count, so the row's views
        // exist before they are read from the activity.
        StandInRule.waitFor(() -> policies.getAdapter().getItemCount() == 1 && policies.getChildCount() == 1);
        // With one row laid out, the activity's findViewById finds that row's views.
        assertEquals("￥60000.0", ((TextView) claims.findViewById(R.id.tv_item_claims_money)).getText().toString());
        assertEquals("2026-01-01至2026-12-31", ((TextView) claims.findViewById(R.id.tv_item_claims_date)).getText().toString());
        StandInRule.click(policies.getChildAt(0));

        ClaimsRecordActivity records = Screens.next(claims, ClaimsRecordActivity.class);
        ListView payouts = records.findViewById(R.id.lv_record_claims);
        // The chosen policy has two payouts, and the second one (position 1) is checked.
        StandInRule.waitFor(() -> payouts.getAdapter() != null && payouts.getAdapter().getCount() == 2);
        TextView money = payouts.getAdapter().getView(1, null, payouts).findViewById(R.id.tv_item_record_claims_money);
        assertEquals("￥800.0", money.getText().toString());
    }

    @Test
    public void pushRecipientsOfTheFarmAndItsInsurerGoWithTheReport() {
        WuhaihuaBaoanNanPiActivity form = farmForm("王");
        pickFromPopup(form, R.id.et_type_pasture, 1);
        pickFromPopup(form, R.id.et_type_baodan, 0);
        StandInRule.click(form.findViewById(R.id.tv_push_person));
        WuBaoAnPersonActivity picker = Screens.next(form, WuBaoAnPersonActivity.class);
        RecyclerView groups = picker.findViewById(R.id.gv_wu_person);
        // the vet of the farm's town and the staff of its policy's insurer
        StandInRule.waitFor(() -> groups.getChildCount() == 2);
        assertEquals("官方兽医", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_item_select_title)).getText().toString());
        RecyclerView vets = groups.getChildAt(0).findViewById(R.id.rv_item_select);
        StandInRule.waitFor(() -> vets.getChildCount() == 1);
        StandInRule.click(vets.getChildAt(0));
        // The toolbar button confirms the choice and finishes the picker.
        StandInRule.click(picker.findViewById(R.id.toolbar_right));
        assertTrue(picker.isFinishing());
        // Handing the picker's result back is what fills the push-person field on the form.
        Screens.handBack(form, picker);
        assertEquals("刘兽医", ((TextView) form.findViewById(R.id.tv_push_person)).getText().toString());

        ((EditText) form.findViewById(R.id.tv_baoan_num_baoan)).setText("1");
        StandInRule.click(form.findViewById(R.id.bt_baoan));
        StandInRule.waitFor(form::isFinishing);
        // The report carries the login id of the vet picked in the picker.
        assertEquals("u502", filed("7002").get(0).get("RECEIVELOGINID").getAsString());
    }

    @Test
    public void insuredReportTakesAnyPolicyOfTheFarm() {
        WuhaihuaBaoanNanPiActivity form = farmForm("李");
        // With the insured option, the policy is picked first and the animal field is filled from
        // it.
        StandInRule.click(form.findViewById(R.id.rb_wuhaihua_on));
        pickFromPopup(form, R.id.et_type_baodan, 0); // BD2026001, a policy for pigs
        // The pig policy sets the animal to 猪 without the animal drop-down being used.
        assertEquals("猪", ((TextView) form.findViewById(R.id.et_type_pasture)).getText().toString());
        ((EditText) form.findViewById(R.id.tv_baoan_num_baoan)).setText("3");
        StandInRule.click(form.findViewById(R.id.bt_baoan));
        StandInRule.waitFor(form::isFinishing);

        JsonObject filed = filed("7001").get(0);
        assertEquals(1, filed.get("ISINS").getAsInt());
        assertEquals("F1", filed.get("FORMDATAID").getAsString());
    }

    @Test
    public void uninsuredReportNeedsNoPolicy() {
        WuhaihuaBaoanNanPiActivity form = farmForm("李");
        // With the uninsured option, no policy is picked.
        StandInRule.click(form.findViewById(R.id.rb_wuhaihua_no));
        pickFromPopup(form, R.id.et_type_pasture, 0); // 猪, which the farm has a policy for
        ((EditText) form.findViewById(R.id.tv_baoan_num_baoan)).setText("3");
        StandInRule.click(form.findViewById(R.id.bt_baoan));
        StandInRule.waitFor(form::isFinishing);

        JsonObject filed = filed("7001").get(0);
        assertEquals(0, filed.get("ISINS").getAsInt());
        // Animal position 0 is stored as ANIMALTYPE 1.
        assertEquals(1, filed.get("ANIMALTYPE").getAsInt());
    }

    @Test
    public void recipientPickerShowsAServerError() {
        // The endpoint is overridden to answer 500, and the screen shows its network message with
        // the status code appended.
        standIn.server.on("/api/whhcl/GetUserByWhh", r -> StandInServer.Reply.status(500, "服务器错误"));
        WuhaihuaBaoanNanPiActivity form = farmForm("王");
        StandInRule.click(form.findViewById(R.id.tv_push_person));
        Screens.next(form, WuBaoAnPersonActivity.class);
        StandInRule.waitFor(() -> Screens.tip() != null);
        assertEquals("网络不可用，请检查网络500", Screens.tip());
    }

    // ---- helpers ----

    /** Waits for the unit's two pending reports, taps the first row's button and opens the report screen it starts. */
    private static WuhaihuaBaoanActivity openFirstReport(BaoAnActivity list) {
        RecyclerView rows = list.findViewById(R.id.rc_baoan);
        // The wait is for both pending rows to be laid out, so row 0's button can be tapped.
        StandInRule.waitFor(() -> rows.getChildCount() == 2);
        StandInRule.click(rows.getChildAt(0).findViewById(R.id.bt_baodan_chulan));
        WuhaihuaBaoanActivity report = Screens.next(list, WuhaihuaBaoanActivity.class);
        StandInRule.waitFor(() -> true);
        return report;
    }

    /** Taps the screen's search box, types the text on the search screen and hands its result back. */
    private static void search(Activity screen, String text) {
        StandInRule.click(screen.findViewById(R.id.et_search));
        SearchInfoActivity searchScreen = Screens.next(screen, SearchInfoActivity.class);
        ((EditText) searchScreen.findViewById(R.id.et_search)).setText(text);
        StandInRule.click(searchScreen.findViewById(R.id.tv_search));
        // The search screen finishes itself on tap. handBack then delivers its result to the
        // screen that opened it.
        assertTrue(searchScreen.isFinishing());
        Screens.handBack(screen, searchScreen);
    }

    /** 病死畜申报受理 → 新建: the farm picker searched for the name, and the report form of its one farm. */
    private static WuhaihuaBaoanNanPiActivity farmForm(String name) {
        ChioceFarmerActivity chooser = farmSearch(name);
        ListView farms = chooser.findViewById(R.id.lv_search);
        // The one farm at position 0 is clicked through its adapter-built row view.
        farms.performItemClick(farms.getAdapter().getView(0, null, farms), 0, 0);
        return loaded(Screens.next(chooser, WuhaihuaBaoanNanPiActivity.class));
    }

    /** 病死畜申报受理 → 新建: the farm picker, once its towns are in, searched for the name until its one farm shows. */
    private static ChioceFarmerActivity farmSearch(String name) {
        BaoAnActivity list = Screens.menu("病死畜申报受理", BaoAnActivity.class);
        StandInRule.click(list.findViewById(R.id.bt_new_baoan));
        ChioceFarmerActivity chooser = Screens.next(list, ChioceFarmerActivity.class);
        StandInRule.settle(); // the regions, whose town names the farm rows show
        // The box must be showing before it is tapped. A hidden box would make search tap a view
        // no user could reach.
        assertTrue("the farm search box is on show", chooser.findViewById(R.id.et_search).isShown());
        search(chooser, name);
        ListView farms = chooser.findViewById(R.id.lv_search);
        // Searching ends when exactly one farm is listed, so callers can take position 0.
        StandInRule.waitFor(() -> farms.getAdapter() != null && farms.getAdapter().getCount() == 1);
        return chooser;
    }

    /** The reports filed (service flag 1) for the farm. */
    private List<JsonObject> filed(String farm) {
        // A record is kept only when FARMID equals the farm and SERVICEFLAG is 1. For example, a
        // 7001 record with flag 0 is left out.
        return store.filter("whhReports", o -> farm.equals(o.get("FARMID").getAsString()) && o.get("SERVICEFLAG").getAsInt() == 1);
    }

    /** The form once its policies and animal types are in (the screen shows no sign of the loads). */
    private static WuhaihuaBaoanNanPiActivity loaded(WuhaihuaBaoanNanPiActivity form) {
        // The form shows no sign of its loads, so settle waits for the whole background queue
        // instead of a visible condition.
        StandInRule.settle();
        return form;
    }

    /** Taps a field that opens a drop-down list and picks the row at the position. */
    private static void pickFromPopup(Activity screen, int field, int position) {
        StandInRule.click(screen.findViewById(field));
        // The drop-down is the application's latest popup window, and its content view is taken to
        // be a ListView.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        // The position is passed as both the item position and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        StandInRule.waitFor(() -> true);
    }
}
