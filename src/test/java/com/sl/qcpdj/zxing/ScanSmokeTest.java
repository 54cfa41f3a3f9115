package com.sl.qcpdj.zxing;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class ScanSmokeTest {
    @Test
    public void deviceCodeGoesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForTXMCaptureActivity.class).putExtra("type", 100);
        ActivityController<ForTXMCaptureActivity> c = Robolectric.buildActivity(ForTXMCaptureActivity.class, intent).setup();
        ForTXMCaptureActivity a = c.get();
        FakeCamera.createSurfaces(a.getWindow().getDecorView());
        System.out.println("camera " + FakeCamera.lastOpened);
        FakeCamera.showQrCode("GPS-0042-7788");
        for (int i = 0; i < 50 && !a.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(a.isFinishing());
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("GPS-0042-7788", shadowOf(a).getResultIntent().getStringExtra("code"));
    }
}
