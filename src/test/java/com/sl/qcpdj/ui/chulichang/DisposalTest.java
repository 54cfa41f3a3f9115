package com.sl.qcpdj.ui.chulichang;

import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.chulichang.chuli.activity.WuChuliRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrefsHelper;

/** Factory disposal (处理厂处理): the stock bills, a disposal batch, and the plant's records. */
@RunWith(RobolectricTestRunner.class)
public class DisposalTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void recordsListThePlantsBatchesNewestFirst() {
        batch("301", "2026-12-01", 3, 2, 5, 1);
        batch("302", "2026-12-02", 1, 1, 1, 0);
        batch("301", "2026-12-03", 6, 1, 0, 2);
        PrefsHelper.putString("OuId", "301", RuntimeEnvironment.getApplication());

        WuChuliRecordActivity records = Robolectric.buildActivity(WuChuliRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 3); // header + the plant's two batches

        assertEquals("2026-12-03", text(list, 1, R.id.tv_item_wu_chuli_date));
        assertEquals("深埋", text(list, 1, R.id.tv_item_wu_chuli_mode));
        assertEquals("焚烧", text(list, 2, R.id.tv_item_wu_chuli_mode));
        assertEquals("2", text(list, 2, R.id.tv_item_wu_chuli_bills));
        assertEquals("5头", text(list, 2, R.id.tv_item_wu_chuli_pigs));
    }

    private void batch(String ouId, String date, int type, int bills, double pigs, double others) {
        JsonObject batch = new JsonObject();
        batch.addProperty("OuId", ouId);
        batch.addProperty("BATCHDATE", date);
        batch.addProperty("DISPOSETYPE", type);
        batch.addProperty("BILLCOUNT", bills);
        batch.addProperty("pigQTY", pigs);
        batch.addProperty("otherQTY", others);
        standIn.server.store().add("disposeBatches", batch);
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
