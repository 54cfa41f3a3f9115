package com.sl.qcpdj.ui.declare;

import static com.sl.qcpdj.ui.declare.DeclareTesting.open;
import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 养殖户审核 and 产品申报审核: a pending registration approved, a product declaration accepted. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationReviewTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private DeclareActivity openMenu(String uri, String rowText) {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        MainActivity.openMenu(main, uri);
        DeclareActivity declare = open(main, DeclareActivity.class);
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), rowText) != null);
        StandInRule.click(row(declare.findViewById(R.id.rv_case_all), rowText).findViewById(R.id.tv_check));
        return declare;
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        StandInRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void farmRegistrationIsApproved() {
        DeclareActivity declare = openMenu("养殖户审核", "城关镇李家养殖场");
        confirm();
        StandInRule.waitFor(() -> standIn.server.store().find("regulatoryObjects", "ObjID", 9001).get("ReviewStatus").getAsInt() == 1);
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), "城关镇李家养殖场") == null);
    }

    @Test
    public void productDeclarationIsAccepted() {
        openMenu("产品申报审核", "赵货主");
        confirm();
        StandInRule.waitFor(() -> standIn.server.store().find("productDeclarations", "DeclarationID", 8001).get("Status").getAsInt() == 20);
    }
}
