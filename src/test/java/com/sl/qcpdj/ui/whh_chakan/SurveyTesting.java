package com.sl.qcpdj.ui.whh_chakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.zxing.FakeCamera;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * What the survey tests share: a fresh local store and event bus, a bill's form, its ear tags by a pack's label,
 * and the shown dialog with a message.
 */
public final class SurveyTesting {

    private SurveyTesting() {
    }

    /** Forgets the local store and the bus the screens of earlier tests stay subscribed to. */
    public static void reset() throws Exception {
        Field instance = DBManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** vet01's 现场查勘: the list searched for the farm, whose one waiting bill's survey form is opened. */
    static SurveyInfoActivity form(String farm) {
        return form(StandInRule.login("vet01", "vet01pass"), farm);
    }

    /** As form, from a logged-in main screen. */
    public static SurveyInfoActivity form(MainActivity main, String farm) {
        SurveyListActivity list = Screens.menu(main, "现场查勘", SurveyListActivity.class);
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

    /** The form's 耳标管理, the band 体长区间二 tapped. */
    public static EarmarkRegisterTwoActivity band(SurveyInfoActivity form) {
        StandInRule.click(form.findViewById(R.id.ll_earmarkAdmin_survey_info));
        AdminEarmarkActivity2 tags = Screens.next(form, AdminEarmarkActivity2.class);
        StandInRule.waitFor(() -> tags.findViewById(R.id.elv_admin_earmark) != null);
        ExpandableListView bands = tags.findViewById(R.id.elv_admin_earmark);
        bands.performItemClick(bands.getAdapter().getView(1, null, bands), 1, 1);
        return Screens.next(tags, EarmarkRegisterTwoActivity.class);
    }

    /**
     * Taps 扫描标签 on the band and shows the scanner (FakeCamera) a pack's label, a production-line batch label:
     * version, type 1, line, animal kind, region serial, task, organisation, batch serial, tags, batch; the tags it returns.
     */
    public static String scan(EarmarkRegisterTwoActivity two, String label) throws Exception {
        StandInRule.click(two.findViewById(R.id.ll_all1_erw));
        Intent scan = StandInRule.started(two, ScanBiaoQianActivity.class);
        assertNotNull(scan);
        ScanBiaoQianActivity scanner = Robolectric.buildActivity(ScanBiaoQianActivity.class, scan).setup().get();
        FakeCamera.createSurfaces(scanner.getWindow().getDecorView());
        FakeCamera.showQrCode(label);
        StandInRule.waitFor(scanner::isFinishing);
        assertEquals(81, shadowOf(scanner).getResultCode());
        shadowOf(two).receiveResult(scan, 81, shadowOf(scanner).getResultIntent());
        return shadowOf(scanner).getResultIntent().getStringExtra("earList");
    }

    /** The showing dialog whose message (prompt or tip) starts with the text, or null. */
    public static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            for (int id : new int[]{R.id.tv_dialog_nopermisson_msg, R.id.tv_dialog_tip_bottom}) {
                TextView message = d.findViewById(id);
                if (d.isShowing() && message != null && message.getText().toString().startsWith(text)) return d;
            }
        }
        return null;
    }
}
