/*
 * Connects PersonActivity's TextView fields to views inside a source view by resource ID, and
 * releases them on unbind. The constructor assigns every field; unbind nulls each one and drops
 * the target reference, so an instance can be unbound only once.
 */
package com.sl.qcpdj.ui.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view that is not a TextView makes binding fail,
    // and the quoted field name is used in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPersonType = Utils.findRequiredViewAsType(source, R.id.tv_person_type, "field 'tvPersonType'", TextView.class);
    target.tvPersonUser = Utils.findRequiredViewAsType(source, R.id.tv_person_user, "field 'tvPersonUser'", TextView.class);
    target.tvPersonBirth = Utils.findRequiredViewAsType(source, R.id.tv_person_birth, "field 'tvPersonBirth'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonEmail = Utils.findRequiredViewAsType(source, R.id.tv_person_email, "field 'tvPersonEmail'", TextView.class);
    target.tvPersonCode = Utils.findRequiredViewAsType(source, R.id.tv_person_code, "field 'tvPersonCode'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.toolbarTitle = null;
    target.tvPersonType = null;
    target.tvPersonUser = null;
    target.tvPersonBirth = null;
    target.tvPersonPhone = null;
    target.tvPersonEmail = null;
    target.tvPersonCode = null;
    target.tvRange = null;
  }
}
