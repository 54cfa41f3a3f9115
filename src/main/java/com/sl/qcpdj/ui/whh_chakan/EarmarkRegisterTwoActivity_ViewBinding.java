/*
 * Binds the views of EarmarkRegisterTwoActivity and later releases them, using ButterKnife's
 * Unbinder contract. The constructor looks up each required view in source by its id, casts it to
 * the field's type and stores it in the activity's field. unbind() then nulls those fields and its
 * own target reference, so it works once after construction and throws on a second call.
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

public class EarmarkRegisterTwoActivity_ViewBinding implements Unbinder {
  private EarmarkRegisterTwoActivity target;

  @UiThread
  public EarmarkRegisterTwoActivity_ViewBinding(EarmarkRegisterTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error if the id is not in the layout or the view has
    // another type; the quoted text names the field in that error.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mLittleTitle = Utils.findRequiredViewAsType(source, R.id.tv_little_title_erw, "field 'mLittleTitle'", TextView.class);
    target.rvErt = Utils.findRequiredViewAsType(source, R.id.rv_ert, "field 'rvErt'", SwipeRecyclerView.class);
    target.llOneErw = Utils.findRequiredViewAsType(source, R.id.ll_one_erw, "field 'llOneErw'", LinearLayout.class);
    target.llAll1Erw = Utils.findRequiredViewAsType(source, R.id.ll_all1_erw, "field 'llAll1Erw'", LinearLayout.class);
    target.llAll2Erw = Utils.findRequiredViewAsType(source, R.id.ll_all2_erw, "field 'llAll2Erw'", LinearLayout.class);
    // titleOther is the shared toolbar's right-hand view, found by toolbar_right rather than a
    // screen-specific id.
    target.titleOther = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'titleOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkRegisterTwoActivity target = this.target;
    // Because target is nulled on the next line before any field is cleared, a repeated unbind()
    // lands here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping the old view hierarchy reachable
    // after unbinding.
    target.mReturn = null;
    target.mTitle = null;
    target.mLittleTitle = null;
    target.rvErt = null;
    target.llOneErw = null;
    target.llAll1Erw = null;
    target.llAll2Erw = null;
    target.titleOther = null;
  }
}
