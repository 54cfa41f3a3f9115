/*
 * Butter Knife binding for WuhaihuaAdapter.ViewHolder. The constructor locates five TextViews in
 * the row view by id, checking their type, and assigns them to the holder. unbind releases the
 * holder by setting those fields and the stored target back to null.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WuhaihuaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WuhaihuaAdapter.ViewHolder target;

  @UiThread
  public WuhaihuaAdapter$ViewHolder_ViewBinding(WuhaihuaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemBaodanDate = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_date, "field 'tvItemBaodanDate'", TextView.class);
    target.tvItemBaodanType = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_type, "field 'tvItemBaodanType'", TextView.class);
    target.tvItemBaodanStart = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_start, "field 'tvItemBaodanStart'", TextView.class);
    target.tvItemBaodanAnimal = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_animal, "field 'tvItemBaodanAnimal'", TextView.class);
    target.tvItemBaodanCan = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_can, "field 'tvItemBaodanCan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuhaihuaAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemBaodanDate = null;
    target.tvItemBaodanType = null;
    target.tvItemBaodanStart = null;
    target.tvItemBaodanAnimal = null;
    target.tvItemBaodanCan = null;
  }
}
