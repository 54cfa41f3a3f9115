/*
 * Connects the views of a history list screen to fields of BreakageEarHistoryListActivity and
 * disconnects them again. The constructor looks up each required view by id inside the given root
 * view and stores it in the matching activity field. unbind nulls those same seven fields and can
 * succeed only once per binding object.
 */
package com.sl.qcpdj.ui.breakageear;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class BreakageEarHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BreakageEarHistoryListActivity target;

  @UiThread
  public BreakageEarHistoryListActivity_ViewBinding(BreakageEarHistoryListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.RgTypeState = Utils.findRequiredViewAsType(source, R.id.rg_type_state, "field 'RgTypeState'", RadioGroup.class);
    // The refresh layout and empty-state label come from ids whose names differ from the fields
    // (smart_receive_record, tv_case_all_no), so the layout must keep these exact ids.
    target.srlRefresh= Utils.findRequiredViewAsType(source, R.id.smart_receive_record, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.mNothing =Utils.findRequiredViewAsType(source,R.id.tv_case_all_no,"field 'mNothing'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_case_all, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakageEarHistoryListActivity target = this.target;
    // A second unbind call stops here with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.RgTypeState=null;
    target.srlRefresh=null;
    target.mNothing=null;
    target.mRecyclerView = null;
  }
}
