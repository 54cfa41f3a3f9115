package com.sl.qcpdj.ui.declare;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sl.qcpdj.R;
import com.sl.qcpdj.standin.StandInServer;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.check.WorkRecordNewActivity;

import org.robolectric.Robolectric;

/** Helpers of the declarations part's tests: open started screens, find rows, seed the store. */
public final class DeclareTesting {
    private DeclareTesting() {
    }

    /** Builds and shows the screen that `from` started last (fails when it started none). */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return controller(from, screen).get();
    }

    /** The controller of the screen that `from` started last, built and shown. */
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> controller(Activity from, Class<T> screen) {
        Intent intent = StandInRule.started(from, screen);
        assertNotNull(screen.getSimpleName() + " not started", intent);
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        StandInRule.waitFor(() -> true);
        return controller;
    }

    /** vet01's 动物申报审核 from the menu, switched to the given tab once it shows the owner's row. */
    public static DeclareActivity declarations(int tab, String owner) {
        DeclareActivity declare = Screens.menu("动物申报审核", DeclareActivity.class);
        // the first tab's loads finish before its page is swapped out
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), "王货主") != null);
        StandInRule.settle();
        StandInRule.click(declare.findViewById(tab));
        StandInRule.waitFor(() -> row(declare.findViewById(R.id.rv_case_all), owner) != null);
        return declare;
    }

    /** The 记录单 of the owner's row, opened from its button and loaded. */
    public static WorkRecordNewActivity workRecord(DeclareActivity declare, String owner) {
        StandInRule.click(row(declare.findViewById(R.id.rv_case_all), owner).findViewById(R.id.tv_look));
        WorkRecordNewActivity record = open(declare, WorkRecordNewActivity.class);
        StandInRule.waitFor(() -> ((TextView) record.findViewById(R.id.et_declare_csmc_2)).getText().length() > 0);
        return record;
    }

    /** The row of the list whose texts contain the given text, or null. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean contains(View view, String text) {
        return Screens.find(view, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText().toString().contains(text)) != null;
    }

    /** Adds an object given as JSON to a collection of the stand-in server. */
    public static JsonObject seed(StandInServer server, String collection, String json) {
        return server.store().add(collection, JsonParser.parseString(json).getAsJsonObject());
    }
}
