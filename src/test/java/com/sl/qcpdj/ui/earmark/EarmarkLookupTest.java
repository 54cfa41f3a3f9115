package com.sl.qcpdj.ui.earmark;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.earmark.activity.EarmarkConfimActivity;
import com.sl.qcpdj.ui.earmark.activity.InquireEarMarkActivity;
import com.sl.qcpdj.ui.shoujiche.activity.InputCodeActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReadEarMarkActivity;
import com.sl.qcpdj.view.SecurityCodeView1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The ear-tag query (耳标查询) and the harmless-treatment tag confirmation (无害化耳标确认) from the
 * main menu: the tag typed on the tag reader's input page, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EarmarkLookupTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** Taps the main menu's item: the tag reader it opens. */
    private static ReadEarMarkActivity reader(String menu) {
        return Screens.menu(menu, ReadEarMarkActivity.class);
    }

    /** Types the tag on the tag reader's input page and opens the page it hands the tag to. */
    private static <T extends Activity> T read(ReadEarMarkActivity reader, String tag, Class<T> screen) {
        // The scan button on the reader leads to the manual input page rather than a camera.
        click(reader.findViewById(R.id.btnScan_readEarMark));
        InputCodeActivity input = Screens.next(reader, InputCodeActivity.class);
        // the page fills in the first seven digits of the last tag typed
        int filled = ((SecurityCodeView1) input.findViewById(R.id.edt_inputcode_code)).getEditText().length();
        ((EditText) input.findViewById(R.id.et_security)).setText(tag.substring(filled));
        // By now et_security holds only the tag's tail after the prefilled digits: with 7 filled,
        // 113011000100091 gives substring(7), that is 00100091; with none filled the whole tag is
        // typed.
        click(input.findViewById(R.id.toolbar_right));
        // The right toolbar button submits, and the screen it starts is returned typed as the
        // caller asked.
        return Screens.next(input, screen);
    }

    @Test
    public void queryShowsWhereTheTagWentAndItsDisposal() {
        InquireEarMarkActivity query = read(reader("耳标查询"), "113011000100091", InquireEarMarkActivity.class);
        TextView status = query.findViewById(R.id.tv_used);
        // The status text is filled only after the server answers, so it is waited on before its
        // content is compared.
        waitFor(() -> status.getText().length() > 0);
        assertEquals("耳标 113011000100091 已使用", status.getText().toString());
        // For this tag the disposal tab shows and the certificate tab stays gone.
        assertEquals(View.VISIBLE, query.findViewById(R.id.rb_Innocuous).getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.rb_out).getVisibility());
        // The farm name view exists only once the tag's details are loaded, so it is waited for
        // until findViewById finds it.
        waitFor(() -> query.findViewById(R.id.tv_farm_name) != null);
        assertEquals("王家养殖户", ((TextView) query.findViewById(R.id.tv_farm_name)).getText().toString());
        click(query.findViewById(R.id.rb_Innocuous));
        // The disposal date view appears only after the disposal tab is tapped.
        waitFor(() -> query.findViewById(R.id.tv_harmless_dispose_date) != null);
        assertEquals("2026-12-11 15:30:00", ((TextView) query.findViewById(R.id.tv_harmless_dispose_date)).getText().toString());
    }

    @Test
    public void queryShowsTheCertificateATagLeftWith() {
        // the seeded certificate c-5001 took the tag out with the farmer 城关镇李家养殖场 of declaration d-7006
        InquireEarMarkActivity query = read(reader("耳标查询"), "113011000100081", InquireEarMarkActivity.class);
        // For this tag the certificate tab is shown, unlike in the query above.
        waitFor(() -> query.findViewById(R.id.rb_out).isShown());
        assertEquals("城关镇李家养殖场", ((TextView) query.findViewById(R.id.tv_farm_name)).getText().toString()); // its allotment
        click(query.findViewById(R.id.rb_out));
        // The certificate details are added after the tab is tapped, so the factory number view is
        // waited for before it is read.
        waitFor(() -> query.findViewById(R.id.tv_certificate_factoryNo) != null);
        assertEquals("1300001", ((TextView) query.findViewById(R.id.tv_certificate_factoryNo)).getText().toString());
        assertEquals("城关镇李家养殖场", ((TextView) query.findViewById(R.id.tv_obj_name)).getText().toString());
    }

    @Test
    public void queryShowsTheLossReportOfATag() {
        // the seeded loss report: vet01 reported the tag lost, a tag of the same use fitted in its place
        InquireEarMarkActivity query = read(reader("耳标查询"), "113011000100095", InquireEarMarkActivity.class);
        // the loss report's dialog (not an earlier one)
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_user_name) != null);
        // The wait above ensured this latest dialog is the loss report, found by its tv_user_name
        // view.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("张兽医", ((TextView) dialog.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("城关镇畜牧兽医站", ((TextView) dialog.findViewById(R.id.tv_ou_name)).getText().toString());
        assertEquals("耳标脱落", ((TextView) dialog.findViewById(R.id.tv_loss_reason)).getText().toString());
        // The status line is expected to end with the marker (已报损).
        assertTrue(((TextView) query.findViewById(R.id.tv_used)).getText().toString().endsWith("(已报损)"));
    }

    @Test
    public void queryOfAnUnknownTagShowsTheServerMessageAndNoTabs() {
        InquireEarMarkActivity query = read(reader("耳标查询"), "113099999999999", InquireEarMarkActivity.class);
        // The toast repeats the typed tag inside the server's message, and the tab group is
        // expected hidden.
        waitFor(() -> "未查询到耳标113099999999999的信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(query.findViewById(R.id.rg_for_Inquire).isShown());
    }

    @Test
    public void confirmationMarksTheDisposalRegisterConfirmed() {
        // The reader is kept so the second read reuses it; the input page then prefills digits
        // from the first tag, which read handles through its filled count.
        ReadEarMarkActivity reader = reader("无害化耳标确认");
        EarmarkConfimActivity confirm = read(reader, "113011000100092", EarmarkConfimActivity.class);
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_bill_code)).getText().length() > 0);
        assertTrue(confirm.findViewById(R.id.bt_check_yes).isShown());
        click(confirm.findViewById(R.id.bt_check_yes));
        waitFor(confirm::isFinishing);
        // Confirming is expected to set IsConfirmEarkark to 1 on register W4001.
        assertEquals(1, standIn.server.store().find("earmarkRegisters", "ID", "W4001").get("IsConfirmEarkark").getAsInt());

        // For this second tag the confirm button is expected hidden and the status text to name
        // the register WHH20261201001.
        EarmarkConfimActivity again = read(reader, "113011000100091", EarmarkConfimActivity.class);
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_used)).getText().length() > 0);
        assertFalse(again.findViewById(R.id.bt_check_yes).isShown());
        assertTrue(((TextView) again.findViewById(R.id.tv_used)).getText().toString().contains("WHH20261201001"));
    }

    @Test
    public void confirmationOfATagWithoutRegisterSaysSo() {
        EarmarkConfimActivity confirm = read(reader("无害化耳标确认"), "113011000100001", EarmarkConfimActivity.class);
        TextView none = confirm.findViewById(R.id.tv_no_list);
        // The no-register message is set after loading, so it is waited on before the exact text
        // and the hidden confirm button are checked.
        waitFor(() -> none.getText().length() > 0);
        assertEquals("无与耳标号113011000100001相关的无害化信息，请您再次核实耳标信息!", none.getText().toString());
        assertFalse(confirm.findViewById(R.id.bt_check_yes).isShown());
    }
}
