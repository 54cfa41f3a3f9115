/*
 * Binds the title, refresh layout and list fields of BreakageOnePackEarListActivity from its root
 * view, and routes clicks on the back view to the activity's back method. unbind clears those
 * fields, removes the click listener and throws if called a second time.
 */
package com.sl.qcpdj.ui.breakageear;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class BreakageOnePackEarListActivity_ViewBinding implements Unbinder {
  private BreakageOnePackEarListActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View backView;

  @UiThread
  public BreakageOnePackEarListActivity_ViewBinding(BreakageOnePackEarListActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.suchdeaths_tv, "field 'toolbarTitle'", TextView.class);
    target.srlRefresh =Utils.findRequiredViewAsType(source,R.id.refreshLayout,"field 'srlRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_back_tv, "method 'back'");
    backView = view;
    // The ButterKnife debouncing listener drops clicks that follow another one too closely, so
    // rapid taps call back at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakageOnePackEarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.srlRefresh=null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to the activity held through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
