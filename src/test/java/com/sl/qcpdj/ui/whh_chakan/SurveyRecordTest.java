/*
 * Follows a submitted survey through the records screen. openRecords() submits a survey for
 * WHH2026002, discards the upload service the form started, accepts the list's offer to upload
 * waiting records, and builds SurveyRecordActivity from the intent that this offer starts. The
 * not-uploaded tab lists the waiting survey with an upload button, whose service the test again
 * runs by hand; results come back as dialogs found by their message. row() reads rows of either
 * tab, and pullUp() feeds raw touch events so that the uploaded tab loads its next page.
 */
package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The survey records: a submitted survey waits in the not-uploaded tab, is uploaded from there and then listed as uploaded. */
@RunWith(RobolectricTestRunner.class)
public class SurveyRecordTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private SurveyRecordActivity openRecords() throws Exception {
        SurveyTesting.reset();
        // a survey of WHH2026002 with its picture and tag, submitted; the upload the form starts does not get through
        SurveyInfoActivity form = SurveyTesting.form("东关散养户");
        SurveyTesting.photo(form);
        SurveyTesting.tag(form, "141010200001101");
        SurveyTesting.submit(form, "1", "20");
        SurveyTesting.confirm();
        // Dropping the form's upload intent keeps the survey waiting, and later calls to
        // getNextStartedService then see only services started from the records screen.
        shadowOf(form.getApplication()).clearStartedServices();

        SurveyListActivity list = Screens.menu("现场查勘", SurveyListActivity.class);
        // the list offers the waiting upload first
        AlertDialog[] offer = new AlertDialog[1];
        // The one-element array lets the lambda hand out the dialog it found, since captured
        // locals must be effectively final.
        StandInRule.waitFor(() -> (offer[0] = (AlertDialog) SurveyTesting.dialog("您有尚未上传的查勘记录，是否立即上传？")) != null);
        // Accepting the offer is what starts SurveyRecordActivity.
        offer[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent records = StandInRule.started(list, SurveyRecordActivity.class);
        assertNotNull(records);
        return Robolectric.buildActivity(SurveyRecordActivity.class, records).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Null when no holder exists even after scrolling, for instance while the adapter is still
        // empty; callers wait on it as "not ready".
        return holder == null ? null : holder.itemView;
    }

