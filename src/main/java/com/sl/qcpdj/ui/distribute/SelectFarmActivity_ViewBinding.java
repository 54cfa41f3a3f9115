/*
 * Binds SelectFarmActivity's toolbar title and farmer RecyclerView fields to views found in the
 * source view, and clears them again on unbind.
 */
package com.sl.qcpdj.ui.distribute;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SelectFarmActivity_ViewBinding implements Unbinder {
    private SelectFarmActivity target;

    @UiThread
    public SelectFarmActivity_ViewBinding(SelectFarmActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is missing from source or the view is not of the given type;
        // the quoted text names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_farmer, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFarmActivity target = this.target;
        // unbind works only once, because a second call finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.mRecyclerView = null;
    }
}
