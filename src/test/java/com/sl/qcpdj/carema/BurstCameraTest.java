/*
 * Drives the burst camera through Robolectric, starting from a survey form's photo page. One test
 * takes three pictures, deletes one and keeps two, then checks the photo list, the viewer's
 * counter, the result intent, the files on disk and the page's grid. The other test checks that
 * the camera is closed when the screen stops and opened again when it returns.
 */
package com.sl.qcpdj.carema;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.cameraview.CameraView;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.whh_chakan.PhotoAdminActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyInfoActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The burst camera of a survey's photo page: each photo taken and kept is watermarked into a file of its own,
 * and the kept photos go back to the page with result 61.
 */
@RunWith(RobolectricTestRunner.class)
public class BurstCameraTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void keptPhotosComeBackWatermarked() throws Exception {
        SurveyTesting.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Hands the camera view the JPEG from photo() before any screen opens, so each capture in
        // these tests yields that image.
        CameraView.feedPicture(photo());
        // vet01's 现场查勘: bill WHH2026001's form, 现场图片, add, 连续拍照
        SurveyInfoActivity form = SurveyTesting.form(StandInRule.login("vet01", "vet01pass"), "城关养猪场");
        PhotoAdminActivity page = SurveyTesting.add(form, "连续拍照");
        AutoCameraActivity camera = Screens.next(page, AutoCameraActivity.class);

        // Keep, take and delete, then keep again: the photo that was taken but deleted must not
        // appear among the two kept.
        takeAndKeep(camera);
        click(camera.findViewById(R.id.take_picture));
        waitFor(() -> camera.findViewById(R.id.rel_auto_camera).isShown());
        click(camera.findViewById(R.id.iv_auto_camera_delete));
        takeAndKeep(camera);

        // the kept photos in the list, the second one opened in the viewer
        click(camera.findViewById(R.id.pictures));
        // Builds the list screen from the intent the camera actually started, so the list shows
        // what the camera passed along.
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class, StandInRule.started(camera, PhotoListActivity.class)).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerView_photo_admin);
        // Measure and layout are needed for the grid to create view holders, because
        // findViewHolderForAdapterPosition returns null for positions that were never laid out.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_item_photo_admin).performClick();
        PhotosViewActivity viewer = Robolectric.buildActivity(PhotosViewActivity.class, StandInRule.started(list, PhotosViewActivity.class)).setup().get();
        // Opening position 1 of two must show the counter as 2/2.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_tip)).getText().toString());

        click(camera.findViewById(R.id.get_back_tv));
        waitFor(camera::isFinishing);

        // 61 is the result code the photo page expects from this camera.
        assertEquals(61, shadowOf(camera).getResultCode());
        @SuppressWarnings("unchecked")
        List<String> photos = (List<String>) shadowOf(camera).getResultIntent().getSerializableExtra("RESULT_LIST");
        assertEquals(2, photos.size());
        assertNotEquals(photos.get(0), photos.get(1));
        for (String path : photos) {
            File marked = new File(path);
            assertTrue(marked.isFile());
            // a watermarked copy written beside the photo taken, which stays
            String taken = marked.getName().substring(0, marked.getName().indexOf("_wm"));
            assertTrue(new File(marked.getParentFile(), taken + ".jpg").isFile());
        }
        // Delivers the camera's result to the photo page the way the framework would when the
        // camera finishes.
        shadowOf(page).receiveResult(camera.getIntent(), 61, shadowOf(camera).getResultIntent());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recyclerView_photo_admin)).getAdapter().getItemCount()); // the two and the add tile
    }

    @Test
    public void theCameraIsReleasedWhileAwayAndOpensAgainOnReturn() throws Exception {
        SurveyTesting.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PhotoAdminActivity page = SurveyTesting.add(SurveyTesting.form(StandInRule.login("vet01", "vet01pass"), "城关养猪场"), "连续拍照");
        Intent[] start = new Intent[1];
        // Polls until the page has started the camera. The one-element array lets the lambda store
        // the intent it finds.
        waitFor(() -> (start[0] = StandInRule.started(page, AutoCameraActivity.class)) != null);
        ActivityController<AutoCameraActivity> screen = Robolectric.buildActivity(AutoCameraActivity.class, start[0]).setup();
        CameraView camera = screen.get().findViewById(R.id.camera);

        // Pause then stop, as when leaving by the home key; restart, start and resume then bring
        // the screen back.
        screen.pause().stop(); // the home key
        assertFalse(camera.isCameraOpened());
        screen.restart().start().resume();
        assertTrue(camera.isCameraOpened());
    }

    /**
     * Shoots, waits until the review panel is shown, then keeps the shot with the right-hand
     * button.
     */
    private static void takeAndKeep(AutoCameraActivity camera) {
        click(camera.findViewById(R.id.take_picture));
        waitFor(() -> camera.findViewById(R.id.rel_auto_camera).isShown());
        click(camera.findViewById(R.id.iv_auto_camera_right));
    }

    /**
     * A flat 320×240 green JPEG at quality 90.
     */
    private static byte[] photo() {
        int[] pixels = new int[320 * 240];
        java.util.Arrays.fill(pixels, Color.rgb(120, 160, 90));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, 320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
