package com.sl.qcpdj.zxing;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.zxing.gun.CaptureActivity_2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.PrefsHelper;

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

    /** The phone as a scanner for a web page: each ear tag read goes to the page's key, then the next. */
    @Test
    public void earTagsReadAreSentUnderThePagesKey() throws Exception {
        String pageKey = "0f8fad5b-d9cb-469f-a165-70867728950e";
        PrefsHelper.putString("时间", "session-1", RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity_2.class)
                .putExtra("type", 2).putExtra("result", pageKey);
        CaptureActivity_2 scanner = Robolectric.buildActivity(CaptureActivity_2.class, intent).setup().get();
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        List<JsonObject> inputs = standIn.server.store().list("scannerInputs");

        FakeCamera.showQrCode("132050100012345");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("132050100012345"));
        FakeCamera.showQrCode("132050100012346");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("132050100012346"));

        assertEquals(2, inputs.size());
        assertEquals(pageKey, inputs.get(1).get("Key").getAsString());
        assertEquals("132050100012345", inputs.get(0).get("Value").getAsString());
        assertEquals("132050100012346", inputs.get(1).get("Value").getAsString());
        assertEquals("session-1", inputs.get(1).get("Code").getAsString());
    }
}
