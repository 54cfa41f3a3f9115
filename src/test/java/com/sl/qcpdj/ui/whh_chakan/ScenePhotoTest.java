package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;


/** A scene photo taken from the survey form's photo page: watermarked, kept for the bill and shown. */
@RunWith(RobolectricTestRunner.class)
public class ScenePhotoTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void photoTakenWithTheCameraIsKeptForTheBill() throws Exception {
        SurveyTesting.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Intent open = new Intent(app, SurveyInfoActivity.class)
                .putExtra("BILLCODE", "WHH2026002").putExtra("INSURTYPE", "").putExtra("isCheck", true);
        SurveyInfoActivity form = Robolectric.buildActivity(SurveyInfoActivity.class, open).setup().get();
        StandInRule.waitFor(() -> "东关散养户".contentEquals(((TextView) form.findViewById(R.id.tv_name_survey_info)).getText()));
        StandInRule.click(form.findViewById(R.id.tv_photoAdmin_survey_info));
        Intent photos = StandInRule.started(form, PhotoAdminActivity.class);
        assertNotNull(photos);
        PhotoAdminActivity page = Robolectric.buildActivity(PhotoAdminActivity.class, photos).setup().get();

        RecyclerView grid = page.findViewById(R.id.recyclerView_photo_admin);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        StandInRule.click(grid.findViewHolderForAdapterPosition(0).itemView);
        Dialog sheet = ShadowDialog.getLatestDialog();
        StandInRule.click(button(sheet.getWindow().getDecorView(), "拍照"));

        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Field field = PhotoAdminActivity.class.getDeclaredField("cameraFile");
        field.setAccessible(true);
        File shot = (File) field.get(page);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);

        StandInRule.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        List<PicBean> kept = DBManager.getInstance(app).queryPicList("WHH2026002", 1);
        assertEquals(1, kept.size());
        assertEquals(true, new File(kept.get(0).getBaseFileName()).isFile());
    }
}
