/*
 * Fills the six view fields of EarmarkRegisterDQTwoActivity by id when ButterKnife.bind runs for
 * that activity, and clears them in unbind. Each lookup requires the view to exist with the
 * declared type; rvErt is cast to the project's SwipeRecyclerView. unbind nulls target and then
 * each field, so a second call throws IllegalStateException.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.recyclerview.SwipeRecyclerView;

public class EarmarkRegisterDQTwoActivity_ViewBinding implements Unbinder {
  private EarmarkRegisterDQTwoActivity target;

  @UiThread
  public EarmarkRegisterDQTwoActivity_ViewBinding(EarmarkRegisterDQTwoActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mLittleTitle = Utils.findRequiredViewAsType(source, R.id.tv_little_title_erw, "field 'mLittleTitle'", TextView.class);
    target.rvErt = Utils.findRequiredViewAsType(source, R.id.rv_ert, "field 'rvErt'", SwipeRecyclerView.class);
    target.llOneErw = Utils.findRequiredViewAsType(source, R.id.ll_one_erw, "field 'llOneErw'", LinearLayout.class);
    target.titleOther = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'titleOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkRegisterDQTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail the null check.
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
    target.mLittleTitle = null;
    target.rvErt = null;
    target.llOneErw = null;
    target.titleOther = null;
  }
}
