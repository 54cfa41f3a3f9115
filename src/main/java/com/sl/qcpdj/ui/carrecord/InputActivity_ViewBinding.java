/*
 * Assigns InputActivity's four annotated views from the given root, failing if any ID is missing
 * or has the wrong type, and clears them on unbind.
 */
package com.sl.qcpdj.ui.carrecord;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class InputActivity_ViewBinding implements Unbinder {
    private InputActivity target;

    @UiThread
    public InputActivity_ViewBinding(InputActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.btInput = Utils.findRequiredViewAsType(source, R.id.bt_input, "field 'btInput'", Button.class);
        target.tvInputHint = Utils.findRequiredViewAsType(source, R.id.tv_input_hint, "field 'tvInputHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputActivity target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.toolbarTitle = null;
        target.etInput = null;
        target.btInput = null;
        target.tvInputHint = null;
    }
}
