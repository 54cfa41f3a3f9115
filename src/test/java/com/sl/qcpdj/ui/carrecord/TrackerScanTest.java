/*
 * Runs the supervision-code scan from the vehicle form to the filled field. The form opens the
 * scanner, and FakeCamera supplies its surfaces and camera. The test reports a successful
 * autofocus, then feeds a single preview frame built by frame(), which holds a QR code. The
 * scanner should finish with result code 101, and once that result is handed back to the form, the
 * code appears in its input. closeCamera releases FakeCamera's cameras after each test.
 */
package com.sl.qcpdj.ui.carrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The vehicle form's supervision-code scan: the code read by the camera fills the form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class TrackerScanTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void closeCamera() {
        FakeCamera.closeAll();
    }

    /** A white NV21 frame with text as a QR code, 200 pixels wide, at (left, top). */
    private static byte[] frame(String text, int width, int height, int left, int top) throws Exception {
        // The matrix is asked for 200 x 200, which is where the 200-pixel width in frame()'s
        // contract comes from.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 is a full luma plane followed by interleaved chroma at half resolution in both
        // directions, so width*height*3/2 bytes; for example 640 x 480 gives 307200 luma plus
        // 153600 chroma bytes, 460800 in all.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Luma 255 makes the whole background white.
        Arrays.fill(nv21, 0, width * height, (byte) 255);
        // Chroma 128 is neutral, so the picture carries no colour.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Only the luma plane is written, with dark modules set to 0; the caller must keep
                // left+200 within width and top+200 within height.
                if (code.get(x, y)) nv21[(top + y) * width + left + x] = 0;
            }
        }
        return nv21;
    }

    @Test
    public void scannedSupervisionCodeFillsTheForm() throws Exception {
        RecordActivity list = Screens.menu("车辆备案", RecordActivity.class);
        StandInRule.click(list.findViewById(R.id.toolbar_right));
        AddRecordActivity form = Screens.next(list, AddRecordActivity.class);
        StandInRule.click(form.findViewById(R.id.iv_add_sima));

        SiMaActivity scanner = Screens.next(form, SiMaActivity.class);
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        // A successful autofocus is reported before the frame is sent, the order in which the
        // scanner is driven here.
        shadowOf(FakeCamera.lastOpened).invokeAutoFocusCallback(true, FakeCamera.lastOpened);
        // the reader looks at the frame from (400, 240), 480 x 480 cut to the frame: the code is held there
        Camera.Size size = FakeCamera.lastOpened.getParameters().getPreviewSize();
        // Placing the code at (420, 260) keeps its 200 pixels inside the 480-pixel window that
        // starts at (400, 240), leaving a 20-pixel white margin above and to the left.
        shadowOf(FakeCamera.lastOpened).invokePreviewCallback(frame("101000000077", size.width, size.height, 420, 260));
        StandInRule.waitFor(scanner::isFinishing);

        assertEquals(101, shadowOf(scanner).getResultCode());
        // Robolectric does not pass results between activities, so the scanner's result intent is
        // handed to the form by hand.
        shadowOf(form).receiveResult(scanner.getIntent(), 101, shadowOf(scanner).getResultIntent());
        assertEquals("101000000077", ((EditText) form.findViewById(R.id.et_new_target_sima)).getText().toString());
    }
}
