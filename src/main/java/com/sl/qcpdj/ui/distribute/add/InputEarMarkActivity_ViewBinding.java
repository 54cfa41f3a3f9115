/*
 * Wires and clears InputEarMarkActivity's five view fields for ButterKnife.bind in onCreate. The
 * constructor finds each required view by id and casts it, throwing if one is missing or has
 * another type, and unbind nulls them again.
 */
package com.sl.qcpdj.ui.distribute.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.SecurityCodeView1;

public class InputEarMarkActivity_ViewBinding implements Unbinder {
    private InputEarMarkActivity target;

    @UiThread
    public InputEarMarkActivity_ViewBinding(InputEarMarkActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.imgInputcodeTitle = Utils.findRequiredViewAsType(source, R.id.img_inputcode_title, "field 'imgInputcodeTitle'", ImageView.class);
        // The layout's view at this id must be a SecurityCodeView1 or a subclass, or the cast
        // fails.
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.edt_inputcode_code, "field 'mInputView'", SecurityCodeView1.class);
        target.llInputcodeCommit = Utils.findRequiredViewAsType(source, R.id.ll_inputcode_commit, "field 'llInputcodeCommit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputEarMarkActivity target = this.target;
        // Clearing twice throws, because target becomes null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.imgInputcodeTitle = null;
        target.mInputView = null;
        target.llInputcodeCommit = null;
    }
}
