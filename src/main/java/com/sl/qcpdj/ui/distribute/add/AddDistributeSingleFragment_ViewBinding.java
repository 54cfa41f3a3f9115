/*
 * Connects the fragment's @BindView fields to its layout and clears them again. The constructor
 * looks up each view by id in the inflated source and casts it to the field's type, failing if a
 * view is missing or has another type. unbind nulls the same six fields and detaches the target.
 */
package com.sl.qcpdj.ui.distribute.add;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sl.qcpdj.R;

public class AddDistributeSingleFragment_ViewBinding implements Unbinder {
    private AddDistributeSingleFragment target;

    @UiThread
    public AddDistributeSingleFragment_ViewBinding(AddDistributeSingleFragment target, View source) {
        this.target = target;

        // Fields are assigned directly from this class, so the bound fields in the fragment cannot
        // be private.
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv_distribute_add, "field 'sv'", SurfaceView.class);
        target.btnDistributeInput = Utils.findRequiredViewAsType(source, R.id.btn_distribute_input, "field 'btnDistributeInput'", ImageButton.class);
        target.btnDistributeFlash = Utils.findRequiredViewAsType(source, R.id.btn_distribute_flash, "field 'btnDistributeFlash'", ImageButton.class);
        target.btnDistributeOk = Utils.findRequiredViewAsType(source, R.id.btn_distribute_ok, "field 'btnDistributeOk'", ImageButton.class);
        target.tvTotalDistributeAdd = Utils.findRequiredViewAsType(source, R.id.tv_total_distribute_add, "field 'tvTotalDistributeAdd'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_dis, "field 'mTabLayout'", TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddDistributeSingleFragment target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sv = null;
        target.btnDistributeInput = null;
        target.btnDistributeFlash = null;
        target.btnDistributeOk = null;
        target.tvTotalDistributeAdd = null;
        target.mTabLayout = null;
    }
}
