/*
 * Covers the abandoned-livestock records screen: the code button on the first row, paging, and
 * saving the registration form with and without a signature. Each test calls SurveyTesting.reset
 * before opening the screen. openForm builds the form activity itself from the intent the records
 * screen started. The paging test stops the server so page two fails, then restarts it on the same
 * port.
 */
package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Abandoned dead livestock: the registrations listed from the main menu, one's hand-over code, one registered with the vet's signature. */
@RunWith(RobolectricTestRunner.class)
public class AbandonedRegistrationTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Returns the first row's holder, or null while the list has no adapter or no rows. It idles
     * the main looper first, so it can serve as a waitFor condition.
     */
    private static RecyclerView.ViewHolder row(SurveyRecordDQActivity records) {
        RecyclerView rv = records.findViewById(R.id.rv_case_all);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition can also give null if row 0 is not laid out yet.
        return rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0 ? null : rv.findViewHolderForAdapterPosition(0);
    }

    /** The registration form of the listed bill, opened from the records of the menu. */
    private SurveyInfoDQActivity openForm() throws Exception {
        SurveyTesting.reset();
        SurveyRecordDQActivity records = Screens.menu("丢弃病死畜登记", SurveyRecordDQActivity.class);
        StandInRule.waitFor(() -> row(records) != null);
        // The first row is expected to show the farm name 路边丢弃.
        assertEquals("路边丢弃", ((TextView) row(records).itemView.findViewById(R.id.tv_farm_name_item_survey_record)).getText().toString());

        StandInRule.click(row(records).itemView.findViewById(R.id.btn_survey_item_survey_record));
        Intent form = StandInRule.started(records, SurveyInfoDQActivity.class);
        assertNotNull(form);
        // setup takes the activity through create, start and resume with the started intent, so
        // the form reads its extras as it would on a real launch.
        SurveyInfoDQActivity registration = Robolectric.buildActivity(SurveyInfoDQActivity.class, form).setup().get();
        // The township field reading 城关镇 is used as the sign that the form's data has loaded.
        StandInRule.waitFor(() -> "城关镇".contentEquals(((TextView) registration.findViewById(R.id.tv_town_ship)).getText()));
        return registration;
    }

    @Test
    public void registrationOffersItsHandOverCode() throws Exception {
        SurveyTesting.reset();
        SurveyRecordDQActivity records = Screens.menu("丢弃病死畜登记", SurveyRecordDQActivity.class);
        StandInRule.waitFor(() -> row(records) != null);
        StandInRule.click(row(records).itemView.findViewById(R.id.btn_code_item_survey_record));
        Intent[] code = new Intent[1];
        // A one-element array lets the lambda keep the intent it found while polling.
        StandInRule.waitFor(() -> (code[0] = StandInRule.started(records, CodeActivity.class)) != null);
        // The id is two parts joined by "|", and the second part is the bill code DQ2026001.
        assertEquals("HJ1001|DQ2026001", code[0].getStringExtra("id"));
    }

    @Test
    public void aSecondPageThatFailsToLoadComesWithTheNextPull() throws Exception {
        SurveyTesting.reset();
        // i from 10 to 19 gives IDs D010 to D019 and codes DQ2026010 to DQ2026019.
        for (int i = 10; i < 20; i++) { // with DQ2026001 and DQ2026002, twelve registrations of vet01: two pages
            JsonObject bill = standIn.server.store().find("bills", "BillCode", "DQ2026001").deepCopy();
            bill.addProperty("ID", "D0" + i);
            bill.addProperty("BillCode", "DQ20260" + i);
            standIn.server.store().add("bills", bill);
        }
        SurveyRecordDQActivity records = Screens.menu("丢弃病死畜登记", SurveyRecordDQActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv_case_all);
        // The first page holds 10 rows.
        StandInRule.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        int port = standIn.server.port();
        standIn.server.stop(); // no connection while the second page is asked for
        // Drags until the list can no longer scroll down, at most 20 times, so a list that never
        // reaches its end cannot loop forever. Each drag waits for the scroll to go idle before
        // the next.
        for (int drag = 0; drag < 20 && rv.canScrollVertically(1); drag++) {
            Screens.drag(records, rv, 0.8f, 0.2f); // scrolled to its end, the list asks for the next page
            StandInRule.waitFor(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        // Unlike the vehicle test, the tip here must match the message exactly.
        StandInRule.waitFor(() -> "网络不可用，请检查网络".equals(Screens.tip()));
        StandInRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_tip));

        standIn.server.start(port);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the load-more footer closes
        // One more drag at the end asks for page two again, now that the server is back.
        Screens.drag(records, rv, 0.8f, 0.2f); // pulled up at its end
        StandInRule.waitFor(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // 12 is the first page's 10 plus the 2 remaining registrations.
        StandInRule.waitFor(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void registrationIsPostedWithTheSignature() throws Exception {
        SurveyInfoDQActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_number_survey_info)).setText("2");
        ((EditText) form.findViewById(R.id.et_number_one)).setText("1");
        // The "bitmap" extra of the signing screen's result is a file path, and only the file's
        // name is compared below.
        File signature = new File(shadowOf(Screens.sign(form, R.id.rl1_bbbb)).getResultIntent().getStringExtra("bitmap"));

        StandInRule.click(form.findViewById(R.id.tv_save_survey_info));
        JsonObject bill = standIn.server.store().find("bills", "BillCode", "DQ2026001");
        // bill is fetched once before the wait, so the wait succeeds only if the store updates
        // that same object in place.
        StandInRule.waitFor(() -> bill.get("Qty").getAsDouble() == 2);
        assertEquals(1, bill.get("group1").getAsInt());
        // The expected URL is the upload folder named by the bill code, followed by the signature
        // file's name.
        assertEquals("http://mobile.platform.example/upload/DQ2026001/" + signature.getName(), bill.get("fangyisign").getAsString());
    }

    @Test
    public void signatureIsRequired() throws Exception {
        SurveyInfoDQActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_number_survey_info)).setText("2");
        // Saves without signing.
        StandInRule.click(form.findViewById(R.id.tv_save_survey_info));
        assertNotNull(SurveyTesting.dialog("请签名"));
        // Qty is still 1, so the unsigned form posted nothing.
        assertEquals(1, standIn.server.store().find("bills", "BillCode", "DQ2026001").get("Qty").getAsInt());
    }
}
