/*
 * Binds the activity's six annotated view fields by looking each id up in the source view and
 * casting the result to the field's type; unbind sets the fields back to null. The target is kept
 * only so unbind can reach those fields, and a second unbind throws IllegalStateException.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NewLastAllChoiceEarMarkActivity_ViewBinding implements Unbinder {

    private NewLastAllChoiceEarMarkActivity target;

    @UiThread
    public NewLastAllChoiceEarMarkActivity_ViewBinding(NewLastAllChoiceEarMarkActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing from the source view or the
        // view has a different type.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'",
                RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'",
                TextView.class);
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_choice_box, "field 'mInfo'",
                TextView.class);
        target.cbAllBox = Utils.findRequiredViewAsType(source, R.id.cb_all_choice_box, "field 'cbAllBox'",
                CheckBox.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvRecord'",
                RecyclerView.class);
        target.mOK = Utils.findRequiredViewAsType(source, R.id.btn_ok_choice_box, "field 'mOK'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewLastAllChoiceEarMarkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any repeated call fails at the check above.
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.mInfo = null;
        target.cbAllBox = null;
        target.rvRecord = null;
        target.mOK = null;
    }
}
