/*
 * Binds the seven views of NewLastUpInfoListActivity to its fields from the given root view, and
 * clears them again on unbind. Each lookup uses ButterKnife's required-view helper, which throws
 * if an id is missing from the layout or the view has a different type, so the layout must contain
 * all seven ids.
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

public class NewLastUpInfoListActivity_ViewBinding implements Unbinder {
  private NewLastUpInfoListActivity target;

  @UiThread
  public NewLastUpInfoListActivity_ViewBinding(NewLastUpInfoListActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.tvShowTip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tvShowTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_case_all, "field 'mRecyclerView'", RecyclerView.class);
    target.btDelAll = Utils.findRequiredViewAsType(source, R.id.bt_del_all, "field 'btDelAll'", Button.class);
    target.btCheckUp = Utils.findRequiredViewAsType(source, R.id.bt_check_up, "field 'btCheckUp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLastUpInfoListActivity target = this.target;
    // A second unbind throws because target was nulled by the first call; the target is cleared
    // before the fields, so any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.tvShowTip = null;
    target.mRecyclerView = null;
    target.btDelAll = null;
    target.btCheckUp = null;
  }
}
