package com.sl.qcpdj.ui.earmark;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.earmark.activity.EarmarkConfimActivity;
import com.sl.qcpdj.ui.earmark.activity.InquireEarMarkActivity;
import com.sl.qcpdj.ui.shoujiche.activity.InputCodeActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReadEarMarkActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The ear-tag query (耳标查询) and the harmless-treatment tag confirmation (无害化耳标确认), opened
 * from the menu with the tag the reading screen hands them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EarmarkLookupTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void signedIn() {
        EarmarkTesting.signIn();
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("earMark", tag);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the menu, types the tag on the tag reader's input page and opens the page it hands the tag to. */
    private static <T extends android.app.Activity> T read(String menu, Class<T> screen, String tag) {
        ReadEarMarkActivity reader = Screens.menu(menu, ReadEarMarkActivity.class);
        click(reader.findViewById(R.id.btnScan_readEarMark));
        InputCodeActivity input = Screens.next(reader, InputCodeActivity.class);
        ((EditText) input.findViewById(R.id.et_security)).setText(tag);
        click(input.findViewById(R.id.toolbar_right));
        return Screens.next(input, screen);
    }

    @Test
    public void queryShowsWhereTheTagWentAndItsDisposal() {
        InquireEarMarkActivity query = read("耳标查询", InquireEarMarkActivity.class, "113011000100091");
        TextView status = query.findViewById(R.id.tv_used);
        waitFor(() -> status.getText().length() > 0);
        assertEquals("耳标 113011000100091 已使用", status.getText().toString());
        assertEquals(View.VISIBLE, query.findViewById(R.id.rb_Innocuous).getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.rb_out).getVisibility());
        waitFor(() -> query.findViewById(R.id.tv_farm_name) != null);
        assertEquals("王家养殖户", ((TextView) query.findViewById(R.id.tv_farm_name)).getText().toString());
    }

    @Test
    public void queryOfAnUnknownTagShowsTheServerMessage() {
        open(InquireEarMarkActivity.class, "113099999999999");
        waitFor(() -> "未查询到耳标113099999999999的信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmationMarksTheDisposalRegisterConfirmed() {
        EarmarkConfimActivity confirm = read("无害化耳标确认", EarmarkConfimActivity.class, "113011000100092");
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_bill_code)).getText().length() > 0);
        assertTrue(confirm.findViewById(R.id.bt_check_yes).isShown());
        click(confirm.findViewById(R.id.bt_check_yes));
        waitFor(confirm::isFinishing);
        assertEquals(1, standIn.server.store().find("earmarkRegisters", "ID", "W4001").get("IsConfirmEarkark").getAsInt());

        EarmarkConfimActivity again = open(EarmarkConfimActivity.class, "113011000100091");
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_used)).getText().length() > 0);
        assertFalse(again.findViewById(R.id.bt_check_yes).isShown());
        assertTrue(((TextView) again.findViewById(R.id.tv_used)).getText().toString().contains("WHH20261201001"));
    }

    @Test
    public void confirmationOfATagWithoutRegisterSaysSo() {
        EarmarkConfimActivity confirm = open(EarmarkConfimActivity.class, "113011000100001");
        TextView none = confirm.findViewById(R.id.tv_no_list);
        waitFor(() -> none.getText().length() > 0);
        assertEquals("无与耳标号113011000100001相关的无害化信息，请您再次核实耳标信息!", none.getText().toString());
        assertFalse(confirm.findViewById(R.id.bt_check_yes).isShown());
    }
}
