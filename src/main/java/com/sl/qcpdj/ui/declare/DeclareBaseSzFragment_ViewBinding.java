/*
 * Binds seven fields of a DeclareBaseSzFragment to views inside source: the search bar, delete
 * icon, empty-list text, RecyclerView, loading image and refresh layout. It uses the same ids as
 * the DeclareBaseFragment binding, so both fragment kinds need layouts that contain all seven. The
 * constructor assigns the fields and unbind clears them.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class DeclareBaseSzFragment_ViewBinding implements Unbinder {
  private DeclareBaseSzFragment target;

  @UiThread
  public DeclareBaseSzFragment_ViewBinding(DeclareBaseSzFragment target, View source) {
    // Kept so unbind can reach the fragment; once set to null it also marks the binding as already
    // cleared.
    this.target = target;

    target.tvSearchInfo = Utils.findRequiredViewAsType(source, R.id.tv_search_info, "field 'tvSearchInfo'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.tvCaseAllNo = Utils.findRequiredViewAsType(source, R.id.tv_case_all_no, "field 'tvCaseAllNo'", TextView.class);
    target.rvCaseAll = Utils.findRequiredViewAsType(source, R.id.rv_case_all, "field 'rvCaseAll'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    // If srl_refresh is missing or is not a SmartRefreshLayout, construction stops with an
    // exception, and the fields assigned above stay set.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareBaseSzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind call is rejected by the check above.
    this.target = null;

    target.tvSearchInfo = null;
    target.ivDelete = null;
    target.relSearch = null;
    target.tvCaseAllNo = null;
    target.rvCaseAll = null;
    target.ivLoading = null;
    target.srlRefresh = null;
  }
}
