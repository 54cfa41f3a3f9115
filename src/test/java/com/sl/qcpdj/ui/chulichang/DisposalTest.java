package com.sl.qcpdj.ui.chulichang;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.chulichang.chuli.activity.WuChuliRecordActivity;
import com.sl.qcpdj.ui.chulichang.chuli.activity.WuhaihuaChuliActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.WuChuliDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Factory disposal (处理厂处理): the stock bills, a disposal batch, and the plant's records. */
@RunWith(RobolectricTestRunner.class)
public class DisposalTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void disposalFromTheMenuDisposesThePlantsStockInOneBatch() {
        // Bill 12 is received and counted, but it belongs to plant 302. The count of 2 the screen
        // shows below therefore has to exclude it, and the last assertion checks that it never
        // joins the batch.
        bill("12", "302", 4, 0); // another plant's stock
        WuhaihuaChuliActivity disposal = Screens.menu("处理厂处理", WuhaihuaChuliActivity.class);
        TextView bills = disposal.findViewById(R.id.tv_wu_chuli_danju);
        // The count comes from the server after the screen starts, so every later step waits for
        // it first.
        waitFor(() -> bills.getText().toString().equals("处理单据：2 张"));
        // Position 2 in the popup is 焚烧, and the batch assertion below expects it to be sent as
        // DISPOSETYPE 3.
        chooseMode(disposal, 2); // 焚烧
        click(disposal.findViewById(R.id.ll_wu_chuli_time)); // 处理时间: pick the 5th of March
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so (2026, 2, 5) is 5 March 2026. That is why the field
        // reads 2026年3月5日.
        picker.getDatePicker().updateDate(2026, 2, 5);
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("2026年3月5日", ((TextView) disposal.findViewById(R.id.et_wu_time)).getText().toString());
        addPicture(disposal);
        Screens.sign(disposal, R.id.rl1_base_info); // the plant's manager
        // The signature pad answers asynchronously, so submitting before the image is set would
        // send no signature.
        waitFor(() -> ((ImageView) disposal.findViewById(R.id.img_qianming1_base_info)).getDrawable() != null);
        click(disposal.findViewById(R.id.bt_wuhaihua));

        waitFor(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject batch = lastBatch();
        // The photo and the signature are uploaded separately; each path is checked for the folder
        // segment the test expects of it.
        assertTrue(batch.get("Photos").getAsString().contains("/11/"));
        assertTrue(batch.get("FactoryHandManSign").getAsString().contains("/12/"));
        // Only this plant's two stock bills are joined, in id order. Plant 301 is the logged-in
        // plant, the same id that receipt assigns in FactoryReceiveTest.
        assertEquals("6007,6009", batch.get("Ids").getAsString());
        assertEquals("301", batch.get("OuId").getAsString());
        assertEquals("2026年3月5日", batch.get("BATCHDATE").getAsString());
        assertEquals(3, batch.get("DISPOSETYPE").getAsInt());
        assertEquals(3, batch.get("pigQTY").getAsInt());
        assertTrue(standIn.server.store().find("bills", "ID", "6009").has("DisposeBatch"));
        // A bill from another plant must keep no batch mark, even though it was received.
        assertFalse(standIn.server.store().find("bills", "ID", "12").has("DisposeBatch"));
    }

    @Test
    public void stockDetailNarrowsTheBillsDisposed() {
        // Starts through a controller rather than Screens.menu so the test can pause and resume
        // the screen after the detail page closes.
        org.robolectric.android.controller.ActivityController<WuhaihuaChuliActivity> screen =
                Screens.start(StandInRule.login("vet01", "vet01pass"), "处理厂处理", WuhaihuaChuliActivity.class);
        WuhaihuaChuliActivity disposal = screen.get();
        TextView bills = disposal.findViewById(R.id.tv_wu_chuli_danju);
        waitFor(() -> bills.getText().toString().equals("处理单据：2 张"));

        // the detail: untick the second day's bill and confirm
        click(disposal.findViewById(R.id.tv_wu_chuli_mingxi));
        WuChuliDetailActivity detail = Robolectric.buildActivity(WuChuliDetailActivity.class,
                StandInRule.started(disposal, WuChuliDetailActivity.class)).setup().get();
        RecyclerView days = detail.findViewById(R.id.rv_wu_detail);
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2);
        // Row 1 is the second day's bill. Clicking its box unticks it, because every bill starts
        // ticked.
        click(Screens.bound(days, 1).findViewById(R.id.check_item_wu_detail));
        click(detail.findViewById(R.id.toolbar_right));
        // The pause and resume cycle is what makes the disposal screen pick up the narrowed
        // selection. Without it the count would still read 2 张.
        screen.pause().resume();
        assertEquals("处理单据：1 张", bills.getText().toString());

        chooseMode(disposal, 0);
        click(disposal.findViewById(R.id.bt_wuhaihua));
        waitFor(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only 6007 is sent, and 6009 stays in stock without a batch mark.
        assertEquals("6007", lastBatch().get("Ids").getAsString());
        assertFalse(standIn.server.store().find("bills", "ID", "6009").has("DisposeBatch"));
    }

