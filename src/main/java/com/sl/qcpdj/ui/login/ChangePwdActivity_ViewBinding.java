/*
 * Connects the seven view fields of ChangePwdActivity to views in the activity layout and releases
 * them again. The constructor looks up each id in source and casts the view to the field's type.
 * unbind sets the same fields to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.sl.qcpdj.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in its
    // message. et_agent_send_code is bound as a TextView, not an EditText.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etLoginPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_login_password_old, "field 'etLoginPasswordOld'", EditText.class);
    target.etLoginPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_login_password_new, "field 'etLoginPasswordNew'", EditText.class);
    target.etAgentSendCode = Utils.findRequiredViewAsType(source, R.id.et_agent_send_code, "field 'etAgentSendCode'", TextView.class);
    target.etLoginPasswordRenew = Utils.findRequiredViewAsType(source, R.id.et_login_password_renew, "field 'etLoginPasswordRenew'", EditText.class);
    target.etLoginPasswordRenew2 = Utils.findRequiredViewAsType(source, R.id.et_login_password_renew2, "field 'etLoginPasswordRenew2'", EditText.class);
    target.tvChangePasswordSave = Utils.findRequiredViewAsType(source, R.id.tv_change_password_save, "field 'tvChangePasswordSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Clearing this.target before the fields marks this binding as released for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.etLoginPasswordOld = null;
    target.etLoginPasswordNew = null;
    target.etAgentSendCode = null;
    target.etLoginPasswordRenew = null;
    target.etLoginPasswordRenew2 = null;
    target.tvChangePasswordSave = null;
  }
}
