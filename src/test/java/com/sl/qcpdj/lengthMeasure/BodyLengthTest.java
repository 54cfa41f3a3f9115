package com.sl.qcpdj.lengthMeasure;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
 * The body-length camera: a photo of an animal filling half the measuring frame is sent with the
 * frame's points, and the service's length and weight come back to the caller with result 22.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class BodyLengthTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void releaseCamera() {
        FakeCamera.closeAll();
    }

    @Test
    public void measuredLengthAndWeightGoBackToTheCaller() {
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
    }

    /** No animal in the frame: the service's message is shown, measuring may be tried again, nothing goes back. */
    @Test
    public void failedMeasurementShowsTheServiceMessage() {
        CameraActivity activity = photograph(false);
        TextView result = activity.findViewById(R.id.tv_camera_result);
        waitFor(() -> result.getText().toString().contains("未识别到牲畜"));
        assertTrue(activity.findViewById(R.id.ll_camera_count).isEnabled());
        StandInRule.click(activity.findViewById(R.id.ll_camera_return));

        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    /** Opens the camera, takes a photo (with or without an animal) and asks for the measurement. */
    private static CameraActivity photograph(boolean withAnimal) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("earmark", "132050100012345").putExtra("location", "117.2,31.8");
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        waitFor(() -> FakeCamera.lastOpened != null && shadowOf(FakeCamera.lastOpened).isPreviewing());
        Camera.Size size = FakeCamera.lastOpened.getParameters().getPictureSize();
        FakeCamera.pictureJpeg = photo(Math.min(size.width, size.height), Math.max(size.width, size.height), withAnimal);

        StandInRule.click(activity.findViewById(R.id.ll_camera_photograph));
        waitFor(() -> activity.findViewById(R.id.rl_camera).isShown());
        StandInRule.click(activity.findViewById(R.id.ll_camera_count));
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
