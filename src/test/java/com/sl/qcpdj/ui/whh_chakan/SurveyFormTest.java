package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.UploadProgressEvent;

/** The survey form of one bill: filled from the server, checked, saved locally and uploaded with its picture. */
@RunWith(RobolectricTestRunner.class)
public class SurveyFormTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private Application app;
    private final List<UploadProgressEvent> events = new ArrayList<>();

    @Before
    public void freshStore() throws Exception {
        SurveyTesting.reset();
        app = RuntimeEnvironment.getApplication();
        StandInRule.login("vet01", "vet01pass");
        // the pig that died wears its tag, recorded on the form's earmark page
        DBUtils.saveEarmarkFroDB(app, "WHH2026002", 1, 0, "141010200001101", "70", "");
    }

    @Subscribe
    public void onProgress(UploadProgressEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    /** The finishing event of the bill with this message, or null. */
    private UploadProgressEvent done(String message) {
        synchronized (events) {
            for (UploadProgressEvent e : events) {
                if (e.getStatus() == 1 && "WHH2026002".equals(e.getBillCode()) && message.equals(e.getMessage())) return e;
            }
        }
        return null;
    }

    private SurveyInfoActivity open(String billCode) {
        Intent intent = new Intent(app, SurveyInfoActivity.class)
                .putExtra("BILLCODE", billCode).putExtra("INSURTYPE", "").putExtra("isCheck", true);
        return loaded(Robolectric.buildActivity(SurveyInfoActivity.class, intent).setup().get());
    }

    /** The form once its bill is in. */
    private static SurveyInfoActivity loaded(SurveyInfoActivity form) {
        StandInRule.waitFor(() -> "东关散养户".contentEquals(((TextView) form.findViewById(R.id.tv_name_survey_info)).getText()));
        return form;
    }

    private void submit(SurveyInfoActivity form, String dead, String kept) {
        ((EditText) form.findViewById(R.id.et_number_survey_info)).setText(dead);
        ((EditText) form.findViewById(R.id.et_have_number_survey_info)).setText(kept);
        StandInRule.click(form.findViewById(R.id.toolbar_right));
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject bill(String code) {
        return standIn.server.store().find("bills", "BillCode", code);
    }

    @Test
    public void submittedSurveyIsUploadedWithItsPicture() throws Exception {
        SurveyListActivity list = Screens.menu("现场查勘", SurveyListActivity.class);
        RecyclerView bills = list.findViewById(R.id.lv_search_survey_list);
        StandInRule.waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 11); // a page and the footer
        StandInRule.click(Screens.row(bills, 1).findViewById(R.id.btn_survey_item_survey_list));
        SurveyInfoActivity form = loaded(Screens.next(list, SurveyInfoActivity.class));
        // the form's default death reason: the second loaded, id 1
        StandInRule.waitFor(() -> "疫病死亡".contentEquals(((TextView) form.findViewById(R.id.et_death_info_survey_info)).getText()));
        File photo = new File(form.getFilesDir(), "scene1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        DBUtils.savePicForDB(form, "WHH2026002", "0", 1, 1, "", photo.getAbsolutePath(), "", "", 0, 0, 1);

        submit(form, "1", "20");
        // the farmer has not signed: the form asks before it submits
        confirm();
        Intent upload = shadowOf(app).getNextStartedService();
        assertNotNull(upload);
        assertEquals(2, (int) DBManager.getInstance(app).queryOne("WHH2026002").getType());

        EventBus.getDefault().register(this);
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        StandInRule.waitFor(() -> bill("WHH2026002").has("CheckerID"));
        StandInRule.waitFor(() -> DBManager.getInstance(app).queryOne("WHH2026002") == null);
        StandInRule.waitFor(() -> done("上传成功") != null);
        EventBus.getDefault().unregister(this);

        assertEquals("WHH2026002/scene1.jpg", standIn.server.store().list("uploads").get(0).get("key").getAsString());
        assertEquals("1", bill("WHH2026002").get("Qty").getAsString());
        assertEquals("1", standIn.server.store().list("surveys").get(0).getAsJsonObject("Survey").get("whyDeath").getAsString());
        assertEquals(1, done("上传成功").getProgress());
    }

    @Test
    public void deathCountIsRequired() {
        SurveyInfoActivity form = open("WHH2026002");
        submit(form, "", "20");
        assertEquals("请输入实际死亡数量", ((EditText) form.findViewById(R.id.et_number_survey_info)).getError().toString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void serverRefusalIsReportedAndTheSurveyKept() throws Exception {
        SurveyInfoActivity form = open("WHH2026002");
        submit(form, "1", "20");
        confirm();
        Intent upload = shadowOf(app).getNextStartedService();
        // someone else surveyed the bill meanwhile
        bill("WHH2026002").addProperty("CheckerID", "1002");

        EventBus.getDefault().register(this);
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        StandInRule.waitFor(() -> done("上传失败：该单据已查勘") != null);
        EventBus.getDefault().unregister(this);

        assertTrue(DBManager.getInstance(app).queryOne("WHH2026002") != null);
    }
}
