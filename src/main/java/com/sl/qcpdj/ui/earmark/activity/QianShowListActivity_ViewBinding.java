/*
 * Binds the six views of a QianShowListActivity by resource id onto its fields, and clears them
 * again on unbind. The constructor looks up each id under the given source view and casts it to
 * the field's type. Unbind nulls every field and forgets the target, so it can run only once per
 * binding.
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

public class QianShowListActivity_ViewBinding implements Unbinder {
  private QianShowListActivity target;

  @UiThread
  public QianShowListActivity_ViewBinding(QianShowListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails here with an
    // exception that names the field given in quotes.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_qianshowlist, "field 'mRecyclerView'", RecyclerView.class);
    target.mContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue_qianshoulist, "field 'mContinue'", Button.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm_qianshoulist, "field 'mConfirm'", Button.class);
    target.mHeYan = Utils.findRequiredViewAsType(source, R.id.btn_heyan_qianshoulist, "field 'mHeYan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianShowListActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mContinue = null;
    target.mConfirm = null;
    target.mHeYan = null;
  }
}
