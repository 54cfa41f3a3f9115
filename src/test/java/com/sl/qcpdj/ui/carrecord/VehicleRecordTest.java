/*
 * Covers the vehicle registration flow under Robolectric. open() reaches the list through the menu
 * and waits for rows. newRecord() adds the toolbar tap into a blank form, and fill() types every
 * field, picking both drop-downs through pick(). A submit that passes opens the photo screen,
 * where addPicture() adds a gallery image to the current photo set and the next button steps
 * through the sets. The tests then check what the server store holds. Other tests cover plate
 * validation, a duplicate plate, editing, disabling a vehicle and the two map pages loaded in a
 * web view.
 */
package com.sl.qcpdj.ui.carrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Menu 车辆备案: the agency's registered vehicles, a new one filed with its photos, one disabled, a trip replay; menu 实时信息. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRecordTest {

    /**
     * Provides the server store the tests query for saved and disabled vehicles.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Both are set by open(), which every test calls first and which the first test calls again to
     * refresh them after the photo screen closes.
     */
    private RecordActivity list;
    private RecyclerView rows;

    private void open() {
        list = Screens.menu("车辆备案", RecordActivity.class);
        rows = list.findViewById(R.id.rv_record);
        StandInRule.waitFor(() -> rows.getAdapter().getItemCount() > 0);
    }

    private AddRecordActivity newRecord() {
        open();
        StandInRule.click(list.findViewById(R.id.toolbar_right));
        return Screens.next(list, AddRecordActivity.class);
    }

    private static void type(AddRecordActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Opens a drop-down of the form and picks a row of it. */
    private static void pick(AddRecordActivity form, int field, int row) {
        StandInRule.click(form.findViewById(field));
        // The drop-down is a popup window whose content is a ListView, so it is reached through
        // the application's latest popup rather than through a dialog.
        ListView options = (ListView) shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
        // The row view is built from the adapter, because a popup that has never been laid out may
        // have no child views to pass.
        options.performItemClick(options.getAdapter().getView(row, null, options), row, row);
    }

    private void fill(AddRecordActivity form, String plate) {
        type(form, R.id.et_new_target_car_number, plate);
        type(form, R.id.et_new_target_name, "赵车主");
        // Row 1 of the plate-colour list is what the first test expects to find stored as
        // VehicleNumberColor 2.
        pick(form, R.id.et_vehicle_color, 1);
        type(form, R.id.et_new_target_phone, "13700000009");
        type(form, R.id.et_new_target_car_type, "厢式货车");
        type(form, R.id.et_new_target_car_color, "红");
        type(form, R.id.et_new_target_car_pp, "重汽");
        type(form, R.id.et_new_target_zdzz, "12.5");
        pick(form, R.id.et_new_target_card_type, 0);
        type(form, R.id.et_new_target_card_number, "410102199001011111");
        type(form, R.id.et_new_target_jyxk, "YS009");
        type(form, R.id.et_new_target_car_jdcxs, "XS009");
        type(form, R.id.et_new_target_clyy, "YY009");
        // The first test checks that the saved DeviceCode equals this code.
        type(form, R.id.et_new_target_sima, "101000000009");
        type(form, R.id.et_new_target_sbm, "SB0009");
    }

    /** Taps the photo grid's "add" cell and picks a new picture of the given name from the gallery. */
    private static void addPicture(AddPhotoActivity photos, String name) {
        RecyclerView grid = photos.findViewById(R.id.rv_car_photo);
        // The add cell is the grid's last cell, so its index is the item count minus one; with no
        // pictures yet, that is cell 0.
        StandInRule.click(Screens.row(grid, grid.getAdapter().getItemCount() - 1));
        Screens.pick(photos, name);
    }

    @Test
    public void newVehicleIsFiledWithItsPhotosAndEditingShowsThem() {
        AddRecordActivity form = newRecord();
        // The agency starts with two vehicles, so the new one later shows as row 2 of three.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The region field is already filled for a new record before anything is typed; the save
        // then carries county id 410102.
        assertEquals("示范省示范市示范县", ((TextView) form.findViewById(R.id.et_new_target_city)).getText().toString());
        fill(form, "豫B88888");

        StandInRule.click(form.findViewById(R.id.bt_new_target));

        AddPhotoActivity photos = Screens.next(form, AddPhotoActivity.class);
        JsonObject saved = standIn.server.store().find("vehicles", "VehicleNumber", "豫B88888");
        assertNotNull(saved);
        // The photo screen receives the new record's id as a string extra, so the stored integer
        // is turned into text to compare.
        assertEquals(String.valueOf(saved.get("VehicleID").getAsInt()), photos.getIntent().getStringExtra("VehicleID"));
        assertEquals(2, saved.get("VehicleNumberColor").getAsInt());
        assertEquals(410102, saved.get("CountyRegionID").getAsInt());
        assertEquals("101000000009", saved.get("DeviceCode").getAsString());
        assertEquals("vet01", saved.get("CreatedBy").getAsString());

        addPicture(photos, "id.jpg");
        // The ID picture goes into the first set; four presses of next reach the set that takes
        // the vehicle picture, and one more press after it finishes.
        for (int set = 0; set < 4; set++) StandInRule.click(photos.findViewById(R.id.bt_car_photo_next));
        addPicture(photos, "car.jpg");
        StandInRule.click(photos.findViewById(R.id.bt_car_photo_next)); // 完成
        StandInRule.waitFor(photos::isFinishing);

        // Reopening the list refetches it so the new vehicle appears.
        open();
        StandInRule.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        StandInRule.click(Screens.row(rows, 2).findViewById(R.id.tv_item_record_edit));
        AddRecordActivity edit = Screens.next(list, AddRecordActivity.class);
        StandInRule.click(edit.findViewById(R.id.bt_new_target));
        Intent again = Screens.next(edit, AddPhotoActivity.class).getIntent();
        // When editing, the existing pictures arrive as one list per set: list holds the ID
        // picture's uploaded URL, list5 the vehicle picture, list3 nothing, and VehiclePicturesID
        // is set.
        List<?> ids = (List<?>) again.getSerializableExtra("list");
        List<?> cars = (List<?>) again.getSerializableExtra("list5");
        assertEquals(1, ids.size());
        assertTrue(ids.toString(), ids.get(0).toString().matches("http://.*/upload/vehicle/.*\\.jpg"));
        assertEquals(1, cars.size());
        assertTrue(((List<?>) again.getSerializableExtra("list3")).isEmpty());
        assertTrue(again.getIntExtra("VehiclePicturesID", 0) > 0);
    }

    @Test
    public void shortPlateIsRefusedAndAFiledPlateIsTold() throws InterruptedException {
        AddRecordActivity form = newRecord();
        fill(form, "豫B888");
        StandInRule.click(form.findViewById(R.id.bt_new_target));
        // A plate with too few characters is refused on the form with a field error.
        assertEquals("车牌号格式不正确", ((EditText) form.findViewById(R.id.et_new_target_car_number)).getError().toString());

        Thread.sleep(2100); // the form refuses a second submit within two seconds (wall clock)
        fill(form, "豫A12345");
        StandInRule.click(form.findViewById(R.id.bt_new_target));
        // This plate is already registered, so the server's answer is shown as a toast and the
        // photo screen is never started.
        StandInRule.waitFor(() -> "该车辆已备案".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(StandInRule.started(form, AddPhotoActivity.class));
        // Only one vehicle with that plate remains, so the refused submit added no copy.
        assertEquals(1, standIn.server.store().filter("vehicles", v -> "豫A12345".equals(v.get("VehicleNumber").getAsString())).size());
    }

    @Test
    public void editedVehicleIsSavedUnderItsId() {
        open();
        StandInRule.click(Screens.row(rows, 0).findViewById(R.id.tv_item_record_edit));
        AddRecordActivity form = Screens.next(list, AddRecordActivity.class);
        assertEquals("王运输", ((EditText) form.findViewById(R.id.et_new_target_name)).getText().toString());
        assertEquals("蓝色", ((TextView) form.findViewById(R.id.et_vehicle_color)).getText().toString());
        // The region arrives after the form opens, so the test waits for it before changing a
        // field and submitting.
        StandInRule.waitFor(() -> "示范省示范市示范县".equals(((TextView) form.findViewById(R.id.et_new_target_city)).getText().toString()));
        type(form, R.id.et_new_target_name, "王新主");

        StandInRule.click(form.findViewById(R.id.bt_new_target));

        AddPhotoActivity photos = Screens.next(form, AddPhotoActivity.class);
        // Editing keeps vehicle id 9001 instead of creating a record, and UpdateBy rather than
        // CreatedBy records the editor.
        assertEquals("9001", photos.getIntent().getStringExtra("VehicleID"));
        JsonObject saved = standIn.server.store().find("vehicles", "VehicleID", 9001);
        assertEquals("王新主", saved.get("OwnerName").getAsString());
        assertEquals("vet01", saved.get("UpdateBy").getAsString());
    }

    @Test
    public void disablingAVehicleTakesItOffTheList() {
        open();
        View first = Screens.row(rows, 0);
        assertEquals("豫A12345", ((TextView) first.findViewById(R.id.tv_item_record_owner)).getText().toString());

        StandInRule.click(first.findViewById(R.id.tv_item_record_delete));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Disabling only sets IsDeleted to 1 in the store; the refreshed list leaves the vehicle
        // out, so one row remains.
        StandInRule.waitFor(() -> standIn.server.store().find("vehicles", "VehicleID", 9001).get("IsDeleted").getAsInt() == 1);
        StandInRule.waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void trackedVehicleOpensItsTripReplay() {
        open();
        View tracked = Screens.row(rows, 0);
        // Only a tracked vehicle shows the map link; row 1 hides it.
        assertEquals(View.VISIBLE, tracked.findViewById(R.id.tv_item_record_map).getVisibility());
        assertEquals(View.GONE, Screens.row(rows, 1).findViewById(R.id.tv_item_record_map).getVisibility());

        StandInRule.click(tracked.findViewById(R.id.tv_item_record_map));

        MapActivity map = Screens.next(list, MapActivity.class);
        String url = shadowOf((WebView) map.findViewById(R.id.pwb_news)).getLastLoadedUrl();
        // The trip replay address carries the plate and province area 410000, while live info
        // below uses the user's county, 410102.
        assertTrue(url, url.startsWith("http://203.0.113.10/smart/trips/mobile?car_no=") && url.contains("area_no=410000"));
    }

    @Test
    public void liveInfoShowsTheVehiclesOfTheUsersCounty() {
        // The live-info menu opens the same MapActivity, told apart here by its title.
        MapActivity map = Screens.menu("实时信息", MapActivity.class);
        assertEquals("实时信息", ((TextView) map.findViewById(R.id.toolbar_title)).getText().toString());

        String url = shadowOf((WebView) map.findViewById(R.id.pwb_news)).getLastLoadedUrl();
        assertEquals("http://203.0.113.10/smart/live-map/mobile?area_no=410102", url);
    }
}
