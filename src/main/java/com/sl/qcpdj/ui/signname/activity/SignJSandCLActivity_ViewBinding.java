/*
 * Connects the views of a SignJSandCLActivity layout to fields of that activity and releases them
 * again through ButterKnife's Unbinder interface. Construction performs every lookup at once
 * against the given source view. A single later unbind call forgets the target and nulls each
 * field. The ids and field names match those bound for SignActivity, so both activities expect
 * layouts that carry the same views.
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

public class SignJSandCLActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks bindings that were already
   * cleared.
   */
  private SignJSandCLActivity target;

  /**
   * Call on the main thread. Each lookup finds the id inside source, then confirms the view is the
   * declared class. A missing view or a wrong class ends construction with an exception that names
   * the quoted field, leaving any later fields unset.
   */
  @UiThread
  public SignJSandCLActivity_ViewBinding(SignJSandCLActivity target, View source) {
    this.target = target;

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

  /**
   * Overrides must call super. Nulling this.target first is what turns a second unbind into an
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignJSandCLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity holds no view references from this layout, and any later access
    // to these fields sees null.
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
