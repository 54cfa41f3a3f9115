/*
 * Binds the views of the AcceptActivity layout to the activity's fields and releases them again.
 * The constructor looks up each field's view by resource id in the given root view and checks it
 * against the field type. unbind nulls every field the constructor set, so the activity stops
 * holding the views, and it can succeed only once per binding.
 */
package com.sl.qcpdj.ui.check;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ProgressWebView;

public class AcceptActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AcceptActivity target;

  /**
   * Expects the activity and a root view that contains every listed id. Each lookup throws if its
   * view is missing or of another type, so a layout change that drops or retypes one of these ids
   * fails here rather than at first use.
   */
  @UiThread
  public AcceptActivity_ViewBinding(AcceptActivity target, View source) {
    this.target = target;

    // Each call passes the field name so that a failed lookup names the field in its error
    // message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.pwb_news, "field 'webView'", ProgressWebView.class);
    target.rgCheck1 = Utils.findRequiredViewAsType(source, R.id.rg_check_1, "field 'rgCheck1'", RadioGroup.class);
    target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.accept_name, "field 'tvAcceptName'", TextView.class);
    target.tvAcceptPhone = Utils.findRequiredViewAsType(source, R.id.accept_phone, "field 'tvAcceptPhone'", TextView.class);
    target.tvAcceptDate = Utils.findRequiredViewAsType(source, R.id.accept_date, "field 'tvAcceptDate'", TextView.class);
    target.lilaAccept1 = Utils.findRequiredViewAsType(source, R.id.lila_accept1, "field 'lilaAccept1'", LinearLayout.class);
    target.lilaAccept2 = Utils.findRequiredViewAsType(source, R.id.lila_accept2, "field 'lilaAccept2'", LinearLayout.class);
    target.edYear = Utils.findRequiredViewAsType(source, R.id.ed_year, "field 'edYear'", EditText.class);
    target.edMouth = Utils.findRequiredViewAsType(source, R.id.ed_mouth, "field 'edMouth'", EditText.class);
    target.edDay = Utils.findRequiredViewAsType(source, R.id.ed_day, "field 'edDay'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.lilaAcceptNO = Utils.findRequiredViewAsType(source, R.id.lila_accept_no, "field 'lilaAcceptNO'", LinearLayout.class);
    target.etAcceptNOWhy = Utils.findRequiredViewAsType(source, R.id.accept_no_why, "field 'etAcceptNOWhy'", EditText.class);
    target.btCheckNo = Utils.findRequiredViewAsType(source, R.id.bt_check_no, "field 'btCheckNo'", Button.class);
    target.btCheckYes = Utils.findRequiredViewAsType(source, R.id.bt_check_yes, "field 'btCheckYes'", Button.class);
  }

  /**
   * The annotation requires any overriding subclass to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and the field is cleared before the views are released, so a repeat
    // call finds null and throws instead of clearing a second time.
    AcceptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here. A field added to the constructor must also
    // be added to this list.
    target.toolbarTitle = null;
    target.webView = null;
    target.rgCheck1 = null;
    target.tvAcceptName = null;
    target.tvAcceptPhone = null;
    target.tvAcceptDate = null;
    target.lilaAccept1 = null;
    target.lilaAccept2 = null;
    target.edYear = null;
    target.edMouth = null;
    target.edDay = null;
    target.edName = null;
    target.lilaAcceptNO = null;
    target.etAcceptNOWhy = null;
    target.btCheckNo = null;
    target.btCheckYes = null;
  }
}
