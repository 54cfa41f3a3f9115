/*
 * ButterKnife binding for EarmarkQianShouBoxActivity: the constructor looks up the six bound views
 * in the source view and stores them in the activity's fields, and unbind clears them again.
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

public class EarmarkQianShouBoxActivity_ViewBinding implements Unbinder {
    private EarmarkQianShouBoxActivity target;

    @UiThread
    public EarmarkQianShouBoxActivity_ViewBinding(EarmarkQianShouBoxActivity target, View source) {
        this.target = target;

        // Each lookup checks both presence and type, so a missing id or a view of another class
        // fails here rather than later.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.btBottomLight = Utils.findRequiredViewAsType(source, R.id.bt_bottom_light, "field 'btBottomLight'", Button.class);
        target.btBottomInput = Utils.findRequiredViewAsType(source, R.id.bt_bottom_input, "field 'btBottomInput'", Button.class);
        target.btBottomChange = Utils.findRequiredViewAsType(source, R.id.bt_bottom_change, "field 'btBottomChange'", Button.class);
        target.btBottomOk = Utils.findRequiredViewAsType(source, R.id.bt_bottom_ok, "field 'btBottomOk'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarmarkQianShouBoxActivity target = this.target;
        // The target reference is nulled by the first unbind, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.btBottomLight = null;
        target.btBottomInput = null;
        target.btBottomChange = null;
        target.btBottomOk = null;
    }
}
