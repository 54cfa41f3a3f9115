/*
 * Binds the toolbar back area, title and fragment frame of a NewCollectionActivity from a source
 * view, and nulls them again on unbind. The target reference is dropped first, so a second unbind
 * throws.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NewCollectionActivity_ViewBinding implements Unbinder {
    private NewCollectionActivity target;

    @UiThread
    public NewCollectionActivity_ViewBinding(NewCollectionActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or has another widget type, and the quoted
        // field name is part of that error.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.frameNewCollection = Utils.findRequiredViewAsType(source, R.id.frame_new_collection, "field 'frameNewCollection'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCollectionActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.frameNewCollection = null;
    }
}
