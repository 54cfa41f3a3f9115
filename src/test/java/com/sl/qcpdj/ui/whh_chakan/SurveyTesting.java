package com.sl.qcpdj.ui.whh_chakan;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** What the survey tests share: a fresh local store and event bus, and the shown dialog with a message. */
final class SurveyTesting {

    private SurveyTesting() {
    }

    /** Forgets the local store and the bus the screens of earlier tests stay subscribed to. */
    static void reset() throws Exception {
        Field instance = DBManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** vet01's 现场查勘: the list searched for the farm, whose one waiting bill's survey form is opened. */
    static SurveyInfoActivity form(String farm) {
        SurveyListActivity list = Screens.menu("现场查勘", SurveyListActivity.class);
        RecyclerView bills = list.findViewById(R.id.lv_search_survey_list);
        StandInRule.waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 0);
        ((ClearEditText) list.findViewById(R.id.et_search_survey_list)).setText(farm);
        StandInRule.click(list.findViewById(R.id.tv_search_survey_list));
        StandInRule.waitFor(() -> bills.getAdapter().getItemCount() == 2); // the bill and the paging footer
        StandInRule.click(Screens.row(bills, 0).findViewById(R.id.btn_survey_item_survey_list));
        SurveyInfoActivity form = Screens.next(list, SurveyInfoActivity.class);
        StandInRule.waitFor(() -> farm.contentEquals(((TextView) form.findViewById(R.id.tv_name_survey_info)).getText()));
        return form;
    }

    /** The showing dialog whose message (prompt or tip) starts with the text, or null. */
    static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            for (int id : new int[]{R.id.tv_dialog_nopermisson_msg, R.id.tv_dialog_tip_bottom}) {
                TextView message = d.findViewById(id);
                if (d.isShowing() && message != null && message.getText().toString().startsWith(text)) return d;
            }
        }
        return null;
    }
}
