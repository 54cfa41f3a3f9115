package com.sl.qcpdj.ui.earmark;

import static com.sl.qcpdj.testing.StandInRule.click;
import static com.sl.qcpdj.testing.StandInRule.started;
import static com.sl.qcpdj.testing.StandInRule.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.earmark.activity.AllotmentEarMarkActivity;
import com.sl.qcpdj.ui.earmark.activity.AllotmentEarNewRecordActivity;
import com.sl.qcpdj.ui.earmark.activity.ChoiceBoxActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkDistributionActivity;
import com.sl.qcpdj.ui.earmark.activity.ManualActivity2;
import com.sl.qcpdj.ui.earmark.activity.OfficerDistributionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import unnamed.PrefsHelper;

/**
 * Allotment to an insurance policy (the older flow behind 畜禽标识分配): the policy list, its records
 * and a box typed by hand allotted whole, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EarmarkPolicyTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void signedIn() {
        EarmarkTesting.signIn();
        PrefsHelper.putString("CODE_MODE_FENPEI", "1", RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    private List<JsonObject> usesOfPolicy() {
        return standIn.server.store().filter("earmarkUses", u -> u.has("InsID") && "P1001".equals(u.get("InsID").getAsString()));
    }

    @Test
    public void policyGetsTheWholeBoxTypedByHand() {
        EarmarkDistributionActivity start = Robolectric.buildActivity(EarmarkDistributionActivity.class).setup().get();
        click(start.findViewById(R.id.lila_check_yes));
        OfficerDistributionActivity policies = next(start, OfficerDistributionActivity.class);
        RecyclerView rows = policies.findViewById(R.id.lv_search_distribution);
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.btn_item_distribution_allotment));
        AllotmentEarNewRecordActivity records = next(policies, AllotmentEarNewRecordActivity.class);
        click(records.findViewById(R.id.toolbar_right));
        AllotmentEarMarkActivity scanner = next(records, AllotmentEarMarkActivity.class);
        click(scanner.findViewById(R.id.rb_box_allotment));
        click(scanner.findViewById(R.id.bt_bottom_input));
        ManualActivity2 manual = next(scanner, ManualActivity2.class);
        ((EditText) manual.findViewById(R.id.manual_et)).setText("4101020002-00000002");
        click(manual.findViewById(R.id.manual_but));
        ChoiceBoxActivity packs = next(manual, ChoiceBoxActivity.class);
        ListView list = packs.findViewById(R.id.lv_choice_box);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        click(packs.findViewById(R.id.cb_all_choice_box));
        click(packs.findViewById(R.id.btn_ok_choice_box));
        waitFor(() -> usesOfPolicy().size() == 2);

        assertEquals(20, usesOfPolicy().get(0).get("Qty").getAsInt() + usesOfPolicy().get(1).get("Qty").getAsInt());
        AllotmentEarNewRecordActivity again = Robolectric.buildActivity(AllotmentEarNewRecordActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), AllotmentEarNewRecordActivity.class).putExtra("AccountID", "P1001")).setup().get();
        RecyclerView used = again.findViewById(R.id.rv_record_now);
        waitFor(() -> used.getAdapter() != null && used.getAdapter().getItemCount() == 2);
    }
}
