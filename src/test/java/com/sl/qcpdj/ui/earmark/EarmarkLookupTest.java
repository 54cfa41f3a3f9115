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

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.standin.Store;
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
        click(reader.findViewById(R.id.btnScan_readEarMark));
        InputCodeActivity input = Screens.next(reader, InputCodeActivity.class);
        // the page fills in the first seven digits of the last tag typed
        int filled = ((SecurityCodeView1) input.findViewById(R.id.edt_inputcode_code)).getEditText().length();
        ((EditText) input.findViewById(R.id.et_security)).setText(tag.substring(filled));
        click(input.findViewById(R.id.toolbar_right));
        return Screens.next(input, screen);
    }

    @Test
    public void queryShowsWhereTheTagWentAndItsDisposal() {
        InquireEarMarkActivity query = read(reader("耳标查询"), "113011000100091", InquireEarMarkActivity.class);
        TextView status = query.findViewById(R.id.tv_used);
        waitFor(() -> status.getText().length() > 0);
        assertEquals("耳标 113011000100091 已使用", status.getText().toString());
        assertEquals(View.VISIBLE, query.findViewById(R.id.rb_Innocuous).getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.rb_out).getVisibility());
        waitFor(() -> query.findViewById(R.id.tv_farm_name) != null);
        assertEquals("王家养殖户", ((TextView) query.findViewById(R.id.tv_farm_name)).getText().toString());
    }

    @Test
    public void queryShowsTheCertificateAndTheLossReportOfATag() {
        // the tag went out with a farmer of declaration d-7001, certified as c-5001, and was then reported lost
        Store store = standIn.server.store();
        JsonObject mark = new JsonObject();
        mark.addProperty("Earmark", "113011000100093");
        mark.addProperty("DeclarationAndFarmerGuid", "f-4002");
        store.add("declarationEarmarks", mark);
        store.find("declarations", "DeclarationID", 7001).addProperty("QCAnimalID", 5001);
        JsonObject loss = new JsonObject();
        loss.addProperty("LossEar", "113011000100093");
        loss.addProperty("AssignEar", "113011000100095");
        loss.addProperty("LossReason", "耳标脱落");
        loss.addProperty("AccountUserID", "1001");
        store.add("earmarkLosses", loss);

        InquireEarMarkActivity query = read(reader("耳标查询"), "113011000100093", InquireEarMarkActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("张兽医", ((TextView) dialog.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("城关镇畜牧兽医站", ((TextView) dialog.findViewById(R.id.tv_ou_name)).getText().toString());
        assertEquals("耳标脱落", ((TextView) dialog.findViewById(R.id.tv_loss_reason)).getText().toString());
        assertEquals("耳标 113011000100093 已使用(已报损)", ((TextView) query.findViewById(R.id.tv_used)).getText().toString());
        click(query.findViewById(R.id.rb_out));
        waitFor(() -> query.findViewById(R.id.tv_certificate_factoryNo) != null);
        assertEquals("1300001", ((TextView) query.findViewById(R.id.tv_certificate_factoryNo)).getText().toString());
        assertEquals("城关镇李家养殖场", ((TextView) query.findViewById(R.id.tv_obj_name)).getText().toString());
    }

    @Test
    public void queryOfAnUnknownTagShowsTheServerMessage() {
        read(reader("耳标查询"), "113099999999999", InquireEarMarkActivity.class);
        waitFor(() -> "未查询到耳标113099999999999的信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmationMarksTheDisposalRegisterConfirmed() {
        ReadEarMarkActivity reader = reader("无害化耳标确认");
        EarmarkConfimActivity confirm = read(reader, "113011000100092", EarmarkConfimActivity.class);
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_bill_code)).getText().length() > 0);
        assertTrue(confirm.findViewById(R.id.bt_check_yes).isShown());
        click(confirm.findViewById(R.id.bt_check_yes));
        waitFor(confirm::isFinishing);
        assertEquals(1, standIn.server.store().find("earmarkRegisters", "ID", "W4001").get("IsConfirmEarkark").getAsInt());

        EarmarkConfimActivity again = read(reader, "113011000100091", EarmarkConfimActivity.class);
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_used)).getText().length() > 0);
        assertFalse(again.findViewById(R.id.bt_check_yes).isShown());
        assertTrue(((TextView) again.findViewById(R.id.tv_used)).getText().toString().contains("WHH20261201001"));
    }

    @Test
    public void confirmationOfATagWithoutRegisterSaysSo() {
        EarmarkConfimActivity confirm = read(reader("无害化耳标确认"), "113011000100001", EarmarkConfimActivity.class);
        TextView none = confirm.findViewById(R.id.tv_no_list);
        waitFor(() -> none.getText().length() > 0);
        assertEquals("无与耳标号113011000100001相关的无害化信息，请您再次核实耳标信息!", none.getText().toString());
        assertFalse(confirm.findViewById(R.id.bt_check_yes).isShown());
    }
}
