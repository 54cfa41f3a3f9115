package com.sl.qcpdj.zxing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.shoujiche.activity.ChioceEarActivity;
import com.sl.qcpdj.ui.shoujiche.activity.EarMarkSupplementActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning: the camera's frames are decoded and the code goes where the screen sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class ScanTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void releaseCamera() {
        FakeCamera.closeAll();
    }

    /** The vehicle record's device-code scan: the code comes back under the caller's type. */
    @Test
    public void scannedCodeGoesBackToTheCaller() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForTXMCaptureActivity.class).putExtra("type", 100);
        ForTXMCaptureActivity scanner = Robolectric.buildActivity(ForTXMCaptureActivity.class, intent).setup().get();
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());

        FakeCamera.showQrCode("TXM-0042-7788");
        waitFor(scanner::isFinishing);

        assertEquals(100, shadowOf(scanner).getResultCode());
        assertEquals("TXM-0042-7788", shadowOf(scanner).getResultIntent().getStringExtra("code"));
    }

    /**
     * The tag-replacement list scans an application's label (换标 2): the scanner opens the chooser of the
     * application's tags, and the tag chosen there comes back through the scanner (result 6, "earmarks") to the list.
     */
    @Test
    public void earTagChosenAfterALabelScanGoesBackToTheCaller() throws Exception {
        String useId = "410102202612010001"; // the seeded application's use, its first free tag 113011000100093
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT); // no beep to load
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EarMarkSupplementActivity caller = Robolectric.buildActivity(EarMarkSupplementActivity.class,
                new Intent().putExtra("earmarks", "141010200000031")).setup().get();
        click(caller.findViewById(R.id.bt_reported_again));
        ShadowActivity.IntentForResult scan = shadowOf(caller).getNextStartedActivityForResult();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());

        FakeCamera.showQrCode(useId);
        ShadowActivity.IntentForResult[] choose = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (choose[0] = shadowOf(scanner).getNextStartedActivityForResult()) != null);
        assertEquals(6, choose[0].intent.getIntExtra("type", 0));
        ChioceEarActivity chooser = Robolectric.buildActivity(ChioceEarActivity.class, choose[0].intent).setup().get();
        ExpandableListView list = chooser.findViewById(R.id.expandableList);
        waitFor(() -> list.getExpandableListAdapter() != null);
        GridView grid = list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.Gv);
        grid.performItemClick(null, 0, 0);
        click(chooser.findViewById(R.id.rg_btn));
        shadowOf(scanner).receiveResult(choose[0].intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        assertTrue(scanner.isFinishing());
        assertEquals(6, shadowOf(scanner).getResultCode());
        assertEquals("113011000100093", shadowOf(scanner).getResultIntent().getStringExtra("earmarks"));
        shadowOf(caller).receiveResult(scan.intent, 6, shadowOf(scanner).getResultIntent());
        ListView rows = caller.findViewById(R.id.lv_reported);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("113011000100093", rows.getAdapter().getItem(1));
    }
}
