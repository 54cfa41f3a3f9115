/*
 * Connects the three text fields of a ClaimsRecordAdapter.ViewHolder to views in one inflated row
 * and later releases them. The constructor runs when ButterKnife.bind is called in the holder's
 * constructor; unbind clears the fields and can run only once.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ClaimsRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimsRecordAdapter.ViewHolder target;

  @UiThread
  public ClaimsRecordAdapter$ViewHolder_ViewBinding(ClaimsRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view found is not a TextView.
    target.tvItemRecordClaimsTime = Utils.findRequiredViewAsType(source, R.id.tv_item_record_claims_time, "field 'tvItemRecordClaimsTime'", TextView.class);
    target.tvItemRecordClaimsNum = Utils.findRequiredViewAsType(source, R.id.tv_item_record_claims_num, "field 'tvItemRecordClaimsNum'", TextView.class);
    target.tvItemRecordClaimsMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_record_claims_money, "field 'tvItemRecordClaimsMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimsRecordAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemRecordClaimsTime = null;
    target.tvItemRecordClaimsNum = null;
    target.tvItemRecordClaimsMoney = null;
  }
}
