/*
 * Scans the seeded application's code on 检疫出栏 and checks that the chooser lists the use's free
 * tags. Then it fits the first tag and saves with in-province transport, checking the quarantine
 * record the server stores. It also checks that a second save sends nothing and that a tag fitted
 * elsewhere in the meantime is refused. chooser and tags are public and static and need no test
 * instance. fitFirst relies on chooser having waited for the tag groups to load.
 */
package com.sl.qcpdj.ui.shoujiche;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ChioceEarActivity;
import com.sl.qcpdj.ui.shoujiche.activity.NewCollectionActivity;
import com.sl.qcpdj.ui.shoujiche.activity.QuarantineActivity;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Quarantine on leaving (检疫出栏): the seeded application's QR scanned (use 410102202612010001 of 孙养殖户's request),
 * tags chosen from those allotted to the use, fitted and saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class QuarantineLeavingTest {

    /**
     * The use id shown to the scanner, with "X" appended in chooser.
     */
    private static final String USE_ID = "410102202612010001";

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void closeCamera() {
        // Runs after each test, failing or not, so no fake camera stays open.
        FakeCamera.closeAll();
    }

    /** From the main screen: 检疫出栏, the application's code scanned; the chooser of the use's tags. */
    public static ChioceEarActivity chooser(MainActivity main) throws Exception {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT); // no beep to load
        NewCollectionActivity scanner = Screens.menu(main, "检疫出栏", NewCollectionActivity.class);
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        // The scanned text is the use id followed by "X", and the chooser is expected to open from
        // that payload.
        FakeCamera.showQrCode(USE_ID + "X");
        ChioceEarActivity choose = Screens.next(scanner, ChioceEarActivity.class);
        ExpandableListView list = choose.findViewById(R.id.expandableList);
        // Waits for at least one group, so tags can read group 0.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        return choose;
    }

    /** The grid of the chooser's first group of tags. */
    public static GridView tags(ChioceEarActivity choose) {
        ExpandableListView list = choose.findViewById(R.id.expandableList);
        // Asks the adapter for the first child view of group 0 with a null convertView, then takes
        // the grid inside it.
        return list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.Gv);
    }

    /** Picks the first tag, confirms, chooses in-province transport and saves. */
    private static QuarantineActivity fitFirst(ChioceEarActivity choose) {
        // Position 0 with id 0 picks the first tag in the grid.
        tags(choose).performItemClick(null, 0, 0);
        click(choose.findViewById(R.id.rg_btn));
        QuarantineActivity quarantine = Screens.next(choose, QuarantineActivity.class);
        ((RadioButton) quarantine.findViewById(R.id.province_within)).setChecked(true);
        click(quarantine.findViewById(R.id.toolbar_right));
        return quarantine;
    }

    @Test
    public void scannedApplicationsChosenTagsAreFittedAtTheQuarantine() throws Exception {
        ChioceEarActivity choose = chooser(StandInRule.login("vet01", "vet01pass"));
        // the use's tags less the lost one (095) and the one fitted in its place (096)
        ExpandableListView list = choose.findViewById(R.id.expandableList);
        // One group with two tags, the first expected to be 113011000100093.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, tags(choose).getAdapter().getCount());
        assertEquals("113011000100093", ((OneCodeBean) list.getExpandableListAdapter().getChild(0, 0)).getCodeInfo());

        // confirming with no tag chosen is refused and goes no further
        click(choose.findViewById(R.id.rg_btn));
        assertEquals("请先选择耳标", ShadowToast.getTextOfLatestToast());
        // A null intent shows that no quarantine screen was started.
        assertNull(StandInRule.started(choose, QuarantineActivity.class));

        QuarantineActivity quarantine = fitFirst(choose);
        assertEquals("孙养殖户", ((TextView) quarantine.findViewById(R.id.huozu_et)).getText().toString()); // 货主 of the scanned application
        // Saving completes asynchronously, so the success toast is polled for.
        waitFor(() -> "出栏戴标成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject record = standIn.server.store().find("quarantines", "EarmarkNumbers", "113011000100093");
        // InsId 90 is the value expected for the scanned application. CertificatesTypeID 1 is
        // expected after province_within was chosen.
        assertEquals("90", record.get("InsId").getAsString());
        assertEquals(1, record.get("CertificatesTypeID").getAsInt());
    }

    @Test
    public void savingAgainAfterTheFittingSendsNoTagsTwice() throws Exception {
        QuarantineActivity quarantine = fitFirst(chooser(StandInRule.login("vet01", "vet01pass")));
        waitFor(() -> "出栏戴标成功".equals(ShadowToast.getTextOfLatestToast()));

        click(quarantine.findViewById(R.id.toolbar_right));
        // The same screen saved again is refused with a tip asking for tags.
        assertEquals("请先添加耳标!", Screens.tip());
        // The count reads 0, so the tags fitted by the first save were cleared from the screen.
        assertEquals("0", ((TextView) quarantine.findViewById(R.id.number_et)).getText().toString());
    }

    @Test
    public void fittingATagFittedMeanwhileIsRefused() throws Exception {
        ChioceEarActivity choose = chooser(StandInRule.login("vet01", "vet01pass"));
        // another phone fits the tag after the list came
        JsonObject other = new JsonObject();
        other.addProperty("EarmarkNumbers", "113011000100093");
        standIn.server.store().add("quarantines", other);

        fitFirst(choose);
        // Polls until a tip dialog with its bottom message view appears.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_tip_bottom) != null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("耳标113011000100093已佩戴", ((TextView) tip.findViewById(R.id.tv_dialog_tip_bottom)).getText().toString());
        assertEquals(2, standIn.server.store().list("quarantines").size()); // the seeded fitting of 095 and the other phone's
    }
}
