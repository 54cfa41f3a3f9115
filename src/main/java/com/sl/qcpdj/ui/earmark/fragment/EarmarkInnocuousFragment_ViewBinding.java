/*
 * Connects the ten view fields of EarmarkInnocuousFragment to the views of its inflated layout and
 * later releases them. The constructor looks up each id in the source view and checks its type, so
 * a missing or mistyped view fails at bind time with the quoted field name in the message. unbind
 * drops the target and nulls every field, so the fragment no longer holds its old view tree.
 */
package com.sl.qcpdj.ui.earmark.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class EarmarkInnocuousFragment_ViewBinding implements Unbinder {
  private EarmarkInnocuousFragment target;

  @UiThread
  public EarmarkInnocuousFragment_ViewBinding(EarmarkInnocuousFragment target, View source) {
    this.target = target;

    // Each lookup is required and assigned independently, so the order of these lines does not
    // matter.
    target.tv_no_list = Utils.findRequiredViewAsType(source, R.id.tv_no_list, "field 'tv_no_list'", TextView.class);
    target.svShowAll = Utils.findRequiredViewAsType(source, R.id.sv_showAll, "field 'svShowAll'", ScrollView.class);
    target.tvDeclarationFarm = Utils.findRequiredViewAsType(source, R.id.tv_declaration_farm, "field 'tvDeclarationFarm'", TextView.class);
    target.tvDeclarationTime = Utils.findRequiredViewAsType(source, R.id.tv_declaration_time, "field 'tvDeclarationTime'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
    target.tvHarmlessReceiveOperatorOuName = Utils.findRequiredViewAsType(source, R.id.tv_harmless_receive_operatorOuName, "field 'tvHarmlessReceiveOperatorOuName'", TextView.class);
    target.tvHarmlessReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_harmless_receive_date, "field 'tvHarmlessReceiveDate'", TextView.class);
    target.tvHarmlessDisposeDate = Utils.findRequiredViewAsType(source, R.id.tv_harmless_dispose_date, "field 'tvHarmlessDisposeDate'", TextView.class);
    target.tvHarmlessDisposeOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_harmless_dispose_operator_name, "field 'tvHarmlessDisposeOperatorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkInnocuousFragment target = this.target;
    // Unbinding twice throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here, any of these fields reads null until a new bind runs.
    target.tv_no_list = null;
    target.svShowAll = null;
    target.tvDeclarationFarm = null;
    target.tvDeclarationTime = null;
    target.tvCheckName = null;
    target.tvCheckDate = null;
    target.tvHarmlessReceiveOperatorOuName = null;
    target.tvHarmlessReceiveDate = null;
    target.tvHarmlessDisposeDate = null;
    target.tvHarmlessDisposeOperatorName = null;
  }
}
