package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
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

    @Test
    public void scannedPackLabelAddsThePacksFreeTagsToTheBand() throws Exception {
        SurveyTesting.reset();
        // one tag of the pack is on a surveyed bill
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("EarmarkNumber", "141010200001110");
        JsonArray tags = new JsonArray();
        tags.add(elsewhere);
        standIn.server.store().find("bills", "BillCode", "WHH2026003").add("Earmarks", tags);
        // vet01's 现场查勘: bill WHH2026001's form, its band 体长区间二, the label of the farm's pack 11
        EarmarkRegisterTwoActivity two = SurveyTesting.band(SurveyTesting.form("城关养猪场"));
        String label = "1,1,L01,1,05,T9,ORG1,11,10,B1";

        String earList = SurveyTesting.scan(two, label);
        assertEquals(9, earList.split(",").length);
        assertEquals("141010200001101", earList.split(",")[0]);
        List<EarmarkBean> saved = DBManager.getInstance(two).queryEarmarkList("WHH2026001");
        assertEquals(9, saved.size());
        // new tags carry the band's length placeholder until measured
        assertEquals("-70", saved.get(8).getHeigh());
        assertEquals("体长区间二(9)枚", ((TextView) two.findViewById(R.id.tv_little_title_erw)).getText().toString());

        // scanned again, the pack has no tag the band lacks
        assertEquals("", SurveyTesting.scan(two, label));
        assertEquals(9, DBManager.getInstance(two).queryEarmarkList("WHH2026001").size());
    }

    @Test
    public void afterAPhotographedTagTheNextTagIsRead() throws Exception {
        OpenQrReadEarMarkActivity reader = tagReader();
        CheckBox photo = reader.findViewById(R.id.cb_harmless_read_earmark);
        if (!photo.isChecked()) StandInRule.click(photo); // each tag photographed as it is read
        TextView last = reader.findViewById(R.id.tv_last_harmless_read_earmark);

        FakeCamera.showQrCode("141010200001101");
        StandInRule.waitFor(() -> last.getText().toString().endsWith("141010200001101"));
        StandInRule.waitFor(() -> SurveyTesting.dialog("添加成功") == null); // the note closes by itself
        FakeCamera.showQrCode("141010200001102");
        StandInRule.waitFor(() -> last.getText().toString().endsWith("141010200001102"));
    }

    /** On a camera without a flash, the light button leaves the tag reader reading. */
    @Test
    public void lightButtonOnACameraWithoutFlashKeepsTheReaderReading() throws Exception {
        OpenQrReadEarMarkActivity reader = tagReader();
        FakeCamera.removeFlash();
        StandInRule.click(reader.findViewById(R.id.bt_bottom_light));
        FakeCamera.showQrCode("141010200001101");
        StandInRule.waitFor(() -> ((TextView) reader.findViewById(R.id.tv_last_harmless_read_earmark)).getText().toString().endsWith("141010200001101"));
    }

    /** vet01's 现场查勘: bill WHH2026001's form (its tags bearing QR codes), its band 体长区间二, the tag reader with its camera. */
    private OpenQrReadEarMarkActivity tagReader() throws Exception {
        SurveyTesting.reset();
        standIn.server.store().find("bills", "BillCode", "WHH2026001").addProperty("EARMARKTYPE2", 9); // the farm's tags bear QR codes
        EarmarkRegisterTwoActivity two = SurveyTesting.band(SurveyTesting.form("城关养猪场"));
        ((AudioManager) two.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT); // no beep to load
        StandInRule.click(two.findViewById(R.id.ll_one_erw));
        OpenQrReadEarMarkActivity reader = Screens.next(two, OpenQrReadEarMarkActivity.class);
        FakeCamera.createSurfaces(reader.getWindow().getDecorView());
        return reader;
    }
}
