/*
 * Walks an accepted declaration's work record from the declaration list through to the issued
 * certificate. DeclareTesting opens the list on a status tab and finds rows by owner name. The
 * record form is answered, and a carrier is found through a plate-search dialog. A destination is
 * picked on a separate screen whose result is passed back by hand, and the commit is checked in
 * the server store's workRecords entry for declaration 7004. Other tests cover committing without
 * a carrier and the read-only record of an issued declaration.
 */
package com.sl.qcpdj.ui.check;

import static com.sl.qcpdj.ui.declare.DeclareTesting.open;
import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.declare.DeclareActivity;
import com.sl.qcpdj.ui.declare.DeclareTesting;
import com.sl.qcpdj.ui.destination.DestinationChoiceActivity;
import com.sl.qcpdj.ui.print.PrintClassActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 工作记录单 of an accepted declaration: load, answer, find the carrier's vehicle, pick the destination, save. */
@RunWith(RobolectricTestRunner.class)
public class WorkRecordTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** 孙货主's declaration: accepted, its record not filled in yet (no carrier). */
    private WorkRecordNewActivity openWorkRecord(DeclareActivity declare) {
        // Opens the work record of the named row on the given declaration list.
        return DeclareTesting.workRecord(declare, "孙货主");
    }

    private JsonObject stored() {
        // The entry for declaration 7004 is present before any commit; it gains Saved and Record
        // only when a commit is accepted, as both tests rely on.
        return standIn.server.store().find("workRecords", "DeclarationID", 7004);
    }

    @Test
    public void answersVehicleAndDestinationAreSavedAndGoOnTheCertificate() {
        DeclareActivity declare = DeclareTesting.declarations(R.id.rb_one, "孙货主");
        WorkRecordNewActivity record = openWorkRecord(declare);
        // With this answer set, the saved record is expected to carry IsQualified 1.
        StandInRule.click(record.findViewById(R.id.rb_check_9_yes));

        // the carrier's registered vehicle, found by its plate typed in the plain input
        StandInRule.click(record.findViewById(R.id.aboutcar));
        AlertDialog search = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Switches the search dialog to its plain input before the plate is typed.
        StandInRule.click(search.findViewById(R.id.tv_commen));
        ((EditText) search.findViewById(R.id.et_input_code)).setText("豫A12345");
        StandInRule.click(search.findViewById(R.id.bt_check_yes));
        // The search result comes as a second dialog; waiting for its personname field tells it
        // apart from the search dialog.
        StandInRule.waitFor(() -> ShadowAlertDialog.getLatestDialog().findViewById(R.id.personname) != null);
        AlertDialog car = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("王运输", ((EditText) car.findViewById(R.id.personname)).getText().toString());
        // Confirming copies the carrier into the record form.
        StandInRule.click(car.findViewById(R.id.bt_check_yes));
        assertEquals("王运输", ((TextView) record.findViewById(R.id.cy_name)).getText().toString());

        StandInRule.click(record.findViewById(R.id.adddestination));
        DestinationChoiceActivity choice = open(record, DestinationChoiceActivity.class);
        RecyclerView destinations = choice.findViewById(R.id.rv_destination);
        // Destinations load after the screen opens, so the test waits for the row before tapping
        // it.
        StandInRule.waitFor(() -> row(destinations, "东关镇屠宰场") != null);
        StandInRule.click(row(destinations, "东关镇屠宰场"));
        // Picking a row finishes the choice screen with result code 1001; Robolectric does not
        // deliver that result, so it is passed to the record with receiveResult.
        assertEquals(1001, shadowOf(choice).getResultCode());
        Intent picked = shadowOf(choice).getResultIntent();
        shadowOf(record).receiveResult(new Intent(record, DestinationChoiceActivity.class), 1001, picked);
        assertTrue(((TextView) record.findViewById(R.id.et_declare_csmc_2)).getText().toString().contains("东关镇屠宰场"));

        StandInRule.click(record.findViewById(R.id.tv_check_commit));
        // Saved appears only once the commit is accepted, and Record holds the body that was sent.
        StandInRule.waitFor(() -> stored().has("Saved"));
        JsonObject saved = stored().getAsJsonObject("Record");
        assertEquals(1, saved.getAsJsonObject("WorkRecordApp").get("IsQualified").getAsInt());
        JsonObject animal = saved.getAsJsonObject("DeclarationAnimalModel");
        assertEquals("东关镇屠宰场", animal.get("EndPlaceName").getAsString());
        assertEquals(9009, animal.get("EndObjectID").getAsInt()); // the slaughterhouse the destination is registered as
        assertEquals("王运输", animal.get("CarrierName").getAsString());
        assertEquals(9001, animal.get("VehicleID").getAsInt());

        // saved, the declaration is offered 出证, and the certificate takes the record's destination
        StandInRule.click(declare.findViewById(R.id.rb_two));
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), "陈货主") != null);
        StandInRule.settle();
        StandInRule.click(declare.findViewById(R.id.rb_one));
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), "孙货主") != null);
        StandInRule.click(row(declare.findViewById(R.id.rv_case_all), "孙货主").findViewById(R.id.tv_check));
        PrintClassActivity issue = open(declare, PrintClassActivity.class);
        // The issue screen fills the destination name from the saved record after it opens, hence
        // the wait.
        StandInRule.waitFor(() -> "东关镇屠宰场".equals(((EditText) issue.findViewById(R.id.et_proadd_name)).getText().toString()));
    }

    @Test
    public void aRecordWithoutCarrierIsNotSent() {
        WorkRecordNewActivity record = openWorkRecord(DeclareTesting.declarations(R.id.rb_one, "孙货主"));
        StandInRule.click(record.findViewById(R.id.tv_check_commit));
        // Without a carrier, the commit stops at a toast and nothing is written to the store.
        assertEquals("承运人信息不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(!stored().has("Saved"));
    }

    @Test
    public void issuedDeclarationsShowTheirRecordReadOnly() {
        DeclareActivity declare = DeclareTesting.declarations(R.id.rb_two, "陈货主");
        StandInRule.click(row(declare.findViewById(R.id.rv_case_all), "陈货主").findViewById(R.id.tv_work));

        OnlyLookWorkRecordNewActivity record = open(declare, OnlyLookWorkRecordNewActivity.class);
        // The read-only view loads its data after opening, so the wait on the remark field guards
        // the checks that follow.
        StandInRule.waitFor(() -> ((TextView) record.findViewById(R.id.et_declare_bz)).getText().length() > 0);
        assertEquals("已消毒", ((TextView) record.findViewById(R.id.et_declare_bz)).getText().toString());
        assertEquals(R.id.rb_check_9_yes, ((RadioGroup) record.findViewById(R.id.rg_check_9)).getCheckedRadioButtonId());
        // Fields on the read-only record are shown disabled.
        assertTrue(!record.findViewById(R.id.et_declare_bz).isEnabled());
    }
}
