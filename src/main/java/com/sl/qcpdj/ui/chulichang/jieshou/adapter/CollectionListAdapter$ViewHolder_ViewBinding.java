/*
 * Binds the eight view fields of a CollectionListAdapter.ViewHolder to the children of an inflated
 * item view, and later clears them. The constructor looks up each id in source with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. unbind sets
 * the same fields back to null. The calls must come in order: one construction, then at most one
 * unbind.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CollectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private CollectionListAdapter.ViewHolder target;

  @UiThread
  public CollectionListAdapter$ViewHolder_ViewBinding(CollectionListAdapter.ViewHolder target,
      View source) {
    // Stored before the lookups, so unbind can later reach the same holder.
    this.target = target;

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
    CollectionListAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCollName = null;
    target.tvItemCollPeople = null;
    target.tvItemCollPhone = null;
    target.tvItemCollNum = null;
    target.tvItemCollType = null;
    target.tvItemCollTime = null;
    target.btnCode = null;
    // After this the holder's views are null, so the holder must not be rebound to data until it
    // is bound again.
    target.rel = null;
  }
}
