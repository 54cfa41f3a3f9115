/*
 * Binds RecordActivity's toolbar texts, search field, search button, empty-state text, refresh
 * layout and list, each looked up by id in the source view. unbind clears all of them, so the
 * activity drops its view references, and a second call is rejected.
 */
package com.sl.qcpdj.ui.carrecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, and the message
    // names the field, so the layout must contain all seven ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.etSearchTarget = Utils.findRequiredViewAsType(source, R.id.et_search_target, "field 'etSearchTarget'", ClearEditText.class);
    target.tvSearchTarget = Utils.findRequiredViewAsType(source, R.id.tv_search_target, "field 'tvSearchTarget'", TextView.class);
    target.tvDeclareRecordNo = Utils.findRequiredViewAsType(source, R.id.tv_declare_record_no, "field 'tvDeclareRecordNo'", TextView.class);
    target.refreshDeclareRecord = Utils.findRequiredViewAsType(source, R.id.refresh_declare_record, "field 'refreshDeclareRecord'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.etSearchTarget = null;
    target.tvSearchTarget = null;
    target.tvDeclareRecordNo = null;
    target.refreshDeclareRecord = null;
    target.mRecyclerView = null;
  }
}
