/*
 * Connects the four text views of a CollectionNoPCItemAdapter row holder to the views of an
 * inflated row, and clears them again on unbind. The constructor runs when ButterKnife.bind is
 * called in the holder's constructor, and unbind may be called only once after that.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CollectionNoPCItemAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    private CollectionNoPCItemAdapter.ViewHolder holder;

    @UiThread
    public CollectionNoPCItemAdapter$ViewHolder_ViewBinding(CollectionNoPCItemAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws an exception carrying the quoted field description if the row layout
        // lacks the id or the view found there is not a TextView.
        holder.tvItemCollPeople = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_people, "field 'tvItemCollPeople'", TextView.class);
        holder.tvItemCollPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_phone, "field 'tvItemCollPhone'", TextView.class);
        holder.tvItemCollType = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_type, "field 'tvItemCollType'", TextView.class);
        holder.tvItemCollTime = Utils.findRequiredViewAsType(source, R.id.tv_item_coll_time, "field 'tvItemCollTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        CollectionNoPCItemAdapter.ViewHolder holder = this.holder;

        if (holder == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is cleared before the fields, so the null check above catches a repeated
        // unbind.
        this.holder = null;

        holder.tvItemCollPeople = null;
        holder.tvItemCollPhone = null;
        holder.tvItemCollType = null;
        holder.tvItemCollTime = null;
    }
}
