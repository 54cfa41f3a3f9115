/*
 * Connects the activity's six @BindView fields to their views in the given root view, and clears
 * them again. Each lookup goes through findRequiredViewAsType, which fails when the id is missing
 * or the view has the wrong type, and names the field in the error. unbind sets every field back
 * to null and drops the reference to the activity.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class EarmarkFaFangActivity_ViewBinding implements Unbinder {
    private EarmarkFaFangActivity target;

    @UiThread
    public EarmarkFaFangActivity_ViewBinding(EarmarkFaFangActivity target, View source) {
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.btBottomOk = Utils.findRequiredViewAsType(source, R.id.bt_bottom_ok, "field 'btBottomOk'", Button.class);
        target.btBottomLight = Utils.findRequiredViewAsType(source, R.id.bt_bottom_light, "field 'btBottomLight'", Button.class);
        target.btBottomInput = Utils.findRequiredViewAsType(source, R.id.bt_bottom_input, "field 'btBottomInput'", Button.class);
        target.btBottomChange = Utils.findRequiredViewAsType(source, R.id.bt_bottom_change, "field 'btBottomChange'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarmarkFaFangActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.btBottomOk = null;
        target.btBottomLight = null;
        target.btBottomInput = null;
        target.btBottomChange = null;
    }
}