    /** Drags the list up with a finger until it can scroll no further. */
    private static void pullUp(RecyclerView rv) {
        // Drags run down the horizontal centre of the list.
        int x = rv.getWidth() / 2;
        // At most 20 drags are made, stopping once the list cannot scroll further down; the cap
        // ends the loop if loading keeps extending the list.
        for (int drag = 0; drag < 20 && rv.canScrollVertically(1); drag++) {
            long t = SystemClock.uptimeMillis();
            // Each drag presses one pixel above the bottom edge, moves up 10 px every 16 ms for
            // ten steps, 100 px in all, and lifts at that point 500 ms after the press.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, rv.getHeight() - 1, 0));
            for (int i = 1; i <= 10; i++) {
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, rv.getHeight() - 1 - i * 10, 0));
            }
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, rv.getHeight() - 101, 0));
            // Waiting for the idle state lets the fling settle, so canScrollVertically reflects
            // the final position on the next check.
            StandInRule.waitFor(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Test
    public void waitingSurveyIsUploadedAndListedAsUploaded() throws Exception {
        SurveyRecordActivity records = openRecords();
        RecyclerView waiting = records.findViewById(R.id.lv_search_not_upload_fragment);
        StandInRule.waitFor(() -> row(waiting, 0) != null);
        assertEquals("东关散养户", ((TextView) row(waiting, 0).findViewById(R.id.tv_name_item_not_upload)).getText().toString());

        StandInRule.click(row(waiting, 0).findViewById(R.id.btn_upload_item_not_upload));
        Intent upload = shadowOf(records.getApplication()).getNextStartedService();
        assertNotNull(upload);
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        AlertDialog[] done = new AlertDialog[1];
        StandInRule.waitFor(() -> (done[0] = (AlertDialog) SurveyTesting.dialog("上传成功")) != null);
        // The waiting list is expected to empty only after the success dialog is accepted.
        done[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandInRule.waitFor(() -> waiting.getAdapter().getItemCount() == 0);
        // One stored upload, the survey's single picture.
        assertEquals(1, standIn.server.store().list("uploads").size());

        ((RadioButton) records.findViewById(R.id.rb_uploaded_survey_record)).setChecked(true);
        // The tab's RecyclerView may not exist until the uploaded tab is built, so the null checks
        // come before the count.
        StandInRule.waitFor(() -> {
            RecyclerView list = records.findViewById(R.id.lv_search_uploaded);
            // the user's four surveyed bills awaiting collection (WHH6001 first) and the paging footer
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 5;
        });
        RecyclerView uploaded = records.findViewById(R.id.lv_search_uploaded);
        // Position 1 is the survey just uploaded; WHH6001 holds position 0.
        assertEquals("东关散养户", ((TextView) row(uploaded, 1).findViewById(R.id.tv_farm_name_item_survey_record)).getText().toString());
        // pulled up to the end: the next page is empty, and the footer says so
        pullUp(uploaded);
        int footer = uploaded.getAdapter().getItemCount() - 1;
        // The footer's end text appears only once a further page has come back empty.
        StandInRule.waitFor(() -> row(uploaded, footer).findViewById(R.id.tv_end).isShown());
        assertEquals("没有更多了", ((TextView) row(uploaded, footer).findViewById(R.id.tv_end)).getText().toString());

        // a surveyed bill awaiting collection shows its hand-over code
        StandInRule.click(row(uploaded, 2).findViewById(R.id.btn_code_item_survey_record));
        Intent[] code = new Intent[1];
        StandInRule.waitFor(() -> (code[0] = StandInRule.started(records, CodeActivity.class)) != null);
        CodeActivity popup = Robolectric.buildActivity(CodeActivity.class, code[0]).setup().get();
        StandInRule.waitFor(() -> popup.findViewById(R.id.iv_code_ac).getVisibility() == View.VISIBLE);
        assertEquals("WHH2026003", ((TextView) popup.findViewById(R.id.tv_butie)).getText().toString());
        // The id extra joins HJ1001 and the bill code with a pipe.
        assertEquals("HJ1001|WHH2026003", code[0].getStringExtra("id"));
    }

    @Test
    public void searchLeavesOutAnUnsubmittedForm() throws Exception {
        SurveyRecordActivity records = openRecords();
        RecyclerView waiting = records.findViewById(R.id.lv_search_not_upload_fragment);
        StandInRule.waitFor(() -> row(waiting, 0) != null);
        // another bill's form opened and left unsubmitted: kept on the phone, not waiting for upload
        StandInRule.click(SurveyTesting.form("城关养猪场").findViewById(R.id.toolbar_back));
        ((TextView) records.findViewById(R.id.et_search_not_upload_fragment)).setText("城关养猪场");
        StandInRule.click(records.findViewById(R.id.tv_search_not_upload_fragment));
        StandInRule.waitFor(() -> waiting.getAdapter().getItemCount() == 0);
        // An empty search result shows the hint view in place of rows.
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_hint_not_upload_fragment).getVisibility());
    }

    @Test
    public void missingPictureStopsTheUploadWithItsReason() throws Exception {
        SurveyRecordActivity records = openRecords();
        // assertTrue also proves the picture existed before it was deleted.
        assertTrue(new File(DBManager.getInstance(records).queryPicList("WHH2026002", 1).get(0).getBaseFileName()).delete());
        RecyclerView waiting = records.findViewById(R.id.lv_search_not_upload_fragment);
        StandInRule.waitFor(() -> row(waiting, 0) != null);
        StandInRule.click(row(waiting, 0).findViewById(R.id.btn_upload_item_not_upload));
        Robolectric.buildService(UploadService.class, shadowOf(records.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        StandInRule.waitFor(() -> SurveyTesting.dialog("图片不存在") != null);
        // No CheckerID on the server bill shows that the survey never reached it.
        assertTrue(!standIn.server.store().find("bills", "BillCode", "WHH2026002").has("CheckerID"));
    }
}
