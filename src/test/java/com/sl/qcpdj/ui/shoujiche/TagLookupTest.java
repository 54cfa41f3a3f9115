package com.sl.qcpdj.ui.shoujiche;

import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.shoujiche.activity.QueryEarMarkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ear-tag lookup (查询核验结果): a tag's registry record and its use shown together. */
@RunWith(RobolectricTestRunner.class)
public class TagLookupTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void lookupShowsTheRegistryRecordAndTheUse() {
        // a seeded tag of the ear-tag store, given out to request R3002 (policy BD-9001), fitted at a quarantine on leaving
        JsonObject quarantine = new JsonObject();
        quarantine.addProperty("EarmarkNumbers", "113011000100094,113011000100093");
        standIn.server.store().add("quarantines", quarantine);
        QueryEarMarkActivity lookup = Robolectric.buildActivity(QueryEarMarkActivity.class,
                new Intent().putExtra("earmark", "113011000100093")).setup().get();

        View use = lookup.findViewById(R.id.ll_query_earmark_api2);
        waitFor(() -> use.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lookup.findViewById(R.id.ll_query_earmark_api1).getVisibility());
        assertEquals("猪", text(lookup, R.id.tv_query_earmark_type));
        assertEquals("4101020002-00000003", text(lookup, R.id.tv_query_earmark_boxCode));
        assertEquals("已佩戴", text(lookup, R.id.tv_query_earmark_state));
        assertEquals("BD-9001", text(lookup, R.id.tv_query_earmark_oddNumber));
    }

    private static String text(QueryEarMarkActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
