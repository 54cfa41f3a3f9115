// Stand-in for NewbieGuide 1.x (com.app.hubert.library): collects a guide overlay's label, colour, highlights and layout.
package com.app.hubert.library;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    final Activity activity;
    String label;
    int backgroundColor = 0xb2000000;
    final List<HighLight> highLights = new ArrayList<>();
    int layoutRes;
    int[] dismissIds = new int[0];
    OnGuideChangedListener listener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** The guide's name: a guide is shown once per label. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public Builder addHighLight(View view, HighLight.Type type) {
        highLights.add(new HighLight(view, type));
        return this;
    }

    /** The hint layout shown on the overlay; a tap on a view with one of {@code ids} removes the guide. */
    public Builder setLayoutRes(int resId, int... ids) {
        layoutRes = resId;
        dismissIds = ids == null ? new int[0] : ids;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the guide and shows it unless its label was shown before. */
    public Controller show() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the guide's label is missing: call setLabel()");
        }
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
