/*
 * Binds the views of the OnlyLookWorkRecordNewActivity layout to the activity's fields and
 * releases them. The constructor looks up every field by id in the given root view and checks its
 * type. unbind nulls each field and the target, so a second call throws because the target is
 * already null. The fields and ids here match the activity's @BindView annotations one for one,
 * and a change to one side needs the same change on the other.
 */
package com.sl.qcpdj.ui.check;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class OnlyLookWorkRecordNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private OnlyLookWorkRecordNewActivity target;

  /**
   * Runs on the UI thread. source must contain all twenty-nine ids; otherwise the lookup for the
   * first missing id throws, and the fields after it stay unset.
   */
  @UiThread
  public OnlyLookWorkRecordNewActivity_ViewBinding(OnlyLookWorkRecordNewActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rgCheck1 = Utils.findRequiredViewAsType(source, R.id.rg_check_1, "field 'rgCheck1'", RadioGroup.class);
    target.rgCheck2 = Utils.findRequiredViewAsType(source, R.id.rg_check_2, "field 'rgCheck2'", RadioGroup.class);
    target.rgCheck3 = Utils.findRequiredViewAsType(source, R.id.rg_check_3, "field 'rgCheck3'", RadioGroup.class);
    target.rgCheck4 = Utils.findRequiredViewAsType(source, R.id.rg_check_4, "field 'rgCheck4'", RadioGroup.class);
    target.rgCheck5 = Utils.findRequiredViewAsType(source, R.id.rg_check_5, "field 'rgCheck5'", RadioGroup.class);
    target.rgCheck6 = Utils.findRequiredViewAsType(source, R.id.rg_check_6, "field 'rgCheck6'", RadioGroup.class);
    target.rgCheck7 = Utils.findRequiredViewAsType(source, R.id.rg_check_7, "field 'rgCheck7'", RadioGroup.class);
    target.lilaCheck8 = Utils.findRequiredViewAsType(source, R.id.lilaCheck8, "field 'lilaCheck8'", LinearLayout.class);
    target.rgCheck8 = Utils.findRequiredViewAsType(source, R.id.rg_check_8, "field 'rgCheck8'", RadioGroup.class);
    target.rgCheck9 = Utils.findRequiredViewAsType(source, R.id.rg_check_9, "field 'rgCheck9'", RadioGroup.class);
    target.addDestination = Utils.findRequiredViewAsType(source, R.id.adddestination, "field 'addDestination'", TextView.class);
    target.tvDeclareDddd = Utils.findRequiredViewAsType(source, R.id.tv_declare_dddd, "field 'tvDeclareDddd'", TextView.class);
    // Checked as TextView to match the field type, so any TextView subclass in the layout passes.
    target.etDeclareCsmc2 = Utils.findRequiredViewAsType(source, R.id.et_declare_csmc_2, "field 'etDeclareCsmc2'", TextView.class);
    target.tvDeclareCslx2 = Utils.findRequiredViewAsType(source, R.id.tv_declare_cslx_2, "field 'tvDeclareCslx2'", TextView.class);
    target.tvYunshuLook = Utils.findRequiredViewAsType(source, R.id.tv_yunshu_look, "field 'tvYunshuLook'", TextView.class);
    // The activity gives this list its layout manager, decoration and adapter after binding.
    target.rvCheckType = Utils.findRequiredViewAsType(source, R.id.rv_check_type, "field 'rvCheckType'", RecyclerView.class);
    target.tvGongju = Utils.findRequiredViewAsType(source, R.id.tv_gongju, "field 'tvGongju'", TextView.class);
    target.liGongju = Utils.findRequiredViewAsType(source, R.id.li_gongju, "field 'liGongju'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvCyName = Utils.findRequiredViewAsType(source, R.id.cy_name, "field 'tvCyName'", TextView.class);
    target.tvCyAmount = Utils.findRequiredViewAsType(source, R.id.cy_amount, "field 'tvCyAmount'", TextView.class);
    target.tvCyCarCode = Utils.findRequiredViewAsType(source, R.id.cy_carcode, "field 'tvCyCarCode'", TextView.class);
    target.tvCyXdTag = Utils.findRequiredViewAsType(source, R.id.cy_xd_tag, "field 'tvCyXdTag'", TextView.class);
    target.tvCyXdFS = Utils.findRequiredViewAsType(source, R.id.cy_xdfs, "field 'tvCyXdFS'", TextView.class);
    target.tvShebeiType = Utils.findRequiredViewAsType(source, R.id.tv_shebei_type, "field 'tvShebeiType'", TextView.class);
    target.tvShowNet = Utils.findRequiredViewAsType(source, R.id.tv_show_net, "field 'tvShowNet'", TextView.class);
    // Checked as EditText. The activity disables this field rather than hiding it.
    target.etDeclareBz = Utils.findRequiredViewAsType(source, R.id.et_declare_bz, "field 'etDeclareBz'", EditText.class);
    target.lilalast = Utils.findRequiredViewAsType(source, R.id.lilalast, "field 'lilalast'", LinearLayout.class);
  }

  /**
   * The annotation requires any overriding subclass to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields, so a second call throws
    // IllegalStateException instead of clearing again.
    OnlyLookWorkRecordNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-nine fields set in the constructor are released, so the activity no longer refers
    // to views after unbinding.
    target.toolbarTitle = null;
    target.rgCheck1 = null;
    target.rgCheck2 = null;
    target.rgCheck3 = null;
    target.rgCheck4 = null;
    target.rgCheck5 = null;
    target.rgCheck6 = null;
    target.rgCheck7 = null;
    target.lilaCheck8 = null;
    target.rgCheck8 = null;
    target.rgCheck9 = null;
    target.addDestination = null;
    target.tvDeclareDddd = null;
    target.etDeclareCsmc2 = null;
    target.tvDeclareCslx2 = null;
    target.tvYunshuLook = null;
    target.rvCheckType = null;
    target.tvGongju = null;
    target.liGongju = null;
    target.tvTel = null;
    target.tvCyName = null;
    target.tvCyAmount = null;
    target.tvCyCarCode = null;
    target.tvCyXdTag = null;
    target.tvCyXdFS = null;
    target.tvShebeiType = null;
    target.tvShowNet = null;
    target.etDeclareBz = null;
    target.lilalast = null;
  }
}
