/*
 * Assigns AddDistributeActivity's toolbar title from the source view and clears it on unbind,
 * which may run only once per binding.
 */
package com.sl.qcpdj.ui.distribute.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AddDistributeActivity_ViewBinding implements Unbinder {
    private AddDistributeActivity target;

    @UiThread
    public AddDistributeActivity_ViewBinding(AddDistributeActivity target, View source) {
        this.target = target;

        // Fails if toolbar_title is absent from source or is not a TextView.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDistributeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
    }
}
