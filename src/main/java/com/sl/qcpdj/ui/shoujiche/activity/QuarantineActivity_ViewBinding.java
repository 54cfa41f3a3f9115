/*
 * Binds the 26 view fields of a QuarantineActivity from a source view and clears them again on
 * unbind. The constructor resolves each id with its declared widget type in field order. unbind
 * drops its own target reference first and then nulls exactly the same fields.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class QuarantineActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    private QuarantineActivity target;

    /**
     * Lookups stop at the first missing or mistyped view, which throws and leaves the later fields
     * unassigned.
     */
    @UiThread
    public QuarantineActivity_ViewBinding(QuarantineActivity target, View source) {
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        // The title view goes to the field spelled toolbarTitl, matching the activity's
        // declaration; the quoted name is used in any lookup error.
        target.toolbarTitl = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitl'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.ownerEt = Utils.findRequiredViewAsType(source, R.id.owner_et, "field 'ownerEt'", TextView.class);
        target.quarantineL1 = Utils.findRequiredViewAsType(source, R.id.quarantine_l1, "field 'quarantineL1'", LinearLayout.class);
        target.huozuEt = Utils.findRequiredViewAsType(source, R.id.huozu_et, "field 'huozuEt'", TextView.class);
        target.quarantineL2 = Utils.findRequiredViewAsType(source, R.id.quarantine_l2, "field 'quarantineL2'", LinearLayout.class);
        target.ownerPhoneEt = Utils.findRequiredViewAsType(source, R.id.owner_phone_et, "field 'ownerPhoneEt'", TextView.class);
        target.quarantineL3 = Utils.findRequiredViewAsType(source, R.id.quarantine_l3, "field 'quarantineL3'", LinearLayout.class);
        target.animalTv = Utils.findRequiredViewAsType(source, R.id.animal_tv, "field 'animalTv'", TextView.class);
        target.animalEt = Utils.findRequiredViewAsType(source, R.id.animal_et, "field 'animalEt'", TextView.class);
        target.quarantineL4 = Utils.findRequiredViewAsType(source, R.id.quarantine_l4, "field 'quarantineL4'", LinearLayout.class);
        // These two buttons belong to the Transported_Radio group bound next. Checking either one
        // inside that group fires the province listener the activity installs.
        target.mprovince_within = Utils.findRequiredViewAsType(source, R.id.province_within, "field 'mprovince_within'", RadioButton.class);
        target.mprovince_outer = Utils.findRequiredViewAsType(source, R.id.province_outer, "field 'mprovince_outer'", RadioButton.class);
        target.mTransported_Radio = Utils.findRequiredViewAsType(source, R.id.Transported_Radio, "field 'mTransported_Radio'", RadioGroup.class);
        target.quarantineL5 = Utils.findRequiredViewAsType(source, R.id.quarantine_l5, "field 'quarantineL5'", LinearLayout.class);
        target.operationPerson = Utils.findRequiredViewAsType(source, R.id.operation_person, "field 'operationPerson'", TextView.class);
        target.quarantineL6 = Utils.findRequiredViewAsType(source, R.id.quarantine_l6, "field 'quarantineL6'", LinearLayout.class);
        // The upload button whose caption the activity rewrites with the earmark count.
        target.uploadingBtn = Utils.findRequiredViewAsType(source, R.id.uploading_btn, "field 'uploadingBtn'", Button.class);
        target.numberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'numberEt'", TextView.class);
        // The only EditText among these bindings; the other fields are text views, a button, radio
        // controls and layouts.
        target.veterinarianName = Utils.findRequiredViewAsType(source, R.id.veterinarian_name, "field 'veterinarianName'", EditText.class);
        // The second radio pair and its group are bound the same way as the province group.
        target.provinceWithinZhaunyi = Utils.findRequiredViewAsType(source, R.id.province_within_zhaunyi, "field 'provinceWithinZhaunyi'", RadioButton.class);
        target.provinceOuterZhaunyi = Utils.findRequiredViewAsType(source, R.id.province_outer_zhaunyi, "field 'provinceOuterZhaunyi'", RadioButton.class);
        target.TransportedRadioZhaunyi = Utils.findRequiredViewAsType(source, R.id.Transported_Radio_zhaunyi, "field 'TransportedRadioZhaunyi'", RadioGroup.class);
        target.quarantineZhuanyi = Utils.findRequiredViewAsType(source, R.id.quarantine_zhuanyi, "field 'quarantineZhuanyi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing the field before nulling the views makes a repeated
        // unbind throw rather than run twice.
        QuarantineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds any of the 26 views.
        target.toolbarBack = null;
        target.toolbarTitl = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.ownerEt = null;
        target.quarantineL1 = null;
        target.huozuEt = null;
        target.quarantineL2 = null;
        target.ownerPhoneEt = null;
        target.quarantineL3 = null;
        target.animalTv = null;
        target.animalEt = null;
        target.quarantineL4 = null;
        target.mprovince_within = null;
        target.mprovince_outer = null;
        target.mTransported_Radio = null;
        target.quarantineL5 = null;
        target.operationPerson = null;
        target.quarantineL6 = null;
        target.uploadingBtn = null;
        target.numberEt = null;
        target.veterinarianName = null;
        target.provinceWithinZhaunyi = null;
        target.provinceOuterZhaunyi = null;
        target.TransportedRadioZhaunyi = null;
        target.quarantineZhuanyi = null;
    }
}
