package com.sl.qcpdj.ui.chulichang;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.CollectionCarActivity;
import com.sl.qcpdj.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

/** Factory receipt (处理厂接收): the surveyed bills waiting for the plant, taken in together. */
@RunWith(RobolectricTestRunner.class)
public class FactoryReceiveTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void receiptFromTheMenuTakesTheWaitingBillsIntoThePlantsStock() {
        bill("21", 2, false);
        bill("22", 1, false);
        bill("23", 4, true); // already taken in
        MainActivity main = plantUser();
        PrefsHelper.putString("手机号码", "13800000001", main);

        CollectionCarActivity desk = Menus.open(main, "处理厂接收", CollectionCarActivity.class);
        TextView total = desk.findViewById(R.id.tv_coll_no_all);
        waitFor(() -> total.getText().toString().equals("单据数量：2 张，死亡头数：3头"));
        click(desk.findViewById(R.id.tv_wu_detail_all));
        click(desk.findViewById(R.id.bt_foot));

        waitFor(() -> "接收成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject received = standIn.server.store().find("bills", "ID", "22");
        assertEquals("301", received.get("FactoryOuId").getAsString());
        assertEquals("301", standIn.server.store().find("bills", "ID", "21").get("FactoryOuId").getAsString());
        assertFalse(standIn.server.store().find("bills", "ID", "23").has("FactoryOuId"));
    }

    @Test
    public void receiptNeedsABillChosen() {
        bill("24", 1, false);
        MainActivity main = plantUser();
        CollectionCarActivity desk = Menus.open(main, "处理厂接收", CollectionCarActivity.class);
        TextView total = desk.findViewById(R.id.tv_coll_no_all);
        waitFor(() -> total.getText().toString().startsWith("单据数量：1 张"));

        click(desk.findViewById(R.id.bt_foot));

        waitFor(() -> "请选择要接收的单据！".equals(tip()));
        assertFalse(standIn.server.store().find("bills", "ID", "24").has("FactoryOuId"));
    }

    @Test
    public void aVehicleLoadFromThePlantsCountyIsTakenInWhole() {
        onVehicle("31", "7", 2, "410102001");
        onVehicle("32", "7", 1, "410199001"); // another county's, on the same load
        onVehicle("33", "8", 4, "410199001"); // another county's load
        MainActivity main = plantUser();
        PrefsHelper.putString("手机号码", "13800000001", main);

        CollectionCarActivity desk = Menus.open(main, "处理厂接收", CollectionCarActivity.class);
        click(desk.findViewById(R.id.rb_collection_record));
        waitFor(() -> ((TextView) desk.findViewById(R.id.tv_coll_no_all)).getText().toString().startsWith("单据数量：2张，猪：3头"));
        click(desk.findViewById(R.id.tv_wu_detail_all));
        click(desk.findViewById(R.id.bt_foot));

        waitFor(() -> "接收成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("301", standIn.server.store().find("bills", "ID", "31").get("FactoryOuId").getAsString());
        assertEquals("301", standIn.server.store().find("bills", "ID", "32").get("FactoryOuId").getAsString());
        assertFalse(standIn.server.store().find("bills", "ID", "33").has("FactoryOuId"));
    }

    /** Logs in as a user of plant 301, whose county is seeded. */
    private MainActivity plantUser() {
        JsonObject area = new JsonObject();
        area.addProperty("factoryID", "301");
        area.addProperty("regionID", "410102");
        area.addProperty("shortName", "示范县");
        standIn.server.store().add("factoryAreas", area);
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        PrefsHelper.putString("OuId", "301", main);
        return main;
    }

    /** The message of the tip dialog shown last, or null. */
    private static String tip() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_tip_bottom);
        return message == null ? null : message.getText().toString();
    }

    /** A bill of the town collected by the vehicle on 2026-12-10. */
    private void onVehicle(String id, String vehicle, double qty, String town) {
        bill(id, qty, false);
        JsonObject bill = standIn.server.store().find("bills", "ID", id);
        bill.addProperty("TownID", town);
        bill.addProperty("Vehicle", vehicle);
        bill.addProperty("CollectDate", "2026-12-10");
    }

    private void bill(String id, double qty, boolean received) {
        JsonObject bill = new JsonObject();
        bill.addProperty("ID", id);
        bill.addProperty("BillCode", "QR" + id);
        bill.addProperty("FarmName", "养殖场" + id);
        bill.addProperty("AnimalType", "育肥猪");
        bill.addProperty("OperDate", "2026-12-01");
        bill.addProperty("Qty", qty);
        bill.addProperty("pigQTY", qty);
        bill.addProperty("Received", received);
        standIn.server.store().add("bills", bill);
    }
}
