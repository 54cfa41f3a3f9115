/*
 * Connects a SignSyActivity to views in its layout. The constructor looks up fourteen views by id
 * under the given root and stores each one, cast to its declared type, in a field of the activity.
 * unbind clears those fields again. Construction comes first, and unbind may run only once per
 * binding. The activity's fields are package-visible, which is what lets this class assign them
 * directly.
 */
package com.sl.qcpdj.ui.signname.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SignSyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  private SignSyActivity target;

  /**
   * Runs on the UI thread; source must be the view tree that holds all fourteen ids.
   */
  @UiThread
  public SignSyActivity_ViewBinding(SignSyActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, fails with an exception
    // here. A layout that drops any of these ids breaks binding for the whole activity.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'titleRight'", TextView.class);
    target.rgSign = Utils.findRequiredViewAsType(source, R.id.rg_sign, "field 'rgSign'", RadioGroup.class);
    target.lvSign = Utils.findRequiredViewAsType(source, R.id.lv_sign, "field 'lvSign'", RecyclerView.class);
    target.mToEdit1 = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji2_js, "field 'mToEdit1'", TextView.class);
    target.mClear1 = Utils.findRequiredViewAsType(source, R.id.tv_clear2_base_js, "field 'mClear1'", TextView.class);
    target.img_QM1 = Utils.findRequiredViewAsType(source, R.id.img_qianming2_base_js, "field 'img_QM1'", ImageView.class);
    target.mInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info2_base_js, "field 'mInfo1'", TextView.class);
    target.rl_QM1 = Utils.findRequiredViewAsType(source, R.id.rl1_bbbb, "field 'rl_QM1'", RelativeLayout.class);
    target.btFoot = Utils.findRequiredViewAsType(source, R.id.bt_foot, "field 'btFoot'", TextView.class);
    target.tvQuickNomore = Utils.findRequiredViewAsType(source, R.id.tv_quick_nomore, "field 'tvQuickNomore'", TextView.class);
    target.tvCollNoDate = Utils.findRequiredViewAsType(source, R.id.tv_coll_no_date, "field 'tvCollNoDate'", TextView.class);
    target.tvSignPre = Utils.findRequiredViewAsType(source, R.id.tv_sign_pre, "field 'tvSignPre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind throws at the check above
    // instead of nulling everything again.
    this.target = null;

    // Nulling the fields drops the activity's references to the detached views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.titleRight = null;
    target.rgSign = null;
    target.lvSign = null;
    target.mToEdit1 = null;
    target.mClear1 = null;
    target.img_QM1 = null;
    target.mInfo1 = null;
    target.rl_QM1 = null;
    target.btFoot = null;
    target.tvQuickNomore = null;
    target.tvCollNoDate = null;
    target.tvSignPre = null;
  }
}
