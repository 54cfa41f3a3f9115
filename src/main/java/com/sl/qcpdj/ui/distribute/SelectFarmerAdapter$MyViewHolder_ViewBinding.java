/*
 * Finds the three TextViews of one farmer row inside the row view and assigns them to a
 * SelectFarmerAdapter.MyViewHolder, then nulls them on unbind.
 */
package com.sl.qcpdj.ui.distribute;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SelectFarmerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SelectFarmerAdapter.MyViewHolder target;

    @UiThread
    public SelectFarmerAdapter$MyViewHolder_ViewBinding(SelectFarmerAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout lacking one of these ids fails here when the
        // holder is created, not later in onBindViewHolder.
        target.etItemTargetName = Utils.findRequiredViewAsType(source, R.id.et_item_target_name, "field 'etItemTargetName'", TextView.class);
        target.etItemFarmAddress = Utils.findRequiredViewAsType(source, R.id.et_item_farm_address, "field 'etItemFarmAddress'", TextView.class);
        target.tvItemFarmChoice = Utils.findRequiredViewAsType(source, R.id.tv_item_farm_choice, "field 'tvItemFarmChoice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFarmerAdapter.MyViewHolder target = this.target;
        // The target reference is nulled before the fields, so a repeated unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etItemTargetName = null;
        target.etItemFarmAddress = null;
        target.tvItemFarmChoice = null;
    }
}
