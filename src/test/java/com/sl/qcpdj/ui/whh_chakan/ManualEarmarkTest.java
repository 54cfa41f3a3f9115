package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.PrefsHelper;

/** An earmark typed by hand for a bill: checked by the server, returned to the reading screen. */
@RunWith(RobolectricTestRunner.class)
public class ManualEarmarkTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private InputEarMarkWHActivity entry;

    @Before
    public void open() throws Exception {
        SurveyTesting.reset();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, InputEarMarkWHActivity.class)
                .putExtra("ID", "B001").putStringArrayListExtra("data", new ArrayList<>());
        entry = Robolectric.buildActivity(InputEarMarkWHActivity.class, intent).setup().get();
    }

    private void type(String earmark) {
        ((EditText) entry.findViewById(R.id.et_security)).setText(earmark);
        StandInRule.click(entry.findViewById(R.id.ll_inputcode_commit));
    }

    @Test
    public void checkedEarmarkIsReturned() {
        type("410102000000001");
        StandInRule.waitFor(() -> shadowOf(entry).getResultIntent() != null);
        assertEquals(2, shadowOf(entry).getResultCode());
        assertEquals("410102000000001", shadowOf(entry).getResultIntent().getStringExtra("earMark"));
        assertEquals("4101020", PrefsHelper.getString("seven", entry));
    }

    @Test
    public void earmarkOfAnotherBillIsRefused() {
        type("141010200006001"); // a tag of the seeded bill WHH6001
        StandInRule.waitFor(() -> SurveyTesting.dialog("耳标141010200006001已在单据WHH6001登记") != null);
        assertNotNull(SurveyTesting.dialog("耳标141010200006001已在单据WHH6001登记"));
        assertEquals(null, shadowOf(entry).getResultIntent());
    }
}
