/*
 * Fills the eight view fields of a ClaimsDetailAdapter.MyViewHolder from one inflated row, then
 * clears them again. Calling ButterKnife.bind in the holder's constructor creates an instance of
 * this class. Its constructor looks up each view by id inside source, and unbind later drops those
 * references; unbind can succeed only once.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ClaimsDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClaimsDetailAdapter.MyViewHolder target;

  @UiThread
  public ClaimsDetailAdapter$MyViewHolder_ViewBinding(ClaimsDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, so the row layout must contain all eight ids.
    target.tvItemClaimsCode = Utils.findRequiredViewAsType(source, R.id.tv_item_claims_code, "field 'tvItemClaimsCode'", TextView.class);
    // tvItemClaimsDetail receives a RelativeLayout rather than a TextView, matching its declared
    // type in the holder.
    target.tvItemClaimsDetail = Utils.findRequiredViewAsType(source, R.id.rel_claims_detail, "field 'tvItemClaimsDetail'", RelativeLayout.class);
    target.tvItemClaimsName = Utils.findRequiredViewAsType(source, R.id.tv_item_claims_name, "field 'tvItemClaimsName'", TextView.class);
    target.tvItemClaimsNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_claims_number, "field 'tvItemClaimsNumber'", TextView.class);
    target.tvItemClaimsMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_claims_money, "field 'tvItemClaimsMoney'", TextView.class);
    target.tvItemClaimsDeath = Utils.findRequiredViewAsType(source, R.id.tv_item_claims_death, "field 'tvItemClaimsDeath'", TextView.class);
    target.tvItemClaimsDate = Utils.findRequiredViewAsType(source, R.id.tv_item_claims_date, "field 'tvItemClaimsDate'", TextView.class);
    target.tvItemClaimsPfl = Utils.findRequiredViewAsType(source, R.id.tv_item_claims_pfl, "field 'tvItemClaimsPfl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimsDetailAdapter.MyViewHolder target = this.target;
    // target doubles as the bound flag: once it is null the bindings are gone, so a second unbind
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemClaimsCode = null;
    target.tvItemClaimsDetail = null;
    target.tvItemClaimsName = null;
    target.tvItemClaimsNumber = null;
    target.tvItemClaimsMoney = null;
    target.tvItemClaimsDeath = null;
    target.tvItemClaimsDate = null;
    target.tvItemClaimsPfl = null;
  }
}
