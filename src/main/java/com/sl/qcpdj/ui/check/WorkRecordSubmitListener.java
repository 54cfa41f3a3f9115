/*
 * A click listener that captures, at construction, the inputs, layouts, label, vehicle flag and
 * dialog it is given. On each click it passes all of them, plus the clicked view, to the static
 * WorkRecordNewActivity.submitCarInfo, in the same order the constructor received them. It keeps
 * no state of its own beyond those final references.
 */
package com.sl.qcpdj.ui.check;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WorkRecordSubmitListener implements View.OnClickListener{
    private final WorkRecordNewActivity activity;
    private final EditText input1;
    private final EditText input2;
    private final RelativeLayout layout1;
    private final EditText input3;
    private final RelativeLayout layout2;
    private final TextView textView;
    /**
     * Fixed at construction, so every click from this listener submits with the same flag value.
     */
    private final boolean isVehicle;
    private final EditText input4;
    private final AlertDialog dialog;

    public WorkRecordSubmitListener(WorkRecordNewActivity activity, EditText input1, EditText input2, RelativeLayout layout1, EditText input3, RelativeLayout layout2, TextView textView, boolean isVehicle, EditText input4, AlertDialog dialog) {
        this.activity = activity;
        this.input1 = input1;
        this.input2 = input2;
        this.layout1 = layout1;
        this.input3 = input3;
        this.layout2 = layout2;
        this.textView = textView;
        this.isVehicle = isVehicle;
        this.input4 = input4;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The argument order must match the parameter list of submitCarInfo exactly. Several of
        // the arguments share a type, so a swap here would still compile.
        WorkRecordNewActivity.submitCarInfo(activity, input1, input2, layout1, input3, layout2, textView, isVehicle, input4, dialog, v);
    }
}
