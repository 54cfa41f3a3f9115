/*
 * Fills the four TextView fields of a YijiaoJiLuAdapter row holder from a row view, and clears
 * them again on unbind.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class YijiaoJiLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YijiaoJiLuAdapter.ViewHolder target;

  @UiThread
  public YijiaoJiLuAdapter$ViewHolder_ViewBinding(YijiaoJiLuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not a TextView; the
    // quoted field name appears in that message.
    target.tvItemYijiaoDate = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_date, "field 'tvItemYijiaoDate'", TextView.class);
    target.tvItemYijiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_num, "field 'tvItemYijiaoNum'", TextView.class);
    target.tvItemYijiaoNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_num_total, "field 'tvItemYijiaoNumTotal'", TextView.class);
    target.tvItemYijiaoNumTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_num_total2, "field 'tvItemYijiaoNumTotal2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YijiaoJiLuAdapter.ViewHolder target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemYijiaoDate = null;
    target.tvItemYijiaoNum = null;
    target.tvItemYijiaoNumTotal = null;
    target.tvItemYijiaoNumTotal2 = null;
  }
}
