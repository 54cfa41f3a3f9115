/*
 * Connects DestinationAddActivity to its layout. The constructor finds each of the seven form
 * views by id, checks it against the expected class and assigns it to the matching field, and
 * unbind sets them all back to null. Every lookup is required, so each id must be present in
 * activity_destination_add with a compatible view type, or binding throws.
 */
package com.sl.qcpdj.ui.destination;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DestinationAddActivity_ViewBinding implements Unbinder {
  private DestinationAddActivity target;

  @UiThread
  public DestinationAddActivity_ViewBinding(DestinationAddActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etNewDesType = Utils.findRequiredViewAsType(source, R.id.et_new_des_type, "field 'etNewDesType'", TextView.class);
    target.etNewDesName = Utils.findRequiredViewAsType(source, R.id.et_new_des_name, "field 'etNewDesName'", EditText.class);
    target.etNewDesQh = Utils.findRequiredViewAsType(source, R.id.et_new_des_qh, "field 'etNewDesQh'", TextView.class);
    target.etNewDesAddress = Utils.findRequiredViewAsType(source, R.id.et_new_des_address, "field 'etNewDesAddress'", EditText.class);
    target.etNewDesBz = Utils.findRequiredViewAsType(source, R.id.et_new_des_bz, "field 'etNewDesBz'", EditText.class);
    target.btNewDes = Utils.findRequiredViewAsType(source, R.id.bt_new_des, "field 'btNewDes'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationAddActivity target = this.target;
    // Unbinding twice throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbind has been called.
    target.toolbarTitle = null;
    target.etNewDesType = null;
    target.etNewDesName = null;
    target.etNewDesQh = null;
    target.etNewDesAddress = null;
    target.etNewDesBz = null;
    target.btNewDes = null;
  }
}
