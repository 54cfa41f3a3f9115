package com.sl.qcpdj.ui.fangyiearmark;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.started;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.earmark.activity.AllotmentEarMarkActivity;
import com.sl.qcpdj.ui.earmark.activity.ChoiceEarMarkActivity;
import com.sl.qcpdj.ui.earmark.activity.ManualActivity2;
import com.sl.qcpdj.ui.earmark.activity.RecordShowQRCodeActivity;
import com.sl.qcpdj.ui.fangyiearmark.activity.FangyiDetailActivity;
import com.sl.qcpdj.ui.fangyiearmark.activity.FangyiFarmsActivity;
import com.sl.qcpdj.ui.fangyiearmark.activity.FangyiRecoredActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import unnamed.PrefsHelper;

/**
 * Epidemic-prevention tags allotted to a farm: the issue records, the farm archive search, the
 * farm's records and the allotment of tags typed by pack, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FangyiAllotmentTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void signedIn() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PrefsHelper.putString("时间", "2026-12-15 08:00:00", app);
        PrefsHelper.putString("ID", "1001", app);
        PrefsHelper.putString("OuId", "301", app);
        PrefsHelper.putString("CountyID", "410102", app);
    }

    private List<JsonObject> usesOf(String farm) {
        return standIn.server.store().filter("earmarkUses", u -> u.has("FarmID") && farm.equals(u.get("FarmID").getAsString()));
    }

    @Test
    public void farmFoundInTheArchiveGetsTheTagsPickedFromAPack() {
        FangyiRecoredActivity records = Robolectric.buildActivity(FangyiRecoredActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_receive_record);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(records.findViewById(R.id.toolbar_right));
        FangyiFarmsActivity farms = Robolectric.buildActivity(FangyiFarmsActivity.class, started(records, FangyiFarmsActivity.class)).setup().get();
        waitFor(() -> farms.findViewById(R.id.et_search) != null);
        ((EditText) farms.findViewById(R.id.et_search)).setText("李家");
        click(farms.findViewById(R.id.tv_search));
        RecyclerView found = farms.findViewById(R.id.rv_new_search);
        waitFor(() -> found.getChildCount() == 1);
        click(found.getChildAt(0));
        Intent detailIntent = started(farms, FangyiDetailActivity.class);
        assertEquals("7001", detailIntent.getStringExtra("id"));
        FangyiDetailActivity detail = Robolectric.buildActivity(FangyiDetailActivity.class, detailIntent).setup().get();

        click(detail.findViewById(R.id.toolbar_right));
        AllotmentEarMarkActivity scanner = Robolectric.buildActivity(AllotmentEarMarkActivity.class, started(detail, AllotmentEarMarkActivity.class)).setup().get();
        click(scanner.findViewById(R.id.bt_bottom_input));
        ManualActivity2 manual = Robolectric.buildActivity(ManualActivity2.class, started(scanner, ManualActivity2.class)).setup().get();
        ((EditText) manual.findViewById(R.id.manual_et)).setText("4101020002-00000021");
        click(manual.findViewById(R.id.manual_but));
        ChoiceEarMarkActivity choice = Robolectric.buildActivity(ChoiceEarMarkActivity.class, started(manual, ChoiceEarMarkActivity.class)).setup().get();
        ExpandableListView groups = choice.findViewById(R.id.expandableList_choice_earmark);
        waitFor(() -> groups.getChildCount() > 1 && groups.getChildAt(1).findViewById(R.id.Gv) != null);
        GridView tags = groups.getChildAt(1).findViewById(R.id.Gv);
        waitFor(() -> tags.getChildCount() > 2);
        tags.performItemClick(tags.getChildAt(0), 0, 0);
        tags.performItemClick(tags.getChildAt(2), 2, 2);
        click(choice.findViewById(R.id.rg_btn_choice_earmark));
        waitFor(() -> usesOf("7001").size() == 1);

        JsonObject use = usesOf("7001").get(0);
        assertEquals(3, use.get("Qty").getAsInt());
        assertEquals(113011000100051L, use.get("Begin").getAsLong());
        assertEquals(113011000100053L, use.get("End").getAsLong());
    }

    @Test
    public void farmRecordsListTheFarmsAllotmentsWithTheirQrCode() {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FangyiDetailActivity.class).putExtra("id", "7002");
        FangyiDetailActivity detail = Robolectric.buildActivity(FangyiDetailActivity.class, open).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recyclerView_AERecord);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("U1001", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_numbering_record)).getText().toString());
        click(rows.getChildAt(0).findViewById(R.id.tv_item_qrCode_record));
        RecordShowQRCodeActivity qr = Robolectric.buildActivity(RecordShowQRCodeActivity.class, started(detail, RecordShowQRCodeActivity.class)).setup().get();
        assertTrue(((android.widget.ImageView) qr.findViewById(R.id.img_showQRCode)).getDrawable() != null);
    }

    @Test
    public void allotmentWithoutAPickedTagSendsNothing() {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChoiceEarMarkActivity.class)
                .putExtra("type", 6).putExtra("id", "7001").putExtra("result", "4101020002-00000021");
        ChoiceEarMarkActivity choice = Robolectric.buildActivity(ChoiceEarMarkActivity.class, open).setup().get();
        waitFor(() -> ((ExpandableListView) choice.findViewById(R.id.expandableList_choice_earmark)).getChildCount() > 0);
        click(choice.findViewById(R.id.rg_btn_choice_earmark));
        waitFor(() -> true);
        assertTrue(usesOf("7001").isEmpty());
        assertNull(started(choice, ChoiceEarMarkActivity.class));
    }

    @Test
    public void nearbyTabStoresTheCurrentPositionAsAFarmsLocation() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        FangyiFarmsActivity farms = Robolectric.buildActivity(FangyiFarmsActivity.class).setup().get();
        click(farms.findViewById(R.id.rb_farms_fujin));
        waitFor(() -> farms.findViewById(R.id.lv_pasture) != null && ((RecyclerView) farms.findViewById(R.id.lv_pasture)).getAdapter().getItemCount() == 2
                && ((RecyclerView) farms.findViewById(R.id.lv_pasture)).getChildCount() > 0);
        RecyclerView nearby = farms.findViewById(R.id.lv_pasture);
        assertEquals("李家养殖场", ((TextView) nearby.getChildAt(0).findViewById(R.id.tv_item_pasture_info_name)).getText().toString());

        click(nearby.getChildAt(0).findViewById(R.id.bt_item_pasture_info_address));
        JsonObject farm = standIn.server.store().find("whhFarms", "ID", "7001");
        waitFor(() -> farm.has("Latitude") && farm.get("Latitude").getAsDouble() == 34.75);
        assertEquals(113.62, farm.get("Longitude").getAsDouble(), 1e-9);
    }
}
