/*
 * Connects the view fields of `InquireEarMarkActivity` to views in a given root for ButterKnife.
 * The constructor looks up each required view by id and assigns it, cast to the field's type.
 * `unbind` clears every field and the stored target, so the binding can be undone only once.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class InquireEarMarkActivity_ViewBinding implements Unbinder {
    private InquireEarMarkActivity target;

    @UiThread
    public InquireEarMarkActivity_ViewBinding(InquireEarMarkActivity target, View source) {
        this.target = target;

        // ButterKnife's `findRequiredViewAsType` throws when the id is absent or the view has
        // another type. The quoted text names the field in that error.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitl = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitl'", TextView.class);
        target.rgForInquire = Utils.findRequiredViewAsType(source, R.id.rg_for_Inquire, "field 'rgForInquire'", RadioGroup.class);
        target.rbIssue = Utils.findRequiredViewAsType(source, R.id.rb_issue, "field 'rbIssue'", RadioButton.class);
        target.rbOut = Utils.findRequiredViewAsType(source, R.id.rb_out, "field 'rbOut'", RadioButton.class);
        target.rbInnocuous = Utils.findRequiredViewAsType(source, R.id.rb_Innocuous, "field 'rbInnocuous'", RadioButton.class);
        target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
        target.frameFarmsArchives = Utils.findRequiredViewAsType(source, R.id.frame_farms_archives, "field 'frameFarmsArchives'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InquireEarMarkActivity target = this.target;
        // A second `unbind` call fails here, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields so that a repeated call is detected.
        this.target = null;

        // The fields are nulled so the activity no longer refers to its views after unbinding.
        target.toolbarBack = null;
        target.toolbarTitl = null;
        target.rgForInquire = null;
        target.rbIssue = null;
        target.rbOut = null;
        target.rbInnocuous = null;
        target.tvUsed = null;
        target.frameFarmsArchives = null;
    }
}
