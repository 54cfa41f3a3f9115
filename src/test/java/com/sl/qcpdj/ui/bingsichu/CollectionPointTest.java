package com.sl.qcpdj.ui.bingsichu;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.bingsichu.activity.CollectionActivity;
import com.sl.qcpdj.ui.chulichang.Menus;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.shoujiche.activity.NewCollectionActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReceiveMarkActivity;
import com.sl.qcpdj.ui.shoujiche.fragment.CaptureFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Collection point (病死畜收集): a bill's QR code scanned at the point, the bill received there. */
@RunWith(RobolectricTestRunner.class)
public class CollectionPointTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void scannedBillOfTheCollectorsAreaIsReceivedAtThePoint() {
        ReceiveMarkActivity receive = scan("WHH6001");
        ListView list = receive.findViewById(R.id.lv_receivemark);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2); // header and footer
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("李家养殖场", ((TextView) header.findViewById(R.id.tv_head_mark_name)).getText().toString());
        assertEquals("3", ((TextView) header.findViewById(R.id.tv_head_mark_num)).getText().toString());

        click(list.getAdapter().getView(1, null, list).findViewById(R.id.bt_foot));

        waitFor(() -> standIn.server.store().find("bills", "ID", "6001").has("CollectedBy"));
        assertEquals("13800000001", standIn.server.store().find("bills", "ID", "6001").get("CollectedBy").getAsString());
    }

    @Test
    public void billOutsideTheCollectorsAreaIsRefused() {
        bill("32", "410102003"); // a town of another station
        ReceiveMarkActivity receive = scan("QR32");

        waitFor(() -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_tip_bottom);
            return message != null && "该单不在管辖区域内".equals(message.getText().toString());
        });
        assertFalse(standIn.server.store().find("bills", "ID", "32").has("CollectedBy"));
    }

    /** Logs in, opens 病死畜收集, taps 扫码接收 and hands the scanner a bill's QR text. */
    private ReceiveMarkActivity scan(String qr) {
        // a phone on silent: the scanner then loads no beep into a MediaPlayer
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        CollectionActivity desk = Menus.open(main, "病死畜收集", CollectionActivity.class);
        click(desk.findViewById(R.id.ll_coll_2));
        NewCollectionActivity scanner = Robolectric.buildActivity(NewCollectionActivity.class,
                StandInRule.started(desk, NewCollectionActivity.class)).setup().get();
        CaptureFragment capture = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.frame_new_collection);
        capture.handleScanResult(qr);
        Intent started = StandInRule.started(scanner, ReceiveMarkActivity.class);
        return Robolectric.buildActivity(ReceiveMarkActivity.class, started).setup().get();
    }

    private void bill(String id, String region) {
        JsonObject bill = new JsonObject();
        bill.addProperty("ID", id);
        bill.addProperty("BillCode", "QR" + id);
        bill.addProperty("FarmName", "养殖场" + id);
        bill.addProperty("LinkMan", "王" + id);
        bill.addProperty("OperDate", "2026-12-01");
        bill.addProperty("Qty", 3);
        bill.addProperty("RegionID", region);
        standIn.server.store().add("bills", bill);
    }
}
