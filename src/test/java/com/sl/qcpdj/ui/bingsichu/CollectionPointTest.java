package com.sl.qcpdj.ui.bingsichu;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.bingsichu.activity.CollectionActivity;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.shoujiche.activity.CollectionItemActivity;
import com.sl.qcpdj.ui.shoujiche.activity.NewCollectionActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReceiveMarkActivity;
import com.sl.qcpdj.ui.whh_chakan.CodeActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyInfoActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyListActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyRecordActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyTesting;
import com.sl.qcpdj.ui.whh_chakan.UploadService;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Collection point (病死畜收集): a bill's QR code scanned at the point, the bill received there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class CollectionPointTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void closeCamera() {
        // Runs after each test, pass or fail, so nothing the scanner opened carries over into the
        // next test.
        FakeCamera.closeAll();
    }

    @Test
    public void scannedBillOfTheCollectorsAreaIsReceivedAtThePoint() throws Exception {
        ReceiveMarkActivity receive = scan(StandInRule.login("vet01", "vet01pass"), "WHH6001");
        ListView list = receive.findViewById(R.id.lv_receivemark);
        View header = header(receive);
        assertEquals("李家养殖场", ((TextView) header.findViewById(R.id.tv_head_mark_name)).getText().toString());
        // The header shows the bill's head count as text.
        assertEquals("3", ((TextView) header.findViewById(R.id.tv_head_mark_num)).getText().toString());

        // Row 0 of the list is the header and row 1 the footer; the footer's button receives the
        // bill.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.bt_foot));

        // Receiving is seen on the server as a CollectedBy field on the bill. The wait polls the
        // store, because the request runs in the background.
        waitFor(() -> standIn.server.store().find("bills", "ID", "6001").has("CollectedBy"));
        assertEquals("13800000001", standIn.server.store().find("bills", "ID", "6001").get("CollectedBy").getAsString());
    }

    @Test
    public void billOutsideTheCollectorsAreaIsRefused() throws Exception {
        // The seeded code of this bill is QR32, which the scan below shows the camera.
        bill("32", "410102003"); // a town of another station
        scan(StandInRule.login("vet01", "vet01pass"), "QR32");

        waitFor(() -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_tip_bottom);
            return message != null && "该单不在管辖区域内".equals(message.getText().toString());
        });
        // The bill keeps no CollectedBy field, so the refusal did not reach a receipt.
        assertFalse(standIn.server.store().find("bills", "ID", "32").has("CollectedBy"));
    }

    @Test
    public void billSurveyedWithTagsShowsThemAndItsHeads() throws Exception {
        SurveyTesting.reset();
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        SurveyInfoActivity form = SurveyTesting.form(main, "东关散养户"); // bill WHH2026002, of pigs
        SurveyTesting.scan(SurveyTesting.band(form), "1,1,L01,1,05,T9,ORG1,12,10,B1"); // the ten tags of the farm's pack 12
        SurveyTesting.submit(form, "10", "20");
        SurveyTesting.confirm(); // the farmer has not signed: submitted all the same
        // Submitting starts UploadService rather than uploading. The test builds the service from
        // the started intent and runs one start command, so the upload happens within this test.
        Robolectric.buildService(UploadService.class, shadowOf(form.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // The upload is seen as a CheckerID on bill B002; its pig count then equals the ten tagged
        // heads.
        waitFor(() -> standIn.server.store().find("bills", "ID", "B002").has("CheckerID"));
        assertEquals(10, standIn.server.store().find("bills", "ID", "B002").get("pigQTY").getAsInt());

        ReceiveMarkActivity receive = scan(main, "WHH2026002");
        View header = header(receive);
        // After the survey the header shows the surveyed count, 10, not the bill's own quantity.
        assertEquals("10", ((TextView) header.findViewById(R.id.tv_head_mark_num)).getText().toString());
        // Tapping the header opens the list of the bill's tags.
        click(header);
        ListView tags = Screens.next(receive, CollectionItemActivity.class).findViewById(R.id.lv_receivemark);
        assertEquals(10, tags.getAdapter().getCount());
        assertEquals("141010200001201", ((TextView) tags.getAdapter().getView(0, null, tags).findViewById(R.id.tv_item_receive_mark)).getText().toString());
    }

    @Test
    public void handOverCodeOfTheSurveyRecordsBringsItsBillToTheScreenAndTheReceipt() throws Exception {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        // The code comes from the code screen's intent, as the survey records hand it over, not
        // from a seeded QR string.
        ReceiveMarkActivity receive = scan(main, handOverCode(main));
        ListView list = receive.findViewById(R.id.lv_receivemark);
        assertEquals("城关养猪场", ((TextView) header(receive).findViewById(R.id.tv_head_mark_name)).getText().toString());
        // Receives the bill with the footer's button at row 1, as in the first test.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.bt_foot));

        waitFor(() -> standIn.server.store().find("bills", "ID", "B004").has("CollectedBy"));
    }

    @Test
    public void collectedBillsAreListedFromTheirFirstPageWhenTheScreenIsBackInFront() {
        // The list pages by ten (collected waits for 10 rows), so twelve bills make a full first
        // page and a second page of two.
        onHand(9); // with the seeded three, twelve bills collected by vet01: two pages
        // start keeps the controller, so the screen can be paused and resumed below.
        ActivityController<CollectionActivity> desk = Screens.start(StandInRule.login("vet01", "vet01pass"), "病死畜收集", CollectionActivity.class);
        ListView list = collected(desk.get());
        String first = name(list, 0);
        pullUp(desk.get(), list);
        // The pull up loads the second page, which brings the count from 10 to 12.
        waitFor(() -> list.getAdapter().getCount() == 12);

        // Coming back to the front reloads the list from its first page.
        desk.pause().resume(); // a bill's code looked at, then back
        // The drag comes while that reload is still out. After settle, the list must hold only the
        // first ten bills, still headed by the same first row.
        Screens.drag(desk.get(), list, 0.6f, 0.4f); // and the list moved at once, before its reload answers
        shadowOf(Looper.getMainLooper()).idle();
        // settle waits for the reload and any load the drag started, with their callbacks run.
        StandInRule.settle();
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(first, name(list, 0));
    }

    @Test
    public void aSecondPageThatFailsToLoadIsSaidSoAndComesWithTheNextPull() throws Exception {
        onHand(9);
        CollectionActivity desk = Screens.menu(StandInRule.login("vet01", "vet01pass"), "病死畜收集", CollectionActivity.class);
        ListView list = collected(desk);
        // The port is kept so that the server can restart on it, since the app's proxy setting
        // still points there.
        int port = standIn.server.port();
        standIn.server.stop(); // no connection while the second page is asked for
        pullUp(desk, list);
        // The failed page leaves the list at its first ten rows, and a toast says so.
        waitFor(() -> "网络不可用，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, list.getAdapter().getCount());

        standIn.server.start(port);
        // Only after this does a new pull load the second page again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the load-more footer closes
        pullUp(desk, list);
        waitFor(() -> list.getAdapter().getCount() == 12);
    }

    /** Adds so many bills collected by vet01 (phone 13800000001) and not yet at the plant: 养殖场501, 养殖场502, ... */
    private void onHand(int count) {
        // IDs are "50" followed by the counter: 501 to 509 for nine bills, then 5010 for a tenth.
        for (int i = 1; i <= count; i++) {
            bill("50" + i, "410102001");
            JsonObject bill = standIn.server.store().find("bills", "ID", "50" + i);
            bill.addProperty("AnimalType", "育肥猪");
            // These fields mark each bill as collected by vet01 and give its animal kind.
            bill.addProperty("CollectedBy", "13800000001");
        }
    }

    private static String name(ListView list, int row) {
        // getView with no recycled view inflates and binds a fresh row from the adapter's data,
        // without needing a laid-out list.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_item_coll_name)).getText().toString();
    }

    /** Taps the desk's 收集记录 tab and returns its list once the first page is in. */
    private static ListView collected(CollectionActivity desk) {
        click(desk.findViewById(R.id.rb_collection_record));
        ListView[] list = new ListView[1];
        // The list view can be absent until the tab's content is shown, so the lookup is retried
        // along with the check that the first page of 10 rows is in.
        waitFor(() -> (list[0] = desk.findViewById(R.id.lv_collection)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getCount() == 10);
        // Scrolling to row 9, the last one, lets a pull up reach the end of the list and ask for
        // the next page.
        list[0].setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        return list[0];
    }

    /** A finger drawn up the list, from near its bottom to near its top. */
    private static void pullUp(CollectionActivity screen, ListView list) {
        // The finger moves from 80% to 20% of the list's height. On a 1000-pixel list that is 800
        // to 200, in ten moves of 60 pixels each.
        Screens.drag(screen, list, 0.8f, 0.2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 现场查勘 → 查勘记录 → 已上传: the hand-over code of WHH2026004 (城关养猪场), third of the bills awaiting collection. */
    private static String handOverCode(MainActivity main) {
        Screens.tap(main, "现场查勘");
        SurveyListActivity list = Screens.next(main, SurveyListActivity.class);
        click(list.findViewById(R.id.toolbar_right));
        SurveyRecordActivity records = Screens.next(list, SurveyRecordActivity.class);
        ((RadioButton) records.findViewById(R.id.rb_uploaded_survey_record)).setChecked(true);
        RecyclerView[] uploaded = new RecyclerView[1];
        waitFor(() -> (uploaded[0] = records.findViewById(R.id.lv_search_uploaded)) != null && uploaded[0].getAdapter() != null
                && uploaded[0].getAdapter().getItemCount() == 4); // three bills and the paging footer
        // Position 2 is the third bill, the one this helper expects to be 城关养猪场.
        View row = Screens.row(uploaded[0], 2);
        assertEquals("城关养猪场", ((TextView) row.findViewById(R.id.tv_farm_name_item_survey_record)).getText().toString());
        click(row.findViewById(R.id.btn_code_item_survey_record));
        Intent[] code = new Intent[1];
        waitFor(() -> (code[0] = StandInRule.started(records, CodeActivity.class)) != null);
        // The code screen gets the bill's hand-over code as its "id" extra, which the caller then
        // shows the camera.
        return code[0].getStringExtra("id");
    }

    /** The bill's header of the receipt screen, once the bill is loaded. */
    private static View header(ReceiveMarkActivity receive) {
        ListView list = receive.findViewById(R.id.lv_receivemark);
        // The receipt list holds two rows, header and footer, only once the bill is loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2); // header and footer
        return list.getAdapter().getView(0, null, list);
    }

    /** Opens 病死畜收集, taps 扫码接收 and shows the scanner's camera a QR code. */
    private ReceiveMarkActivity scan(MainActivity main, String qr) throws Exception {
        // a phone on silent: the scanner then loads no beep into a MediaPlayer
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Each scan opens the desk anew from the main menu, so one main screen can scan more than
        // once.
        CollectionActivity desk = Screens.menu(main, "病死畜收集", CollectionActivity.class);
        click(desk.findViewById(R.id.ll_coll_2));
        NewCollectionActivity scanner = Screens.next(desk, NewCollectionActivity.class);
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        FakeCamera.showQrCode(qr);
        // The scanner starts the receipt screen once it has read the code.
        return Screens.next(scanner, ReceiveMarkActivity.class);
    }

    /**
     * Every bill added this way gets the code "QR" plus its ID, a quantity of 3 and checker 1001.
     * The region decides whether it falls in the collector's area.
     */
    private void bill(String id, String region) {
        JsonObject bill = new JsonObject();
        bill.addProperty("ID", id);
        bill.addProperty("BillCode", "QR" + id);
        bill.addProperty("FarmName", "养殖场" + id);
        bill.addProperty("LinkMan", "王" + id);
        bill.addProperty("OperDate", "2026-12-01");
        bill.addProperty("Qty", 3);
        bill.addProperty("RegionID", region);
        bill.addProperty("CheckerID", "1001");
        standIn.server.store().add("bills", bill);
    }
}
