package com.sl.qcpdj.ui.shoujiche;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.shoujiche.activity.EarMarkReportedActivity;
import com.sl.qcpdj.ui.shoujiche.activity.EarMarkSupplementActivity;
import com.sl.qcpdj.ui.shoujiche.activity.InputCodeActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReadEarMarkActivity;
import com.sl.qcpdj.zxing.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Lost-tag report and replacement (报损补标): a fitted tag reported lost, a new tag fitted in its place. */
@RunWith(RobolectricTestRunner.class)
public class LostTagTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void fittedTagReportedLostIsReplacedByTheScannedOne() {
        // the lost tag typed on the reader's manual entry: 096, fitted in place of the seeded loss report's tag
        ReadEarMarkActivity reader = Screens.menu("报损补标", ReadEarMarkActivity.class);
        type(reader, "113011000100096");
        EarMarkReportedActivity reported = Screens.next(reader, EarMarkReportedActivity.class);
        click(reported.findViewById(R.id.bt_reported_commit));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_nopermisson_msg) != null);
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请为该牲畜佩戴一枚耳标", ((TextView) next.findViewById(R.id.tv_dialog_nopermisson_msg)).getText().toString());
        click(next.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotNull(StandInRule.started(reported, CaptureActivity.class));

        // the replacement tag chosen after the scan, with the reason: one of another use, one lost, one of the use
        replace("113011000100091");
        waitFor(() -> "耳标113011000100091不属于本保单".equals(ShadowToast.getTextOfLatestToast()));
        replace("113011000100095");
        waitFor(() -> "耳标113011000100095已报损".equals(ShadowToast.getTextOfLatestToast()));
        replace("113011000100093");

        waitFor(() -> "报损补标成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, standIn.server.store().list("earmarkLosses").size());
        JsonObject loss = standIn.server.store().list("earmarkLosses").get(1);
        assertEquals("113011000100096", loss.get("LossEar").getAsString());
        assertEquals("113011000100093", loss.get("AssignEar").getAsString());
        assertEquals("耳标脱落", loss.get("LossReason").getAsString());
    }

    @Test
    public void tagNeverFittedCannotBeReportedLost() {
        EarMarkReportedActivity reported = Robolectric.buildActivity(EarMarkReportedActivity.class,
                new Intent().putExtra("earmark", "113011000100094")).setup().get();
        click(reported.findViewById(R.id.bt_reported_commit));

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("113011000100094,未佩戴或已报损，不能报损", ShadowToast.getTextOfLatestToast());
        assertFalse(StandInRule.started(reported, CaptureActivity.class) != null);
    }

    @Test
    public void manualEntryStartsFromTheLastTagsFirstSevenDigits() {
        ReadEarMarkActivity reader = Screens.menu("报损补标", ReadEarMarkActivity.class);
        type(reader, "141010200000021");
        assertEquals("141010200000022", type(reader, "00000022"));
    }

    /** Taps the reader's manual entry, types the digits and commits; the reader gets the tag the entry returns. */
    private static String type(ReadEarMarkActivity reader, String digits) {
        click(reader.findViewById(R.id.btnScan_readEarMark));
        Intent open = StandInRule.started(reader, InputCodeActivity.class);
        InputCodeActivity entry = Robolectric.buildActivity(InputCodeActivity.class, open).setup().get();
        ((EditText) entry.findViewById(R.id.et_security)).setText(digits);
        click(entry.findViewById(R.id.ll_inputcode_commit));
        assertTrue(entry.isFinishing());
        shadowOf(reader).receiveResult(open, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        return shadowOf(entry).getResultIntent().getStringExtra("earmark");
    }

    /** The replacement page with the tag chosen after the scan: the reason typed and committed. */
    private static void replace(String tag) {
        EarMarkSupplementActivity supplement = Robolectric.buildActivity(EarMarkSupplementActivity.class,
                new Intent().putExtra("earmarks", tag)).setup().get();
        ((EditText) supplement.findViewById(R.id.et_mark_loss)).setText("耳标脱落");
        click(supplement.findViewById(R.id.bt_reported_commit));
    }
}
