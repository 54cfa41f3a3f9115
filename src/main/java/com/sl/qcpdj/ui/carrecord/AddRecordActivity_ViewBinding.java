/*
 * Fills AddRecordActivity's view fields from a view tree and empties them again. The constructor
 * does every lookup at once, each through Utils.findRequiredViewAsType, so the activity can use
 * these fields only after this object is built with the inflated root as source. unbind then sets
 * the same fields back to null and drops the target. It may run once per instance, and the fields
 * it clears must match, one for one, the ones the constructor sets.
 */
package com.sl.qcpdj.ui.carrecord;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.zhy.autolayout.AutoLinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

/**
 * Binds the views of AddRecordActivity (the form of a vehicle record), in the shape of the
 * other checked-in bindings; the screen had none.
 */
public class AddRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, so a null
   * here marks a binding already released.
   */
  private AddRecordActivity target;

  /**
   * Runs on the main thread, since it touches views. The lookups run in order, and the first one
   * that fails throws out of the constructor: fields set before it stay filled and the rest are
   * left untouched.
   */
  @UiThread
  public AddRecordActivity_ViewBinding(AddRecordActivity target, View source) {
    this.target = target;

    // Each call searches source for the id and casts the view it finds to the class given. The
    // quoted field text is used only to describe a failure in the exception.
    target.btNewTarget = Utils.findRequiredViewAsType(source, R.id.bt_new_target, "field 'btNewTarget'", Button.class);
    target.etNewTargetCity = Utils.findRequiredViewAsType(source, R.id.et_new_target_city, "field 'etNewTargetCity'", TextView.class);
    target.etNewTargetSbm = Utils.findRequiredViewAsType(source, R.id.et_new_target_sbm, "field 'etNewTargetSbm'", EditText.class);
    target.etNewTargetAgencename = Utils.findRequiredViewAsType(source, R.id.et_new_target_agencename, "field 'etNewTargetAgencename'", EditText.class);
    target.etNewTargetCarNumber = Utils.findRequiredViewAsType(source, R.id.et_new_target_car_number, "field 'etNewTargetCarNumber'", EditText.class);
    target.etVehicleColor = Utils.findRequiredViewAsType(source, R.id.et_vehicle_color, "field 'etVehicleColor'", TextView.class);
    target.etNewTargetName = Utils.findRequiredViewAsType(source, R.id.et_new_target_name, "field 'etNewTargetName'", EditText.class);
    target.etNewTargetPhone = Utils.findRequiredViewAsType(source, R.id.et_new_target_phone, "field 'etNewTargetPhone'", EditText.class);
    target.etNewTargetCarType = Utils.findRequiredViewAsType(source, R.id.et_new_target_car_type, "field 'etNewTargetCarType'", EditText.class);
    target.etNewTargetCarColor = Utils.findRequiredViewAsType(source, R.id.et_new_target_car_color, "field 'etNewTargetCarColor'", EditText.class);
    target.etNewTargetCarPp = Utils.findRequiredViewAsType(source, R.id.et_new_target_car_pp, "field 'etNewTargetCarPp'", EditText.class);
    target.etNewTargetSima = Utils.findRequiredViewAsType(source, R.id.et_new_target_sima, "field 'etNewTargetSima'", EditText.class);
    target.etNewTargetCardNumber = Utils.findRequiredViewAsType(source, R.id.et_new_target_card_number, "field 'etNewTargetCardNumber'", EditText.class);
    target.etNewTargetCardType = Utils.findRequiredViewAsType(source, R.id.et_new_target_card_type, "field 'etNewTargetCardType'", TextView.class);
    target.etNewTargetJyxk = Utils.findRequiredViewAsType(source, R.id.et_new_target_jyxk, "field 'etNewTargetJyxk'", EditText.class);
    target.etNewTargetCarJdcxs = Utils.findRequiredViewAsType(source, R.id.et_new_target_car_jdcxs, "field 'etNewTargetCarJdcxs'", EditText.class);
    target.etNewTargetClyy = Utils.findRequiredViewAsType(source, R.id.et_new_target_clyy, "field 'etNewTargetClyy'", EditText.class);
    target.etNewTargetZdzz = Utils.findRequiredViewAsType(source, R.id.et_new_target_zdzz, "field 'etNewTargetZdzz'", EditText.class);
    // The two radio buttons get fields of their own besides their group rgAddRecord below, which
    // gives the activity direct access to each button.
    target.rbAddRecord1 = Utils.findRequiredViewAsType(source, R.id.rb_add_record1, "field 'rbAddRecord1'", RadioButton.class);
    target.rbAddRecord2 = Utils.findRequiredViewAsType(source, R.id.rb_add_record2, "field 'rbAddRecord2'", RadioButton.class);
    target.ivAddScanSbm = Utils.findRequiredViewAsType(source, R.id.iv_add_scan_sbm, "field 'ivAddScanSbm'", ImageView.class);
    target.ivAddScanCph = Utils.findRequiredViewAsType(source, R.id.iv_add_scan_cph, "field 'ivAddScanCph'", ImageView.class);
    target.ivAddScan = Utils.findRequiredViewAsType(source, R.id.iv_add_scan, "field 'ivAddScan'", ImageView.class);
    target.ivAddSima = Utils.findRequiredViewAsType(source, R.id.iv_add_sima, "field 'ivAddSima'", ImageView.class);
    target.rgAddRecord = Utils.findRequiredViewAsType(source, R.id.rg_add_record, "field 'rgAddRecord'", RadioGroup.class);
    target.ivDividerSbm = Utils.findRequiredViewAsType(source, R.id.iv_divider_sbm, "field 'ivDividerSbm'", ImageView.class);
    target.ivDividerSima = Utils.findRequiredViewAsType(source, R.id.iv_divider_sima, "field 'ivDividerSima'", ImageView.class);
    // These are bound as AutoLinearLayout, so the views under these ids must be that class or a
    // subclass, or the cast in the lookup fails.
    target.llAddRecordRg = Utils.findRequiredViewAsType(source, R.id.ll_add_record_rg, "field 'llAddRecordRg'", AutoLinearLayout.class);
    // toolbar_title is searched in the same tree as the form, so the toolbar must be inside
    // source.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llSbm = Utils.findRequiredViewAsType(source, R.id.ll_sbm, "field 'llSbm'", AutoLinearLayout.class);
    target.llSima = Utils.findRequiredViewAsType(source, R.id.ll_sima, "field 'llSima'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second call finds null and throws instead of clearing again.
    AddRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that reads these fields gets null, so it must not touch them
    // once the binding is released.
    target.btNewTarget = null;
    target.etNewTargetCity = null;
    target.etNewTargetSbm = null;
    target.etNewTargetAgencename = null;
    target.etNewTargetCarNumber = null;
    target.etVehicleColor = null;
    target.etNewTargetName = null;
    target.etNewTargetPhone = null;
    target.etNewTargetCarType = null;
    target.etNewTargetCarColor = null;
    target.etNewTargetCarPp = null;
    target.etNewTargetSima = null;
    target.etNewTargetCardNumber = null;
    target.etNewTargetCardType = null;
    target.etNewTargetJyxk = null;
    target.etNewTargetCarJdcxs = null;
    target.etNewTargetClyy = null;
    target.etNewTargetZdzz = null;
    target.rbAddRecord1 = null;
    target.rbAddRecord2 = null;
    target.ivAddScanSbm = null;
    target.ivAddScanCph = null;
    target.ivAddScan = null;
    target.ivAddSima = null;
    target.rgAddRecord = null;
    target.ivDividerSbm = null;
    target.ivDividerSima = null;
    target.llAddRecordRg = null;
    target.toolbarTitle = null;
    target.llSbm = null;
    target.llSima = null;
  }
}
