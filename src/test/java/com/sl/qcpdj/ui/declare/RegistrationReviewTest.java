package com.sl.qcpdj.ui.declare;

import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 养殖户审核 and 产品申报审核: a pending registration approved, a product declaration accepted or its acceptance withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationReviewTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Returns only once a row containing rowText is shown, so later row lookups and taps run on a
     * loaded list instead of finding null in an empty one.
     */
    private DeclareActivity openMenu(String uri, String rowText) {
        DeclareActivity declare = Screens.menu(uri, DeclareActivity.class);
        StandInRule.waitFor(() -> row(list(declare), rowText) != null);
        return declare;
    }

    private static RecyclerView list(DeclareActivity declare) {
        return declare.findViewById(R.id.rv_case_all);
    }

    /** The review dialog's cancel button. */
    private static String cancelText() {
        // The neutral button is read, so the assertion that it says 取消 also checks that cancel
        // sits in the neutral slot and not the negative one.
        return ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString();
    }

    /**
     * Acts on the most recently shown dialog, so it must be called right after the dialog under
     * test appears and before any other dialog shows.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        StandInRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void farmerRegistrationIsApproved() {
        // a farmer registered in a town outside the agency's
        DeclareTesting.seed(standIn.server, "regulatoryObjects", "{\"ObjID\":9011,\"ObjType\":20,\"ObjName\":\"南关镇散户\","
                + "\"ReviewStatus\":0,\"RegisteredProvinceID\":41,\"RegisteredCityID\":4101,\"RegisteredCountyID\":410102,\"RegisteredTownID\":410102003}");
        DeclareActivity declare = openMenu("养殖户审核", "李家散户");
        // The null checks below are meaningful only because openMenu has already waited for 李家散户,
        // so the list is loaded when they run.
        assertNotNull(row(list(declare), "示范省示范市示范县城关镇")); // the town's name, the link man and the ID number are shown
        assertNotNull(row(list(declare), "410102199001010033"));
        assertNotNull(row(list(declare), "孙家散户"));
        assertNull(row(list(declare), "南关镇散户"));
        assertNull(row(list(declare), "城关镇李家养殖场")); // a farm, not a farmer

        StandInRule.click(row(list(declare), "李家散户").findViewById(R.id.tv_check));
        assertEquals("取消", cancelText());
        confirm();
        // The test takes ObjID 9003 as the record behind the 李家散户 row and polls until its
        // ReviewStatus reads 1.
        StandInRule.waitFor(() -> standIn.server.store().find("regulatoryObjects", "ObjID", 9003).get("ReviewStatus").getAsInt() == 1);
        StandInRule.waitFor(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()));
        // After approval the row is expected to drop out of the pending list.
        StandInRule.waitFor(() -> row(list(declare), "李家散户") == null);
    }

    @Test
    public void productDeclarationIsAccepted() {
        DeclareActivity declare = openMenu("产品申报审核", "赵货主");
        StandInRule.click(row(list(declare), "赵货主").findViewById(R.id.tv_check));
        assertEquals("取消", cancelText());
        confirm();
        // DeclarationID 8001 is taken as the 赵货主 row's record; its Status must reach 20.
        StandInRule.waitFor(() -> standIn.server.store().find("productDeclarations", "DeclarationID", 8001).get("Status").getAsInt() == 20);
    }

    @Test
    public void anAcceptedProductsAcceptanceIsWithdrawnWithAReason() {
        DeclareActivity declare = openMenu("产品申报审核", "赵货主");
        // Lets the first tab's pending work finish before rb_one swaps the list's contents.
        StandInRule.settle();
        StandInRule.click(declare.findViewById(R.id.rb_one));
        // Both conditions are needed: 秦货主 present and 赵货主 gone means the list now holds the second
        // tab's rows, not a mix of both.
        StandInRule.waitFor(() -> row(list(declare), "秦货主") != null && row(list(declare), "赵货主") == null);

        StandInRule.click(row(list(declare), "秦货主").findViewById(R.id.tv_del)); // 驳回受理
        // The reason dialog is the latest one; the text put into its et_dialog_xd field is
        // expected to end up as the record's RejectionReason.
        AlertDialog reason = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_dialog_xd)).setText("货证不符");
        confirm();
        // Withdrawing the acceptance is expected to set record 8003's Status to 10.
        StandInRule.waitFor(() -> standIn.server.store().find("productDeclarations", "DeclarationID", 8003).get("Status").getAsInt() == 10);
        assertEquals("货证不符", standIn.server.store().find("productDeclarations", "DeclarationID", 8003).get("RejectionReason").getAsString());
    }
}
