package com.sl.qcpdj.ui.shoujiche;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.media.AudioManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.chulichang.Menus;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ChioceEarActivity;
import com.sl.qcpdj.ui.shoujiche.activity.NewCollectionActivity;
import com.sl.qcpdj.ui.shoujiche.activity.QuarantineActivity;
import com.sl.qcpdj.ui.shoujiche.fragment.CaptureFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

/** Quarantine on leaving (检疫出栏): an application's QR scanned, tags chosen from those issued, fitted and saved. */
@RunWith(RobolectricTestRunner.class)
public class QuarantineLeavingTest {

    private static final String USE_ID = "410102202612150001";

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void scannedApplicationsChosenTagsAreFittedAtTheQuarantine() {
        JsonObject apply = new JsonObject();
        apply.addProperty("INSID", "88");
        apply.addProperty("INSAPPLYID", 7001);
        apply.addProperty("INSUSEID", USE_ID);
        apply.addProperty("INSCODE", "BD-7001");
        apply.addProperty("INSUSER", "赵养殖户");
        apply.addProperty("INSUSERTEL", "13900000009");
        apply.addProperty("INSANIMALNAME", "猪");
        standIn.server.store().add("insureApplies", apply);
        tag("141010200000011");
        tag("141010200000012");
        tag("141010200000015");
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT); // no beep to load

        NewCollectionActivity scanner = Menus.open(main, "检疫出栏", NewCollectionActivity.class);
        CaptureFragment capture = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.frame_new_collection);
        capture.handleScanResult(USE_ID + "X");
        ChioceEarActivity[] choose = new ChioceEarActivity[1];
        waitFor(() -> {
            android.content.Intent started = StandInRule.started(scanner, ChioceEarActivity.class);
            if (started != null) choose[0] = Robolectric.buildActivity(ChioceEarActivity.class, started).setup().get();
            return choose[0] != null;
        });

        assertEquals("赵养殖户", PrefsHelper.getString("联系人", main));
        ExpandableListView list = choose[0].findViewById(R.id.expandableList);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        assertEquals(1, groups.getGroupCount()); // one group of the application's tags
        assertEquals("141010200000011", ((OneCodeBean) groups.getChild(0, 0)).getCodeInfo());
        assertEquals("141010200000015", ((OneCodeBean) groups.getChild(0, 2)).getCodeInfo());

        // confirming with no tag chosen is refused and goes no further
        click(choose[0].findViewById(R.id.rg_btn));
        assertEquals("请先选择耳标", ShadowToast.getTextOfLatestToast());
        assertNull(StandInRule.started(choose[0], QuarantineActivity.class));

        // pick the first tag, confirm, choose in-province transport and save
        GridView grid = groups.getChildView(0, 0, true, null, list).findViewById(R.id.Gv);
        grid.performItemClick(null, 0, 0);
        click(choose[0].findViewById(R.id.rg_btn));
        QuarantineActivity quarantine = Robolectric.buildActivity(QuarantineActivity.class,
                StandInRule.started(choose[0], QuarantineActivity.class)).setup().get();
        ((RadioButton) quarantine.findViewById(R.id.province_within)).setChecked(true);
        click(quarantine.findViewById(R.id.toolbar_right));

        waitFor(() -> "出栏戴标成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject record = standIn.server.store().list("quarantines").get(0);
        assertEquals("141010200000011", record.get("EarmarkNumbers").getAsString());
        assertEquals("88", record.get("InsId").getAsString());
        assertEquals(1, record.get("CertificatesTypeID").getAsInt());
    }

    private void tag(String number) {
        JsonObject tag = new JsonObject();
        tag.addProperty("UseID", USE_ID);
        tag.addProperty("EarmarkNumber", number);
        tag.addProperty("BOXCode", "B1");
        tag.addProperty("PACKAGECode", "P1");
        standIn.server.store().add("useEarmarks", tag);
    }
}
