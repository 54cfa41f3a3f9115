package com.sl.qcpdj.ui.shoujiche;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.shoujiche.activity.ChioceEarActivity;
import com.sl.qcpdj.ui.shoujiche.activity.EarMarkReportedActivity;
import com.sl.qcpdj.ui.shoujiche.activity.EarMarkSupplementActivity;
import com.sl.qcpdj.ui.shoujiche.activity.InputCodeActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReadEarMarkActivity;
import com.sl.qcpdj.zxing.CaptureActivity;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Lost-tag report and replacement (报损补标): a fitted tag reported lost on the tag reader the menu opens, the
 * seeded application's label (use 410102202612010001) scanned, a new tag of its use chosen and fitted in its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class LostTagTest {

    private static final String USE_ID = "410102202612010001"; // its free tags 093 and 094

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void releaseCamera() {
        FakeCamera.closeAll();
    }

    @Test
    public void fittedTagReportedLostIsReplacedByTheScannedOne() throws Exception {
        // 096, fitted in place of the seeded loss report's tag; 093 chosen after the label's scan
        EarMarkSupplementActivity supplement = supplement("113011000100096");
        ListView rows = supplement.findViewById(R.id.lv_reported);

        // 再扫: the chooser of the label's tags (换标 2), the tag chosen there back through the scanner (6, "earmarks")
        click(supplement.findViewById(R.id.bt_reported_again));
        CaptureActivity scanner = scanner(supplement);
        ChioceEarActivity chooser = choose(scanner, 1);
        assertEquals(6, chooser.getIntent().getIntExtra("type", 0));
        Screens.handBack(scanner, chooser);
        assertTrue(scanner.isFinishing());
        assertEquals(6, shadowOf(scanner).getResultCode());
        assertEquals("113011000100094", shadowOf(scanner).getResultIntent().getStringExtra("earmarks"));
        Screens.handBack(supplement, scanner);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("113011000100094", rows.getAdapter().getItem(1));

        // two tags for one lost are refused; the second taken off the list, the first fitted
        ((EditText) supplement.findViewById(R.id.et_mark_loss)).setText("耳标脱落");
        click(supplement.findViewById(R.id.bt_reported_commit));
        assertEquals("换标数量与报损数量不符", ShadowToast.getTextOfLatestToast());
        rows.performItemClick(null, 1, 1);
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(supplement.findViewById(R.id.bt_reported_commit));

        waitFor(() -> "报损补标成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, standIn.server.store().list("earmarkLosses").size());
        JsonObject loss = standIn.server.store().list("earmarkLosses").get(1);
        assertEquals("113011000100096", loss.get("LossEar").getAsString());
        assertEquals("113011000100093", loss.get("AssignEar").getAsString());
        assertEquals("耳标脱落", loss.get("LossReason").getAsString());
    }

    @Test
    public void replacementOfAnotherUseIsRefused() throws Exception {
        // 王家养殖户's tag 091 (use U1001), fitted at its quarantine, is reported lost; 孙养殖户's label is scanned
        JsonObject fitted = new JsonObject();
        fitted.addProperty("EarmarkNumbers", "113011000100091");
        standIn.server.store().add("quarantines", fitted);
        EarMarkSupplementActivity supplement = supplement("113011000100091");

        ((EditText) supplement.findViewById(R.id.et_mark_loss)).setText("耳标脱落");
        click(supplement.findViewById(R.id.bt_reported_commit));
        waitFor(() -> "耳标113011000100093不属于本保单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, standIn.server.store().list("earmarkLosses").size());
    }

    @Test
    public void tagNeverFittedCannotBeReportedLost() {
        EarMarkReportedActivity reported = reported("113011000100094");
        click(reported.findViewById(R.id.bt_reported_commit));

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("113011000100094,未佩戴或已报损，不能报损", ShadowToast.getTextOfLatestToast());
        assertFalse(StandInRule.started(reported, CaptureActivity.class) != null);
    }

    @Test
    public void rowTakenOffTheLossListIsLeftOutOfTheCheck() {
        EarMarkReportedActivity reported = reported("113011000100094");
        // 扫码添加: a second tag typed on the reader it opens (type 5)
        click(reported.findViewById(R.id.bt_reported_again));
        ReadEarMarkActivity again = Screens.next(reported, ReadEarMarkActivity.class);
        assertEquals("113011000100096", type(again, "00100096")); // after the prefix kept from 094
        Screens.handBack(reported, again);
        ListView rows = reported.findViewById(R.id.lv_reported);
        assertEquals(2, rows.getAdapter().getCount());

        // the never-fitted 094 taken off by a long press; only 096 is checked
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        click(delete.getButton(DialogInterface.BUTTON_POSITIVE));
        click(reported.findViewById(R.id.bt_reported_commit));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != delete
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_nopermisson_msg) != null);
        assertEquals("请为该牲畜佩戴一枚耳标", ((TextView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(R.id.tv_dialog_nopermisson_msg)).getText().toString());
    }

    @Test
    public void manualEntryStartsFromTheLastTagsFirstSevenDigits() {
        ReadEarMarkActivity reader = reader();
        type(reader, "141010200000021");
        assertEquals("141010200000022", type(reader, "00000022"));
    }

    /** On a camera without a flash, the reader's light button leaves the reader previewing. */
    @Test
    public void lightButtonOnACameraWithoutFlashKeepsThePreview() {
        ReadEarMarkActivity reader = reader();
        FakeCamera.createSurfaces(reader.getWindow().getDecorView());
        FakeCamera.removeFlash();
        click(reader.findViewById(R.id.btnClose_readEarMark));
        assertTrue(shadowOf(FakeCamera.lastOpened).isPreviewing());
    }

    /**
     * 报损补标: the tag typed on the reader and reported lost, 下一步 to the scanner, the application's label shown to
     * it, the first tag of the chooser it opens (换标 1) confirmed; the replacement page the chooser opens.
     */
    private static EarMarkSupplementActivity supplement(String lost) throws Exception {
        EarMarkReportedActivity reported = reported(lost);
        click(reported.findViewById(R.id.bt_reported_commit));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_nopermisson_msg) != null);
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请为该牲畜佩戴一枚耳标", ((TextView) next.findViewById(R.id.tv_dialog_nopermisson_msg)).getText().toString());
        click(next.getButton(DialogInterface.BUTTON_POSITIVE));
        ChioceEarActivity chooser = choose(scanner(reported), 0);
        assertEquals(5, chooser.getIntent().getIntExtra("type", 0));
        return Screens.next(chooser, EarMarkSupplementActivity.class);
    }

    /** The loss list the reader opens once the tag is typed on it. */
    private static EarMarkReportedActivity reported(String tag) {
        ReadEarMarkActivity reader = reader();
        type(reader, tag);
        return Screens.next(reader, EarMarkReportedActivity.class);
    }

    /**
     * The tag reader the menu 报损补标 opens, on a phone whose camera and storage the app may use (else the reader
     * asks for them one at a time) and whose ringer is off (the scanner then loads no beep).
     */
    private static ReadEarMarkActivity reader() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        return Screens.menu("报损补标", ReadEarMarkActivity.class);
    }

    /** The label scanner a screen started, its camera on. */
    private static CaptureActivity scanner(Activity from) {
        CaptureActivity scanner = Screens.next(from, CaptureActivity.class);
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        return scanner;
    }

    /** Shows the scanner the application's label; in the chooser it opens, the tag at a position picked and confirmed. */
    private static ChioceEarActivity choose(CaptureActivity scanner, int position) throws Exception {
        FakeCamera.showQrCode(USE_ID);
        ChioceEarActivity chooser = Screens.next(scanner, ChioceEarActivity.class);
        ExpandableListView list = chooser.findViewById(R.id.expandableList);
        waitFor(() -> list.getExpandableListAdapter() != null);
        GridView grid = list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.Gv);
        grid.performItemClick(null, position, position);
        click(chooser.findViewById(R.id.rg_btn));
        return chooser;
    }

    /** Taps the reader's manual entry, types the digits and commits; the reader gets the tag the entry returns. */
    private static String type(ReadEarMarkActivity reader, String digits) {
        click(reader.findViewById(R.id.btnScan_readEarMark));
        InputCodeActivity entry = Screens.next(reader, InputCodeActivity.class);
        ((EditText) entry.findViewById(R.id.et_security)).setText(digits);
        click(entry.findViewById(R.id.ll_inputcode_commit));
        assertTrue(entry.isFinishing());
        Screens.handBack(reader, entry);
        return shadowOf(entry).getResultIntent().getStringExtra("earmark");
    }
}
