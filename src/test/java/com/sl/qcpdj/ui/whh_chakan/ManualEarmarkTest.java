package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
        Screens.handBack(reader, entry);

        // the next entry starts from the region part of the last tag
        StandInRule.click(reader.findViewById(R.id.btnScan_harmless_read_earmark));
        InputEarMarkWHActivity next = Screens.next(reader, InputEarMarkWHActivity.class);
        assertEquals("4101020", ((SecurityCodeView1) next.findViewById(R.id.edt_inputcode_code)).getEditText());
    }

    @Test
    public void earmarkOfAnotherBillIsRefused() {
        InputEarMarkWHActivity entry = SurveyTesting.type(reader, "141010200006001"); // a tag of the seeded bill WHH6001
        StandInRule.waitFor(() -> SurveyTesting.dialog("耳标141010200006001已在单据WHH6001登记") != null);
        assertNotNull(SurveyTesting.dialog("耳标141010200006001已在单据WHH6001登记"));
        assertEquals(null, shadowOf(entry).getResultIntent());
    }

    @Test
    public void digitsPastedAfterTheKeptPrefixStopAtFifteen() {
        InputEarMarkWHActivity entry = SurveyTesting.type(reader, "410102000000001");
        StandInRule.waitFor(() -> shadowOf(entry).getResultIntent() != null);
        Screens.handBack(reader, entry);
        // the kept 4101020, then the rest of the next tag pasted with one digit too many
        InputEarMarkWHActivity next = SurveyTesting.type(reader, "4101020000000022");
        assertEquals("410102000000002", ((SecurityCodeView1) next.findViewById(R.id.edt_inputcode_code)).getEditText());
    }
}
