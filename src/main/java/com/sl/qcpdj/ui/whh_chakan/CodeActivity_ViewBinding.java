/*
 * Binds the view fields of CodeActivity to views looked up by id in source, and releases them
 * again. The constructor fills two ImageView fields and five TextView fields. unbind clears target
 * and then every field. It may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that quotes the field text when the id is
    // missing from source or its view has a different type.
    target.ivCodeAc = Utils.findRequiredViewAsType(source, R.id.iv_code_ac, "field 'ivCodeAc'", ImageView.class);
    target.ivCodeClose = Utils.findRequiredViewAsType(source, R.id.iv_code_close, "field 'ivCodeClose'", ImageView.class);
    target.tvButie = Utils.findRequiredViewAsType(source, R.id.tv_butie, "field 'tvButie'", TextView.class);
    target.tvButie2 = Utils.findRequiredViewAsType(source, R.id.tv_butie2, "field 'tvButie2'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvCodeCar = Utils.findRequiredViewAsType(source, R.id.tv_code_car, "field 'tvCodeCar'", TextView.class);
    target.tvCodePoint = Utils.findRequiredViewAsType(source, R.id.tv_code_point, "field 'tvCodePoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCodeAc = null;
    target.ivCodeClose = null;
    target.tvButie = null;
    target.tvButie2 = null;
    target.tvCopy = null;
    target.tvCodeCar = null;
    target.tvCodePoint = null;
  }
}
