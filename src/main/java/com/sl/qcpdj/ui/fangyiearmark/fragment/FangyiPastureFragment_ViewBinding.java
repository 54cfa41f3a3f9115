/*
 * Connects a FangyiPastureFragment to its layout: the constructor finds the pasture-number text
 * view and the RecyclerView in the given root view and stores them in the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.sl.qcpdj.ui.fangyiearmark.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class FangyiPastureFragment_ViewBinding implements Unbinder {
  private FangyiPastureFragment target;

  @UiThread
  public FangyiPastureFragment_ViewBinding(FangyiPastureFragment target, View source) {
    this.target = target;

    target.tvPastureNo = Utils.findRequiredViewAsType(source, R.id.tv_pasture_no, "field 'tvPastureNo'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_pasture, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangyiPastureFragment target = this.target;
    // A second unbind call finds the target already cleared and fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPastureNo = null;
    target.mListView = null;
  }
}
