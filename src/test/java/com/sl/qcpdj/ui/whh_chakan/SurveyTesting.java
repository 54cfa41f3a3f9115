package com.sl.qcpdj.ui.whh_chakan;

import android.app.Dialog;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;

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
