package com.sl.qcpdj.ui.earmark;

import static com.sl.qcpdj.testing.StandInRule.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.earmark.activity.EarmarkQianShouBoxActivity;
import com.sl.qcpdj.ui.earmark.activity.QianShowListActivity;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stock-in by label (溯源码): the camera frame shows a maker's box label, the label decoder turns it
 * into the box code with the maker table loaded at login, and the code goes to the stock-in list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = FakeCamera.class)
public class EarmarkLabelScanTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void signedIn() {
        EarmarkTesting.signIn();
        StandInRule.login("vet01", "vet01pass");
    }

    @After
    public void closeCamera() {
        FakeCamera.closeAll();
    }

    @Test
    public void boxLabelIsReadIntoTheStockInList() throws Exception {
        EarmarkQianShouBoxActivity scanner = Robolectric.buildActivity(EarmarkQianShouBoxActivity.class).setup().get();
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        // the label screens open the camera by id (Camera.open(0))
        FakeCamera.lastOpened = ReflectionHelpers.getField(scanner, "camera");
        shadowOf(FakeCamera.lastOpened).invokeAutoFocusCallback(true, FakeCamera.lastOpened);
        // maker's box record: version, type 2, maker, device, animal kind, region serial, task, box serial, batches, tags, y, m, d
        FakeCamera.showQrCode("1,2,M01,20001,1,05,T9,1,2,20,2026,12,01");

        EarmarkTesting.press(EarmarkTesting.dialogSaying("继续扫描(入库)?"), DialogInterface.BUTTON_NEGATIVE);
        Intent list = started(scanner, QianShowListActivity.class);
        assertEquals("4101-1020001-00000001,", list.getStringExtra("param1"));
        assertEquals("2", list.getStringExtra("param2"));
    }
}
