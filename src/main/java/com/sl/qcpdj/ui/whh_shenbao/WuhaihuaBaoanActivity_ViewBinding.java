/*
 * Connects 26 view fields of WuhaihuaBaoanActivity to views found by id under the source root, and
 * unbind sets the same 26 fields back to null. The constructor must run before the activity reads
 * any of these fields, and unbind may be called only once, after which the fields are null again.
 * Lookups use findRequiredViewAsType, so every listed id must be present in the layout.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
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

public class WuhaihuaBaoanActivity_ViewBinding implements Unbinder {
  private WuhaihuaBaoanActivity target;

  @UiThread
  public WuhaihuaBaoanActivity_ViewBinding(WuhaihuaBaoanActivity target, View source) {
    this.target = target;

    // Each call fails with an error quoting the field description if the id is absent or the view
    // cannot be cast to the given class.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lilaWhy = Utils.findRequiredViewAsType(source, R.id.lila_why, "field 'lilaWhy'", LinearLayout.class);
    target.ivWhy = Utils.findRequiredViewAsType(source, R.id.iv_why, "field 'ivWhy'", ImageView.class);
    target.tvShowWhy = Utils.findRequiredViewAsType(source, R.id.tv_show_why, "field 'tvShowWhy'", TextView.class);
    // The et_..._time ids are bound as TextView, so the activity's fields must be declared as
    // TextView or a supertype of it.
    target.etIdBaoanTime = Utils.findRequiredViewAsType(source, R.id.et_id_baoan_time, "field 'etIdBaoanTime'", TextView.class);
    target.ivBaoanDown = Utils.findRequiredViewAsType(source, R.id.iv_baoan_down, "field 'ivBaoanDown'", ImageView.class);
    target.etIdChuxianTime = Utils.findRequiredViewAsType(source, R.id.et_id_chuxian_time, "field 'etIdChuxianTime'", TextView.class);
    target.ivChuxianDown = Utils.findRequiredViewAsType(source, R.id.iv_chuxian_down, "field 'ivChuxianDown'", ImageView.class);
    target.etIdDanjuTime = Utils.findRequiredViewAsType(source, R.id.et_id_danju_time, "field 'etIdDanjuTime'", TextView.class);
    target.ivDanjuDown = Utils.findRequiredViewAsType(source, R.id.iv_danju_down, "field 'ivDanjuDown'", ImageView.class);
    target.rbWuhaihuaOn = Utils.findRequiredViewAsType(source, R.id.rb_wuhaihua_on, "field 'rbWuhaihuaOn'", RadioButton.class);
    target.rbWuhaihuaNo = Utils.findRequiredViewAsType(source, R.id.rb_wuhaihua_no, "field 'rbWuhaihuaNo'", RadioButton.class);
    // The radio group and its two buttons are bound separately, so the activity can read either
    // the group's checked id or each button on its own.
    target.rgWuhaihua = Utils.findRequiredViewAsType(source, R.id.rg_wuhaihua, "field 'rgWuhaihua'", RadioGroup.class);
    target.etNamePasture = Utils.findRequiredViewAsType(source, R.id.et_name_pasture, "field 'etNamePasture'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etTypePasture = Utils.findRequiredViewAsType(source, R.id.et_type_pasture, "field 'etTypePasture'", TextView.class);
    target.ivPastureType = Utils.findRequiredViewAsType(source, R.id.iv_pasture_type, "field 'ivPastureType'", ImageView.class);
    target.tvBaoanPhone = Utils.findRequiredViewAsType(source, R.id.tv_baoan_phone, "field 'tvBaoanPhone'", TextView.class);
    // Unlike the other tv fields, this one is cast to EditText, so the layout view with this id
    // must be an EditText.
    target.tvBaoanNumBaoan = Utils.findRequiredViewAsType(source, R.id.tv_baoan_num_baoan, "field 'tvBaoanNumBaoan'", EditText.class);
    target.lilaBut = Utils.findRequiredViewAsType(source, R.id.lila_but, "field 'lilaBut'", LinearLayout.class);
    target.btBaoan = Utils.findRequiredViewAsType(source, R.id.bt_baoan, "field 'btBaoan'", Button.class);
    target.btCheckNo = Utils.findRequiredViewAsType(source, R.id.bt_check_no, "field 'btCheckNo'", Button.class);
    // The field name does not follow its id: mBillType holds the view with id et_billtype_baoan.
    target.mBillType = Utils.findRequiredViewAsType(source, R.id.et_billtype_baoan, "field 'mBillType'", TextView.class);
    target.horizon = Utils.findRequiredViewAsType(source, R.id.horizon, "field 'horizon'", HorizontalScrollView.class);
    target.gridviewWu = Utils.findRequiredViewAsType(source, R.id.gridview_wu, "field 'gridviewWu'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuhaihuaBaoanActivity target = this.target;
    // target is read into a local and the field is nulled before the views are cleared, so a
    // repeated unbind throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be reclaimed while the activity object
    // itself may still be referenced.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lilaWhy = null;
    target.ivWhy = null;
    target.tvShowWhy = null;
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
    target.etTypePasture = null;
    target.ivPastureType = null;
    target.tvBaoanPhone = null;
    target.tvBaoanNumBaoan = null;
    target.lilaBut = null;
    target.btBaoan = null;
    target.btCheckNo = null;
    target.mBillType = null;
    target.horizon = null;
    target.gridviewWu = null;
  }
}
