/*
 * Binds the views of the work-record screen into fields of a WorkRecordNewActivity: the
 * constructor looks up each required view by id inside the given root view and assigns it to the
 * matching field. It covers the nine radio groups, the LinearLayout around the eighth check, a
 * RecyclerView, one EditText and a set of TextViews. unbind() later sets every one of those fields
 * back to null. The object holds only the target activity between the two calls, and that
 * reference also marks whether the bindings are still live.
 */
package com.sl.qcpdj.ui.check;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WorkRecordNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); while it is null, the bindings count as
   * already released.
   */
  private WorkRecordNewActivity target;

  @UiThread
  public WorkRecordNewActivity_ViewBinding(WorkRecordNewActivity target, View source) {
    // The target is kept so that unbind() can later reach the same activity's fields.
    this.target = target;

    // If no view with the id is found, the Butter Knife lookup fails with an exception whose
    // message uses the quoted field description. The view is also cast to the given class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rgCheck1 = Utils.findRequiredViewAsType(source, R.id.rg_check_1, "field 'rgCheck1'", RadioGroup.class);
    target.rgCheck2 = Utils.findRequiredViewAsType(source, R.id.rg_check_2, "field 'rgCheck2'", RadioGroup.class);
    target.rgCheck3 = Utils.findRequiredViewAsType(source, R.id.rg_check_3, "field 'rgCheck3'", RadioGroup.class);
    target.rgCheck4 = Utils.findRequiredViewAsType(source, R.id.rg_check_4, "field 'rgCheck4'", RadioGroup.class);
    target.rgCheck5 = Utils.findRequiredViewAsType(source, R.id.rg_check_5, "field 'rgCheck5'", RadioGroup.class);
    target.rgCheck6 = Utils.findRequiredViewAsType(source, R.id.rg_check_6, "field 'rgCheck6'", RadioGroup.class);
    target.rgCheck7 = Utils.findRequiredViewAsType(source, R.id.rg_check_7, "field 'rgCheck7'", RadioGroup.class);
    // The container is bound separately from rg_check_8, so code in the activity can reach the
    // layout around that group as well as the group itself.
    target.lilaCheck8 = Utils.findRequiredViewAsType(source, R.id.lilaCheck8, "field 'lilaCheck8'", LinearLayout.class);
    target.rgCheck8 = Utils.findRequiredViewAsType(source, R.id.rg_check_8, "field 'rgCheck8'", RadioGroup.class);
    target.rgCheck9 = Utils.findRequiredViewAsType(source, R.id.rg_check_9, "field 'rgCheck9'", RadioGroup.class);
    target.addDestination = Utils.findRequiredViewAsType(source, R.id.adddestination, "field 'addDestination'", TextView.class);
    target.tvDeclareDddd = Utils.findRequiredViewAsType(source, R.id.tv_declare_dddd, "field 'tvDeclareDddd'", TextView.class);
    target.etDeclareCsmc2 = Utils.findRequiredViewAsType(source, R.id.et_declare_csmc_2, "field 'etDeclareCsmc2'", TextView.class);
    target.tvDeclareCslx2 = Utils.findRequiredViewAsType(source, R.id.tv_declare_cslx_2, "field 'tvDeclareCslx2'", TextView.class);
    // The list of check types is bound as a RecyclerView, so it gets its adapter and layout
    // manager from the activity, not from this class.
    target.rvCheckType = Utils.findRequiredViewAsType(source, R.id.rv_check_type, "field 'rvCheckType'", RecyclerView.class);
    target.tvOtherCar = Utils.findRequiredViewAsType(source, R.id.othercar, "field 'tvOtherCar'", TextView.class);
    target.tvAboutCar = Utils.findRequiredViewAsType(source, R.id.aboutcar, "field 'tvAboutCar'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvCyName = Utils.findRequiredViewAsType(source, R.id.cy_name, "field 'tvCyName'", TextView.class);
    target.tvCyAmount = Utils.findRequiredViewAsType(source, R.id.cy_amount, "field 'tvCyAmount'", TextView.class);
    target.tvCyCarCode = Utils.findRequiredViewAsType(source, R.id.cy_carcode, "field 'tvCyCarCode'", TextView.class);
    target.tvCyXdTag = Utils.findRequiredViewAsType(source, R.id.cy_xd_tag, "field 'tvCyXdTag'", TextView.class);
    target.tvCyXdFS = Utils.findRequiredViewAsType(source, R.id.cy_xdfs, "field 'tvCyXdFS'", TextView.class);
    target.tvShebeiType = Utils.findRequiredViewAsType(source, R.id.tv_shebei_type, "field 'tvShebeiType'", TextView.class);
    target.tvShowNet = Utils.findRequiredViewAsType(source, R.id.tv_show_net, "field 'tvShowNet'", TextView.class);
    // The remark field is the one view bound here as an EditText, so its text can be edited and
    // read back as input.
    target.etDeclareBz = Utils.findRequiredViewAsType(source, R.id.et_declare_bz, "field 'etDeclareBz'", EditText.class);
    target.tvCheckCommit = Utils.findRequiredViewAsType(source, R.id.tv_check_commit, "field 'tvCheckCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkRecordNewActivity target = this.target;
    // A second call to unbind() throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the guard above trips on any later call even
    // if nulling a field fails.
    this.target = null;

    // Each field is set to null so the activity no longer holds references to the views of its
    // layout after unbinding.
    target.toolbarTitle = null;
    target.rgCheck1 = null;
    target.rgCheck2 = null;
    target.rgCheck3 = null;
    target.rgCheck4 = null;
    target.rgCheck5 = null;
    target.rgCheck6 = null;
    target.rgCheck7 = null;
    target.lilaCheck8 = null;
    target.rgCheck8 = null;
    target.rgCheck9 = null;
    target.addDestination = null;
    target.tvDeclareDddd = null;
    target.etDeclareCsmc2 = null;
    target.tvDeclareCslx2 = null;
    target.rvCheckType = null;
    target.tvOtherCar = null;
    target.tvAboutCar = null;
    target.tvTel = null;
    target.tvCyName = null;
    target.tvCyAmount = null;
    target.tvCyCarCode = null;
    target.tvCyXdTag = null;
    target.tvCyXdFS = null;
    target.tvShebeiType = null;
    target.tvShowNet = null;
    target.etDeclareBz = null;
    target.tvCheckCommit = null;
  }
}
