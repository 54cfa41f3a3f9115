/*
 * Exercises the stock-in, issue and transfer screens through manual code entry. Afterwards it
 * reads packs from the server store to see which unit holds each one, by its OuId. typeCode is the
 * shared path: it opens a scanner's manual input, types a code, taps OK, checks that the input
 * screen finished and hands its result back to the scanner; Screens.next then yields the list
 * screen the scanner starts. Toasts and dialogs are awaited because the looper is paused. Each
 * refused case checks that the pack's OuId has not changed.
 */
package com.sl.qcpdj.ui.earmark;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.started;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.earmark.activity.AdjustManualActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkAdjust2Activity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkAdjustActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkFaFangActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkQianShouActivity;
import com.sl.qcpdj.ui.earmark.activity.FaFangInputActivity;
import com.sl.qcpdj.ui.earmark.activity.FaFangListActivity;
import com.sl.qcpdj.ui.earmark.activity.QianShouInputActivity;
import com.sl.qcpdj.ui.earmark.activity.QianShowListActivity;
import com.sl.qcpdj.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;


/**
 * Ear-tag stock jobs against the stand-in server: stock-in (耳标入库), issue to a township unit
 * (耳标发放) and transfer between units (耳标调剂), each from the scanner the main menu opens after
 * vet01 logs in, typing the box code by hand; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EarmarkStockTest {

    /**
     * JUnit builds a new instance, and so a new rule, for each test; pack() reads that rule's
     * server store.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private JsonObject pack(String code) {
        // Looks a pack up by PackCode; the tests read its OuId, where 301 is vet01's unit.
        return standIn.server.store().find("earmarkPacks", "PackCode", code);
    }

    /** Taps manual input on a scanner, types the code in the input screen and hands its result back. */
    private static <I extends Activity> void typeCode(Activity scanner, Class<I> input, int field, int ok, String code) {
        click(scanner.findViewById(R.id.bt_bottom_input));
        I screen = Screens.next(scanner, input);
        ((EditText) screen.findViewById(field)).setText(code);
        click(screen.findViewById(ok));
        // A valid code finishes the input screen; a code of the wrong length keeps it open, as
        // manualInputRejectsACodeOfWrongLength checks.
        assertTrue(screen.isFinishing());
        // Delivers the finished screen's result to the scanner, which then starts its list screen.
        Screens.handBack(scanner, screen);
    }

    @Test
    public void stockInTakesTheBoxIntoTheUnitsStock() {
        EarmarkQianShouActivity scanner = EarmarkTesting.menu("耳标入库", EarmarkQianShouActivity.class);
        typeCode(scanner, QianShouInputActivity.class, R.id.manual_et_qianshou_input, R.id.manual_but_qianshou_input, "4101020001-00000001");
        QianShowListActivity list = Screens.next(scanner, QianShowListActivity.class);

        click(list.findViewById(R.id.btn_heyan_qianshoulist));
        // Confirm is refused until verify has passed, as the next test shows, so the pass toast is
        // awaited first.
        waitFor(() -> "核验通过".equals(ShadowToast.getTextOfLatestToast()));
        click(list.findViewById(R.id.btn_confirm_qianshoulist));
        // The success dialog reports 20 tags for the box.
        EarmarkTesting.dialogSaying("入库成功，共20枚耳标");

        // Both packs checked, 00000011 and 00000012, now belong to unit 301.
        assertEquals(301, pack("4101020001-00000011").get("OuId").getAsInt());
        assertEquals(301, pack("4101020001-00000012").get("OuId").getAsInt());
    }

    @Test
    public void stockInVerifyMarksACodeTheServerRejects() {
        EarmarkQianShouActivity scanner = EarmarkTesting.menu("耳标入库", EarmarkQianShouActivity.class);
        typeCode(scanner, QianShouInputActivity.class, R.id.manual_et_qianshou_input, R.id.manual_but_qianshou_input, "4101020003-00000003");
        QianShowListActivity list = Screens.next(scanner, QianShowListActivity.class);

        // Confirm before verify is refused with a toast and no request.
        click(list.findViewById(R.id.btn_confirm_qianshoulist));
        assertEquals("请先核验", ShadowToast.getTextOfLatestToast());
        click(list.findViewById(R.id.btn_heyan_qianshoulist));
        RecyclerView rows = list.findViewById(R.id.recyclerView_qianshowlist);
        // After verify, the single row is marked 已入库.
        waitFor(() -> rows.getChildCount() == 1 && "已入库".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_info_item_qianshou)).getText().toString()));
        click(list.findViewById(R.id.btn_confirm_qianshoulist));
        // Confirm after a failed verify is still refused.
        waitFor(() -> "核验未通过".equals(ShadowToast.getTextOfLatestToast()));
        // The pack stays with unit 302.
        assertEquals(302, pack("4101020003-00000031").get("OuId").getAsInt());
    }

    @Test
    public void manualInputRejectsACodeOfWrongLength() {
        EarmarkQianShouActivity scanner = EarmarkTesting.menu("耳标入库", EarmarkQianShouActivity.class);
        click(scanner.findViewById(R.id.bt_bottom_input));
        QianShouInputActivity input = Screens.next(scanner, QianShouInputActivity.class);
        ((EditText) input.findViewById(R.id.manual_et_qianshou_input)).setText("4101020001-0001");
        click(input.findViewById(R.id.manual_but_qianshou_input));
        assertTrue(!input.isFinishing());
    }

    @Test
    public void issueMovesTheBoxToTheChosenTownUnit() {
        EarmarkFaFangActivity scanner = EarmarkTesting.menu("耳标发放", EarmarkFaFangActivity.class);
        typeCode(scanner, FaFangInputActivity.class, R.id.manual_et_fafang_input, R.id.manual_but_fafang_input, "4101020002-00000001");
        FaFangListActivity list = Screens.next(scanner, FaFangListActivity.class);

        // Opens the picker of units the box can be issued to.
        click(list.findViewById(R.id.btn_choose_fafanglist));
        AlertDialog units = EarmarkTesting.itemsDialog();
        // Item 1 is 东关镇畜牧兽医站; the packs should end up with unit 303 once it is chosen.
        assertEquals("东关镇畜牧兽医站", units.getListView().getAdapter().getItem(1).toString());
        shadowOf(units).clickOnItem(1);
        click(list.findViewById(R.id.btn_confirm_fafanglist));
        // The issue is asynchronous, so the test waits until the first pack has moved.
        waitFor(() -> pack("4101020002-00000011").get("OuId").getAsInt() == 303);
        assertEquals(303, pack("4101020002-00000012").get("OuId").getAsInt());
    }

    @Test
    public void issueSwitchedToCassettesDoesNotCarryABoxListedBefore() {
        // One login shared by both visits to the issue screen.
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        EarmarkFaFangActivity scanner = EarmarkTesting.menu(main, "耳标发放", EarmarkFaFangActivity.class);
        typeCode(scanner, FaFangInputActivity.class, R.id.manual_et_fafang_input, R.id.manual_but_fafang_input, "4101020002-00000001");
        // Leaves the list after one box was listed there.
        click(Screens.next(scanner, FaFangListActivity.class).findViewById(R.id.toolbar_back));

        EarmarkFaFangActivity again = EarmarkTesting.menu(main, "耳标发放", EarmarkFaFangActivity.class);
        // Switches to cassettes before typing a cassette code.
        click(again.findViewById(R.id.rb_cassette_fafang));
        typeCode(again, FaFangInputActivity.class, R.id.manual_et_fafang_input, R.id.manual_but_fafang_input, "4101020002-00000011");
        RecyclerView rows = Screens.next(again, FaFangListActivity.class).findViewById(R.id.recyclerView_fafanglist);
        // Only the cassette is listed; the box from the first visit is not carried over.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void issueOfABoxNotInStockShowsTheServerMessage() {
        EarmarkFaFangActivity scanner = EarmarkTesting.menu("耳标发放", EarmarkFaFangActivity.class);
        typeCode(scanner, FaFangInputActivity.class, R.id.manual_et_fafang_input, R.id.manual_but_fafang_input, "4101020003-00000003");
        FaFangListActivity list = Screens.next(scanner, FaFangListActivity.class);
        click(list.findViewById(R.id.btn_choose_fafanglist));
        // Item 0 is picked; the refusal concerns the box, not the unit.
        shadowOf(EarmarkTesting.itemsDialog()).clickOnItem(0);
        click(list.findViewById(R.id.btn_confirm_fafanglist));
        // The server's message names the code that is not in stock.
        waitFor(() -> "4101020003-00000003 不在本单位库存中".equals(ShadowToast.getTextOfLatestToast()));
        // The pack stays with unit 302.
        assertEquals(302, pack("4101020003-00000031").get("OuId").getAsInt());
    }

    @Test
    public void transferMovesTheBoxAfterTheServerChecksIt() {
        EarmarkAdjustActivity scanner = EarmarkTesting.menu("耳标调剂", EarmarkAdjustActivity.class);
        click(scanner.findViewById(R.id.bt_bottom_input));
        AdjustManualActivity manual = Screens.next(scanner, AdjustManualActivity.class);
        ((EditText) manual.findViewById(R.id.et_manual_adjust_manual)).setText("4101020002-00000002");
        click(manual.findViewById(R.id.btn_adjust_manual));
        // The server's check comes back as a dialog naming the holding unit and the count; its
        // positive button opens the transfer screen.
        EarmarkTesting.press(EarmarkTesting.dialogSaying("该箱耳标已发放给城关镇畜牧兽医站，共2盒，可以调剂"), DialogInterface.BUTTON_POSITIVE);
        EarmarkAdjust2Activity adjust = Screens.next(manual, EarmarkAdjust2Activity.class);
        // The transfer screen repeats where the box currently is.
        assertEquals("该箱耳标已发放给城关镇畜牧兽医站", ((TextView) adjust.findViewById(R.id.tv_where_adjust2)).getText().toString());

        // The unit list loads behind a progress dialog; the picker is opened only after that
        // dialog is gone.
        EarmarkTesting.loaded();
        click(adjust.findViewById(R.id.tv_getName_adjust2));
        // Item 0, which the confirmation names as 南关镇畜牧兽医站.
        shadowOf(EarmarkTesting.itemsDialog()).clickOnItem(0);
        click(adjust.findViewById(R.id.btn_ok_adjust2));
        EarmarkTesting.press(EarmarkTesting.dialogSaying("确定从城关镇畜牧兽医站调剂到南关镇畜牧兽医站吗?"), DialogInterface.BUTTON_POSITIVE);
        // Both packs of the box move to unit 302.
        waitFor(() -> pack("4101020002-00000021").get("OuId").getAsInt() == 302);
        assertEquals(302, pack("4101020002-00000022").get("OuId").getAsInt());
    }

    @Test
    public void transferOfABoxOfAnotherUnitIsRefused() {
        EarmarkAdjustActivity scanner = EarmarkTesting.menu("耳标调剂", EarmarkAdjustActivity.class);
        click(scanner.findViewById(R.id.bt_bottom_input));
        AdjustManualActivity manual = Screens.next(scanner, AdjustManualActivity.class);
        ((EditText) manual.findViewById(R.id.et_manual_adjust_manual)).setText("4101020003-00000003");
        click(manual.findViewById(R.id.btn_adjust_manual));
        // The refusal comes as a dialog, and no transfer screen is started.
        EarmarkTesting.dialogSaying("该箱不在本单位库存中");
        assertEquals(null, started(manual, EarmarkAdjust2Activity.class));
        // The pack stays with unit 302.
        assertEquals(302, pack("4101020003-00000031").get("OuId").getAsInt());
    }
}
