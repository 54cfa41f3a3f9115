/*
 * Connects 24 view fields of WuhaihuaBaoanNanPiActivity to views found by id under the source
 * root, and nulls the same 24 fields in unbind. It shares the toolbar, date, radio, pasture, phone
 * and bill-type ids with WuhaihuaBaoanActivity_ViewBinding. In place of lilaWhy, ivWhy, tvShowWhy,
 * lilaBut, btCheckNo, horizon and gridviewWu, it binds etTypeBaodan, ivBaodan, ll, tvBaoanNum and
 * etNameLp. The activity's fields hold views only between this constructor and unbind.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WuhaihuaBaoanNanPiActivity_ViewBinding implements Unbinder {
  private WuhaihuaBaoanNanPiActivity target;

  @UiThread
  public WuhaihuaBaoanNanPiActivity_ViewBinding(WuhaihuaBaoanNanPiActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with an error quoting the
    // field description.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etIdBaoanTime = Utils.findRequiredViewAsType(source, R.id.et_id_baoan_time, "field 'etIdBaoanTime'", TextView.class);
    target.ivBaoanDown = Utils.findRequiredViewAsType(source, R.id.iv_baoan_down, "field 'ivBaoanDown'", ImageView.class);
    target.etIdChuxianTime = Utils.findRequiredViewAsType(source, R.id.et_id_chuxian_time, "field 'etIdChuxianTime'", TextView.class);
    target.ivChuxianDown = Utils.findRequiredViewAsType(source, R.id.iv_chuxian_down, "field 'ivChuxianDown'", ImageView.class);
    target.etIdDanjuTime = Utils.findRequiredViewAsType(source, R.id.et_id_danju_time, "field 'etIdDanjuTime'", TextView.class);
    target.ivDanjuDown = Utils.findRequiredViewAsType(source, R.id.iv_danju_down, "field 'ivDanjuDown'", ImageView.class);
    target.rbWuhaihuaOn = Utils.findRequiredViewAsType(source, R.id.rb_wuhaihua_on, "field 'rbWuhaihuaOn'", RadioButton.class);
    target.rbWuhaihuaNo = Utils.findRequiredViewAsType(source, R.id.rb_wuhaihua_no, "field 'rbWuhaihuaNo'", RadioButton.class);
    target.rgWuhaihua = Utils.findRequiredViewAsType(source, R.id.rg_wuhaihua, "field 'rgWuhaihua'", RadioGroup.class);
    target.etNamePasture = Utils.findRequiredViewAsType(source, R.id.et_name_pasture, "field 'etNamePasture'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // etTypeBaodan and ivBaodan are a text and image pair bound from separate ids; no click
    // handling is set up here.
    target.etTypeBaodan = Utils.findRequiredViewAsType(source, R.id.et_type_baodan, "field 'etTypeBaodan'", TextView.class);
    target.ivBaodan = Utils.findRequiredViewAsType(source, R.id.iv_baodan, "field 'ivBaodan'", ImageView.class);
    // The field ll is bound to the LinearLayout with id ll_wuhaihuabaoan.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_wuhaihuabaoan, "field 'll'", LinearLayout.class);
    target.etTypePasture = Utils.findRequiredViewAsType(source, R.id.et_type_pasture, "field 'etTypePasture'", TextView.class);
    target.ivPastureType = Utils.findRequiredViewAsType(source, R.id.iv_pasture_type, "field 'ivPastureType'", ImageView.class);
    target.tvBaoanPhone = Utils.findRequiredViewAsType(source, R.id.tv_baoan_phone, "field 'tvBaoanPhone'", TextView.class);
    // tvBaoanNumBaoan and tvBaoanNum are both cast to EditText, so both layout views must be
    // EditText despite the tv prefix.
    target.tvBaoanNumBaoan = Utils.findRequiredViewAsType(source, R.id.tv_baoan_num_baoan, "field 'tvBaoanNumBaoan'", EditText.class);
    target.tvBaoanNum = Utils.findRequiredViewAsType(source, R.id.tv_baoan_num, "field 'tvBaoanNum'", EditText.class);
    target.btBaoan = Utils.findRequiredViewAsType(source, R.id.bt_baoan, "field 'btBaoan'", Button.class);
    // mBillType takes the view with id et_billtype_baoan, the same id that the other Baoan binding
    // uses.
    target.mBillType = Utils.findRequiredViewAsType(source, R.id.et_billtype_baoan, "field 'mBillType'", TextView.class);
    target.etNameLp = Utils.findRequiredViewAsType(source, R.id.et_name_lp, "field 'etNameLp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuhaihuaBaoanNanPiActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views; after this the activity gets null if it reads any of
    // them.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etIdBaoanTime = null;
    target.ivBaoanDown = null;
    target.etIdChuxianTime = null;
    target.ivChuxianDown = null;
    target.etIdDanjuTime = null;
    target.ivDanjuDown = null;
    target.rbWuhaihuaOn = null;
    target.rbWuhaihuaNo = null;
    target.rgWuhaihua = null;
    target.etNamePasture = null;
    target.tvName = null;
    target.etTypeBaodan = null;
    target.ivBaodan = null;
    target.ll = null;
    target.etTypePasture = null;
    target.ivPastureType = null;
    target.tvBaoanPhone = null;
    target.tvBaoanNumBaoan = null;
    target.tvBaoanNum = null;
    target.btBaoan = null;
    target.mBillType = null;
    target.etNameLp = null;
  }
}
