package com.sl.qcpdj.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.standin.Store;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.signname.activity.JieShouChuliSignActivity;
import com.sl.qcpdj.ui.signname.activity.JieshouChuliDetailActivity;
import com.sl.qcpdj.ui.signname.activity.QuickLipeiActivity;
import com.sl.qcpdj.ui.signname.activity.SignActivity;
import com.sl.qcpdj.ui.signname.activity.SignSyActivity;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.PrefsHelper;

/**
 * Confirmation signatures: the bills awaiting the user's signature are listed, signed on the pad (its
 * drawing handed back as a file), the signature uploaded and the bills signed on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureJobsTest {

    @Rule
    public final StandInRule standIn = new StandInRule();
    private Store store;
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Before
    public void signedInUserWithGps() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.putString("ID", "1001", app);
        PrefsHelper.putString("OuId", "301", app);
        PrefsHelper.putString("时间", "code-1001", app);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        store = standIn.server.store();
        store.list("whhBills").clear();
    }

    /** Lets the reloads a submit starts finish before the server stops, so none answers into the next test. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 400;
        StandInRule.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void collectionBillsAreSigned() throws Exception {
        bill("8101", "check", today, "1001");
        bill("8102", "check", today, "1001");
        SignActivity screen = Robolectric.buildActivity(SignActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.lv_sign);
        StandInRule.waitFor(() -> rows.getChildCount() == 2);
        StandInRule.click(rows.getChildAt(1).findViewById(R.id.check_item_quick)); // leave 8102 out

        sign(screen, R.id.rl1_bbbb);
        StandInRule.waitFor(() -> signed(screen, R.id.img_qianming2_base_js));
        StandInRule.click(screen.findViewById(R.id.bt_foot));
        StandInRule.waitFor(() -> store.find("whhBills", "ID", "8101").get("Signed").getAsBoolean());

        JsonObject signed = store.find("whhBills", "ID", "8101");
        assertEquals(1, signed.get("SignType").getAsInt());
        assertTrue(signed.get("SignAddress").getAsString().contains("register/"));
        assertFalse(store.find("whhBills", "ID", "8102").get("Signed").getAsBoolean());
    }

    @Test
    public void submittingWithoutASignatureIsRefused() {
        bill("8103", "check", today, "1001");
        SignActivity screen = Robolectric.buildActivity(SignActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.lv_sign);
        StandInRule.waitFor(() -> rows.getChildCount() == 1);
        StandInRule.click(screen.findViewById(R.id.bt_foot));

        assertEquals("请签名！", tipText());
        assertFalse(store.find("whhBills", "ID", "8103").get("Signed").getAsBoolean());
    }

    @Test
    public void aDayWithoutBillsOffersTheDatesThatHaveSome() {
        bill("8104", "check", daysAgo(3), "1001");
        SignActivity screen = Robolectric.buildActivity(SignActivity.class).setup().get();
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_carlist) != null);
        RecyclerView dates = ShadowDialog.getLatestDialog().findViewById(R.id.rv_carlist);
        StandInRule.waitFor(() -> dates.getChildCount() == 1);
        assertEquals(daysAgo(3), ((TextView) dates.getChildAt(0).findViewById(R.id.item_date)).getText().toString());
        StandInRule.click(dates.getChildAt(0));

        RecyclerView rows = screen.findViewById(R.id.lv_sign);
        StandInRule.waitFor(() -> rows.getChildCount() == 1);
        assertEquals(daysAgo(3), ((TextView) screen.findViewById(R.id.tv_coll_no_date)).getText().toString());
    }

    @Test
    public void selfDisposalBillsAreSigned() throws Exception {
        bill("8201", "self", today, "1001");
        SignSyActivity screen = Robolectric.buildActivity(SignSyActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.lv_sign);
        StandInRule.waitFor(() -> rows.getChildCount() == 1);
        sign(screen, R.id.rl1_bbbb);
        StandInRule.waitFor(() -> signed(screen, R.id.img_qianming2_base_js));
        StandInRule.click(screen.findViewById(R.id.bt_foot));
        StandInRule.waitFor(() -> store.find("whhBills", "ID", "8201").get("Signed").getAsBoolean());
        assertEquals(3, store.find("whhBills", "ID", "8201").get("SignType").getAsInt());
    }

    @Test
    public void plantSignsTheReceiptsChosenInTheDetails() throws Exception {
        JsonObject first = bill("8301", "collect", today, "1001");
        first.addProperty("OuID", "501");
        JsonObject second = bill("8302", "collect", today, "1001");
        second.addProperty("OuID", "501");
        JieShouChuliSignActivity screen = Screens.menu("接收处理确认", JieShouChuliSignActivity.class);
        TextView bills = screen.findViewById(R.id.tv_wu_chuli_danju);
        StandInRule.waitFor(() -> bills.getText().toString().contains("2"));

        StandInRule.click(screen.findViewById(R.id.tv_wu_chuli_mingxi));
        JieshouChuliDetailActivity details = Robolectric.buildActivity(JieshouChuliDetailActivity.class,
                StandInRule.started(screen, JieshouChuliDetailActivity.class)).setup().get();
        RecyclerView rows = details.findViewById(R.id.rv_wu_jieshou_detail);
        StandInRule.waitFor(() -> rows.getChildCount() == 2);
        StandInRule.click(rows.getChildAt(1).findViewById(R.id.check_item_wu_detail));
        StandInRule.click(details.findViewById(R.id.toolbar_right));
        assertTrue(details.isFinishing());
        assertEquals("8301", PrefsHelper.getString("ids", details));

        sign(screen, R.id.rl3_base_info);
        StandInRule.waitFor(() -> signed(screen, R.id.img_qianming3_base_info));
        StandInRule.click(screen.findViewById(R.id.bt_wuhaihua));
        StandInRule.waitFor(() -> first.get("Signed").getAsBoolean());
        assertEquals(2, first.get("SignType").getAsInt());
        assertFalse(second.get("Signed").getAsBoolean());
    }

    @Test
    public void officeSignsTheQuickClaimMessages() throws Exception {
        JsonObject message = bill("8401", "office", today, "1001");
        QuickLipeiActivity screen = Robolectric.buildActivity(QuickLipeiActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.lv_quick_lipei);
        StandInRule.waitFor(() -> rows.getChildCount() == 1);
        sign(screen, R.id.rl1_bbbb);
        StandInRule.waitFor(() -> signed(screen, R.id.img_qianming2_base_js));
        StandInRule.click(screen.findViewById(R.id.bt_foot));
        StandInRule.waitFor(() -> message.get("Signed").getAsBoolean());
        assertEquals("1001", message.get("SignedBy").getAsString());
    }

    // ---- helpers ----

    private JsonObject bill(String id, String kind, String date, String userId) {
        JsonObject b = new JsonObject();
        b.addProperty("ID", id);
        b.addProperty("Kind", kind);
        b.addProperty("Date", date);
        b.addProperty("Village", "李庄村");
        b.addProperty("Message", "单据" + id);
        b.addProperty("UserID", userId);
        b.addProperty("OuID", "301");
        b.addProperty("FarmName", "李家养殖场");
        b.addProperty("BillCode", "WHH" + id);
        b.addProperty("Qty", 2);
        b.addProperty("Signed", false);
        return store.add("whhBills", b);
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    /** Taps the signature area and hands back a drawing as the signature pad does. */
    private static void sign(Activity screen, int area) throws Exception {
        StandInRule.click(screen.findViewById(area));
        Intent pad = StandInRule.started(screen, SignaActivity.class);
        File drawing = File.createTempFile("signature", ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(drawing)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pad, SignaActivity.resultCode, new Intent().putExtra("bitmap", drawing.getPath()));
        StandInRule.waitFor(() -> true);
    }

    /** The watermarked signature is on show (and saved: both happen once the server time is in). */
    private static boolean signed(Activity screen, int image) {
        return ((ImageView) screen.findViewById(image)).getDrawable() != null;
    }

    private static String tipText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View text = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_tip_bottom);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
