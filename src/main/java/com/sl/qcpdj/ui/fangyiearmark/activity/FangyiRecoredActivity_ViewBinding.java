/*
 * Links FangyiRecoredActivity's annotated fields (the toolbar, refresh layout, list, search box
 * and search button) to views found under a root view, and clears them on unbind. Unbind can
 * succeed only once; a second call throws because the stored target is already null.
 */
package com.sl.qcpdj.ui.fangyiearmark.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class FangyiRecoredActivity_ViewBinding implements Unbinder {
  private FangyiRecoredActivity target;

  @UiThread
  public FangyiRecoredActivity_ViewBinding(FangyiRecoredActivity target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in its message, if the id is absent
    // or the view is not of the given type, so layout edits must keep these ids and types.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitl = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitl'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receive_record, "field 'mRecyclerView'", RecyclerView.class);
    target.etSearchNotUploadFragment = Utils.findRequiredViewAsType(source, R.id.et_search_not_upload_fragment, "field 'etSearchNotUploadFragment'", ClearEditText.class);
    target.tvSearchNotUploadFragment = Utils.findRequiredViewAsType(source, R.id.tv_search_not_upload_fragment, "field 'tvSearchNotUploadFragment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangyiRecoredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored reference first marks the binding as cleared, so the check above fails on
    // any later call.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitl = null;
    target.toolbarRight = null;
    target.smartRefresh = null;
    target.mRecyclerView = null;
    target.etSearchNotUploadFragment = null;
    target.tvSearchNotUploadFragment = null;
  }
}
