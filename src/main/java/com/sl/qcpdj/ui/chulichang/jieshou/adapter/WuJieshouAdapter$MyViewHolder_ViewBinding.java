/*
 * Connects the six view fields of WuJieshouAdapter's row holder to the views of one row and later
 * clears them. The constructor looks up each view by resource ID and expected class. unbind nulls
 * the same fields, and it works once per binding because a second call finds no target and throws.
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

public class WuJieshouAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WuJieshouAdapter.MyViewHolder target;

  @UiThread
  public WuJieshouAdapter$MyViewHolder_ViewBinding(WuJieshouAdapter.MyViewHolder target,
      View source) {
    // The holder is kept so unbind can reach the same fields later, and its null value marks the
    // binding as released.
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row view lacks that ID or holds a
    // different view class. A mismatched layout therefore fails as soon as the first row holder is
    // built.
    target.checkItemWuDetail = Utils.findRequiredViewAsType(source, R.id.check_item_wu_detail, "field 'checkItemWuDetail'", CheckBox.class);
    target.checkItemWuDetail1 = Utils.findRequiredViewAsType(source, R.id.check_item_wu_detail_1, "field 'checkItemWuDetail1'", RelativeLayout.class);
    target.tvItemWuDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_date, "field 'tvItemWuDetailDate'", TextView.class);
    target.tvItemWuDetailDanju = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_danju, "field 'tvItemWuDetailDanju'", TextView.class);
    target.tvItemWuDetailType = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_type, "field 'tvItemWuDetailType'", TextView.class);
    target.tvItemWuDetailSiwang = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_siwang, "field 'tvItemWuDetailSiwang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuJieshouAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call stops at the
    // check above.
    this.target = null;

    target.checkItemWuDetail = null;
    target.checkItemWuDetail1 = null;
    target.tvItemWuDetailDate = null;
    target.tvItemWuDetailDanju = null;
    target.tvItemWuDetailType = null;
    target.tvItemWuDetailSiwang = null;
  }
}
