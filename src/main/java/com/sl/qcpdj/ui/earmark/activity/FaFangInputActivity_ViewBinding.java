/*
 * Butter Knife binding for FaFangInputActivity. The constructor looks up four views in source by
 * id and writes them into the activity's fields. unbind clears those fields again.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class FaFangInputActivity_ViewBinding implements Unbinder {
  private FaFangInputActivity target;

  @UiThread
  public FaFangInputActivity_ViewBinding(FaFangInputActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.manual_et_fafang_input, "field 'mInput'", EditText.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.manual_but_fafang_input, "field 'mOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaFangInputActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the object cannot be reused even if a
    // later step fails.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mInput = null;
    target.mOk = null;
  }
}
