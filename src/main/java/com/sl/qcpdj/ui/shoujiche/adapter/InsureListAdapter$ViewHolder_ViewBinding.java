/*
 * Wires the four text views of an InsureListAdapter row holder to their layout ids and releases
 * them later. The constructor looks each one up in the row and casts it, and ButterKnife throws if
 * an id is missing. unbind nulls the fields and may run only once.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class InsureListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InsureListAdapter.ViewHolder target;

    @UiThread
    public InsureListAdapter$ViewHolder_ViewBinding(InsureListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field name string is used only to describe the field in the error raised when a
        // lookup fails.
        target.tvItemInsureName = Utils.findRequiredViewAsType(source, R.id.tv_item_insure_name, "field 'tvItemInsureName'", TextView.class);
        target.tvItemInsurePhone = Utils.findRequiredViewAsType(source, R.id.tv_item_insure_phone, "field 'tvItemInsurePhone'", TextView.class);
        target.tvItemInsureType = Utils.findRequiredViewAsType(source, R.id.tv_item_insure_type, "field 'tvItemInsureType'", TextView.class);
        target.tvItemInsureNum = Utils.findRequiredViewAsType(source, R.id.tv_item_insure_num, "field 'tvItemInsureNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsureListAdapter.ViewHolder target = this.target;
        // The target is cleared first, so any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemInsureName = null;
        target.tvItemInsurePhone = null;
        target.tvItemInsureType = null;
        target.tvItemInsureNum = null;
    }
}
