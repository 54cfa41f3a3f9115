/*
 * Fills the six view fields of a WuDetailAdapter.MyViewHolder from a row view (a checkbox, a
 * clickable RelativeLayout and four text views) and clears them on unbind. Each lookup fails at
 * once if the layout lacks the id or the view has a different type, and unbind throws if called a
 * second time.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WuDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private WuDetailAdapter.MyViewHolder holder;

    @UiThread
    public WuDetailAdapter$MyViewHolder_ViewBinding(WuDetailAdapter.MyViewHolder holder, View source) {
        this.holder = holder;

        holder.checkItemWuDetail = Utils.findRequiredViewAsType(source, R.id.check_item_wu_detail, "field 'checkItemWuDetail'", CheckBox.class);
        // checkItemWuDetail1 is looked up as a RelativeLayout, not a CheckBox. The adapter uses it
        // as a second click target that toggles the checkbox.
        holder.checkItemWuDetail1 = Utils.findRequiredViewAsType(source, R.id.check_item_wu_detail_1, "field 'checkItemWuDetail1'", RelativeLayout.class);
        holder.tvItemWuDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_date, "field 'tvItemWuDetailDate'", TextView.class);
        holder.tvItemWuDetailDanju = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_danju, "field 'tvItemWuDetailDanju'", TextView.class);
        holder.tvItemWuDetailSiwang = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_siwang, "field 'tvItemWuDetailSiwang'", TextView.class);
        holder.tvItemWuDetailSiwang2 = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_siwang2, "field 'tvItemWuDetailSiwang2'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        WuDetailAdapter.MyViewHolder holder = this.holder;

        if (holder == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Setting this to null before nulling the fields is what turns a repeated unbind into an
        // IllegalStateException.
        this.holder = null;

        holder.checkItemWuDetail = null;
        holder.checkItemWuDetail1 = null;
        holder.tvItemWuDetailDate = null;
        holder.tvItemWuDetailDanju = null;
        holder.tvItemWuDetailSiwang = null;
        holder.tvItemWuDetailSiwang2 = null;
    }
}
