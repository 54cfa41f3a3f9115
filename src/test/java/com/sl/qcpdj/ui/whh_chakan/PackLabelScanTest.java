package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.zxing.FakeCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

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

    /** vet01's 现场查勘: bill WHH2026001's survey form, its 耳标管理, the band 体长区间二 tapped. */
    private static EarmarkRegisterTwoActivity band() {
        SurveyInfoActivity form = SurveyTesting.form("城关养猪场");
        StandInRule.click(form.findViewById(R.id.ll_earmarkAdmin_survey_info));
        AdminEarmarkActivity2 tags = Screens.next(form, AdminEarmarkActivity2.class);
        StandInRule.waitFor(() -> tags.findViewById(R.id.elv_admin_earmark) != null);
        ExpandableListView bands = tags.findViewById(R.id.elv_admin_earmark);
        bands.performItemClick(bands.getAdapter().getView(1, null, bands), 1, 1);
        return Screens.next(tags, EarmarkRegisterTwoActivity.class);
    }

    /** Taps 扫描标签 on the band and shows the scanner the pack's label; the tags it returns. */
    private static String scan(EarmarkRegisterTwoActivity two) throws Exception {
        StandInRule.click(two.findViewById(R.id.ll_all1_erw));
        Intent scan = StandInRule.started(two, ScanBiaoQianActivity.class);
        assertNotNull(scan);
        ScanBiaoQianActivity scanner = Robolectric.buildActivity(ScanBiaoQianActivity.class, scan).setup().get();
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        // production-line batch label: version, type 1, line, animal kind, region serial, task, organisation, batch serial, tags, batch
        FakeCamera.showQrCode("1,1,L01,1,05,T9,ORG1,11,10,B1");
        StandInRule.waitFor(scanner::isFinishing);
        assertEquals(81, shadowOf(scanner).getResultCode());
        shadowOf(two).receiveResult(scan, 81, shadowOf(scanner).getResultIntent());
        return shadowOf(scanner).getResultIntent().getStringExtra("earList");
    }

    @Test
    public void scannedPackLabelAddsThePacksFreeTagsToTheBand() throws Exception {
        SurveyTesting.reset();
        // one tag of the pack is on a surveyed bill
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("billCode", "WHH2026003");
        elsewhere.addProperty("earmark", "141010200001110");
        standIn.server.store().add("surveyEarmarks", elsewhere);
        EarmarkRegisterTwoActivity two = band();

        String earList = scan(two);
        assertEquals(9, earList.split(",").length);
        assertEquals("141010200001101", earList.split(",")[0]);
        List<EarmarkBean> saved = DBManager.getInstance(two).queryEarmarkList("WHH2026001");
        assertEquals(9, saved.size());
        // new tags carry the band's length placeholder until measured
        assertEquals("-70", saved.get(8).getHeigh());
        assertEquals("体长区间二(9)枚", ((TextView) two.findViewById(R.id.tv_little_title_erw)).getText().toString());

        // scanned again, the pack has no tag the band lacks
        assertEquals("", scan(two));
        assertEquals(9, DBManager.getInstance(two).queryEarmarkList("WHH2026001").size());
    }
}
