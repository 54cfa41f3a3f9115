/*
 * Binds a fragment's number label and list view from the given root view into the fragment's
 * fields, and later clears them; unbind must follow construction and can succeed only once.
 */
package com.sl.qcpdj.ui.whh_shenbao.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ToubaoRecordFragment_ViewBinding implements Unbinder {
  private ToubaoRecordFragment target;

  @UiThread
  public ToubaoRecordFragment_ViewBinding(ToubaoRecordFragment target, View source) {
    this.target = target;

    target.tvFragmentNo = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no, "field 'tvFragmentNo'", TextView.class);
    target.lvFragmentToubao = Utils.findRequiredViewAsType(source, R.id.lv_fragment_toubao, "field 'lvFragmentToubao'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToubaoRecordFragment target = this.target;
    // Because this.target is set to null before the views are cleared, a second unbind call throws
    // IllegalStateException instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFragmentNo = null;
    target.lvFragmentToubao = null;
  }
}
