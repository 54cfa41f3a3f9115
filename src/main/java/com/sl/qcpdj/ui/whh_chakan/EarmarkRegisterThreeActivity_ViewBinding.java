/*
 * Fills the nine view fields of EarmarkRegisterThreeActivity from views found by id in source, and
 * nulls them again in unbind. Besides the toolbar back area and title, it binds the length and
 * weight inputs, the measure and upload buttons, a RelativeLayout, a ListView and the earmark
 * label, each cast to its declared type. unbind removes the target reference first and then clears
 * every field, so only one unbind call can succeed.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class EarmarkRegisterThreeActivity_ViewBinding implements Unbinder {
  private EarmarkRegisterThreeActivity target;

  @UiThread
  public EarmarkRegisterThreeActivity_ViewBinding(EarmarkRegisterThreeActivity target,
      View source) {
    this.target = target;

    // The toolbar fields use the shared toolbar ids. A view that is missing from source or has
    // another type makes the bind throw an exception that quotes the field.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mLength = Utils.findRequiredViewAsType(source, R.id.et_ert_length, "field 'mLength'", EditText.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_ert_weight, "field 'mWeight'", EditText.class);
    target.btnErtMeasure = Utils.findRequiredViewAsType(source, R.id.btn_ert_measure, "field 'btnErtMeasure'", Button.class);
    target.btnErtUpload = Utils.findRequiredViewAsType(source, R.id.btn_ert_upload, "field 'btnErtUpload'", Button.class);
    target.moudleRv = Utils.findRequiredViewAsType(source, R.id.moudle_rv, "field 'moudleRv'", RelativeLayout.class);
    target.lvErt = Utils.findRequiredViewAsType(source, R.id.lv_ert, "field 'lvErt'", ListView.class);
    target.mEarmark = Utils.findRequiredViewAsType(source, R.id.tv_earmark_ert, "field 'mEarmark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkRegisterThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is nulled here, any further call to unbind throws at the check above.
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
    target.mLength = null;
    target.mWeight = null;
    target.btnErtMeasure = null;
    target.btnErtUpload = null;
    target.moudleRv = null;
    target.lvErt = null;
    target.mEarmark = null;
  }
}
