/*
 * Binds three views of an InsureListActivity from a source view and clears them again on unbind.
 * The constructor looks up each id with its expected widget type, and unbind nulls the same three
 * fields after dropping its own target reference.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class InsureListActivity_ViewBinding implements Unbinder {
    private InsureListActivity target;

    @UiThread
    public InsureListActivity_ViewBinding(InsureListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.lvInsure = Utils.findRequiredViewAsType(source, R.id.lv_insure, "field 'lvInsure'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsureListActivity target = this.target;
        // Because the reference is cleared first, a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.lvInsure = null;
    }
}
