/*
 * Binds SiMaActivity's three view fields by looking up each id in the source view with a type
 * check; unbind sets them back to null so the activity no longer refers to the views.
 */
package com.sl.qcpdj.ui.carrecord;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SiMaActivity_ViewBinding implements Unbinder {
    private SiMaActivity target;

    @UiThread
    public SiMaActivity_ViewBinding(SiMaActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sf_fafang_, "field 'surfaceView'", SurfaceView.class);
        target.ManualImgbtn=   Utils.findRequiredViewAsType(source, R.id.Manual_imgbtn, "field 'ManualImgbtn'", RadioButton.class);
     }

    @Override
    @CallSuper
    public void unbind() {
        SiMaActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.surfaceView = null;
        target.ManualImgbtn = null;
    }
}
