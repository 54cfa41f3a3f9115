/*
 * Connects the earmark-number and length text views of a ReceiveMarkAdapter row holder to the
 * row's views, and releases them on unbind, which may be called only once.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ReceiveMarkAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ReceiveMarkAdapter.ViewHolder holder;

    @UiThread
    public ReceiveMarkAdapter$ViewHolder_ViewBinding(ReceiveMarkAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // If the id is missing or the view is not a TextView, this throws an exception that names
        // the quoted field.
        holder.tvItemReceiveMark = Utils.findRequiredViewAsType(source, R.id.tv_item_receive_mark, "field 'tvItemReceiveMark'", TextView.class);
        holder.tvItemReceiveWeight = Utils.findRequiredViewAsType(source, R.id.tv_item_receive_weight, "field 'tvItemReceiveWeight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        ReceiveMarkAdapter.ViewHolder holder = this.holder;

        if (holder == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the holder reference is what makes a second unbind throw.
        this.holder = null;

        holder.tvItemReceiveMark = null;
        holder.tvItemReceiveWeight = null;
    }
}
