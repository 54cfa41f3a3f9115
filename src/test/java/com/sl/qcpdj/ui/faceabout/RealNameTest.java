package com.sl.qcpdj.ui.faceabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** Settings → 实名认证: ID number and a face taken with blink, head turn and smile, sent for review. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void noMoreFaces() {
        FaceDetection.clearFedFaces();
        ImageCapture.feedPicture(null);
    }

    private RealNameActivity open() {
        SettingActivity setting = Screens.settings();
        StandInRule.click(setting.findViewById(R.id.rel_setting_real));
        RealNameActivity realName = Screens.next(setting, RealNameActivity.class);
        StandInRule.waitFor(() -> "未认证".equals(((TextView) realName.findViewById(R.id.tv_real_status)).getText().toString()));
        return realName;
    }

    private static byte[] photo() {
        Bitmap face = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(230, 190, 160));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** One camera frame in which the detector sees the given face. */
    private static void frame(Face face) {
        FaceDetection.clearFedFaces();
        FaceDetection.feedFaces(face);
        ImageAnalysis.feedFrame(null, 0);
        int[] ticks = {0};
        StandInRule.waitFor(() -> ++ticks[0] > 10); // the analyzer runs on its own thread
    }

    /** Takes a face on the capture screen the real-name screen opened and hands it back. */
    private void takeFace(RealNameActivity realName) {
        StandInRule.click(realName.findViewById(R.id.bt_real_face));
        FaceCameraXActivity camera = Screens.next(realName, FaceCameraXActivity.class);
        ImageCapture.feedPicture(photo());
        frame(new Face(0.1f, 0.05f, 0.05f, 0f));   // blink
        frame(new Face(0.1f, 0.9f, 0.9f, 20f));    // head turn
        frame(new Face(0.9f, 0.9f, 0.9f, 0f));     // smile
        frame(new Face(0.9f, 0.9f, 0.9f, 0f));     // then the picture
        View preview = camera.findViewById(R.id.rel_show_camera);
        StandInRule.waitFor(() -> preview.getVisibility() == View.VISIBLE);
        StandInRule.click(camera.findViewById(R.id.tv_camera_right));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent face = shadowOf(camera).getResultIntent();
        assertNotNull(face.getStringExtra("imageLocalUri"));
        shadowOf(realName).receiveResult(new Intent(realName, FaceCameraXActivity.class), Activity.RESULT_OK, face);
    }

    @Test
    public void idNumberAndFaceAreSentForReview() {
        RealNameActivity realName = open();
        ((EditText) realName.findViewById(R.id.et_real_id_number)).setText("410102198502021234");
        takeFace(realName);

        StandInRule.click(realName.findViewById(R.id.bt_real_submit));

        StandInRule.waitFor(() -> standIn.server.store().find("faceRecords", "SSOUserID", 1001) != null);
        JsonObject record = standIn.server.store().find("faceRecords", "SSOUserID", 1001);
        assertEquals("410102198502021234", record.get("IDNumber").getAsString());
        assertEquals("张兽医", record.get("UserName").getAsString());
        StandInRule.waitFor(() -> "待审核".equals(((TextView) realName.findViewById(R.id.tv_real_status)).getText().toString()));
    }

    @Test
    public void faceTakenForTheCheckIsComparedWithTheStoredOne() {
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
        StandInRule.waitFor(() -> "已认证".equals(((TextView) realName.findViewById(R.id.tv_real_status)).getText().toString()));

        StandInRule.click(realName.findViewById(R.id.bt_real_check));
        FaceLoginCameraXActivity camera = Screens.next(realName, FaceLoginCameraXActivity.class);
        ImageCapture.feedPicture(photo());
        frame(new Face(0.1f, 0.05f, 0.05f, 0f));   // blink
        frame(new Face(0.1f, 0.9f, 0.9f, 0f));     // then the picture
        View preview = camera.findViewById(R.id.rel_show_camera);
        StandInRule.waitFor(() -> preview.getVisibility() == View.VISIBLE);
        StandInRule.click(camera.findViewById(R.id.tv_camera_right));
        shadowOf(realName).receiveResult(new Intent(realName, FaceLoginCameraXActivity.class), Activity.RESULT_OK,
                shadowOf(camera).getResultIntent());

        StandInRule.waitFor(() -> "人脸验证通过".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void idNumberAndFaceAreRequired() {
        RealNameActivity realName = open();
        ((EditText) realName.findViewById(R.id.et_real_id_number)).setText("41010219850202");
        StandInRule.click(realName.findViewById(R.id.bt_real_submit));
        assertEquals("请填写18位身份证号", ((EditText) realName.findViewById(R.id.et_real_id_number)).getError().toString());

        ((EditText) realName.findViewById(R.id.et_real_id_number)).setText("410102198502021234");
        StandInRule.click(realName.findViewById(R.id.bt_real_submit));
        assertEquals("请先采集人脸", ShadowToast.getTextOfLatestToast());
        assertEquals(null, standIn.server.store().find("faceRecords", "SSOUserID", 1001));
    }
}
