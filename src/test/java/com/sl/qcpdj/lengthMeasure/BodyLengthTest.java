package com.sl.qcpdj.lengthMeasure;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.whh_chakan.EarmarkRegisterThreeActivity;
import com.sl.qcpdj.ui.whh_chakan.EarmarkRegisterTwoActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyTesting;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;

import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The body-length camera of a surveyed tag's page: a photo of an animal filling half the measuring frame is sent
 * with the frame's points, and the service's length and weight come back to the page with result 22.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class BodyLengthTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private EarmarkRegisterThreeActivity three;

    @After
    public void releaseCamera() {
        FakeCamera.closeAll();
    }

    @Test
    public void measuredLengthAndWeightGoBackToTheCaller() throws Exception {
        CameraActivity activity = photograph(true);
        TextView result = activity.findViewById(R.id.tv_camera_result);
        waitFor(() -> result.getText().toString().contains("厘米"));
        StandInRule.click(activity.findViewById(R.id.ll_camera_return));

        assertEquals(22, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // the animal spans half the frame, and the frame stands for 200 cm
        assertEquals(100.0, Double.parseDouble(data.getStringExtra("length")), 3.0);
        assertTrue(result.getText().toString().contains(data.getStringExtra("weight") + "kg"));
        assertTrue(new File(data.getStringExtra("imgPath")).isFile());
        shadowOf(three).receiveResult(activity.getIntent(), 22, data);
        assertEquals(data.getStringExtra("length"), ((TextView) three.findViewById(R.id.et_ert_length)).getText().toString());
    }

    /** No animal in the frame: the service's message is shown, measuring may be tried again, nothing goes back. */
    @Test
    public void failedMeasurementShowsTheServiceMessage() throws Exception {
        CameraActivity activity = photograph(false);
        TextView result = activity.findViewById(R.id.tv_camera_result);
        waitFor(() -> result.getText().toString().contains("未识别到牲畜"));
        assertTrue(activity.findViewById(R.id.ll_camera_count).isEnabled());
        StandInRule.click(activity.findViewById(R.id.ll_camera_return));

        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    /** On a camera without a flash, the light button leaves the camera previewing. */
    @Test
    public void lightButtonOnACameraWithoutFlashKeepsThePreview() throws Exception {
        CameraActivity activity = camera();
        FakeCamera.removeFlash();
        StandInRule.click(activity.findViewById(R.id.camera_btn_light));
        assertTrue(shadowOf(FakeCamera.lastOpened).isPreviewing());
    }

    /** The camera, a photo (with or without an animal) taken and measured. */
    private CameraActivity photograph(boolean withAnimal) throws Exception {
        CameraActivity activity = camera();
        Camera.Size size = FakeCamera.lastOpened.getParameters().getPictureSize();
        FakeCamera.pictureJpeg = photo(Math.min(size.width, size.height), Math.max(size.width, size.height), withAnimal);

        StandInRule.click(activity.findViewById(R.id.ll_camera_photograph));
        waitFor(() -> activity.findViewById(R.id.rl_camera).isShown());
        StandInRule.click(activity.findViewById(R.id.ll_camera_count));
        return activity;
    }

    /**
     * vet01's 现场查勘: bill WHH2026001's form, its band 体长区间二 with the tags of the farm's pack 11 (its label
     * scanned), the first tag's page, 测量: the camera, open and previewing.
     */
    private CameraActivity camera() throws Exception {
        SurveyTesting.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EarmarkRegisterTwoActivity two = SurveyTesting.band(SurveyTesting.form(StandInRule.login("vet01", "vet01pass"), "城关养猪场"));
        SurveyTesting.scan(two, "1,1,L01,1,05,T9,ORG1,11,10,B1");
        StandInRule.click((View) Screens.row(two.findViewById(R.id.rv_ert), 0).findViewById(R.id.tv_number_iet).getParent());
        three = Screens.next(two, EarmarkRegisterThreeActivity.class);
        FakeCamera.closeAll(); // the label scanner's camera left with its screen
        StandInRule.click(three.findViewById(R.id.btn_ert_measure));
        CameraActivity activity = Screens.next(three, CameraActivity.class);
        waitFor(() -> FakeCamera.lastOpened != null && shadowOf(FakeCamera.lastOpened).isPreviewing());
        return activity;
    }

    /** An upright photo: light ground, a dark animal across the middle, half the frame long. */
    private static byte[] photo(int width, int height, boolean withAnimal) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // the frame is 0.8 of the photo's width wide, centred
                boolean animal = withAnimal && Math.abs(x - width / 2) < width * 0.2 && Math.abs(y - height / 2) < height / 5;
                pixels[y * width + x] = animal ? Color.rgb(60, 40, 40) : Color.rgb(200, 220, 200);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
