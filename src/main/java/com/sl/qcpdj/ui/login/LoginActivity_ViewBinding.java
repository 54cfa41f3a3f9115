/*
 * Binds LoginActivity's eight view fields to their layout views by id, and clears them on unbind.
 * Each lookup through findRequiredViewAsType fails with the quoted field description when a view
 * is missing or of another type.
 */
package com.sl.qcpdj.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

/**
 * LoginActivity_ViewBinding
 * 登录页面
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have been cleared.
   */
  private LoginActivity target;

  /**
   * View lookups run on the main thread, against the given source view.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // 用户名
    target.etLoginUsername =  Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    // 清空用户名
    target.ivLoginClearLogin = Utils.findRequiredViewAsType(source, R.id.iv_login_clear_login, "field 'ivLoginClearLogin'", ImageView.class);
    // 密码
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // 清空密码
    target.ivLoginClearPwd = Utils.findRequiredViewAsType(source, R.id.iv_login_clear_pwd, "field 'ivLoginClearPwd'", ImageView.class);
    // 登录
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // 勾选隐私政策
    target.cbZheng = Utils.findRequiredViewAsType(source, R.id.cb_zheng, "field 'cbZheng'", CheckBox.class);
    //隐私政策按钮
    target.tvZheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'tvZheng'", TextView.class);
    //版本描述
    target.tvLoginVersion = Utils.findRequiredViewAsType(source, R.id.tv_login_version, "field 'tvLoginVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the activity no longer holds these views after unbinding.
    target.etLoginUsername = null;
    target.ivLoginClearLogin = null;
    target.etLoginPassword = null;
    target.ivLoginClearPwd = null;
    target.tvLogin = null;
    target.cbZheng =null;
    target.tvZheng = null;
    target.tvLoginVersion = null;

  }
}
