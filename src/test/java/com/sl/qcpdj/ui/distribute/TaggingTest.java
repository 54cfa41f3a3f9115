package com.sl.qcpdj.ui.distribute;

import static com.sl.qcpdj.ui.declare.DeclareTesting.open;
import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.distribute.add.AddDistributeActivity;
import com.sl.qcpdj.ui.distribute.add.InputEarMarkActivity;
import com.sl.qcpdj.ui.distribute.distribute.DistributeRecordActivity;
import com.sl.qcpdj.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 佩戴耳标 for the farmers of a declaration: pick a farmer, add an earmark by number, upload. */
@RunWith(RobolectricTestRunner.class)
public class TaggingTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private SelectFarmActivity openFarmers(MainActivity main) {
        Intent intent = new Intent(main, SelectFarmActivity.class).putExtra("declarationGuid", "d-7001");
        SelectFarmActivity farms = Robolectric.buildActivity(SelectFarmActivity.class, intent).setup().get();
        StandInRule.waitFor(() -> row(farms.findViewById(R.id.rv_select_farmer), "李家散户") != null);
        return farms;
    }

    @Test
    public void anEarmarkEnteredByNumberIsUploadedForTheFarmer() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        SelectFarmActivity farms = openFarmers(main);
        RecyclerView list = farms.findViewById(R.id.rv_select_farmer);
        StandInRule.click(row(list, "李家散户").findViewById(R.id.tv_item_farm_choice));
        org.robolectric.android.controller.ActivityController<DistributeRecordActivity> recordScreen =
                com.sl.qcpdj.ui.declare.DeclareTesting.controller(farms, DistributeRecordActivity.class);
        DistributeRecordActivity record = recordScreen.get();

        StandInRule.click(record.findViewById(R.id.bt_distribute_add));
        AddDistributeActivity scanner = open(record, AddDistributeActivity.class);
        ((com.google.android.material.tabs.TabLayout) scanner.findViewById(R.id.tab_dis)).getTabAt(1).select(); // 逐一戴标
        StandInRule.click(scanner.findViewById(R.id.btn_distribute_input));
        Intent input = StandInRule.started(scanner, InputEarMarkActivity.class);
        assertNotNull(input);
        shadowOf(scanner).receiveResult(input, 2, new Intent().putExtra("earMark", "141010200000001"));
        StandInRule.waitFor(() -> ((TextView) scanner.findViewById(R.id.tv_total_distribute_add)).getText().toString().contains("1"));
        StandInRule.click(scanner.findViewById(R.id.btn_distribute_ok));

        recordScreen.pause().resume();
        StandInRule.waitFor(() -> ((TextView) record.findViewById(R.id.tv_distribute_count)).getText().toString().contains("待上传1个"));
        StandInRule.click(record.findViewById(R.id.bt_distribute_commit));

        StandInRule.waitFor(record::isFinishing);
        assertEquals("f-4001", standIn.server.store().find("declarationEarmarks", "Earmark", "141010200000001").get("DeclarationAndFarmerGuid").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
    }

    @Test
    public void signedFarmsAreRefusedAndUsedEarmarksRejected() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        SelectFarmActivity farms = openFarmers(main);
        RecyclerView list = farms.findViewById(R.id.rv_select_farmer);
        StandInRule.click(row(list, "城关镇李家养殖场").findViewById(R.id.tv_item_farm_choice));
        assertEquals("此场户为签约用户，禁止在此功能带标！", ShadowToast.getTextOfLatestToast());
        assertNull(StandInRule.started(farms, DistributeRecordActivity.class));

        StandInRule.click(row(list, "李家散户").findViewById(R.id.tv_item_farm_choice));
        DistributeRecordActivity record = open(farms, DistributeRecordActivity.class);
        StandInRule.click(record.findViewById(R.id.bt_distribute_add));
        AddDistributeActivity scanner = open(record, AddDistributeActivity.class);
        StandInRule.click(scanner.findViewById(R.id.btn_distribute_input));
        shadowOf(scanner).receiveResult(StandInRule.started(scanner, InputEarMarkActivity.class), 2,
                new Intent().putExtra("earMark", "141010200000009"));
        StandInRule.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // the used earmark is not added
        assertEquals("", ((TextView) scanner.findViewById(R.id.tv_total_distribute_add)).getText().toString());
    }

    @Test
    public void aRunOfEarmarksIsPickedFromTheScannedOnesSegment() {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        SelectFarmActivity farms = openFarmers(main);
        StandInRule.click(row(farms.findViewById(R.id.rv_select_farmer), "李家散户").findViewById(R.id.tv_item_farm_choice));
        org.robolectric.android.controller.ActivityController<DistributeRecordActivity> recordScreen =
                com.sl.qcpdj.ui.declare.DeclareTesting.controller(farms, DistributeRecordActivity.class);
        DistributeRecordActivity record = recordScreen.get();
        StandInRule.click(record.findViewById(R.id.bt_distribute_add));
        AddDistributeActivity scanner = open(record, AddDistributeActivity.class); // 批量戴标 tab
        StandInRule.click(scanner.findViewById(R.id.btn_distribute_input));
        shadowOf(scanner).receiveResult(StandInRule.started(scanner, InputEarMarkActivity.class), 2,
                new Intent().putExtra("earMark", "141010200000001"));
        Intent[] batch = new Intent[1];
        StandInRule.waitFor(() -> (batch[0] = StandInRule.started(scanner, com.sl.qcpdj.ui.distribute.add.AllEarmarkActivity.class)) != null);
        com.sl.qcpdj.ui.distribute.add.AllEarmarkActivity all = Robolectric.buildActivity(
                com.sl.qcpdj.ui.distribute.add.AllEarmarkActivity.class, batch[0]).setup().get();
        android.widget.ExpandableListView groups = all.findViewById(R.id.expandableList);
        StandInRule.waitFor(() -> groups.getExpandableListAdapter() != null);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 2000);
        android.widget.GridView grid = (android.widget.GridView) groups.getExpandableListAdapter()
                .getChildView(0, 0, true, null, groups).findViewById(R.id.Gv);
        assertEquals(3, grid.getAdapter().getCount()); // the segment's usable earmarks
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2); // the run from the first to the third
        StandInRule.click(all.findViewById(R.id.rg_btn));
        StandInRule.waitFor(all::isFinishing);

        recordScreen.pause().resume();
        StandInRule.waitFor(() -> ((TextView) record.findViewById(R.id.tv_distribute_count)).getText().toString().contains("待上传3个"));
        StandInRule.click(record.findViewById(R.id.bt_distribute_commit));
        StandInRule.waitFor(() -> standIn.server.store().list("declarationEarmarks").size() == 3);
    }

    @Test
    public void batchEntryReturnsTheRunAndRefusesABadOne() {
        com.sl.qcpdj.ui.distribute.add.InputEarMarkActivity input = Robolectric.buildActivity(
                com.sl.qcpdj.ui.distribute.add.InputEarMarkActivity.class).setup().get();
        StandInRule.click(input.findViewById(R.id.toolbar_right)); // 批量输入
        Intent[] opened = new Intent[1];
        opened[0] = StandInRule.started(input, com.sl.qcpdj.ui.distribute.add.InputEarMarkManyActivity.class);
        com.sl.qcpdj.ui.distribute.add.InputEarMarkManyActivity many = Robolectric.buildActivity(
                com.sl.qcpdj.ui.distribute.add.InputEarMarkManyActivity.class, opened[0]).setup().get();
        ((android.widget.EditText) many.findViewById(R.id.et_earmark_start)).setText("141010200000003");
        ((android.widget.EditText) many.findViewById(R.id.et_earmark_end)).setText("141010200000001");
        StandInRule.click(many.findViewById(R.id.bt_earmark_many_ok));
        assertEquals("耳标号段不正确", ShadowToast.getTextOfLatestToast());

        ((android.widget.EditText) many.findViewById(R.id.et_earmark_end)).setText("141010200000005");
        StandInRule.click(many.findViewById(R.id.bt_earmark_many_ok));
        assertEquals(2, shadowOf(many).getResultCode());
        shadowOf(input).receiveResult(opened[0], 2, shadowOf(many).getResultIntent());
        assertEquals(2, shadowOf(input).getResultCode());
        assertEquals("141010200000003,141010200000004,141010200000005", shadowOf(input).getResultIntent().getStringExtra("earMarks"));
    }
}
