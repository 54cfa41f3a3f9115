/*
 * Connects DiaplayActivtiy's annotated view fields to the views in its layout, and clears them
 * again later. The constructor looks up each view by ID under the given root and assigns it to the
 * target, failing if one is absent or of the wrong type. unbind sets every field back to null and
 * can run only once.
 */
package com.sl.qcpdj.ui.carrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DiaplayActivtiy_ViewBinding implements Unbinder {
    private DiaplayActivtiy target;

    @UiThread
    public DiaplayActivtiy_ViewBinding(DiaplayActivtiy target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etDisplayCode = Utils.findRequiredViewAsType(source, R.id.et_display_code, "field 'etDisplayCode'", EditText.class);
        target.etDisplayNumber = Utils.findRequiredViewAsType(source, R.id.et_display_number, "field 'etDisplayNumber'", TextView.class);
        target.etDisplayName = Utils.findRequiredViewAsType(source, R.id.et_display_name, "field 'etDisplayName'", TextView.class);
        target.tvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiaplayActivtiy target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.toolbarTitle = null;
        target.etDisplayCode = null;
        target.etDisplayNumber = null;
        target.etDisplayName = null;
        target.tvDisplay = null;
    }
}
