/*
 * Binds ClaimsDetailActivity's toolbar back layout, title, empty-claims hint and RecyclerView by
 * id. A missing view fails with an exception naming the field. unbind nulls all four fields and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ClaimsDetailActivity_ViewBinding implements Unbinder {
  private ClaimsDetailActivity target;

  @UiThread
  public ClaimsDetailActivity_ViewBinding(ClaimsDetailActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvClaimsNo = Utils.findRequiredViewAsType(source, R.id.tv_claims_no, "field 'tvClaimsNo'", TextView.class);
    target.rvClaims = Utils.findRequiredViewAsType(source, R.id.rv_claims, "field 'rvClaims'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvClaimsNo = null;
    target.rvClaims = null;
  }
}
