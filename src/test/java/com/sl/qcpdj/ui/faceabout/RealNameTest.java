/*
 * Runs the real-name screen opened from settings while the test supplies both the face detector's
 * results and the camera's pictures. Each frame call queues one Face for the detector and one
 * analysis frame, and feedPicture sets the bytes a capture returns, null meaning no picture. A
 * face capture feeds blink, head-turn and smile frames in that order, then one more frame that
 * takes the picture; the check capture needs only the blink. The preview is confirmed and the
 * screen's result intent is passed back to the real-name screen by hand. Submissions and checks go
 * through the server store's faceRecords, keyed by SSOUserID 1001.
 */
package com.sl.qcpdj.ui.faceabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;

import com.google.gson.JsonObject;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.setting.SettingActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** Settings → 实名认证: ID number and a face taken with blink, head turn and smile, sent for review. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /**
     * JUnit builds a new instance, and so a new rule, for each test; faceRecords are read from and
     * written to this rule's server store.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void noMoreFaces() {
        // Clears what the fakes were fed, so no face or picture is left over for the next test.
        FaceDetection.clearFedFaces();
        ImageCapture.feedPicture(null);
    }

    private RealNameActivity open() {
        // Opens the settings screen, the entry point to the real-name screen.
        SettingActivity setting = Screens.settings();
        StandInRule.click(setting.findViewById(R.id.rel_setting_real));
        RealNameActivity realName = Screens.next(setting, RealNameActivity.class);
        // Waits for the status read from the server; with no record for this user it shows 未认证.
        StandInRule.waitFor(() -> "未认证".equals(((TextView) realName.findViewById(R.id.tv_real_status)).getText().toString()));
        return realName;
    }

    private static byte[] photo() {
        // A 40 by 40 bitmap of one flat colour, compressed to JPEG at quality 90; the face the
        // detector sees comes from feedFaces, not from these pixels.
        Bitmap face = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(230, 190, 160));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** One camera frame in which the detector sees the given face. */
    private static void frame(Face face) {
        // Clears first so the detector sees only this face.
        FaceDetection.clearFedFaces();
        FaceDetection.feedFaces(face);
        ImageAnalysis.feedFrame(null, 0);
        int[] ticks = {0};
        // Ten rounds of waitFor give the analyzer time to handle the frame; the predicate only
        // counts rounds.
        StandInRule.waitFor(() -> ++ticks[0] > 10); // the analyzer runs on its own thread
    }

    /** How many photos the capture screens have saved (under Pictures/qcpdj/face). */
    private static int savedPhotos() {
        // list() returns null while the folder does not exist yet, which counts as zero.
        String[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/qcpdj/face").list();
        return saved == null ? 0 : saved.length;
    }

    /** Waits for the taken photo's preview, taps confirm and returns what the capture screen hands back (RESULT_OK). */
    private static Intent confirm(Activity camera) {
        View preview = camera.findViewById(R.id.rel_show_camera);
        // The preview becomes visible only once the capture has produced a photo.
        StandInRule.waitFor(() -> preview.getVisibility() == View.VISIBLE);
        StandInRule.click(camera.findViewById(R.id.tv_camera_right));
        // Confirming sets RESULT_OK, and the result intent carries the photo's path.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        return shadowOf(camera).getResultIntent();
    }

    /** Leaves the capture screen at once and, past the 1.2 s after which a saved photo is shown, checks it closed unanswered. */
    private static void leave(ActivityController<? extends Activity> camera) {
        // Back press, then the whole lifecycle down to destroy, right after the photo is saved.
        camera.get().onBackPressed();
        camera.pause().stop().destroy();
        int[] ticks = {0};
        // Forty rounds get past the 1.2 s delay after which a saved photo would be shown.
        StandInRule.waitFor(() -> ++ticks[0] > 40);
        // The result stays canceled, so the delayed preview did not answer for the closed screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera.get()).getResultCode());
    }

    /** Takes a face on the capture screen the real-name screen opened and hands it back. */
    private void takeFace(RealNameActivity realName) {
        StandInRule.click(realName.findViewById(R.id.bt_real_face));
        FaceCameraXActivity camera = Screens.next(realName, FaceCameraXActivity.class);
        // The picture is set before the frames, because the last frame is the one that takes it.
        ImageCapture.feedPicture(photo());
        // The first Face value is high only in the smile frames, the middle two are low only in
        // the blink, and the last is non-zero only in the head turn.
        frame(new Face(0.1f, 0.05f, 0.05f, 0f));   // blink
        frame(new Face(0.1f, 0.9f, 0.9f, 20f));    // head turn
        frame(new Face(0.9f, 0.9f, 0.9f, 0f));     // smile
        frame(new Face(0.9f, 0.9f, 0.9f, 0f));     // then the picture
        Intent face = confirm(camera);
        // The capture screen returns the saved photo's local path under imageLocalUri.
        assertNotNull(face.getStringExtra("imageLocalUri"));
        // Robolectric does not deliver the result on its own; receiveResult passes it to the
        // real-name screen as if the capture screen had returned.
        shadowOf(realName).receiveResult(new Intent(realName, FaceCameraXActivity.class), Activity.RESULT_OK, face);
    }

    @Test
    public void idNumberAndFaceAreSentForReview() {
        RealNameActivity realName = open();
        ((EditText) realName.findViewById(R.id.et_real_id_number)).setText("410102198502021234");
        takeFace(realName);

        StandInRule.click(realName.findViewById(R.id.bt_real_submit));

        // Submitting is asynchronous, so the test waits until the record appears.
        StandInRule.waitFor(() -> standIn.server.store().find("faceRecords", "SSOUserID", 1001) != null);
        JsonObject record = standIn.server.store().find("faceRecords", "SSOUserID", 1001);
        assertEquals("410102198502021234", record.get("IDNumber").getAsString());
        // UserName is filled in even though the form only took the ID number.
        assertEquals("张兽医", record.get("UserName").getAsString());
        // After the submit, the status changes to awaiting review.
        StandInRule.waitFor(() -> "待审核".equals(((TextView) realName.findViewById(R.id.tv_real_status)).getText().toString()));
    }

    @Test
    public void faceTakenForTheCheckIsComparedWithTheStoredOne() {
        // A stored record with Status 1 whose FacePath1 is the same photo in Base64 without line
        // breaks, so the check compares two equal pictures.
        JsonObject record = new JsonObject();
        record.addProperty("SSOUserID", 1001);
        record.addProperty("UserName", "张兽医");
        record.addProperty("IDNumber", "410102198502021234");
        record.addProperty("FacePath1", android.util.Base64.encodeToString(photo(), android.util.Base64.NO_WRAP));
        record.addProperty("Status", 1);
        standIn.server.store().add("faceRecords", record);
        SettingActivity setting = Screens.settings();
        StandInRule.click(setting.findViewById(R.id.rel_setting_real));
        RealNameActivity realName = Screens.next(setting, RealNameActivity.class);
        // With that record stored, the screen shows 已认证.
        StandInRule.waitFor(() -> "已认证".equals(((TextView) realName.findViewById(R.id.tv_real_status)).getText().toString()));

        StandInRule.click(realName.findViewById(R.id.bt_real_check));
        FaceLoginCameraXActivity camera = Screens.next(realName, FaceLoginCameraXActivity.class);
        ImageCapture.feedPicture(photo());
        frame(new Face(0.1f, 0.05f, 0.05f, 0f));   // blink
        // The check screen needs only a blink before it takes the picture.
        frame(new Face(0.1f, 0.9f, 0.9f, 0f));     // then the picture
        View preview = camera.findViewById(R.id.rel_show_camera);
        StandInRule.waitFor(() -> preview.getVisibility() == View.VISIBLE);
        StandInRule.click(camera.findViewById(R.id.tv_camera_right));
        // The capture screen's result intent is passed back by hand, as in takeFace.
        shadowOf(realName).receiveResult(new Intent(realName, FaceLoginCameraXActivity.class), Activity.RESULT_OK,
                shadowOf(camera).getResultIntent());

        // The comparison succeeds and the screen shows the pass toast.
        StandInRule.waitFor(() -> "人脸验证通过".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void idNumberAndFaceAreRequired() {
        RealNameActivity realName = open();
        ((EditText) realName.findViewById(R.id.et_real_id_number)).setText("41010219850202");
        StandInRule.click(realName.findViewById(R.id.bt_real_submit));
        // The length error is set on the field itself, not shown as a toast.
        assertEquals("请填写18位身份证号", ((EditText) realName.findViewById(R.id.et_real_id_number)).getError().toString());

        ((EditText) realName.findViewById(R.id.et_real_id_number)).setText("410102198502021234");
        StandInRule.click(realName.findViewById(R.id.bt_real_submit));
        // With 18 digits, a missing face is the next thing refused.
        assertEquals("请先采集人脸", ShadowToast.getTextOfLatestToast());
        // No record reached the server.
        assertEquals(null, standIn.server.store().find("faceRecords", "SSOUserID", 1001));
    }

    @Test
    public void failedCaptureIsTakenAgain() {
        RealNameActivity realName = open();
        StandInRule.click(realName.findViewById(R.id.bt_real_face));
        FaceCameraXActivity camera = Screens.next(realName, FaceCameraXActivity.class);
        ImageCapture.feedPicture(null);             // the camera gives no picture
        frame(new Face(0.1f, 0.05f, 0.05f, 0f));   // blink
        frame(new Face(0.1f, 0.9f, 0.9f, 20f));    // head turn
        frame(new Face(0.9f, 0.9f, 0.9f, 0f));     // smile
        frame(new Face(0.9f, 0.9f, 0.9f, 0f));     // then the picture, which fails
        // After the failed capture the screen stays open and asks for a retry.
        StandInRule.waitFor(() -> "拍照失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        ImageCapture.feedPicture(photo());
        // One more frame is enough to take the picture again; the liveness steps are not repeated.
        frame(new Face(0.9f, 0.9f, 0.9f, 0f));     // the picture again
        // The path handed back names a file that exists.
        assertTrue(new File(confirm(camera).getStringExtra("imageLocalUri")).exists());
    }

    @Test
    public void leavingRightAfterTheFaceIsSavedClosesTheScreen() {
        RealNameActivity realName = open();
        StandInRule.click(realName.findViewById(R.id.bt_real_face));
        // Built with a controller instead of Screens.next, so that leave can drive it through
        // destroy.
        ActivityController<FaceCameraXActivity> camera = Robolectric.buildActivity(FaceCameraXActivity.class,
                StandInRule.started(realName, FaceCameraXActivity.class)).setup();
        ImageCapture.feedPicture(photo());
        // The count taken before the frames lets the wait below notice the new file.
        int before = savedPhotos();
        frame(new Face(0.1f, 0.05f, 0.05f, 0f));   // blink
        frame(new Face(0.1f, 0.9f, 0.9f, 20f));    // head turn
        frame(new Face(0.9f, 0.9f, 0.9f, 0f));     // smile
        frame(new Face(0.9f, 0.9f, 0.9f, 0f));     // then the picture
        StandInRule.waitFor(() -> savedPhotos() > before);

        // Leaves as soon as the photo is on disk, before the 1.2 s preview delay.
        leave(camera);
    }

    @Test
    public void failedCheckCaptureIsTakenAgain() {
        RealNameActivity realName = open();
        StandInRule.click(realName.findViewById(R.id.bt_real_check));
        // The check capture screen, which needs only a blink before the picture.
        FaceLoginCameraXActivity camera = Screens.next(realName, FaceLoginCameraXActivity.class);
        ImageCapture.feedPicture(null);             // the camera gives no picture
        frame(new Face(0.1f, 0.05f, 0.05f, 0f));   // blink
        frame(new Face(0.1f, 0.9f, 0.9f, 0f));     // then the picture, which fails
        // As with the face capture, a missing picture keeps the screen open with a retry toast.
        StandInRule.waitFor(() -> "拍照失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        ImageCapture.feedPicture(photo());
        // One frame retakes the picture without another blink.
        frame(new Face(0.1f, 0.9f, 0.9f, 0f));     // the picture again
        assertTrue(new File(confirm(camera).getStringExtra("imageLocalUri")).exists());
    }

    @Test
    public void leavingRightAfterTheCheckFaceIsSavedClosesTheScreen() {
        RealNameActivity realName = open();
        StandInRule.click(realName.findViewById(R.id.bt_real_check));
        ActivityController<FaceLoginCameraXActivity> camera = Robolectric.buildActivity(FaceLoginCameraXActivity.class,
                StandInRule.started(realName, FaceLoginCameraXActivity.class)).setup();
        ImageCapture.feedPicture(photo());
        int before = savedPhotos();
        frame(new Face(0.1f, 0.05f, 0.05f, 0f));   // blink
        frame(new Face(0.1f, 0.9f, 0.9f, 0f));     // then the picture
        // Waits only until the photo file exists, then leaves at once.
        StandInRule.waitFor(() -> savedPhotos() > before);

        leave(camera);
    }
}
