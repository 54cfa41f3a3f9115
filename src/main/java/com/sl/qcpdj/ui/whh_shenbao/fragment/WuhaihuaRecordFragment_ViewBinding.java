/*
 * Looks up four views by id in the given root and stores them in the fragment's fields, then
 * unbind drops those references; a second unbind throws because the stored target is cleared
 * first.
 */
package com.sl.qcpdj.ui.whh_shenbao.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WuhaihuaRecordFragment_ViewBinding implements Unbinder {
  private WuhaihuaRecordFragment target;

  @UiThread
  public WuhaihuaRecordFragment_ViewBinding(WuhaihuaRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the layout must contain all four views.
    target.tvFragmentNo = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no, "field 'tvFragmentNo'", TextView.class);
    target.lvFragmentToubao = Utils.findRequiredViewAsType(source, R.id.lv_fragment_toubao, "field 'lvFragmentToubao'", ListView.class);
    target.tvWuhaihua = Utils.findRequiredViewAsType(source, R.id.tv_wuhaihua, "field 'tvWuhaihua'", TextView.class);
    target.btWuhaihua = Utils.findRequiredViewAsType(source, R.id.bt_wuhaihua, "field 'btWuhaihua'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuhaihuaRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFragmentNo = null;
    target.lvFragmentToubao = null;
    target.tvWuhaihua = null;
    target.btWuhaihua = null;
  }
}
