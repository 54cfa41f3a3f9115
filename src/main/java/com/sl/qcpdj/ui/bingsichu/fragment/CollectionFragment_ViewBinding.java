/*
 * Fills CollectionFragment's refresh layout and list view from its inflated layout, and sets both
 * back to null on unbind.
 */
package com.sl.qcpdj.ui.bingsichu.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here rather than leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_dyjjl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvCollection = Utils.findRequiredViewAsType(source, R.id.lv_collection, "field 'lvCollection'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvCollection = null;
  }
}
