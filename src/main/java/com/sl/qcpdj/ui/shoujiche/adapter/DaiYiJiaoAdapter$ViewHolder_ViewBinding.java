/*
 * Wires the eight views of a DaiYiJiaoAdapter row holder to their layout ids, and later releases
 * them. The constructor finds each view inside the inflated row by id and casts it to the field's
 * type. ButterKnife's required lookup throws if an id is missing or has the wrong type. unbind
 * nulls the same fields so the holder stops pointing at the row views, and it may run only once
 * per binding.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DaiYiJiaoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DaiYiJiaoAdapter.ViewHolder target;

    @UiThread
    public DaiYiJiaoAdapter$ViewHolder_ViewBinding(DaiYiJiaoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup passes a field description, so a failed lookup reports which holder field
        // could not be bound.
        target.tvItemCollName = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_name, "field 'tvItemCollName'", TextView.class);
        target.tvItemCollPeople = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_people, "field 'tvItemCollPeople'", TextView.class);
        target.tvItemCollPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_phone, "field 'tvItemCollPhone'", TextView.class);
        target.tvItemCollNum = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_num, "field 'tvItemCollNum'", TextView.class);
        target.tvItemCollType = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_type, "field 'tvItemCollType'", TextView.class);
        target.tvItemCollTime = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_time, "field 'tvItemCollTime'", TextView.class);
        target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_item_coll_code, "field 'btnCode'", Button.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel_yijiao, "field 'rel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaiYiJiaoAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind finds null here
        // and throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemCollName = null;
        target.tvItemCollPeople = null;
        target.tvItemCollPhone = null;
        target.tvItemCollNum = null;
        target.tvItemCollType = null;
        target.tvItemCollTime = null;
        target.btnCode = null;
        target.rel = null;
    }
}
