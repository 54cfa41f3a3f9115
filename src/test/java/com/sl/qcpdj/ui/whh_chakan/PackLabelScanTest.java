package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.PrefsHelper;

/** Ear-tag registration of one band: a pack's label is scanned and the pack's tags join the band. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeCamera.class)
public class PackLabelScanTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void closeCamera() {
        FakeCamera.closeAll();
    }

    @Test
    public void scannedPackLabelAddsThePacksFreeTagsToTheBand() throws Exception {
        SurveyTesting.reset();
        Application app = RuntimeEnvironment.getApplication();
        StandInRule.login("vet01", "vet01pass");
        // one tag of the pack is already in this band, another is on a surveyed bill
        DBUtils.saveEarmarkFroDB(app, "WHH2026001", 1, 1, "141010200001101", "70", "");
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("billCode", "WHH2026003");
        elsewhere.addProperty("earmark", "141010200001110");
        standIn.server.store().add("surveyEarmarks", elsewhere);

        // the claim tags' band 体长区间二 of bill WHH2026001, as its ear-tag management opens it
        Intent band = new Intent(app, EarmarkRegisterTwoActivity.class).putExtra("IsPay", 1).putExtra("group", 1)
                .putExtra("ID", "B001").putExtra("farmId", "F001").putExtra("billCode", "WHH2026001")
                .putExtra("INSURTYPE", "1").putExtra("number", "10").putExtra("insuranceClause", "0").putExtra("isCheck", true);
        EarmarkRegisterTwoActivity two = Robolectric.buildActivity(EarmarkRegisterTwoActivity.class, band).setup().get();
        StandInRule.click(two.findViewById(R.id.ll_all1_erw));
        Intent scan = StandInRule.started(two, ScanBiaoQianActivity.class);
        assertNotNull(scan);

        ScanBiaoQianActivity scanner = Robolectric.buildActivity(ScanBiaoQianActivity.class, scan).setup().get();
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        // production-line batch label: version, type 1, line, animal kind, region serial, task, organisation, batch serial, tags, batch
        FakeCamera.showQrCode("1,1,L01,1,05,T9,ORG1,11,10,B1");
        StandInRule.waitFor(scanner::isFinishing);

        assertEquals(81, shadowOf(scanner).getResultCode());
        String earList = shadowOf(scanner).getResultIntent().getStringExtra("earList");
        assertEquals(8, earList.split(",").length);
        assertEquals("141010200001102", earList.split(",")[0]);

        shadowOf(two).receiveResult(scan, 81, shadowOf(scanner).getResultIntent());
        List<EarmarkBean> saved = DBManager.getInstance(app).queryEarmarkList("WHH2026001");
        assertEquals(9, saved.size());
        // new tags carry the band's length placeholder until measured
        assertEquals("-70", saved.get(8).getHeigh());
        assertEquals("体长区间二(9)枚", ((TextView) two.findViewById(R.id.tv_little_title_erw)).getText().toString());
    }
}
