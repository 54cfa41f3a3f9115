/*
 * Tests the collection-vehicle screen. First a vehicle is picked on a registration's hand-over
 * code page. Then bills waiting in that vehicle's towns are listed, taken on board by ticking
 * them, and opened for receipt by a tap or by scanning the code. The 待移交 list pages ten bills at a
 * time. Each test runs pickVehicle before opening the menu entry, because the screen works from
 * the chosen vehicle. The paging tests add bills on the server, stop it so a page fails, and
 * restart it on the same port.
 */
package com.sl.qcpdj.ui.shoujiche;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.shoujiche.activity.NewCollectionActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReceiveMarkManyActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ShouJiCarActivity;
import com.sl.qcpdj.ui.whh_chakan.CodeActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyRecordDQActivity;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Collection vehicle (收集车收集): bills waiting in the chosen vehicle's towns, taken on board together. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class CollectionVehicleTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void closeCamera() {
        // Runs after every test, even a failing one, so no camera opened by the fake stays open
        // into the next test.
        FakeCamera.closeAll();
    }

    @Test
    public void checkedWaitingBillsAreTakenOnTheChosenVehicle() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        pickVehicle(main, "豫A12345"); // vehicle 9001

        ShouJiCarActivity vehicle = Screens.menu(main, "收集车收集", ShouJiCarActivity.class);
        click(vehicle.findViewById(R.id.ll_coll_2));
        GridView towns = vehicle.findViewById(R.id.gv_sml_survey_list);
        // The towns load asynchronously, so the count is polled until it is 2 rather than asserted
        // at once.
        waitFor(() -> towns.getAdapter().getCount() == 2); // the vehicle's towns
        RecyclerView waiting = vehicle.findViewById(R.id.lv_search_survey_list);
        // 6001, 6002 and the survey's WHH2026003, WHH2026004, DQ2026001, DQ2026002
        waitFor(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() == 6);
        // Ticks only the row at position 1. The assertions below expect that row to be bill 6002,
        // while 6001 stays off the vehicle.
        click(Screens.bound(waiting, 1).findViewById(R.id.cb_item_coll_many));
        click(vehicle.findViewById(R.id.bt_foot));

        // Hand-over is posted after bt_foot without blocking, so the server's record is polled
        // until it gains a Vehicle field.
        waitFor(() -> standIn.server.store().find("bills", "ID", "6002").has("Vehicle"));
        assertEquals("9001", standIn.server.store().find("bills", "ID", "6002").get("Vehicle").getAsString());
        assertEquals("1001", standIn.server.store().find("bills", "ID", "6002").get("CollectedBy").getAsString());
        // 6001 was left unticked and must not gain a Vehicle field, which shows that only checked
        // rows are sent.
        assertFalse(standIn.server.store().find("bills", "ID", "6001").has("Vehicle"));
    }

    @Test
    public void aWaitingBillOpensForReceiptWhenItIsInTheVehiclesTowns() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        pickVehicle(main, "豫A12345"); // vehicle 9001, towns 410102001 and 410102002

        ShouJiCarActivity vehicle = Screens.menu(main, "收集车收集", ShouJiCarActivity.class);
        click(vehicle.findViewById(R.id.ll_coll_2));
        RecyclerView waiting = vehicle.findViewById(R.id.lv_search_survey_list);
        waitFor(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() == 6);
        // A tap on the row itself, not on its checkbox, opens the receipt screen.
        click(Screens.bound(waiting, 0));

        ReceiveMarkManyActivity receipt = Screens.next(vehicle, ReceiveMarkManyActivity.class);
        // The header is filled only after the receipt screen loads, so the test waits for the view
        // before reading it.
        waitFor(() -> receipt.findViewById(R.id.tv_head_mark_name) != null);
        assertEquals("李家养殖场", ((TextView) receipt.findViewById(R.id.tv_head_mark_name)).getText().toString());
        // The receipt screen has not finished itself, which means it accepted the bill as lying in
        // the vehicle's towns.
        assertFalse(receipt.isFinishing());
    }

    @Test
    public void handOverCodeOfARegistrationOpensItsReceiptOnTheVehicle() throws Exception {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        // The returned value is the code page's "id" extra, and it is shown to the scanner below
        // as the QR payload.
        String code = pickVehicle(main, "豫A12345"); // on DQ2026001's page, 路边丢弃

        ShouJiCarActivity vehicle = Screens.menu(main, "收集车收集", ShouJiCarActivity.class);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT); // the scanner then loads no beep
        click(vehicle.findViewById(R.id.ll_coll_2));
        NewCollectionActivity scanner = Screens.next(vehicle, NewCollectionActivity.class);
        // Gives the fake camera its surfaces in the scanner's window before any code is shown to
        // it.
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        FakeCamera.showQrCode(code);

        ReceiveMarkManyActivity receipt = Screens.next(scanner, ReceiveMarkManyActivity.class);
        waitFor(() -> receipt.findViewById(R.id.tv_head_mark_name) != null);
        assertEquals("路边丢弃", ((TextView) receipt.findViewById(R.id.tv_head_mark_name)).getText().toString());
    }

    @Test
    public void billsWaitingToBeHandedOverAreListedFromTheirFirstPageWhenTheScreenIsBackInFront() {
        onBoard(10); // with 6005 and 6006, twelve bills on vehicle 9001: two pages
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        pickVehicle(main, "豫A12345");
        ActivityController<ShouJiCarActivity> vehicle = Screens.start(main, "收集车收集", ShouJiCarActivity.class);
        // pending returns once the first page of 10 bills is in and the list is scrolled to its
        // last row.
        ListView list = pending(vehicle.get());
        // Pulling up at the end of the list asks for page two, which brings the count to 12.
        pullUp(vehicle.get(), list);
        waitFor(() -> list.getAdapter().getCount() == 12);

        vehicle.pause().resume(); // a bill's code looked at, then back
        Screens.drag(vehicle.get(), list, 0.6f, 0.4f); // and the list moved at once, before its reload answers
        // Runs the main-looper work queued by the resume and the drag, then lets the rule settle
        // before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        StandInRule.settle();
        // Back to 10 rows: the reload after the resume starts again from page one, and the drag
        // made during it adds no second page.
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void aSecondPageOfBillsWaitingToBeHandedOverThatFailsComesWithTheNextPull() throws Exception {
        onBoard(10);
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        pickVehicle(main, "豫A12345");
        ShouJiCarActivity vehicle = Screens.menu(main, "收集车收集", ShouJiCarActivity.class);
        ListView list = pending(vehicle);
        // The port is kept so the server can be restarted at the same address the app already
        // uses.
        int port = standIn.server.port();
        standIn.server.stop(); // no connection while the second page is asked for
        pullUp(vehicle, list);
        // startsWith lets the tip carry extra text after the network message.
        waitFor(() -> Screens.tip() != null && Screens.tip().startsWith("网络不可用，请检查网络"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_tip));

        standIn.server.start(port);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the load-more footer closes
        // With the server back up, the same pull now loads page two and brings the list to 12
        // rows.
        pullUp(vehicle, list);
        waitFor(() -> list.getAdapter().getCount() == 12);
    }

    /** Puts so many bills of 李家养殖场 on vehicle 9001, collected and not yet handed over to the plant. */
    private void onBoard(int count) {
        // For count 10 the copies get IDs "701" to "7010" and codes WHH701 to WHH7010. deepCopy
        // leaves bill 6005 itself unchanged.
        for (int i = 1; i <= count; i++) {
            JsonObject bill = standIn.server.store().find("bills", "ID", "6005").deepCopy();
            bill.addProperty("ID", "70" + i);
            bill.addProperty("BillCode", "WHH70" + i);
            standIn.server.store().add("bills", bill);
        }
    }

    /** Taps the vehicle's 待移交 tab and returns its list once the first page is in, scrolled to its end. */
    private static ListView pending(ShouJiCarActivity vehicle) {
        click(vehicle.findViewById(R.id.rb_collection_record));
        // A one-element array lets the lambda store the view it finds, because a local captured by
        // a lambda must be effectively final.
        ListView[] list = new ListView[1];
        waitFor(() -> (list[0] = vehicle.findViewById(R.id.lv_collection)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getCount() == 10);
        // Selects row 9, the last of the first page, so a following pull up starts at the end of
        // the list.
        list[0].setSelection(9);
        // Idles the main looper so the selection is applied before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return list[0];
    }

    /** A finger drawn up the list, from near its bottom to near its top. */
    private static void pullUp(ShouJiCarActivity screen, ListView list) {
        // Drags from 0.8 to 0.2, which is upward, then idles the main looper so the scroll and any
        // load it starts are processed.
        Screens.drag(screen, list, 0.8f, 0.2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 丢弃病死畜登记: the first registration ticked, its hand-over QR code page (type 5), where the vet picks
     * the unit's vehicle that collects; returns the page's code.
     */
    private static String pickVehicle(MainActivity main, String plate) {
        Screens.tap(main, "丢弃病死畜登记");
        SurveyRecordDQActivity records = Screens.next(main, SurveyRecordDQActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_case_all);
        // Waits for more than one row, because the first row is ticked below.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        click(Screens.bound(rows, 0).findViewById(R.id.cb_survey_record)); // DQ2026001
        click(records.findViewById(R.id.tv_car_fei));
        CodeActivity code = Screens.next(records, CodeActivity.class);
        click(code.findViewById(R.id.tv_code_car));
        Dialog[] dialog = new Dialog[1];
        // Polls until the vehicle dialog exists and its car list holds at least one row.
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].findViewById(R.id.rv_carlist) != null
                && ((RecyclerView) dialog[0].findViewById(R.id.rv_carlist)).getAdapter().getItemCount() > 0);
        RecyclerView cars = dialog[0].findViewById(R.id.rv_carlist);
        // Checks every car row and clicks each one whose plate matches. contentEquals compares the
        // String with the CharSequence from getText. If no plate matches, nothing is clicked and
        // the dialog is still confirmed.
        for (int i = 0; i < cars.getAdapter().getItemCount(); i++) {
            View car = Screens.bound(cars, i);
            if (plate.contentEquals(((TextView) car.findViewById(R.id.the_carid)).getText())) click(car.findViewById(R.id.ll_carid));
        }
        click(dialog[0].findViewById(R.id.dialog_btn_sure));
        return code.getIntent().getStringExtra("id");
    }
}
