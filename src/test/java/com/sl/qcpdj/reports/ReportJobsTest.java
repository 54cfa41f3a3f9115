package com.sl.qcpdj.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.standin.Store;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.signname.activity.JieShouChuliSignActivity;
import com.sl.qcpdj.ui.signname.activity.SignActivity;
import com.sl.qcpdj.ui.signname.activity.SignSyActivity;
import com.sl.qcpdj.ui.whh_shenbao.BaoAnActivity;
import com.sl.qcpdj.ui.whh_shenbao.BaoAnSMSActivity;
import com.sl.qcpdj.ui.whh_shenbao.BaoAnSMSParseActivity;
import com.sl.qcpdj.ui.whh_shenbao.ChioceFarmerActivity;
import com.sl.qcpdj.ui.whh_shenbao.ClaimsDetailActivity;
import com.sl.qcpdj.ui.whh_shenbao.ClaimsRecordActivity;
import com.sl.qcpdj.ui.whh_shenbao.PastureDetailActivity;
import com.sl.qcpdj.ui.whh_shenbao.SearchInfoActivity;
import com.sl.qcpdj.ui.whh_shenbao.WuBaoAnPersonActivity;
import com.sl.qcpdj.ui.whh_shenbao.WuhaihuaBaoanActivity;
import com.sl.qcpdj.ui.whh_shenbao.WuhaihuaBaoanNanPiActivity;
import com.sl.qcpdj.bean.PastureListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.PrefsHelper;

