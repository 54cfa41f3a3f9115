/*
 * Binds the four text views and the checkbox of a WuChuliItemAdapter row holder to the row's
 * views, and nulls them on unbind. The holder's constructor creates this object through
 * ButterKnife.bind, and calling unbind twice throws.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WuChuliItemAdapter$ViewHolder_ViewBinding implements Unbinder {

    private WuChuliItemAdapter.ViewHolder holder;

    @UiThread
    public WuChuliItemAdapter$ViewHolder_ViewBinding(WuChuliItemAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.tvHeadMarkName = Utils.findRequiredViewAsType(source, R.id.tv_head_mark_name, "field 'tvHeadMarkName'", TextView.class);
        holder.tvHeadMarkPhone = Utils.findRequiredViewAsType(source, R.id.tv_head_mark_phone, "field 'tvHeadMarkPhone'", TextView.class);
        holder.tvHeadMarkType = Utils.findRequiredViewAsType(source, R.id.tv_head_mark_type, "field 'tvHeadMarkType'", TextView.class);
        holder.tvHeadMarkNum = Utils.findRequiredViewAsType(source, R.id.tv_head_mark_num, "field 'tvHeadMarkNum'", TextView.class);
        // The field cb is bound to cb_item_chuli. If that view is missing or is not a CheckBox,
        // this throws an exception naming 'cb'.
        holder.cb = Utils.findRequiredViewAsType(source, R.id.cb_item_chuli, "field 'cb'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        WuChuliItemAdapter.ViewHolder holder = this.holder;

        if (holder == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is cleared first, so the null check above catches a repeated unbind.
        this.holder = null;

        holder.tvHeadMarkName = null;
        holder.tvHeadMarkPhone = null;
        holder.tvHeadMarkType = null;
        holder.tvHeadMarkNum = null;
        holder.cb = null;
    }
}
