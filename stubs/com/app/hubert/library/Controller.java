// Stand-in for NewbieGuide 1.x (com.app.hubert.library): puts the guide overlay over the activity and takes it away on a tap.
package com.app.hubert.library;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Controller {

    private final Builder builder;
    private GuideLayout guideLayout;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences(NewbieGuide.PREFS, 0);
    }

    /** Shows the overlay over the whole window, once per label; a tap anywhere on it removes it. */
    public void show() {
        if (guideLayout != null || prefs().getBoolean(builder.label, false)) {
            return;
        }
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        guideLayout = new GuideLayout(builder.activity);
        guideLayout.setHighLights(builder.highLights);
        guideLayout.setBackgroundColor(builder.backgroundColor);
        if (builder.layoutRes != 0) {
            View hint = LayoutInflater.from(builder.activity).inflate(builder.layoutRes, guideLayout, false);
            guideLayout.addView(hint);
            for (int id : builder.dismissIds) {
                View v = hint.findViewById(id);
                if (v != null) {
                    v.setOnClickListener(view -> remove());
                }
            }
        }
        guideLayout.setOnClickListener(view -> remove());
        decor.addView(guideLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        prefs().edit().putBoolean(builder.label, true).apply();
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    /** Takes the overlay away and tells the listener. */
    public void remove() {
        if (guideLayout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) guideLayout.getParent();
        if (parent != null) {
            parent.removeView(guideLayout);
        }
        guideLayout = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }
}
