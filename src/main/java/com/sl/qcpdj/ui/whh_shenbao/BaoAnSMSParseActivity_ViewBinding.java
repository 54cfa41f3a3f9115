/*
 * Binds BaoAnSMSParseActivity's six view fields. The constructor looks up each id in source and
 * casts it to the field's type, failing with an exception that names the field if a view is
 * missing. unbind sets every field to null and may run only once.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class BaoAnSMSParseActivity_ViewBinding implements Unbinder {
  private BaoAnSMSParseActivity target;

  @UiThread
  public BaoAnSMSParseActivity_ViewBinding(BaoAnSMSParseActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etSmsParse = Utils.findRequiredViewAsType(source, R.id.et_sms_parse, "field 'etSmsParse'", ClearEditText.class);
    target.btnParseSmsParse = Utils.findRequiredViewAsType(source, R.id.btn_parse_sms_parse, "field 'btnParseSmsParse'", Button.class);
    target.rcSmsParse = Utils.findRequiredViewAsType(source, R.id.rc_sms_parse, "field 'rcSmsParse'", ListView.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoAnSMSParseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call is rejected by the
    // check above.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etSmsParse = null;
    target.btnParseSmsParse = null;
    target.rcSmsParse = null;
    target.tvSearchHint = null;
  }
}
