/*
 * Fills the ten view fields of BreakageEarListAdapter.ViewHolder from an inflated row view and
 * clears them again. The constructor resolves each id to a view of the expected class and assigns
 * it, so the adapter's bind code can use the fields directly. unbind nulls the same ten fields and
 * rejects a repeated call by throwing IllegalStateException.
 */
package com.sl.qcpdj.ui.breakageear;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class BreakageEarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private BreakageEarListAdapter.ViewHolder target;

  @UiThread
  public BreakageEarListAdapter$ViewHolder_ViewBinding(BreakageEarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks the id or the view found there has a different class, naming
    // the field in the message.
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tv_farm_name, "field 'tvFarmName'", TextView.class);
    target.tvAnimalName = Utils.findRequiredViewAsType(source, R.id.tv_animal_name, "field 'tvAnimalName'", TextView.class);
    target.tvImmunityNumber = Utils.findRequiredViewAsType(source, R.id.tv_immunity_number, "field 'tvImmunityNumber'", TextView.class);
    target.tvFarmerPhoneImmunity = Utils.findRequiredViewAsType(source, R.id.tv_farmer_phone_immunity, "field 'tvFarmerPhoneImmunity'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    // The reason text field tvAddressTown is bound to the tv_address_village id, so a layout
    // change must keep that id on the reason view.
    target.tvAddressTown = Utils.findRequiredViewAsType(source, R.id.tv_address_village, "field 'tvAddressTown'", TextView.class);
    target.btLook = Utils.findRequiredViewAsType(source, R.id.bt_look, "field 'btLook'", Button.class);
    target.btCheckNo = Utils.findRequiredViewAsType(source, R.id.bt_check_no, "field 'btCheckNo'", Button.class);
    target.btCheckYes = Utils.findRequiredViewAsType(source, R.id.bt_check_yes, "field 'btCheckYes'", Button.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakageEarListAdapter.ViewHolder target = this.target;
    // Reading the field into a local before nulling it lets the remaining lines clear the holder's
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFarmName = null;
    target.tvAnimalName = null;
    target.tvImmunityNumber = null;
    target.tvFarmerPhoneImmunity = null;
    target.tvClassTime = null;
    target.tvAddressTown = null;
    target.btLook = null;
    target.btCheckNo = null;
    target.btCheckYes = null;
    target.ivTag = null;
  }
}
