/*
 * Binds the seven view fields of a CollectionNoPCAdapter.MyViewHolder to views in an item view and
 * clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a missing or
 * mistyped view throws during construction. The calls must come in order: one construction, then
 * at most one unbind.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CollectionNoPCAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null so that a repeated unbind can be detected.
   */
  private CollectionNoPCAdapter.MyViewHolder target;

  @UiThread
  public CollectionNoPCAdapter$MyViewHolder_ViewBinding(CollectionNoPCAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemClick = Utils.findRequiredViewAsType(source, R.id.itemClick, "field 'itemClick'", LinearLayout.class);
    // The wrapper layout and the CheckBox inside it are bound separately, because the adapter
    // gives each its own click handling.
    target.checkItemWuDetail1 = Utils.findRequiredViewAsType(source, R.id.check_item_wu_detail_1, "field 'checkItemWuDetail1'", RelativeLayout.class);
    target.checkItemWuDetail = Utils.findRequiredViewAsType(source, R.id.check_item_wu_detail, "field 'checkItemWuDetail'", CheckBox.class);
    target.tvItemWuDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_item_nopc_detail_date, "field 'tvItemWuDetailDate'", TextView.class);
    // The name reads like a check field, but the id points to the plate-number TextView.
    target.checkItemWucarid = Utils.findRequiredViewAsType(source, R.id.tv_item_nopc_detail_carid, "field 'checkItemWucarid'", TextView.class);
    target.tvItemWuDetailpignum = Utils.findRequiredViewAsType(source, R.id.tv_item_nopc_detail_siwang, "field 'tvItemWuDetailpignum'", TextView.class);
    target.tvItemWuDetailothernum = Utils.findRequiredViewAsType(source, R.id.tv_item_nopc_detail_othesiwang, "field 'tvItemWuDetailothernum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionNoPCAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemClick = null;
    target.checkItemWuDetail1 = null;
    target.checkItemWuDetail = null;
    target.tvItemWuDetailDate = null;
    target.checkItemWucarid = null;
    target.tvItemWuDetailpignum = null;
    target.tvItemWuDetailothernum = null;
  }
}
