/*
 * Binds the fragment's refresh layout and list view from its root view; unbind detaches from the
 * fragment and then nulls both, so a second call throws.
 */
package com.sl.qcpdj.ui.shoujiche.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class DaiYiJiaoFragment_ViewBinding implements Unbinder {
  private DaiYiJiaoFragment target;

  @UiThread
  public DaiYiJiaoFragment_ViewBinding(DaiYiJiaoFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_dyjjl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvCollection = Utils.findRequiredViewAsType(source, R.id.lv_collection, "field 'lvCollection'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiYiJiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.lvCollection = null;
  }
}
