package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.view.SecurityCodeView1;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An earmark typed by hand in the reader of a bill's 耳标管理 → 逐一识读: checked by the server, returned to the reader. */
@RunWith(RobolectricTestRunner.class)
public class ManualEarmarkTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private HarmlessReadEarMarkActivity reader;

    @Before
    public void open() throws Exception {
        SurveyTesting.reset();
        reader = SurveyTesting.reader(SurveyTesting.earmarks(SurveyTesting.form("东关散养户"))); // bill WHH2026002
    }

    @Test
    public void checkedEarmarkIsReturnedAndItsPrefixKept() {
        InputEarMarkWHActivity entry = SurveyTesting.type(reader, "410102000000001");
        StandInRule.waitFor(() -> shadowOf(entry).getResultIntent() != null);
        assertEquals(2, shadowOf(entry).getResultCode());
        assertEquals("410102000000001", shadowOf(entry).getResultIntent().getStringExtra("earMark"));
        shadowOf(reader).receiveResult(entry.getIntent(), shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());

        // the next entry starts from the region part of the last tag
        StandInRule.click(reader.findViewById(R.id.btnScan_harmless_read_earmark));
        InputEarMarkWHActivity next = Screens.next(reader, InputEarMarkWHActivity.class);
        assertEquals("4101020", ((SecurityCodeView1) next.findViewById(R.id.edt_inputcode_code)).getEditText());
    }

    @Test
    public void earmarkOfAnotherBillIsRefused() {
        JsonObject other = new JsonObject();
        other.addProperty("billCode", "WHH2026003");
        other.addProperty("earmark", "410102000000009");
        standIn.server.store().add("surveyEarmarks", other);

        InputEarMarkWHActivity entry = SurveyTesting.type(reader, "410102000000009");
        StandInRule.waitFor(() -> SurveyTesting.dialog("耳标410102000000009已在单据WHH2026003登记") != null);
        assertNotNull(SurveyTesting.dialog("耳标410102000000009已在单据WHH2026003登记"));
        assertEquals(null, shadowOf(entry).getResultIntent());
    }
}
