/*
 * Wires the picture and delete icon of a PictureAdapter holder to their layout ids and releases
 * them later. Lookups that fail throw, and unbind nulls both fields and may run only once.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class PictureAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private PictureAdapter.MyViewHolder target;

    @UiThread
    public PictureAdapter$MyViewHolder_ViewBinding(PictureAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Both views are required, so an item layout missing either id fails as soon as a holder
        // is created.
        target.ivItemPublish = Utils.findRequiredViewAsType(source, R.id.iv_item_publish, "field 'ivItemPublish'", ImageView.class);
        target.ivItemPublishDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_publish_delete, "field 'ivItemPublishDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureAdapter.MyViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemPublish = null;
        target.ivItemPublishDelete = null;
    }
}
