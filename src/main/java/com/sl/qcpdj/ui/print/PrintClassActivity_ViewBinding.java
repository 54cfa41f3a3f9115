/*
 * Connects PrintClassActivity to the views of its layout. The constructor finds each view by
 * resource ID inside the given source view and stores it in the matching activity field. unbind
 * later sets every one of those fields back to null. The constructor must run on the UI thread
 * before the activity reads these fields, and unbind may run only once per instance.
 */
package com.sl.qcpdj.ui.print;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class PrintClassActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity: the constructor sets it and unbind clears it, and unbind treats null as
   * proof of an earlier call.
   */
  private PrintClassActivity target;

  /**
   * findRequiredViewAsType throws with the quoted field name when the ID is absent from source or
   * the view is not of the requested class, so a layout lacking any of these 27 views breaks
   * construction.
   */
  @UiThread
  public PrintClassActivity_ViewBinding(PrintClassActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitlePoint = Utils.findRequiredViewAsType(source, R.id.toolbar_title_point, "field 'toolbarTitlePoint'", TextView.class);
    target.tvPrintSettingType = Utils.findRequiredViewAsType(source, R.id.tv_print_setting_type, "field 'tvPrintSettingType'", TextView.class);
    target.tvIsDel = Utils.findRequiredViewAsType(source, R.id.tv_isDel, "field 'tvIsDel'", TextView.class);
    // The layout containers are bound as AutoLinearLayout, so the layout must use that class for
    // each of these IDs.
    target.lilaFactoryNo = Utils.findRequiredViewAsType(source, R.id.lilaFactoryNo, "field 'lilaFactoryNo'", AutoLinearLayout.class);
    // The factory-number input is bound as ClearEditText, not a plain EditText, so the layout must
    // declare that class for this ID.
    target.etCertificatesFactoryNo = Utils.findRequiredViewAsType(source, R.id.et_CertificatesFactoryNo, "field 'etCertificatesFactoryNo'", ClearEditText.class);
    target.tvDdr = Utils.findRequiredViewAsType(source, R.id.tv_ddr, "field 'tvDdr'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.lilaNopaper = Utils.findRequiredViewAsType(source, R.id.lila_nopaper, "field 'lilaNopaper'", AutoLinearLayout.class);
    target.btNoPaper = Utils.findRequiredViewAsType(source, R.id.bt_nopaper, "field 'btNoPaper'", Button.class);
    target.lilaCom = Utils.findRequiredViewAsType(source, R.id.lila_com, "field 'lilaCom'", AutoLinearLayout.class);
    target.btPrintSave = Utils.findRequiredViewAsType(source, R.id.bt_print_save, "field 'btPrintSave'", Button.class);
    target.btPrintSettingTest = Utils.findRequiredViewAsType(source, R.id.bt_print_setting_test, "field 'btPrintSettingTest'", Button.class);
    target.etProductive = Utils.findRequiredViewAsType(source, R.id.et_productive, "field 'etProductive'", EditText.class);
    target.etProadd = Utils.findRequiredViewAsType(source, R.id.et_proadd, "field 'etProadd'", EditText.class);
    target.etAddressProductive = Utils.findRequiredViewAsType(source, R.id.et_address_productive, "field 'etAddressProductive'", EditText.class);
    target.etProaddName = Utils.findRequiredViewAsType(source, R.id.et_proadd_name, "field 'etProaddName'", EditText.class);
    target.lilaRemark = Utils.findRequiredViewAsType(source, R.id.lila_remark, "field 'lilaRemark'", AutoLinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvShowPhoto = Utils.findRequiredViewAsType(source, R.id.tv_show_photo, "field 'tvShowPhoto'", TextView.class);
    // The photo list is bound as a plain RecyclerView; the activity supplies its adapter and
    // layout manager.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo_admin, "field 'mRecyclerView'", RecyclerView.class);
    target.lilaSign = Utils.findRequiredViewAsType(source, R.id.lila_sign, "field 'lilaSign'", AutoLinearLayout.class);
    target.rl1Bbbb = Utils.findRequiredViewAsType(source, R.id.rl1_bbbb, "field 'rl1Bbbb'", RelativeLayout.class);
    target.tvChongxinbianji2Js = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji2_js, "field 'tvChongxinbianji2Js'", TextView.class);
    target.tvClear2BaseJs = Utils.findRequiredViewAsType(source, R.id.tv_clear2_base_js, "field 'tvClear2BaseJs'", TextView.class);
    target.ivSignShow = Utils.findRequiredViewAsType(source, R.id.iv_sign_show, "field 'ivSignShow'", ImageView.class);
    target.tvInfo2BaseJs = Utils.findRequiredViewAsType(source, R.id.tv_info2_base_js, "field 'tvInfo2BaseJs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintClassActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulls the same 27 fields the constructor set, in the same order; any use of them after
    // unbind gives a NullPointerException.
    target.toolbarTitle = null;
    target.toolbarTitlePoint = null;
    target.tvPrintSettingType = null;
    target.tvIsDel = null;
    target.lilaFactoryNo = null;
    target.etCertificatesFactoryNo = null;
    target.tvDdr = null;
    target.etPhone = null;
    target.lilaNopaper = null;
    target.btNoPaper = null;
    target.lilaCom = null;
    target.btPrintSave = null;
    target.btPrintSettingTest = null;
    target.etProductive = null;
    target.etProadd = null;
    target.etAddressProductive = null;
    target.etProaddName = null;
    target.lilaRemark = null;
    target.etRemark = null;
    target.tvShowPhoto = null;
    target.mRecyclerView = null;
    target.lilaSign = null;
    target.rl1Bbbb = null;
    target.tvChongxinbianji2Js = null;
    target.tvClear2BaseJs = null;
    target.ivSignShow = null;
    target.tvInfo2BaseJs = null;
  }
}