    @Test
    public void disposalNeedsAModeAndShowsTheServersRefusal() {
        WuhaihuaChuliActivity disposal = Screens.menu("处理厂处理", WuhaihuaChuliActivity.class);
        TextView bills = disposal.findViewById(R.id.tv_wu_chuli_danju);
        waitFor(() -> bills.getText().toString().equals("处理单据：2 张"));

        // Submitting with no mode chosen is refused on the device, before any call reaches the
        // server.
        click(disposal.findViewById(R.id.bt_wuhaihua));
        assertEquals("请选择处理方式", Screens.tip());

        // bill 6009 leaves the stock (disposed elsewhere) before this screen submits it
        standIn.server.store().find("bills", "ID", "6009").addProperty("DisposeBatch", "elsewhere");
        chooseMode(disposal, 0);
        click(disposal.findViewById(R.id.bt_wuhaihua));
        waitFor(() -> "单据6009不在库存中".equals(Screens.tip()));
        // The store starts with two batches, so a size of 2 shows the refused submission added
        // none.
        assertEquals(2, standIn.server.store().list("disposeBatches").size());
    }

    @Test
    public void recordsListThePlantsBatchesNewestFirst() {
        JsonObject other = new JsonObject(); // another plant's batch
        other.addProperty("OuId", "302");
        other.addProperty("BATCHDATE", "2026-12-02");
        // This batch belongs to plant 302 and carries a late date. It must not appear in this
        // plant's list, however new it is.
        standIn.server.store().add("disposeBatches", other);
        WuhaihuaChuliActivity disposal = Screens.menu("处理厂处理", WuhaihuaChuliActivity.class);
        click(disposal.findViewById(R.id.toolbar_right));
        Intent started = StandInRule.started(disposal, WuChuliRecordActivity.class);
        WuChuliRecordActivity records = Robolectric.buildActivity(WuChuliRecordActivity.class, started).setup().get();
        ListView list = records.findViewById(R.id.list);
        // Position 0 is a header, so the batches occupy rows 1 and 2.
        waitFor(() -> list.getAdapter().getCount() == 3); // header + the plant's two batches

        // Newest first means row 1 is the batch with ID 2, so its date is read from the store
        // rather than written out.
        assertEquals(standIn.server.store().find("disposeBatches", "ID", "2").get("BATCHDATE").getAsString(),
                text(list, 1, R.id.tv_item_wu_chuli_date));
        assertEquals("化制", text(list, 1, R.id.tv_item_wu_chuli_mode));
        assertEquals("焚烧", text(list, 2, R.id.tv_item_wu_chuli_mode));
        assertEquals("1", text(list, 2, R.id.tv_item_wu_chuli_bills));
        assertEquals("3头", text(list, 2, R.id.tv_item_wu_chuli_pigs));
    }

    /** The batch added last. */
    private JsonObject lastBatch() {
        // Takes the final entry in the list, which these tests treat as the batch just created.
        java.util.List<JsonObject> batches = standIn.server.store().list("disposeBatches");
        return batches.get(batches.size() - 1);
    }

    /**
     * Builds a received bill in a plant's stock; Qty is the sum of the two counts, so bill("12",
     * "302", 4, 0) stores Qty 4.
     */
    private void bill(String id, String plant, double pigs, double others) {
        JsonObject bill = new JsonObject();
        bill.addProperty("ID", id);
        bill.addProperty("BillCode", "QR" + id);
        bill.addProperty("FarmName", "养殖场" + id);
        bill.addProperty("AnimalType", "育肥猪");
        bill.addProperty("OperDate", "2026-12-01");
        bill.addProperty("pigQTY", pigs);
        bill.addProperty("otherQTY", others);
        bill.addProperty("Qty", pigs + others);
        bill.addProperty("Received", true);
        bill.addProperty("FactoryOuId", plant);
        standIn.server.store().add("bills", bill);
    }

    /** Taps the add-picture box, picks 相册 from the sheet and hands back a picture as the album does; waits for it in the grid. */
    private static void addPicture(WuhaihuaChuliActivity disposal) {
        click(disposal.findViewById(R.id.img_add_photo_wu));
        // The sheet is the latest dialog, and its buttons are found by their text because the
        // sheet gives them no ids to look up.
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> album = new ArrayList<>();
        sheet.findViewsWithText(album, "相册", View.FIND_VIEWS_WITH_TEXT);
        click(album.get(0));
        // Screens.pick delivers the chosen file to the activity as the album's result would. The
        // grid then grows by one entry once the picture is loaded.
        Screens.pick(disposal, "site.jpg");
        GridView grid = disposal.findViewById(R.id.gridview_wu);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
    }

    /** Picks a disposal mode from the mode popup by its position. */
    private static void chooseMode(WuhaihuaChuliActivity disposal, int position) {
        click(disposal.findViewById(R.id.ll_wu_chuli));
        // The mode list sits in a popup window rather than a dialog, so it is fetched from the
        // application shadow's latest popup.
        ListView modes = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The row view is passed as null, and position doubles as the id. The screen's click
        // listener is expected to look only at the position.
        modes.performItemClick(null, position, position);
    }

    private static String text(ListView list, int position, int id) {
        // Passing null as the convertView builds a fresh row for that position, so the text read
        // never comes from a recycled view.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
