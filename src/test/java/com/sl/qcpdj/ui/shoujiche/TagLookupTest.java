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
        JsonObject apply = new JsonObject();
        apply.addProperty("INSAPPLYID", 7002);
        apply.addProperty("INSUSEID", "410102202612150003");
        apply.addProperty("INSCODE", "BD-7002");
        apply.addProperty("INSUSER", "钱养殖户");
        apply.addProperty("INSANIMALNAME", "牛");
        standIn.server.store().add("insureApplies", apply);
        JsonObject tag = new JsonObject();
        tag.addProperty("UseID", "410102202612150003");
        tag.addProperty("EarmarkNumber", "241010200000041");
        tag.addProperty("BOXCode", "B7");
        tag.addProperty("FittedBy", "1001");
        standIn.server.store().add("useEarmarks", tag);

        QueryEarMarkActivity lookup = Robolectric.buildActivity(QueryEarMarkActivity.class,
                new Intent().putExtra("earmark", "241010200000041")).setup().get();

        View use = lookup.findViewById(R.id.ll_query_earmark_api2);
        waitFor(() -> use.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lookup.findViewById(R.id.ll_query_earmark_api1).getVisibility());
        assertEquals("牛", text(lookup, R.id.tv_query_earmark_type));
        assertEquals("B7", text(lookup, R.id.tv_query_earmark_boxCode));
        assertEquals("已佩戴", text(lookup, R.id.tv_query_earmark_state));
        assertEquals("BD-7002", text(lookup, R.id.tv_query_earmark_oddNumber));
    }

    private static String text(QueryEarMarkActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
