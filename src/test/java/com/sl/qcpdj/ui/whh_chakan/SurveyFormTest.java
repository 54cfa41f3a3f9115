/*
 * Takes one bill's survey form from opening to upload under Robolectric. SurveyTesting opens the
 * form by farm name, fills it and submits it, and the test then runs UploadService by hand with
 * the intent the form queued. Upload progress reaches the test through EventBus: the test
 * registers itself around each service run and collects UploadProgressEvents into a shared list,
 * which done() searches. Results are checked on both sides: the local DBManager record (type 2
 * after submit, removed after a successful upload, kept after a refusal) and the server's bills,
 * surveys and uploads collections.
 */
package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.UploadProgressEvent;

/** The survey form of one bill, opened from 现场查勘: filled from the server, checked, saved locally and uploaded with its picture. */
@RunWith(RobolectricTestRunner.class)
public class SurveyFormTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Robolectric's application serves as the DBManager context and as the place the test reads
     * started services from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Events may be added on whatever thread posts them while done() reads on the test thread, so
     * both lock on the list itself.
     */
    private final List<UploadProgressEvent> events = new ArrayList<>();

    @Before
    public void freshStore() throws Exception {
        // Reseeding before each test keeps bill edits made by one test, such as AnimalTypeID or
        // CheckerID, out of the next.
        SurveyTesting.reset();
    }

    /**
     * EventBus calls this only between the register and unregister calls around a service run.
     */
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
                // Only status-1 events of WHH2026002 with exactly this message count; events of
                // other bills are passed over.
                if (e.getStatus() == 1 && "WHH2026002".equals(e.getBillCode()) && message.equals(e.getMessage())) return e;
            }
        }
        // Null means no such event has arrived yet, which waitFor treats as "keep polling".
        return null;
    }

    private JsonObject bill(String code) {
        // The tests call addProperty on the returned object to change the bill the server holds
        // before the app asks for it.
        return standIn.server.store().find("bills", "BillCode", code);
    }

    @Test
    public void submittedSurveyIsUploadedWithItsPicture() throws Exception {
        SurveyInfoActivity form = SurveyTesting.form("东关散养户"); // bill WHH2026002
        // the form's default death reason: the second loaded, id 1
        StandInRule.waitFor(() -> "疫病死亡".contentEquals(((TextView) form.findViewById(R.id.et_death_info_survey_info)).getText()));
        // a scene photo taken with the camera: shown on the photo page and kept for the bill
        SurveyTesting.photo(form);
        // The single photo just taken must be listed for WHH2026002 and exist on disk, because the
        // upload sends this file later.
        List<PicBean> kept = DBManager.getInstance(app).queryPicList("WHH2026002", 1);
        assertEquals(1, kept.size());
        File picture = new File(kept.get(0).getBaseFileName());
        assertTrue(picture.isFile());
        // the pig that died wears its tag
        SurveyTesting.tag(form, "141010200001101");

        SurveyTesting.submit(form, "1", "20");
        // the farmer has not signed: the form asks before it submits
        SurveyTesting.confirm();
        // The form hands the survey to UploadService through startService; Robolectric only
        // records the intent, so the service is run explicitly below.
        Intent upload = shadowOf(app).getNextStartedService();
        assertNotNull(upload);
        // After submission the local record has type 2 and stays until an upload succeeds.
        assertEquals(2, (int) DBManager.getInstance(app).queryOne("WHH2026002").getType());

        // Registering before the service starts ensures that no progress event is missed.
        EventBus.getDefault().register(this);
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        // Each outcome is awaited separately: CheckerID on the server bill, deletion of the local
        // record, then the success event.
        StandInRule.waitFor(() -> bill("WHH2026002").has("CheckerID"));
        StandInRule.waitFor(() -> DBManager.getInstance(app).queryOne("WHH2026002") == null);
        StandInRule.waitFor(() -> done("上传成功") != null);
        EventBus.getDefault().unregister(this);

        // The upload key joins the bill code and the photo's file name with a slash, for example
        // WHH2026002/ followed by that name.
        assertEquals("WHH2026002/" + picture.getName(), standIn.server.store().list("uploads").get(0).get("key").getAsString());
        assertEquals("1", bill("WHH2026002").get("Qty").getAsString());
        // whyDeath carries the id of the default reason, 1, not its text 疫病死亡.
        assertEquals("1", standIn.server.store().list("surveys").get(0).getAsJsonObject("Survey").get("whyDeath").getAsString());
        assertEquals(1, done("上传成功").getProgress());
    }

    @Test
    public void deathCountIsRequired() {
        SurveyInfoActivity form = SurveyTesting.form("东关散养户");
        SurveyTesting.submit(form, "", "20");
        // An empty death count puts the error on the field and starts no upload service.
        assertEquals("请输入实际死亡数量", ((EditText) form.findViewById(R.id.et_number_survey_info)).getError().toString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aWeightWithDecimalsOpensTheEarmarks() {
        bill("WHH2026001").addProperty("AnimalTypeID", 10); // an insured bill declared by weight
        SurveyInfoActivity form = SurveyTesting.form("城关养猪场");
        ((EditText) form.findViewById(R.id.et_number_survey_info)).setText("12.5");
        ((EditText) form.findViewById(R.id.et_claims_number_survey_info)).setText("1");
        StandInRule.click(form.findViewById(R.id.ll_earmarkAdmin_survey_info));
        Intent tags = StandInRule.started(form, AdminEarmarkActivity2.class);
        assertNotNull(tags);
        // With 12.5 as the count and 1 as claims, the earmark screen is still opened and receives
        // number2 as the string "11".
        assertEquals("11", tags.getStringExtra("number2"));
    }

    @Test
    public void serverRefusalIsReportedAndTheSurveyKept() throws Exception {
        SurveyInfoActivity form = SurveyTesting.form("东关散养户");
        SurveyTesting.tag(form, "141010200001101");
        SurveyTesting.submit(form, "1", "20");
        SurveyTesting.confirm();
        Intent upload = shadowOf(app).getNextStartedService();
        // someone else surveyed the bill meanwhile
        bill("WHH2026002").addProperty("CheckerID", "1002");

        EventBus.getDefault().register(this);
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        StandInRule.waitFor(() -> done("上传失败：该单据已查勘") != null);
        EventBus.getDefault().unregister(this);

        // After the refusal the local record remains, so the survey can be uploaded again later.
        assertTrue(DBManager.getInstance(app).queryOne("WHH2026002") != null);
    }

    @Test
    public void aSurveySubmittedWhileAnotherUploadsIsUploadedAfterIt() throws Exception {
        // Logging in gives one MainActivity from which both forms are opened in the same session.
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        SurveyInfoActivity form = SurveyTesting.form(main, "东关散养户"); // bill WHH2026002
        SurveyTesting.tag(form, "141010200001101");
        SurveyTesting.submit(form, "1", "20");
        SurveyTesting.confirm();
        Intent first = shadowOf(app).getNextStartedService();
        form = SurveyTesting.form(main, "刘庄养殖户"); // bill WHH2026006, as plain
        SurveyTesting.tag(form, "141010200001102");
        SurveyTesting.submit(form, "1", "20");
        SurveyTesting.confirm();
        Intent second = shadowOf(app).getNextStartedService();
        assertNotNull(second);

        // the second survey reaches the service while the first still uploads
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class, first).create();
        service.startCommand(0, 1);
        service.withIntent(second).startCommand(0, 2);
        for (String code : new String[]{"WHH2026002", "WHH2026006"}) {
            // The loop variable is effectively final, so the lambda can capture it; each bill must
            // lose its local record and gain CheckerID on the server.
            StandInRule.waitFor(() -> DBManager.getInstance(app).queryOne(code) == null && bill(code).has("CheckerID"));
        }
    }
}
