/*
 * Wires the views of a SignActivity layout into that activity's fields, then later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under the source view and assigns it to the matching field. unbind must follow construction and
 * may run only once: it clears the stored target, then sets every bound field back to null.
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

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private SignActivity target;

  /**
   * Must run on the main thread. Each lookup searches the source hierarchy for the id and checks
   * the view against the declared type. If the id is absent or the type differs, it throws an
   * exception naming the quoted field, so a layout missing any of these fourteen ids stops binding
   * at that line.
   */
  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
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
   * Subclasses that override this must call super. Clearing this.target before touching the fields
   * makes a repeated call throw instead of silently running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer references any bound view, so code that reads these
    // fields must expect null.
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
