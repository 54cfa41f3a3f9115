/*
 * Butter Knife binding for FaFangListActivity. The constructor finds six views in source by id and
 * assigns them to the activity's fields. Among them are the list, the three action buttons and the
 * toolbar back area and title. unbind nulls them so the activity no longer holds the views. A
 * missing view, or one of the wrong type, makes the lookup throw at bind time.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class FaFangListActivity_ViewBinding implements Unbinder {
  private FaFangListActivity target;

  @UiThread
  public FaFangListActivity_ViewBinding(FaFangListActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The list must be a RecyclerView because initData sets its layout manager and adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fafanglist, "field 'mRecyclerView'", RecyclerView.class);
    target.mContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue_fafanglist, "field 'mContinue'", Button.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm_fafanglist, "field 'mConfirm'", Button.class);
    target.mChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose_fafanglist, "field 'mChoose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaFangListActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mContinue = null;
    target.mConfirm = null;
    target.mChoose = null;
  }
}
