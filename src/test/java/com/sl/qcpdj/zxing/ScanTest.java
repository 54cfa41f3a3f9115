/*
 * Runs the scanner end to end under Robolectric with FakeCamera shadowing the camera. The vehicle
 * form opens the scanner, the test creates its surfaces and shows a QR frame, then checks both the
 * scanner's result and the form's field once that result is handed back.
 */
package com.sl.qcpdj.zxing;

import android.widget.EditText;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.carrecord.AddRecordActivity;
import com.sl.qcpdj.ui.carrecord.RecordActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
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
        // Clears FakeCamera's static camera, picture and permission flag, so each test starts
        // without an open camera.
        FakeCamera.closeAll();
    }

    /** The vehicle record's device-code scan (车辆备案, 新增): the code comes back under the caller's type to the form. */
    @Test
    public void scannedCodeGoesBackToTheCaller() throws Exception {
        RecordActivity list = Screens.menu("车辆备案", RecordActivity.class);
        StandInRule.click(list.findViewById(R.id.toolbar_right));
        AddRecordActivity form = Screens.next(list, AddRecordActivity.class);
        StandInRule.click(form.findViewById(R.id.iv_add_scan_sbm));
        ForTXMCaptureActivity scanner = Screens.next(form, ForTXMCaptureActivity.class);
        // showQrCode reads FakeCamera.lastOpened, which is set only when the app opens the camera;
        // running the surface callbacks lets the scanner do that.
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());

        FakeCamera.showQrCode("TXM-0042-7788");
        waitFor(scanner::isFinishing);

        assertEquals(100, shadowOf(scanner).getResultCode());
        assertEquals("TXM-0042-7788", shadowOf(scanner).getResultIntent().getStringExtra("code"));
        // Robolectric does not deliver a finished activity's result on its own, so the form gets
        // it here and fills the device-code field.
        shadowOf(form).receiveResult(scanner.getIntent(), 100, shadowOf(scanner).getResultIntent());
        assertEquals("TXM-0042-7788", ((EditText) form.findViewById(R.id.et_new_target_sbm)).getText().toString());
    }
}
