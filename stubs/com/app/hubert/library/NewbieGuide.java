// Stand-in for NewbieGuide 1.x (com.app.hubert.library): entry point that starts a guide overlay builder.
package com.app.hubert.library;

import android.app.Activity;

public class NewbieGuide {

    /** Name of the preferences file that records which guide labels were shown. */
    public static final String PREFS = "NewbieGuide";

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