/**
 * Disposal reports: a new report for a farm, a report from an insurer's SMS, the claims history, the
 * push recipients of a report and the farm archive, each driven from its screen against the stand-in
 * server (ReportEndpoints, seeded from seed-reports.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Rule
    public final StandInRule standIn = new StandInRule();
    private Store store;

    @Before
    public void signedInUser() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.putString("ID", "1001", app);
        PrefsHelper.putString("OuId", "301", app);
        PrefsHelper.putString("OuType", "2", app);
        PrefsHelper.putString("时间", "code-1001", app);
        PrefsHelper.putString("CountyID", "410102", app);
        PrefsHelper.putString("RegionId", "410102001", app);
        store = standIn.server.store();
        JsonObject policy = new JsonObject(); // farm 7001's pig policy: 50 head still coverable
        policy.addProperty("InsID", "P1");
        policy.addProperty("FarmID", "7001");
        policy.addProperty("FormDataId", "F1");
        policy.addProperty("InsuranceCode", "BD2026001");
        policy.addProperty("AnimalType", 1);
        policy.addProperty("InsuranceName", "能繁母猪保险");
        policy.addProperty("Qty", 50);
        policy.addProperty("InsQty", 100);
        policy.addProperty("InsuranceMoney", 60000);
        policy.addProperty("InsurType", 1);
        policy.addProperty("StartDate", "2026-01-01T00:00:00");
        policy.addProperty("EndDate", "2026-12-31T00:00:00");
        store.add("insurances", policy);
    }

    /** Lets the reloads a submit starts finish before the server stops, so none answers into the next test. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 400;
        StandInRule.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void mainMenusOpenTheReportAndSignatureScreens() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        String[][] menus = {
                {"病死畜申报受理", BaoAnActivity.class.getName()},
                {"收集确认签字", SignActivity.class.getName()},
                {"自行处理确认", SignSyActivity.class.getName()},
                {"接收处理确认", JieShouChuliSignActivity.class.getName()}};
        for (String[] menu : menus) {
            assertTrue(menu[0], MainActivity.openMenu(main, menu[0]));
            assertEquals(menu[0], menu[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pendingReportIsAccepted() {
        BaoAnActivity list = Robolectric.buildActivity(BaoAnActivity.class).setup().get();
        WuhaihuaBaoanActivity report = openFirstReport(list);
        assertEquals("李家养殖场", ((TextView) report.findViewById(R.id.et_name_pasture)).getText().toString());
        StandInRule.click(report.findViewById(R.id.bt_baoan));
        StandInRule.waitFor(report::isFinishing);

        JsonObject accepted = store.find("whhReports", "ID", "9001");
        assertEquals(1, accepted.get("SERVICEFLAG").getAsInt());
        assertEquals("WHH9001", accepted.get("BILLCODE").getAsString());
        assertEquals("受理成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectionNeedsAReasonAndMovesTheReportToTheReturnedTab() {
        BaoAnActivity list = Robolectric.buildActivity(BaoAnActivity.class).setup().get();
        WuhaihuaBaoanActivity report = openFirstReport(list);
        StandInRule.click(report.findViewById(R.id.bt_check_no));
        StandInRule.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("驳回原因不可为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.find("whhReports", "ID", "9001").get("SERVICEFLAG").getAsInt());

        StandInRule.click(report.findViewById(R.id.bt_check_no));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_xd)).setText("死亡数量与现场不符");
        StandInRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        StandInRule.waitFor(report::isFinishing);
        assertEquals("死亡数量与现场不符", store.find("whhReports", "ID", "9001").get("CANCELREASON").getAsString());

        StandInRule.click(list.findViewById(R.id.rb_one));
        RecyclerView rows = list.findViewById(R.id.rc_baoan);
        StandInRule.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("死亡数量与现场不符", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_show_why)).getText().toString());
    }

    @Test
    public void newReportIsRegisteredForTheChosenFarm() {
        BaoAnActivity list = Robolectric.buildActivity(BaoAnActivity.class).setup().get();
        StandInRule.click(list.findViewById(R.id.bt_new_baoan));
        ChioceFarmerActivity chooser = Robolectric.buildActivity(ChioceFarmerActivity.class,
                StandInRule.started(list, ChioceFarmerActivity.class)).setup().get();
        StandInRule.waitFor(() -> true);
        assertTrue("the farm search box is on show", chooser.findViewById(R.id.et_search).isShown());
        StandInRule.click(chooser.findViewById(R.id.et_search));
        Intent search = StandInRule.started(chooser, SearchInfoActivity.class);
        SearchInfoActivity searchScreen = Robolectric.buildActivity(SearchInfoActivity.class, search).setup().get();
        ((EditText) searchScreen.findViewById(R.id.et_search)).setText("王");
        StandInRule.click(searchScreen.findViewById(R.id.tv_search));
        assertTrue(searchScreen.isFinishing());
        shadowOf(chooser).receiveResult(search, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
        ListView farms = chooser.findViewById(R.id.lv_search);
        StandInRule.waitFor(() -> farms.getAdapter() != null && farms.getAdapter().getCount() == 1);
        farms.performItemClick(farms.getAdapter().getView(0, null, farms), 0, 0);

        Intent formIntent = StandInRule.started(chooser, WuhaihuaBaoanNanPiActivity.class);
        assertEquals("7002", formIntent.getStringExtra("farmid"));
        WuhaihuaBaoanNanPiActivity form = openForm(formIntent);
        pickFromPopup(form, R.id.et_type_pasture, 1); // 牛: the farm has no policy for it
        ((EditText) form.findViewById(R.id.tv_baoan_num_baoan)).setText("2");
        StandInRule.click(form.findViewById(R.id.bt_baoan));
        StandInRule.waitFor(form::isFinishing);

        List<JsonObject> filed = store.filter("whhReports", o -> "7002".equals(o.get("FARMID").getAsString()));
        assertEquals(1, filed.size());
        assertEquals(2, filed.get(0).get("AMOUNT").getAsInt());
        assertEquals(2, filed.get(0).get("ANIMALTYPE").getAsInt());
        assertEquals(0, filed.get(0).get("ISINS").getAsInt());
    }

    @Test
    public void reportBeyondThePolicyQuantityIsRefused() {
        WuhaihuaBaoanNanPiActivity form = openForm(farmForm("7001"));
        pickFromPopup(form, R.id.et_type_pasture, 0); // 猪
        pickFromPopup(form, R.id.et_type_baodan, 0);  // its policy covers 50 head
        ((EditText) form.findViewById(R.id.tv_baoan_num_baoan)).setText("60");
        StandInRule.click(form.findViewById(R.id.bt_baoan));

        assertEquals("申报数量不能超过可用数量！", tipText());
        assertEquals(1, store.list("whhReports").size());
    }

    @Test
    public void smsReportIsReadAndFiled() {
        BaoAnActivity list = Robolectric.buildActivity(BaoAnActivity.class).setup().get();
        StandInRule.click(list.findViewById(R.id.bt_new_baoan_SMS));
        BaoAnSMSParseActivity parse = Robolectric.buildActivity(BaoAnSMSParseActivity.class,
                StandInRule.started(list, BaoAnSMSParseActivity.class)).setup().get();
        ((EditText) parse.findViewById(R.id.et_sms_parse)).setText("报案号:BA77，被保险人：李强，电话13900000001，出险日期2026-12-10，死亡猪2头");
        StandInRule.click(parse.findViewById(R.id.btn_parse_sms_parse));
        ListView farms = parse.findViewById(R.id.rc_sms_parse);
        StandInRule.waitFor(() -> farms.getAdapter() != null && farms.getAdapter().getCount() == 1);
        farms.performItemClick(farms.getAdapter().getView(0, null, farms), 0, 0);

        Intent next = StandInRule.started(parse, BaoAnSMSActivity.class);
        BaoAnSMSActivity report = Robolectric.buildActivity(BaoAnSMSActivity.class, next).setup().get();
        StandInRule.waitFor(() -> field(report, "baoDanList") != null);
        assertEquals("BA77", ((EditText) report.findViewById(R.id.tv_code_baoan_sms)).getText().toString());
        assertEquals("2", ((EditText) report.findViewById(R.id.tv_baoan_num_baoan_sms)).getText().toString());
        pickFromPopup(report, R.id.et_type_baoan_sms, 0);
        StandInRule.click(report.findViewById(R.id.bt_baoan_sms));
        StandInRule.waitFor(report::isFinishing);

        JsonObject filed = store.find("whhReports", "REPORTCODE", "BA77");
        assertNotNull(filed);
        assertEquals("7001", filed.get("FARMID").getAsString());
        assertEquals("F1", filed.get("FORMDATAID").getAsString());
    }

    @Test
    public void unreadableSmsShowsTheServerMessage() {
        BaoAnSMSParseActivity parse = Robolectric.buildActivity(BaoAnSMSParseActivity.class).setup().get();
        ((EditText) parse.findViewById(R.id.et_sms_parse)).setText("明天开会");
        StandInRule.click(parse.findViewById(R.id.btn_parse_sms_parse));
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && tipText() != null);

        assertEquals("解析失败:未识别到报案人", tipText());
    }

    @Test
    public void claimsHistoryOpensThePayoutsOfAPolicy() {
        store.add("whhPayouts", payout("P1", 800.0, 1, "2026-12-01 00:00:00"));
        WuhaihuaBaoanNanPiActivity form = openForm(farmForm("7001"));
        StandInRule.click(form.findViewById(R.id.et_name_lp));
        ClaimsDetailActivity claims = Robolectric.buildActivity(ClaimsDetailActivity.class,
                StandInRule.started(form, ClaimsDetailActivity.class)).setup().get();
        RecyclerView policies = claims.findViewById(R.id.rv_claims);
        StandInRule.waitFor(() -> policies.getAdapter().getItemCount() == 1 && policies.getChildCount() == 1);
        assertEquals("￥60000.0", ((TextView) claims.findViewById(R.id.tv_item_claims_money)).getText().toString());
        StandInRule.click(policies.getChildAt(0));

        ClaimsRecordActivity records = Robolectric.buildActivity(ClaimsRecordActivity.class,
                StandInRule.started(claims, ClaimsRecordActivity.class)).setup().get();
        ListView payouts = records.findViewById(R.id.lv_record_claims);
        StandInRule.waitFor(() -> payouts.getAdapter() != null && payouts.getAdapter().getCount() == 2);
        TextView money = payouts.getAdapter().getView(1, null, payouts).findViewById(R.id.tv_item_record_claims_money);
        assertEquals("￥800.0", money.getText().toString());
    }

    @Test
    public void chosenPushRecipientsGoWithTheReport() {
        WuhaihuaBaoanNanPiActivity form = openForm(farmForm("7002"));
        StandInRule.click(form.findViewById(R.id.tv_push_person));
        Intent pick = StandInRule.started(form, WuBaoAnPersonActivity.class);
        WuBaoAnPersonActivity picker = Robolectric.buildActivity(WuBaoAnPersonActivity.class, pick).setup().get();
        RecyclerView groups = picker.findViewById(R.id.gv_wu_person);
        StandInRule.waitFor(() -> groups.getChildCount() == 2);
        assertEquals("官方兽医", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_item_select_title)).getText().toString());
        RecyclerView vets = groups.getChildAt(0).findViewById(R.id.rv_item_select);
        StandInRule.waitFor(() -> vets.getChildCount() == 1);
        StandInRule.click(vets.getChildAt(0));
        StandInRule.click(picker.findViewById(R.id.toolbar_right));
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("张兽医", ((TextView) form.findViewById(R.id.tv_push_person)).getText().toString());

        pickFromPopup(form, R.id.et_type_pasture, 1);
        ((EditText) form.findViewById(R.id.tv_baoan_num_baoan)).setText("1");
        StandInRule.click(form.findViewById(R.id.bt_baoan));
        StandInRule.waitFor(form::isFinishing);
        assertEquals("u501", store.find("whhReports", "FARMID", "7002").get("RECEIVELOGINID").getAsString());
    }

    @Test
    public void farmArchiveListsPoliciesAndDisposals() {
        PastureListBean.DataBean farm = new PastureListBean.DataBean();
        farm.setID("7001");
        farm.setFarmName("李家养殖场");
        store.find("whhReports", "ID", "9001").addProperty("SERVICEFLAG", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastureDetailActivity.class).putExtra("data", farm);
        PastureDetailActivity archive = Robolectric.buildActivity(PastureDetailActivity.class, intent).setup().get();

        StandInRule.click(archive.findViewById(R.id.rb_pasture_detail_toubao));
        ListView policies = archive.findViewById(R.id.lv_fragment_toubao);
        StandInRule.waitFor(() -> policies.getAdapter().getCount() == 1);
        assertEquals("BD2026001", ((TextView) policies.getAdapter().getView(0, null, policies).findViewById(R.id.tv_item_baodan_id)).getText().toString());

        StandInRule.click(archive.findViewById(R.id.rb_pasture_detail_wu));
        TextView count = archive.findViewById(R.id.tv_wuhaihua);
        StandInRule.waitFor(() -> "无害化记录：1条".equals(count.getText().toString()));
    }

    // ---- helpers ----

    /** Waits for the pending list, taps the first row's button and opens the report screen it starts. */
    private static WuhaihuaBaoanActivity openFirstReport(BaoAnActivity list) {
        RecyclerView rows = list.findViewById(R.id.rc_baoan);
        StandInRule.waitFor(() -> rows.getChildCount() == 1);
        StandInRule.click(rows.getChildAt(0).findViewById(R.id.bt_baodan_chulan));
        Intent intent = StandInRule.started(list, WuhaihuaBaoanActivity.class);
        WuhaihuaBaoanActivity report = Robolectric.buildActivity(WuhaihuaBaoanActivity.class, intent).setup().get();
        StandInRule.waitFor(() -> true);
        return report;
    }

    private static Intent farmForm(String farmId) {
        return new Intent(RuntimeEnvironment.getApplication(), WuhaihuaBaoanNanPiActivity.class)
                .putExtra("farmid", farmId).putExtra("farmname", "李强").putExtra("phone", "13900000001");
    }

    private static WuhaihuaBaoanNanPiActivity openForm(Intent intent) {
        WuhaihuaBaoanNanPiActivity form = Robolectric.buildActivity(WuhaihuaBaoanNanPiActivity.class, intent).setup().get();
        StandInRule.waitFor(() -> field(form, "policyList") != null && !((List<?>) field(form, "animalTypes")).isEmpty());
        return form;
    }

    /** A list the screen fills from the server, read by name (the screen shows no sign of the load). */
    private static Object field(Activity screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a field that opens a drop-down list and picks the row at the position. */
    private static void pickFromPopup(Activity screen, int field, int position) {
        StandInRule.click(screen.findViewById(field));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        StandInRule.waitFor(() -> true);
    }

    /** The message of the latest tip dialog (DialogHelper's warning or error tip). */
    private static String tipText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) return null;
        View text = dialog.findViewById(R.id.tv_dialog_tip_bottom);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    private static JsonObject payout(String insId, double money, int qty, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("InsID", insId);
        o.addProperty("PAYMONEY", money);
        o.addProperty("PAYFORQTY", qty);
        o.addProperty("SURVEYDATE", date);
        return o;
    }
}
