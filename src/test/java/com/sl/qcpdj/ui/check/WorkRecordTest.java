package com.sl.qcpdj.ui.check;

import static com.sl.qcpdj.ui.declare.DeclareTesting.open;
import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.declare.DeclareActivity;
import com.sl.qcpdj.ui.declare.DeclareTesting;
import com.sl.qcpdj.ui.destination.DestinationChoiceActivity;
import com.sl.qcpdj.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 工作记录单 of an accepted declaration: load, answer, pick the destination, save. */
@RunWith(RobolectricTestRunner.class)
public class WorkRecordTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private WorkRecordNewActivity openWorkRecord(String carrier) {
        DeclareTesting.seed(standIn.server, "workRecords", "{\"DeclarationID\":7002,\"Record\":{"
                + "\"WorkRecordApp\":{\"IsShotgunQuarantine\":0,\"IsFileComplies\":0,\"IsFlagComplies\":0,\"IsEpidemicSituation\":0,"
                + "\"IsEpidemic\":1,\"ClinicalExaminationResutl\":0,\"LaboratoryTest\":1,\"CheckResult\":-1,\"IsQualified\":0,\"Remarks\":\"\"},"
                + "\"DeclarationAnimalModel\":{\"DeclarationID\":7002,\"CertificateType\":2,\"AnimalSecondType\":102,\"TransportType\":1,"
                + "\"CarrierName\":\"" + carrier + "\",\"CarrierTel\":\"13700000001\",\"LicensePlate\":\"冀A54321\",\"VehicleID\":3001,"
                + "\"TrackerStatus\":103,\"RouteStatus\":201,\"EndPlaceName\":\"示范市交易市场\",\"EndAddress\":\"南环路\"}}}");
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        MainActivity.openMenu(main, "动物申报审核");
        DeclareActivity declare = open(main, DeclareActivity.class);
        // the first tab's loads finish before its page is swapped out
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), "王货主") != null);
        DeclareTesting.settle();
        ((RadioGroup) declare.findViewById(R.id.rg_top)).check(R.id.rb_one);
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), "李货主") != null);
        StandInRule.click(row(declare.findViewById(R.id.rv_case_all), "李货主").findViewById(R.id.tv_look));
        WorkRecordNewActivity record = open(declare, WorkRecordNewActivity.class);
        StandInRule.waitFor(() -> ((TextView) record.findViewById(R.id.et_declare_csmc_2)).getText().length() > 0);
        return record;
    }

    private JsonObject saved() {
        return standIn.server.store().find("workRecords", "DeclarationID", 7002).getAsJsonObject("Record");
    }

    @Test
    public void answersAndDestinationAreSaved() {
        WorkRecordNewActivity record = openWorkRecord("张车主");
        assertEquals(R.id.rb_check_5_yes, ((RadioGroup) record.findViewById(R.id.rg_check_5)).getCheckedRadioButtonId());
        ((RadioGroup) record.findViewById(R.id.rg_check_9)).check(R.id.rb_check_9_yes);

        StandInRule.click(record.findViewById(R.id.adddestination));
        DestinationChoiceActivity choice = open(record, DestinationChoiceActivity.class);
        RecyclerView destinations = choice.findViewById(R.id.rv_destination);
        StandInRule.waitFor(() -> row(destinations, "东关镇屠宰场") != null);
        StandInRule.click(row(destinations, "东关镇屠宰场"));
        assertEquals(1001, shadowOf(choice).getResultCode());
        Intent picked = shadowOf(choice).getResultIntent();
        shadowOf(record).receiveResult(new Intent(record, DestinationChoiceActivity.class), 1001, picked);
        assertTrue(((TextView) record.findViewById(R.id.et_declare_csmc_2)).getText().toString().contains("东关镇屠宰场"));

        StandInRule.click(record.findViewById(R.id.tv_check_commit));
        StandInRule.waitFor(() -> standIn.server.store().find("workRecords", "DeclarationID", 7002).has("Saved"));
        assertEquals(1, saved().getAsJsonObject("WorkRecordApp").get("IsQualified").getAsInt());
        assertEquals(1, saved().getAsJsonObject("WorkRecordApp").get("IsEpidemic").getAsInt());
        assertEquals("东关镇屠宰场", saved().getAsJsonObject("DeclarationAnimalModel").get("EndPlaceName").getAsString());
        assertEquals("张车主", saved().getAsJsonObject("DeclarationAnimalModel").get("CarrierName").getAsString());
    }

    @Test
    public void aRecordWithoutCarrierIsNotSent() {
        WorkRecordNewActivity record = openWorkRecord("");
        StandInRule.click(record.findViewById(R.id.tv_check_commit));
        assertEquals("承运人信息不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(!standIn.server.store().find("workRecords", "DeclarationID", 7002).has("Saved"));
    }

    @Test
    public void issuedDeclarationsShowTheirRecordReadOnly() {
        DeclareTesting.seed(standIn.server, "workRecords", "{\"DeclarationID\":7002,\"Record\":{"
                + "\"WorkRecordApp\":{\"IsEpidemic\":1,\"LaboratoryTest\":1,\"IsQualified\":1,\"Remarks\":\"已消毒\"},"
                + "\"DeclarationAnimalModel\":{\"DeclarationID\":7002,\"CertificateType\":2,\"AnimalSecondType\":102,"
                + "\"TransportType\":1,\"CarrierName\":\"张车主\",\"CarrierTel\":\"13700000001\",\"EndPlaceName\":\"示范市交易市场\"}}}");
        JsonObject issued = standIn.server.store().find("declarations", "DeclarationID", 7002);
        issued.addProperty("Status", 30);
        issued.addProperty("DateOfIssue", DeclareTesting.today() + "T15:00:00");
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        MainActivity.openMenu(main, "动物申报审核");
        DeclareActivity declare = open(main, DeclareActivity.class);
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), "王货主") != null);
        DeclareTesting.settle();
        ((RadioGroup) declare.findViewById(R.id.rg_top)).check(R.id.rb_two);
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), "李货主") != null);
        StandInRule.click(row(declare.findViewById(R.id.rv_case_all), "李货主").findViewById(R.id.tv_work));

        OnlyLookWorkRecordNewActivity record = open(declare, OnlyLookWorkRecordNewActivity.class);
        StandInRule.waitFor(() -> ((TextView) record.findViewById(R.id.et_declare_bz)).getText().length() > 0);
        assertEquals("已消毒", ((TextView) record.findViewById(R.id.et_declare_bz)).getText().toString());
        assertEquals(R.id.rb_check_9_yes, ((RadioGroup) record.findViewById(R.id.rg_check_9)).getCheckedRadioButtonId());
        assertTrue(!record.findViewById(R.id.et_declare_bz).isEnabled());
    }
}
