/*
 * Looks up the toolbar views, the code input and the OK button in the given source and assigns
 * them to the activity's fields. It nulls those fields on unbind.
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

public class QianShouInputActivity_ViewBinding implements Unbinder {
  private QianShouInputActivity target;

  @UiThread
  public QianShouInputActivity_ViewBinding(QianShouInputActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.manual_et_qianshou_input, "field 'mInput'", EditText.class);
    // Throws if the OK button id is missing or is not a Button, so the layout must provide all
    // four ids with these types.
    target.mOk = Utils.findRequiredViewAsType(source, R.id.manual_but_qianshou_input, "field 'mOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianShouInputActivity target = this.target;
    // Calling unbind again after it has already run fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mInput = null;
    target.mOk = null;
  }
}
