package com.sl.qcpdj.ui.shoujiche;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.chulichang.Menus;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ShouJiCarActivity;
import com.sl.qcpdj.ui.whh_chakan.CodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsHelper;

/** Collection vehicle (收集车收集): bills waiting in the vehicle's towns, taken on board together. */
@RunWith(RobolectricTestRunner.class)
public class CollectionVehicleTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void checkedWaitingBillsAreTakenOnBoard() {
        bill("41", "410102001");
        bill("42", "410102001");
        bill("43", "410102009"); // outside the vehicle's towns
        JsonObject town = new JsonObject();
        town.addProperty("vehicleID", "9001");
        town.addProperty("id", 410102001);
        town.addProperty("name", "城关镇");
        standIn.server.store().add("vehicleTowns", town);
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        PrefsHelper.putString("ID", "1001", main);
        pickVehicle(main, "豫A12345");

        ShouJiCarActivity vehicle = Menus.open(main, "收集车收集", ShouJiCarActivity.class);
        // the filter panel: the vehicle's towns; pick one and confirm
        click(vehicle.findViewById(R.id.ll_coll_2));
        GridView towns = vehicle.findViewById(R.id.gv_sml_survey_list);
        waitFor(() -> towns.getAdapter().getCount() == 1);
        towns.getAdapter().getView(0, null, towns).findViewById(R.id.tv_item_town_grid).performClick();
        click(vehicle.findViewById(R.id.btn_sml_survey_list));
        RecyclerView waiting = vehicle.findViewById(R.id.lv_search_survey_list);
        waitFor(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() == 2);
        click(row(waiting, 1).findViewById(R.id.cb_item_coll_many));
        click(vehicle.findViewById(R.id.bt_foot));

        waitFor(() -> standIn.server.store().find("bills", "ID", "42").has("Vehicle"));
        assertEquals("1001", standIn.server.store().find("bills", "ID", "42").get("CollectedBy").getAsString());
        assertFalse(standIn.server.store().find("bills", "ID", "41").has("Vehicle"));
    }

    /** On a hand-over QR code page (type 5) the vet picks the unit's vehicle that collects. */
    private static void pickVehicle(MainActivity main, String plate) {
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class,
                new Intent(main, CodeActivity.class).putExtra("type", 5).putExtra("id", "HJ1001|DQ2026001")).setup().get();
        click(code.findViewById(R.id.tv_code_car));
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].findViewById(R.id.rv_carlist) != null
                && ((RecyclerView) dialog[0].findViewById(R.id.rv_carlist)).getAdapter().getItemCount() > 0);
        RecyclerView cars = dialog[0].findViewById(R.id.rv_carlist);
        for (int i = 0; i < cars.getAdapter().getItemCount(); i++) {
            View car = row(cars, i);
            if (plate.contentEquals(((TextView) car.findViewById(R.id.the_carid)).getText())) click(car.findViewById(R.id.ll_carid));
        }
        click(dialog[0].findViewById(R.id.dialog_btn_sure));
    }

    /** The view of a list row, bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private void bill(String id, String town) {
        JsonObject bill = new JsonObject();
        bill.addProperty("ID", id);
        bill.addProperty("BillCode", "QR" + id);
        bill.addProperty("FarmName", "养殖场" + id);
        bill.addProperty("OperDate", "2026-12-01");
        bill.addProperty("Qty", 2);
        bill.addProperty("TownID", town);
        standIn.server.store().add("bills", bill);
    }
}
