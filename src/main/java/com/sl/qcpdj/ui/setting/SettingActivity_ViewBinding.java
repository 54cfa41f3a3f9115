/*
 * Connects SettingActivity to the views of its layout. The constructor looks up each required view
 * by id and stores it in the matching activity field, and unbind clears those fields again. unbind
 * may run only once per instance.
 */
package com.sl.qcpdj.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null so that a second unbind can be
   * detected.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view is not
    // of the given class. So a layout change that drops or retypes one of these ids breaks binding
    // here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.relSettingPerson = Utils.findRequiredViewAsType(source, R.id.rel_setting_person, "field 'relSettingPerson'", AutoRelativeLayout.class);
    target.relSettingReal = Utils.findRequiredViewAsType(source, R.id.rel_setting_real, "field 'relSettingReal'", AutoRelativeLayout.class);
    target.relSettingPassword = Utils.findRequiredViewAsType(source, R.id.rel_setting_password, "field 'relSettingPassword'", AutoRelativeLayout.class);
    target.relSettingProfileAgency = Utils.findRequiredViewAsType(source, R.id.rel_setting_profile_agency, "field 'relSettingProfileAgency'", AutoRelativeLayout.class);
    target.relSettingCe = Utils.findRequiredViewAsType(source, R.id.rel_setting_ce, "field 'relSettingCe'", AutoRelativeLayout.class);
    target.relSettingContact = Utils.findRequiredViewAsType(source, R.id.rel_setting_contact, "field 'relSettingContact'", AutoRelativeLayout.class);
    target.relSettingPrint = Utils.findRequiredViewAsType(source, R.id.rel_setting_print, "field 'relSettingPrint'", AutoRelativeLayout.class);
    target.relSettingUpdate = Utils.findRequiredViewAsType(source, R.id.rel_setting_update, "field 'relSettingUpdate'", AutoRelativeLayout.class);
    target.tvPersonVersion = Utils.findRequiredViewAsType(source, R.id.tv_person_version, "field 'tvPersonVersion'", TextView.class);
    target.relSettingOut = Utils.findRequiredViewAsType(source, R.id.rel_setting_out, "field 'relSettingOut'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    // Nulling every bound field lets the old views be released even if the activity object stays
    // referenced.
    target.toolbarTitle = null;
    target.relSettingPerson = null;
    target.relSettingReal = null;
    target.relSettingPassword = null;
    target.relSettingProfileAgency = null;
    target.relSettingCe = null;
    target.relSettingContact = null;
    target.relSettingPrint = null;
    target.relSettingUpdate = null;
    target.tvPersonVersion = null;
    target.relSettingOut = null;
  }
}
