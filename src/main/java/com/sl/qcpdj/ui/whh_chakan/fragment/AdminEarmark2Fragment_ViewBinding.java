/*
 * Connects AdminEarmark2Fragment to its layout. The constructor looks up each of the four views by
 * id in the inflated view and assigns it to the fragment's package-visible field, failing when a
 * view is missing or has another type. unbind sets those fields back to null.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.recyclerview.SwipeRecyclerView;

public class AdminEarmark2Fragment_ViewBinding implements Unbinder {
  private AdminEarmark2Fragment target;

  @UiThread
  public AdminEarmark2Fragment_ViewBinding(AdminEarmark2Fragment target, View source) {
    this.target = target;

    target.rvErt = Utils.findRequiredViewAsType(source, R.id.rv_ert, "field 'rvErt'", SwipeRecyclerView.class);
    target.llOneErw = Utils.findRequiredViewAsType(source, R.id.ll_one_erw, "field 'llOneErw'", LinearLayout.class);
    target.llAll1Erw = Utils.findRequiredViewAsType(source, R.id.ll_all1_erw, "field 'llAll1Erw'", LinearLayout.class);
    target.llAll2Erw = Utils.findRequiredViewAsType(source, R.id.ll_all2_erw, "field 'llAll2Erw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminEarmark2Fragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvErt = null;
    target.llOneErw = null;
    target.llAll1Erw = null;
    target.llAll2Erw = null;
  }
}
