/*
 * Copies six views of a MainActivity layout into that activity's fields, and later releases them.
 * The constructor looks up each view by resource id under the source view and stores the activity.
 * It fails when a view is missing or has another type. unbind then sets the same fields back to
 * null.
 */
package com.sl.qcpdj.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed view reports which
    // field could not be filled.
    target.tvLoginPerName = Utils.findRequiredViewAsType(source, R.id.tv_login_per_name, "field 'tvLoginPerName'", TextView.class);
    target.tvLoginJGName = Utils.findRequiredViewAsType(source, R.id.tv_login_jg_name, "field 'tvLoginJGName'", TextView.class);
    target.ivMainSetting = Utils.findRequiredViewAsType(source, R.id.iv_main_setting, "field 'ivMainSetting'", ImageView.class);
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.rv_main_top, "field 'mRecyclerViewTop'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRecyclerView'", RecyclerView.class);
    target.tvMainTel = Utils.findRequiredViewAsType(source, R.id.tv_main_tel, "field 'tvMainTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is set to null just below, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginPerName = null;
    target.tvLoginJGName = null;
    target.ivMainSetting = null;
    target.mRecyclerViewTop = null;
    target.mRecyclerView = null;
    target.tvMainTel = null;
  }
}
