/*
 * Connects SignaActivity's annotated view fields to views found in the inflated layout and sends
 * toolbar back clicks to the activity's onClick. unbind reverses this: it clears every field and
 * detaches the click listener, and a second call throws.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.sign.views.SignturePad;

public class SignaActivity_ViewBinding implements Unbinder {
  private SignaActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewToolbarBack;

  @UiThread
  public SignaActivity_ViewBinding(final SignaActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws when the layout lacks the id, so a missing toolbar_back
    // fails at bind time and not on a later click.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    viewToolbarBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach SignaActivity.onClick,
    // so quick taps do not stack extra confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clear and save are only bound as fields here; their click handlers are set in
    // SignaActivity.bindListeners.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.tv_clear_at_huaban, "field 'clear'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'save'", TextView.class);
    target.xian = Utils.findRequiredView(source, R.id.view_huanban_view, "field 'xian'");
    target.handWrite = Utils.findRequiredViewAsType(source, R.id.handwriteview, "field 'handWrite'", SignturePad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignaActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
    target.clear = null;
    target.save = null;
    target.xian = null;
    target.handWrite = null;

    // Detaching the listener stops the view from holding the anonymous class, and through it the
    // activity, after unbinding.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
