/*
 * Wires eight views from an inflated layout into the matching fields of an
 * AllotmentEarNewRecordActivity, and later releases them. The constructor looks up each id under
 * source and casts it to the field's declared type. Utils.findRequiredViewAsType raises an
 * exception that names the field when the id is absent or has the wrong type. The constructor must
 * run before the activity touches those fields, and unbind undoes it exactly once.
 */
package com.sl.qcpdj.ui.earmark.activity;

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

public class AllotmentEarNewRecordActivity_ViewBinding implements Unbinder {
  private AllotmentEarNewRecordActivity target;

  @UiThread
  public AllotmentEarNewRecordActivity_ViewBinding(AllotmentEarNewRecordActivity target, View source) {
    // The target is kept so that unbind can reach the same activity's fields later.
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.raGroup = Utils.findRequiredViewAsType(source, R.id.raGroup, "field 'raGroup'", RadioGroup.class);
    target.rvRecordNow = Utils.findRequiredViewAsType(source, R.id.rv_record_now, "field 'rvRecordNow'", RecyclerView.class);
    target.refreshRecordNow = Utils.findRequiredViewAsType(source, R.id.refreshLayout_now, "field 'refreshRecordNow'", SmartRefreshLayout.class);
    target.rvRecordNoN = Utils.findRequiredViewAsType(source, R.id.rv_record_now_no, "field 'rvRecordNoN'", RecyclerView.class);
    target.refreshRecordNoN = Utils.findRequiredViewAsType(source, R.id.refreshLayout_now_no, "field 'refreshRecordNoN'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotmentEarNewRecordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even if clearing is interrupted.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.raGroup = null;
    target.rvRecordNow = null;
    target.refreshRecordNow = null;
    target.rvRecordNoN = null;
    target.refreshRecordNoN = null;
  }
}
