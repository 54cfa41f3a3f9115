/*
 * Drives the factory receipt desk, which takes waiting bills into the logged-in plant's stock by
 * writing FactoryOuId 301 on them. The desk has two tabs: surveyed bills and vehicle loads. Tests
 * choose bills on one of them, submit with bt_foot, and check which bills in the store gained a
 * FactoryOuId. Local helpers seed extra bills from other counties and count received bills, so
 * that a refused or empty submission can be shown to change nothing.
 */
package com.sl.qcpdj.ui.chulichang;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.CollectionCarActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Factory receipt (处理厂接收): the surveyed bills waiting for the plant, taken in together. */
@RunWith(RobolectricTestRunner.class)
public class FactoryReceiveTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void receiptFromTheMenuTakesTheWaitingBillsOfThePlantsCountiesIntoItsStock() {
        // No vehicle is given, so this bill is a plain waiting bill. It falls outside the plant's
        // counties and must be left out of the count of 9.
        bill("21", "410199001", null); // another county's, not the plant's
        CollectionCarActivity desk = Screens.menu("处理厂接收", CollectionCarActivity.class);
        TextView total = desk.findViewById(R.id.tv_coll_no_all);
        // 6001-6004 and the survey's WHH2026003-005, DQ2026001-002
        waitFor(() -> total.getText().toString().equals("单据数量：9 张，死亡头数：14头"));
        // Selects every listed bill before submitting.
        click(desk.findViewById(R.id.tv_wu_detail_all));
        click(desk.findViewById(R.id.bt_foot));

        waitFor(() -> "接收成功".equals(ShadowToast.getTextOfLatestToast()));
        for (String id : new String[]{"6001", "6002", "6003", "6004"}) {
            assertEquals("301", standIn.server.store().find("bills", "ID", id).get("FactoryOuId").getAsString());
        }
        // Bill 21 was on no list, so the select-all never reached it and it gains no plant.
        assertFalse(standIn.server.store().find("bills", "ID", "21").has("FactoryOuId"));
    }

    @Test
    public void receiptNeedsABillChosen() {
        CollectionCarActivity desk = Screens.menu("处理厂接收", CollectionCarActivity.class);
        TextView total = desk.findViewById(R.id.tv_coll_no_all);
        waitFor(() -> total.getText().toString().startsWith("单据数量：9 张"));

        click(desk.findViewById(R.id.bt_foot));

        waitFor(() -> "请选择要接收的单据！".equals(Screens.tip()));
        assertFalse(standIn.server.store().find("bills", "ID", "6001").has("FactoryOuId"));
    }

    @Test
    public void aBillTickedAndUntickedAgainIsNotReceived() {
        int received = received();
        CollectionCarActivity desk = Screens.menu("处理厂接收", CollectionCarActivity.class);
        // Only the first tab's rows live in the ListView lv_treatment. The load tab uses a
        // RecyclerView, which is why the list id is passed in.
        tickTwiceAndReceive(desk, "单据数量：9 张", R.id.lv_treatment);
        assertEquals(received, received());
    }

    @Test
    public void aVehicleLoadTickedAndUntickedAgainIsNotReceived() {
        int received = received();
        // The load tab writes its count with no space before 张, unlike the first tab's "9 张". Each
        // test matches its own tab's format.
        tickTwiceAndReceive(vehicleLoads(), "单据数量：2张", R.id.rv_treatment);
        assertEquals(received, received());
    }

    /** Once the count shows, ticks the list's first row, unticks it and taps 接收: nothing is chosen. */
    private static void tickTwiceAndReceive(CollectionCarActivity desk, String count, int list) {
        waitFor(() -> ((TextView) desk.findViewById(R.id.tv_coll_no_all)).getText().toString().startsWith(count));
        // Screens.row fetches the first row from either kind of list, and its checkbox is clicked
        // twice to end unticked.
        View box = Screens.row(desk.findViewById(list), 0).findViewById(R.id.check_item_wu_detail);
        click(box);
        click(box);
        click(desk.findViewById(R.id.bt_foot));
        waitFor(() -> "请选择要接收的单据！".equals(Screens.tip()));
    }

    @Test
    public void aVehicleLoadFromThePlantsCountyIsTakenInWhole() {
        CollectionCarActivity desk = vehicleLoads();
        // The load tab counts bills and pigs. Two bills carry 4 pigs, the seeded 6005 and 6006.
        waitFor(() -> ((TextView) desk.findViewById(R.id.tv_coll_no_all)).getText().toString().startsWith("单据数量：2张，猪：4头"));
        click(desk.findViewById(R.id.tv_wu_detail_all));
        click(desk.findViewById(R.id.bt_foot));

        waitFor(() -> "接收成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("301", standIn.server.store().find("bills", "ID", "6005").get("FactoryOuId").getAsString());
        // A load is taken in whole, so both bills on it receive the plant.
        assertEquals("301", standIn.server.store().find("bills", "ID", "6006").get("FactoryOuId").getAsString());
    }

    @Test
    public void aVehicleLoadHoldingABillOutsideThePlantsCountiesIsRefused() {
        bill("32", "410199001", "9001"); // another county's, on the same load
        CollectionCarActivity desk = vehicleLoads();
        // The added bill joins the load, which is why its count rises to 3.
        waitFor(() -> ((TextView) desk.findViewById(R.id.tv_coll_no_all)).getText().toString().startsWith("单据数量：3张"));
        click(desk.findViewById(R.id.tv_wu_detail_all));
        click(desk.findViewById(R.id.bt_foot));

        waitFor(() -> "单据32不在本厂负责区域".equals(Screens.tip()));
        // The refusal is all-or-nothing. Even 6005, which is in the plant's county, stays
        // unreceived.
        assertFalse(standIn.server.store().find("bills", "ID", "6005").has("FactoryOuId"));
        assertFalse(standIn.server.store().find("bills", "ID", "32").has("FactoryOuId"));
    }

    /** How many bills a plant has received. */
    private int received() {
        // Any bill with a FactoryOuId counts, so comparing before and after shows whether a
        // submission received anything at all.
        return standIn.server.store().filter("bills", bill -> bill.has("FactoryOuId")).size();
    }

    /** Logs in and opens the receive desk's tab of the vehicle loads. */
    private CollectionCarActivity vehicleLoads() {
        CollectionCarActivity desk = Screens.menu("处理厂接收", CollectionCarActivity.class);
        // the surveyed bills' count is in before the tab is tapped, so their late answer can't land on the loads' tab
        waitFor(() -> ((TextView) desk.findViewById(R.id.tv_coll_no_all)).getText().toString().startsWith("单据数量："));
        click(desk.findViewById(R.id.rb_collection_record));
        return desk;
    }

    /** A waiting bill of the town, on the seeded vehicle's load (vehicle 9001, collected with bill 6005) when given. */
    private void bill(String id, String town, String vehicle) {
        JsonObject bill = new JsonObject();
        bill.addProperty("ID", id);
        bill.addProperty("BillCode", "QR" + id);
        bill.addProperty("FarmName", "养殖场" + id);
        bill.addProperty("OperDate", "2026-12-01");
        bill.addProperty("Qty", 2);
        bill.addProperty("pigQTY", 2);
        bill.addProperty("TownID", town);
        if (vehicle != null) {
            bill.addProperty("Vehicle", vehicle);
            bill.addProperty("CollectedBy", "1001");
            // CollectDate is copied from bill 6005's own value, so the new bill matches that
            // collection exactly.
            bill.add("CollectDate", standIn.server.store().find("bills", "ID", "6005").get("CollectDate"));
        }
        standIn.server.store().add("bills", bill);
    }
}
