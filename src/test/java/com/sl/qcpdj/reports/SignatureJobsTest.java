/*
 * Robolectric tests of the confirmation-signature screens, run with native graphics so the pad's
 * saved bitmap holds real pixels. @Before gives the location service a GPS fix and takes the store
 * of the test's server. The sign helper draws on the pad and checks the saved image before handing
 * it back. Then signed polls until the page shows the watermarked image, and only after that does
 * a test submit. Tests then poll the store until a bill's Signed flag turns true, and check its
 * SignType and address.
 */
package com.sl.qcpdj.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsHelper;

/**
 * Confirmation signatures, opened from the main menu: the seeded bills awaiting the user's signature
 * are listed, signed on the pad (its drawing handed back as a file), the signature uploaded and the
 * bills signed on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureJobsTest {

    @Rule
    public final StandInRule standIn = new StandInRule();
    private Store store;

    @Before
    public void signedInUserWithGps() {
        // The GPS provider is enabled with a last known fix timestamped now, so the signing
        // screens can get a location without a real device.
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The store is taken after the rule's server has started.
        store = standIn.server.store();
    }

    /** Lets the reloads a submit starts finish before the server stops, so none answers into the next test. */
    @After
    public void settle() {
        // The deadline is computed once, and waitFor polls until the clock passes it.
        long end = System.currentTimeMillis() + 400;
        StandInRule.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void collectionBillsAreSigned() throws Exception {
        SignActivity screen = Screens.menu("收集确认签字", SignActivity.class);
        RecyclerView rows = screen.findViewById(R.id.lv_sign);
        StandInRule.waitFor(() -> rows.getChildCount() == 2);
        // The rows start checked, so tapping the second row's box takes bill 8002 out of the
        // submission.
        StandInRule.click(rows.getChildAt(1).findViewById(R.id.check_item_quick)); // leave 8002 out

        sign(screen, R.id.rl1_bbbb);
        // The submit must wait for the watermarked image, or it would go without a signature.
        StandInRule.waitFor(() -> signed(screen, R.id.img_qianming2_base_js));
        StandInRule.click(screen.findViewById(R.id.bt_foot));
        // The wait polls the store record until the upload and signing have both gone through.
        StandInRule.waitFor(() -> store.find("whhBills", "ID", "8001").get("Signed").getAsBoolean());

        JsonObject signed = store.find("whhBills", "ID", "8001");
        // The collection screen files SignType 1. Self-disposal files 3 and the plant screen files
        // 2.
        assertEquals(1, signed.get("SignType").getAsInt());
        // The saved address includes the register/ path segment.
        assertTrue(signed.get("SignAddress").getAsString().contains("register/"));
        assertFalse(store.find("whhBills", "ID", "8002").get("Signed").getAsBoolean());
    }

    @Test
    public void submittingWithoutASignatureIsRefused() {
        SignActivity screen = Screens.menu("收集确认签字", SignActivity.class);
        RecyclerView rows = screen.findViewById(R.id.lv_sign);
        StandInRule.waitFor(() -> rows.getChildCount() == 2);
        // The footer button is tapped with no signature drawn.
        StandInRule.click(screen.findViewById(R.id.bt_foot));

        assertEquals("请签名！", Screens.tip());
        // The refusal leaves bill 8001 unsigned on the server.
        assertFalse(store.find("whhBills", "ID", "8001").get("Signed").getAsBoolean());
    }

    @Test
    public void aSignatureTakenBackToBeRedoneIsNotSubmitted() {
        SignActivity screen = signedOn("收集确认签字", SignActivity.class);

        // 重新编辑, confirmed; the user leaves the pad without signing again
        StandInRule.click(screen.findViewById(R.id.tv_chongxinbianji2_js));
        // The redo is confirmed through the dialog's positive button.
        StandInRule.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // started returns the intent the screen launched for the pad, which is needed to deliver
        // its result.
        Intent pad = StandInRule.started(screen, SignaActivity.class);
        // The pad is cancelled with no data. The screen must then hold no signature, even though
        // one was drawn before.
        shadowOf(screen).receiveResult(pad, Activity.RESULT_CANCELED, null);
        StandInRule.click(screen.findViewById(R.id.bt_foot));

        assertEquals("请签名！", Screens.tip());
        assertFalse(store.find("whhBills", "ID", "8001").get("Signed").getAsBoolean());
    }

    @Test
    public void aDayWithoutBillsOffersTheDatesThatHaveSome() {
        // All "check" bills are moved three days back, leaving today without any. So the screen
        // offers a dialog listing the dates that still have bills.
        for (JsonObject bill : store.filter("whhBills", b -> "check".equals(b.get("Kind").getAsString()))) {
            bill.addProperty("Date", StandInRule.daysAgo(3));
        }
        SignActivity screen = Screens.menu("收集确认签字", SignActivity.class);
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_carlist) != null);
        RecyclerView dates = ShadowDialog.getLatestDialog().findViewById(R.id.rv_carlist);
        // Only the one date, three days ago, is offered.
        StandInRule.waitFor(() -> dates.getChildCount() == 1);
        assertEquals(StandInRule.daysAgo(3), ((TextView) dates.getChildAt(0).findViewById(R.id.item_date)).getText().toString());
        StandInRule.click(dates.getChildAt(0));

        RecyclerView rows = screen.findViewById(R.id.lv_sign);
        StandInRule.waitFor(() -> rows.getChildCount() == 2);
        // Picking the date both reloads the rows and sets the date label.
        assertEquals(StandInRule.daysAgo(3), ((TextView) screen.findViewById(R.id.tv_coll_no_date)).getText().toString());
    }

    @Test
    public void selfDisposalBillsAreSigned() throws Exception {
        SignSyActivity screen = signedOn("自行处理确认", SignSyActivity.class);
        // signedOn has already signed and waited for the watermark.
        StandInRule.click(screen.findViewById(R.id.bt_foot));
        StandInRule.waitFor(() -> store.find("whhBills", "ID", "8004").get("Signed").getAsBoolean());
        // 8004 is polled, but 8003 carries SignType 3 as well, so both listed bills were signed.
        assertEquals(3, store.find("whhBills", "ID", "8003").get("SignType").getAsInt());
    }

    @Test
    public void plantSignsTheReceiptsChosenInTheDetails() throws Exception {
        JsonObject first = store.find("whhBills", "ID", "8005");
        JsonObject second = store.find("whhBills", "ID", "8006");
        JieShouChuliSignActivity screen = Screens.menu("接收处理确认", JieShouChuliSignActivity.class);
        TextView bills = screen.findViewById(R.id.tv_wu_chuli_danju);
        // The wait is for the bill count label to show 2.
        StandInRule.waitFor(() -> bills.getText().toString().contains("2"));

        StandInRule.click(screen.findViewById(R.id.tv_wu_chuli_mingxi));
        // Robolectric does not start the next activity itself, so the detail screen is built from
        // the intent the screen started.
        JieshouChuliDetailActivity details = Robolectric.buildActivity(JieshouChuliDetailActivity.class,
                StandInRule.started(screen, JieshouChuliDetailActivity.class)).setup().get();
        RecyclerView rows = details.findViewById(R.id.rv_wu_jieshou_detail);
        StandInRule.waitFor(() -> rows.getChildCount() == 2);
        // The boxes start checked, so unchecking row 1 leaves only 8005.
        StandInRule.click(rows.getChildAt(1).findViewById(R.id.check_item_wu_detail));
        StandInRule.click(details.findViewById(R.id.toolbar_right));
        assertTrue(details.isFinishing());
        // The chosen ids go back through PrefsHelper under the "ids" key, not through a result
        // intent.
        assertEquals("8005", PrefsHelper.getString("ids", details));

        sign(screen, R.id.rl3_base_info);
        StandInRule.waitFor(() -> signed(screen, R.id.img_qianming3_base_info));
        StandInRule.click(screen.findViewById(R.id.bt_wuhaihua));
        StandInRule.waitFor(() -> first.get("Signed").getAsBoolean());
        assertEquals(2, first.get("SignType").getAsInt());
        // 8006 was unchecked in the details, so it stays unsigned.
        assertFalse(second.get("Signed").getAsBoolean());
    }

    // ---- helpers ----

    /** The page the menu item opens, once its two bills are listed, signed from its first area. */
    private static <T extends Activity> T signedOn(String item, Class<T> page) {
        T screen = Screens.menu(item, page);
        RecyclerView rows = screen.findViewById(R.id.lv_sign);
        // The wait is for both bills to be laid out before signing.
        StandInRule.waitFor(() -> rows.getChildCount() == 2);
        sign(screen, R.id.rl1_bbbb);
        StandInRule.waitFor(() -> signed(screen, R.id.img_qianming2_base_js));
        return screen;
    }

    /** Signs on the pad from the given area; the image it saves is the pad's size and holds the stroke. */
    private static void sign(Activity screen, int area) {
        SignaActivity pad = Screens.draw(screen, area);
        // The pad's result extra "bitmap" is a file path, and the image is decoded from that file.
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(pad).getResultIntent().getStringExtra("bitmap"));
        View board = pad.findViewById(R.id.handwriteview);
        // The sizes are compared as a "WxH" string, so a failure shows both sizes at once.
        assertEquals(board.getWidth() + "x" + board.getHeight(), saved.getWidth() + "x" + saved.getHeight());
        int ink = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                // A pixel counts as ink when its red channel is below 128. A white background has
                // red 255 and is never counted.
                if (Color.red(saved.getPixel(x, y)) < 128) ink++;
            }
        }
        // At least 101 dark pixels are required, so a blank or near-blank image fails.
        assertTrue("the stroke is in the saved image", ink > 100);
        Screens.handBack(screen, pad);
    }

    /** The watermarked signature is on show (and saved: both happen once the server time is in). */
    private static boolean signed(Activity screen, int image) {
        // The drawable stays null until the screen sets the watermarked image.
        return ((ImageView) screen.findViewById(image)).getDrawable() != null;
    }
}
