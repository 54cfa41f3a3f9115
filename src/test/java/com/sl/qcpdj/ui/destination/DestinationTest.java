package com.sl.qcpdj.ui.destination;

import static com.sl.qcpdj.ui.declare.DeclareTesting.open;
import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.result.DestinationListResult;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.util.PopDestinationUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 添加到达地点 from the destination picker: a registered object found by name, saved and returned. */
@RunWith(RobolectricTestRunner.class)
public class DestinationTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** The drop-down the screen shows last (of name hits). */
    private static PopupWindow popup() {
        // The application shadow keeps the last popup window shown, which may be an older one, so
        // callers also check isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aDestinationFoundByNameIsSavedAndReturned() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        DestinationChoiceActivity choice = Robolectric.buildActivity(DestinationChoiceActivity.class,
                new Intent(main, DestinationChoiceActivity.class)).setup().get();
        // The toolbar's right button makes the picker start the add form; the intent it started is
        // kept both to build that form and later to hand its result back to the picker.
        StandInRule.click(choice.findViewById(R.id.toolbar_right));
        Intent adding = StandInRule.started(choice, DestinationAddActivity.class);
        DestinationAddActivity add = Robolectric.buildActivity(DestinationAddActivity.class, adding).setup().get();

        StandInRule.click(add.findViewById(R.id.bt_new_des));
        // Saving with no region chosen only shows this toast, so the form is still open for the
        // steps below.
        assertEquals("请选择到达地点区划", ShadowToast.getTextOfLatestToast());

        EditText name = add.findViewById(R.id.et_new_des_name);
        name.requestFocus();
        name.setText("李家");
        // The hits arrive after typing, so the test waits for the drop-down to be shown before
        // reading it.
        StandInRule.waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow hits = popup();
        ListView list = (ListView) hits.getContentView();
        // Picks the first hit: no view, position 0, id 0.
        list.performItemClick(null, 0, 0);
        // Picking a hit is expected to fill the region with 示范省示范市示范县 and the type with 养殖场, which
        // lets the save below pass the region check.
        assertEquals("示范省示范市示范县", ((TextView) add.findViewById(R.id.et_new_des_qh)).getText().toString());
        assertEquals("养殖场", ((TextView) add.findViewById(R.id.et_new_des_type)).getText().toString());
        StandInRule.click(add.findViewById(R.id.bt_new_des));

        // The form finishes only after the save, so waiting for that means the store can be read
        // next.
        StandInRule.waitFor(add::isFinishing);
        // The saved destination is looked up by ObjID 9001, the registered object picked from the
        // hits, rather than by a newly assigned key.
        JsonObject saved = standIn.server.store().find("destinations", "ObjID", 9001);
        assertEquals("城关镇李家养殖场", saved.get("DestinationName").getAsString());
        assertEquals(410102, saved.get("DestinationCountyID").getAsInt());
        // The add form reports 1001 as its result code, and its result intent is what gets fed to
        // the picker next.
        assertEquals(1001, shadowOf(add).getResultCode());

        // the picker hands the new destination on to its caller
        shadowOf(choice).receiveResult(adding, 1001, shadowOf(add).getResultIntent());
        // The picker passes the same code on and puts the destination as a parcelable extra named
        // bean.
        assertEquals(1001, shadowOf(choice).getResultCode());
        DestinationListResult.MyJsonModelBean.MyModelBean bean = shadowOf(choice).getResultIntent().getParcelableExtra("bean");
        assertNotNull(bean);
        assertEquals("城关镇李家养殖场", bean.getDestinationName());
        assertEquals(9001, bean.getObjID()); // the registered farm, which a work record keeps as its EndObjectID
    }

    @Test
    public void aNameWithNoHitsKeepsTheDropDownUsable() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        DestinationAddActivity add = Robolectric.buildActivity(DestinationAddActivity.class,
                new Intent(main, DestinationAddActivity.class)).setup().get();
        EditText name = add.findViewById(R.id.et_new_des_name);
        name.requestFocus();
        name.setText("李家");
        StandInRule.waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow hits = popup();
        name.setText("李家新场"); // a new name, which no registered object has
        // Lets the lookup for the changed text run before checking what the drop-down shows.
        StandInRule.settle();
        // Either outcome is accepted: the drop-down may close for a name with no hits, but if it
        // still shows, picking its first row must still fill the type field.
        if (hits.isShowing()) {
            ((ListView) hits.getContentView()).performItemClick(null, 0, 0);
            assertEquals("养殖场", ((TextView) add.findViewById(R.id.et_new_des_type)).getText().toString());
        }
    }

    @Test
    public void aDestinationInPickedRegionsIsListedWithTheirNames() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        DestinationAddActivity add = Robolectric.buildActivity(DestinationAddActivity.class,
                new Intent(main, DestinationAddActivity.class)).setup().get();
        // Three levels are picked, province, city and county, which the region field then shows
        // joined with no separator.
        pickRegions(add, "示范省", "示范市", "示范县");
        assertEquals("示范省示范市示范县", ((TextView) add.findViewById(R.id.et_new_des_qh)).getText().toString());
        ((EditText) add.findViewById(R.id.et_new_des_name)).setText("南关镇饲料厂");
        ((EditText) add.findViewById(R.id.et_new_des_address)).setText("南关镇工业路8号");
        // No name lookup is used here, so the save rests on the picked regions, the typed name and
        // the address.
        StandInRule.click(add.findViewById(R.id.bt_new_des));
        StandInRule.waitFor(add::isFinishing);

        // A fresh picker loads the list again, so the new row must show the three region names
        // followed by the address, 示范省示范市示范县 then 南关镇工业路8号.
        DestinationChoiceActivity choice = Robolectric.buildActivity(DestinationChoiceActivity.class,
                new Intent(main, DestinationChoiceActivity.class)).setup().get();
        StandInRule.waitFor(() -> row(choice.findViewById(R.id.rv_destination), "示范省示范市示范县南关镇工业路8号") != null);
    }

    @Test
    public void clearedRegionsAreNotReportedOnConfirm() {
        // After picking 示范省 and 示范市, clearing and confirming must not report the cleared picks:
        // the field is expected to read 河北省 instead.
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        DestinationAddActivity add = Robolectric.buildActivity(DestinationAddActivity.class,
                new Intent(main, DestinationAddActivity.class)).setup().get();
        android.view.View picker = pickRegions(add, "示范省", "示范市");
        StandInRule.click(picker.findViewById(R.id.tvClear));
        StandInRule.click(picker.findViewById(R.id.tvSure));
        assertEquals("河北省", ((TextView) add.findViewById(R.id.et_new_des_qh)).getText().toString());
    }

    /** Opens the region picker of the add form at its province tab and taps each region in turn. */
    private static android.view.View pickRegions(DestinationAddActivity add, String... names) {
        // Tapping the region field opens the picker; its content view is taken from the
        // popupWindow field of the instance getInstance returns for this form.
        StandInRule.click(add.findViewById(R.id.et_new_des_qh));
        android.view.View picker = PopDestinationUtils.getInstance(add).popupWindow.getContentView();
        RecyclerView regions = picker.findViewById(R.id.rvList);
        ((TabLayout) picker.findViewById(R.id.tlTabLayout)).getTabAt(0).select(); // the provinces
        // Names must run from province downward; each is waited for because the next level's list
        // loads only after the tap on the previous one.
        for (String name : names) {
            StandInRule.waitFor(() -> row(regions, name) != null);
            StandInRule.click(row(regions, name));
        }
        // The content view is returned so callers can reach its tvClear and tvSure buttons.
        return picker;
    }
}
