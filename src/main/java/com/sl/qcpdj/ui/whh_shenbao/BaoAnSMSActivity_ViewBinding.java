/*
 * Binds the activity's annotated view fields: the constructor finds each view in the given root by
 * id, casts it to the field's type and assigns it to the target. Each lookup fails with the quoted
 * field name when the id is missing or the type differs. unbind clears every field and the target
 * reference, and a second call throws.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class BaoAnSMSActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as released.
   */
  private BaoAnSMSActivity target;

  @UiThread
  public BaoAnSMSActivity_ViewBinding(BaoAnSMSActivity target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the view is missing or has another type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvDateDanjuSms = Utils.findRequiredViewAsType(source, R.id.tv_date_danju_sms, "field 'tvDateDanjuSms'", TextView.class);
    target.imgDateDanjuSms = Utils.findRequiredViewAsType(source, R.id.img_date_danju_sms, "field 'imgDateDanjuSms'", ImageView.class);
    target.tvDateChuxianSms = Utils.findRequiredViewAsType(source, R.id.tv_date_chuxian_sms, "field 'tvDateChuxianSms'", TextView.class);
    target.imgDateChuxianSms = Utils.findRequiredViewAsType(source, R.id.img_date_chuxian_sms, "field 'imgDateChuxianSms'", ImageView.class);
    target.tvDateBaoanSms = Utils.findRequiredViewAsType(source, R.id.tv_date_baoan_sms, "field 'tvDateBaoanSms'", TextView.class);
    target.imgDateBaoanSms = Utils.findRequiredViewAsType(source, R.id.img_date_baoan_sms, "field 'imgDateBaoanSms'", ImageView.class);
    target.tvNameBaoanSms = Utils.findRequiredViewAsType(source, R.id.tv_name_baoan_sms, "field 'tvNameBaoanSms'", EditText.class);
    target.etTypeBaoanSms = Utils.findRequiredViewAsType(source, R.id.et_type_baoan_sms, "field 'etTypeBaoanSms'", TextView.class);
    target.llBaoanSms = Utils.findRequiredViewAsType(source, R.id.ll_baoan_sms, "field 'llBaoanSms'", LinearLayout.class);
    target.etTypeAnimalBaoanSms = Utils.findRequiredViewAsType(source, R.id.et_type_animal_baoan_sms, "field 'etTypeAnimalBaoanSms'", TextView.class);
    target.tvPhoneBaoanSms = Utils.findRequiredViewAsType(source, R.id.tv_phone_baoan_sms, "field 'tvPhoneBaoanSms'", EditText.class);
    target.tvBaoanNumBaoanSms = Utils.findRequiredViewAsType(source, R.id.tv_baoan_num_baoan_sms, "field 'tvBaoanNumBaoanSms'", EditText.class);
    target.tvCodeBaoanSms = Utils.findRequiredViewAsType(source, R.id.tv_code_baoan_sms, "field 'tvCodeBaoanSms'", EditText.class);
    target.btBaoanSms = Utils.findRequiredViewAsType(source, R.id.bt_baoan_sms, "field 'btBaoanSms'", Button.class);
    target.mBillType = Utils.findRequiredViewAsType(source, R.id.et_billtype_baoan_sms, "field 'mBillType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoAnSMSActivity target = this.target;
    // Guards against a double unbind: the target is cleared first, so any later call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvDateDanjuSms = null;
    target.imgDateDanjuSms = null;
    target.tvDateChuxianSms = null;
    target.imgDateChuxianSms = null;
    target.tvDateBaoanSms = null;
    target.imgDateBaoanSms = null;
    target.tvNameBaoanSms = null;
    target.etTypeBaoanSms = null;
    target.llBaoanSms = null;
    target.etTypeAnimalBaoanSms = null;
    target.tvPhoneBaoanSms = null;
    target.tvBaoanNumBaoanSms = null;
    target.tvCodeBaoanSms = null;
    target.btBaoanSms = null;
    target.mBillType = null;
  }
}
