/*
 * Fills the four text fields of YijiaoAdapter's list-row holder from an inflated row and clears
 * them on unbind. Each field is found by resource ID with a class check, and unbind can succeed
 * only once per binding because it clears its holder reference.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class YijiaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YijiaoAdapter.ViewHolder target;

  @UiThread
  public YijiaoAdapter$ViewHolder_ViewBinding(YijiaoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup whose ID is absent or whose view is not a TextView throws with the quoted field
    // name, surfacing layout mismatches as soon as the holder is built.
    target.tvItemYijiaoDate = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_date, "field 'tvItemYijiaoDate'", TextView.class);
    target.tvItemYijiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_num, "field 'tvItemYijiaoNum'", TextView.class);
    target.tvItemYijiaoNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_num_total, "field 'tvItemYijiaoNumTotal'", TextView.class);
    target.tvItemYijiaoNumTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_num_total2, "field 'tvItemYijiaoNumTotal2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YijiaoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind fail at the null check above.
    this.target = null;

    target.tvItemYijiaoDate = null;
    target.tvItemYijiaoNum = null;
    target.tvItemYijiaoNumTotal = null;
    target.tvItemYijiaoNumTotal2 = null;
  }
}
