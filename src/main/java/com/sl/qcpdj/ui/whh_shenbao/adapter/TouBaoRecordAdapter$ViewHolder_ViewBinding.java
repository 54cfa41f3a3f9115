/*
 * Butter Knife binding for TouBaoRecordAdapter.ViewHolder. The constructor finds five TextViews by
 * id in the row view and assigns them to the holder's fields, failing if any id is missing or has
 * the wrong type. unbind releases the holder by nulling those fields and the target reference.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class TouBaoRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TouBaoRecordAdapter.ViewHolder target;

  @UiThread
  public TouBaoRecordAdapter$ViewHolder_ViewBinding(TouBaoRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemBaodanId = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_id, "field 'tvItemBaodanId'", TextView.class);
    target.tvItemBaodanAnimal = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_animal, "field 'tvItemBaodanAnimal'", TextView.class);
    target.tvItemBaodanCompany = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_company, "field 'tvItemBaodanCompany'", TextView.class);
    target.tvItemBaodanStart = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_start, "field 'tvItemBaodanStart'", TextView.class);
    target.tvItemBaodanType = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_type, "field 'tvItemBaodanType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouBaoRecordAdapter.ViewHolder target = this.target;
    // Once cleared, the target is null, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemBaodanId = null;
    target.tvItemBaodanAnimal = null;
    target.tvItemBaodanCompany = null;
    target.tvItemBaodanStart = null;
    target.tvItemBaodanType = null;
  }
}
