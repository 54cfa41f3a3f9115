/*
 * Connects each view field of a CertificateListAdapter row holder to its view in the row layout,
 * and later clears those fields. The constructor looks up every view by resource id inside the
 * given source view and assigns it to the holder. unbind releases the holder and sets the same
 * fields to null. A binding is built once and unbound at most once.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CertificateListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which marks the binding as cleared.
   */
  private CertificateListAdapter.MyViewHolder target;

  @UiThread
  public CertificateListAdapter$MyViewHolder_ViewBinding(CertificateListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed. If the id is absent from source, or the view is not of
    // the given class, Utils.findRequiredViewAsType fails at once and uses the quoted field name
    // in its error.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvDelTag = Utils.findRequiredViewAsType(source, R.id.tv_del_tag, "field 'tvDelTag'", TextView.class);
    target.liliCertifiNo = Utils.findRequiredViewAsType(source, R.id.lili_certifi_no, "field 'liliCertifiNo'", AutoLinearLayout.class);
    target.tvCertifiNo = Utils.findRequiredViewAsType(source, R.id.tv_certifi_no, "field 'tvCertifiNo'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_type_left, "field 'tvTypeLeft'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvMakeTag = Utils.findRequiredViewAsType(source, R.id.tv_make_tag, "field 'tvMakeTag'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateListAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tvTopName = null;
    target.tvDelTag = null;
    target.liliCertifiNo = null;
    target.tvCertifiNo = null;
    target.ivFlag = null;
    target.tvTypeLeft = null;
    target.tvItemType = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.tvLook = null;
    target.tvDel = null;
    target.tvMakeTag = null;
    target.tvCheck = null;
  }
}
