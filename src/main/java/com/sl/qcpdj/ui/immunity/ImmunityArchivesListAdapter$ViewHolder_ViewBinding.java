/*
 * Binds the eleven views of one archive list row to the fields of
 * ImmunityArchivesListAdapter.ViewHolder, and clears them again. The constructor fills the
 * holder's fields from the row view, and unbind sets the same fields to null. Because unbind also
 * drops the stored holder, it can succeed only once per instance.
 */
package com.sl.qcpdj.ui.immunity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ImmunityArchivesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ImmunityArchivesListAdapter.ViewHolder target;

  @UiThread
  public ImmunityArchivesListAdapter$ViewHolder_ViewBinding(ImmunityArchivesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. ButterKnife
    // throws when a required id is absent or the view has another type, and the quoted field name
    // appears in the message.
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tv_farm_name, "field 'tvFarmName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAnimalName = Utils.findRequiredViewAsType(source, R.id.tv_animal_name, "field 'tvAnimalName'", TextView.class);
    target.tvImmunityNumber = Utils.findRequiredViewAsType(source, R.id.tv_immunity_number, "field 'tvImmunityNumber'", TextView.class);
    target.tvFarmerPhoneImmunity = Utils.findRequiredViewAsType(source, R.id.tv_farmer_phone_immunity, "field 'tvFarmerPhoneImmunity'", TextView.class);
    target.tvAddressVillage = Utils.findRequiredViewAsType(source, R.id.tv_address_village, "field 'tvAddressVillage'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.tvAddressTown = Utils.findRequiredViewAsType(source, R.id.tv_address_town, "field 'tvAddressTown'", TextView.class);
    target.btLook = Utils.findRequiredViewAsType(source, R.id.bt_look, "field 'btLook'", Button.class);
    target.btCheckNo = Utils.findRequiredViewAsType(source, R.id.bt_check_no, "field 'btCheckNo'", Button.class);
    target.btCheckYes = Utils.findRequiredViewAsType(source, R.id.bt_check_yes, "field 'btCheckYes'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local so this.target can be set to null before the fields are
    // cleared. A repeated call then finds null and throws instead of clearing twice.
    ImmunityArchivesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFarmName = null;
    target.tvType = null;
    target.tvAnimalName = null;
    target.tvImmunityNumber = null;
    target.tvFarmerPhoneImmunity = null;
    target.tvAddressVillage = null;
    target.tvClassTime = null;
    target.tvAddressTown = null;
    target.btLook = null;
    target.btCheckNo = null;
    target.btCheckYes = null;
  }
}
