/*
 * Tests issuing and printing certificates for accepted declarations. Before each test
 * printAppInstalled() registers the print app's package and empties the list of PDFs its activity
 * received, so printed() sees only this test's print. openIssueScreen() opens the issue screen for
 * one owner's declaration and waits until the form is filled from the server. printed() waits for
 * the intent sent to the print activity, runs that activity on it and returns the captured PDF as
 * text. The tests check that issuing moves declaration 7002 from status 20 to 30 and stores a
 * linked certificate, that a reprint adds none, that missing signatures and failed quarantine
 * results are refused, and the test print's offsets.
 */
package com.sl.qcpdj.ui.print;

import static com.sl.qcpdj.ui.declare.DeclareTesting.open;
import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dynamixsoftware.printershare.ActivityPrintPDF;
import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.check.WorkRecordNewActivity;
import com.sl.qcpdj.ui.declare.DeclareActivity;
import com.sl.qcpdj.ui.declare.DeclareTesting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** 出证 of an accepted declaration, its PDF printed through the print app; the test print. */
@RunWith(RobolectricTestRunner.class)
public class PrintCertificateTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void printAppInstalled() {
        PackageInfo printApp = new PackageInfo();
        printApp.packageName = "com.dynamixsoftware.printershare";
        // The screens' hand-off to the print app is exercised with this package present on the
        // device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(printApp);
        // PRINTED is static and outlives each test, so without clearing it an earlier test's PDF
        // would break printed()'s check for exactly one entry.
        ActivityPrintPDF.PRINTED.clear();
    }

    private PrintClassActivity openIssueScreen() {
        // Defaults to the first tab's list, searched for the owner whose declaration is 7002.
        return openIssueScreen(DeclareTesting.declarations(R.id.rb_one, "李货主"));
    }

    private PrintClassActivity openIssueScreen(DeclareActivity declare) {
        // The row's tv_check action opens the issue screen for that declaration.
        StandInRule.click(row(declare.findViewById(R.id.rv_case_all), "李货主").findViewById(R.id.tv_check));
        PrintClassActivity issue = open(declare, PrintClassActivity.class);
        // The form loads asynchronously; the productive field becoming non-empty marks that the
        // server's data has arrived.
        StandInRule.waitFor(() -> ((EditText) issue.findViewById(R.id.et_productive)).getText().length() > 0);
        return issue;
    }

    /** Hands the PDF the screen sent to the print app to the print app's stand-in; its text. */
    private static String printed(android.app.Activity from) {
        // A one-element array lets the wait lambda keep the intent it finds, since locals captured
        // by a lambda must be effectively final.
        Intent[] print = new Intent[1];
        StandInRule.waitFor(() -> (print[0] = StandInRule.started(from, ActivityPrintPDF.class)) != null);
        // Starting the print activity with the captured intent makes it take the PDF and add it to
        // PRINTED.
        Robolectric.buildActivity(ActivityPrintPDF.class, print[0]).setup();
        assertEquals(1, ActivityPrintPDF.PRINTED.size());
        // ISO-8859-1 maps each byte to one char, so the PDF's ASCII markers survive for the
        // contains checks whatever the other bytes are.
        return new String(ActivityPrintPDF.PRINTED.get(0).content, StandardCharsets.ISO_8859_1);
    }

    @Test
    public void paperCertificateIsIssuedAndPrinted() {
        PrintClassActivity issue = openIssueScreen();
        // A declaration without a certificate shows the issue-and-print label; one already issued
        // shows only the print label, as the reprint test checks.
        assertEquals("出证并打印", ((TextView) issue.findViewById(R.id.bt_print_save)).getText().toString());
        ((EditText) issue.findViewById(R.id.et_CertificatesFactoryNo)).setText("2400001");
        // Without this signature the save is refused, as noSignatureNoCertificate shows.
        Screens.sign(issue, R.id.tv_chongxinbianji2_js, SignQcpdjActivity.class); // the vet signs on the pad
        StandInRule.click(issue.findViewById(R.id.bt_print_save));

        String text = printed(issue);
        JsonObject declaration = standIn.server.store().find("declarations", "DeclarationID", 7002);
        // Issuing moves the declaration from status 20, checked in the refusal tests, to 30.
        assertEquals(30, declaration.get("Status").getAsInt());
        JsonObject certificate = standIn.server.store().find("certificates", "CertificatesFactoryNo", "2400001");
        assertNotNull(certificate);
        assertTrue(certificate.get("VeterSign").getAsString().endsWith("vet7002.png"));
        // Certificate and declaration share one QCGuid, linking the two records.
        assertEquals(certificate.get("QCGuid").getAsString(), declaration.get("QCGuid").getAsString()); // what voids them
        assertEquals("李货主", certificate.get("CargoOwner").getAsString());
        // The paper certificate prints with the declaration's QCAnimalID and type 2; the reprinted
        // certificate in the next test prints with type 1.
        assertTrue(text, text.startsWith("%PDF") && text.contains("QC " + declaration.get("QCAnimalID").getAsString() + " type 2"));
        assertTrue(issue.isFinishing());
    }

    @Test
    public void anIssuedTypeACertificateIsPrintedAgain() {
        DeclareActivity declare = DeclareTesting.declarations(R.id.rb_two, "吴货主");
        StandInRule.click(row(declare.findViewById(R.id.rv_case_all), "吴货主").findViewById(R.id.tv_check)); // 更多操作
        StandInRule.click(((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).findViewById(R.id.bt_close)); // 打印票证
        PrintClassActivity print = open(declare, PrintClassActivity.class);
        // Waits until the issued certificate's factory number is loaded before counting
        // certificates and tapping print.
        StandInRule.waitFor(() -> "1300001".equals(((EditText) print.findViewById(R.id.et_CertificatesFactoryNo)).getText().toString()));
        int certificates = standIn.server.store().list("certificates").size();
        assertEquals("打印", ((TextView) print.findViewById(R.id.bt_print_save)).getText().toString());
        StandInRule.click(print.findViewById(R.id.bt_print_save));

        String text = printed(print);
        assertTrue(text, text.contains("QC 5001 type 1"));
        // The reprint must create no new certificate; the count taken before printing is
        // unchanged.
        assertEquals(certificates, standIn.server.store().list("certificates").size());
    }

    @Test
    public void noSignatureNoCertificate() {
        PrintClassActivity issue = openIssueScreen();
        ((EditText) issue.findViewById(R.id.et_CertificatesFactoryNo)).setText("2400002");
        StandInRule.click(issue.findViewById(R.id.bt_print_save));
        // Refused by the screen itself: the toast shows at once and the declaration stays at
        // status 20.
        assertEquals("请官方兽医签字", ShadowToast.getTextOfLatestToast());
        assertEquals(20, standIn.server.store().find("declarations", "DeclarationID", 7002).get("Status").getAsInt());
    }

    @Test
    public void anUnqualifiedRecordIsRefused() {
        DeclareActivity declare = DeclareTesting.declarations(R.id.rb_one, "李货主");
        WorkRecordNewActivity record = DeclareTesting.workRecord(declare, "李货主");
        // Answering no to the quarantine result and committing saves an unqualified record for the
        // same declaration before the issue screen is opened.
        StandInRule.click(record.findViewById(R.id.rb_check_9_no)); // 检疫结果 否
        StandInRule.click(record.findViewById(R.id.tv_check_commit));
        StandInRule.waitFor(record::isFinishing);
        PrintClassActivity issue = openIssueScreen(declare);
        ((EditText) issue.findViewById(R.id.et_CertificatesFactoryNo)).setText("2400003");
        Screens.sign(issue, R.id.tv_chongxinbianji2_js, SignQcpdjActivity.class); // the vet signs on the pad
        StandInRule.click(issue.findViewById(R.id.bt_print_save));
        // This refusal comes back from the request, so the toast is awaited rather than read at
        // once.
        StandInRule.waitFor(() -> "检疫结果不合格，不能出证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, standIn.server.store().find("declarations", "DeclarationID", 7002).get("Status").getAsInt());
    }

    @Test
    public void testPrintUsesTheTypedOffsets() {
        PrintClassActivity issue = openIssueScreen();
        assertEquals("打印设置", ((TextView) issue.findViewById(R.id.bt_print_setting_test)).getText().toString());
        StandInRule.click(issue.findViewById(R.id.bt_print_setting_test));
        PrintSettingActivity settings = open(issue, PrintSettingActivity.class);
        ((EditText) settings.findViewById(R.id.et_print_setting_left)).setText("7");
        ((EditText) settings.findViewById(R.id.et_print_setting_top)).setText("3.5");
        // The test print is sent from the settings screen with the typed offsets 7 and 3.5.
        StandInRule.click(settings.findViewById(R.id.bt_print_setting_test));

        String text = printed(settings);
        // Typed offsets 7 and 3.5 appear in the PDF as left 20.0 and top 10.0.
        assertTrue(text, text.contains("left 20.0 top 10.0"));
        // the PDF is deleted on the server once downloaded
        StandInRule.waitFor(() -> standIn.server.store().list("pdfs").isEmpty());
    }
}
