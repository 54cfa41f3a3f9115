/*
 * Wires SignQcpdjActivity's view fields and back-button click: the constructor finds each required
 * view in the source layout, casts it and stores it on the activity, and unbind reverses that by
 * nulling every field and detaching the listener. A second unbind throws IllegalStateException.
 */
package com.sl.qcpdj.ui.print;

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

public class SignQcpdjActivity_ViewBinding implements Unbinder {
    private SignQcpdjActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View toolbarBackView;

    @UiThread
    public SignQcpdjActivity_ViewBinding(final SignQcpdjActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        toolbarBackView = view;
        // The debouncing listener drops rapid repeat clicks, then forwards the view to
        // target.onClick, whose switch matches toolbar_back and opens the leave dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.handWrite = Utils.findRequiredViewAsType(source, R.id.handwriteview, "field 'handWrite'", SignturePad.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.tv_clear_at_huaban, "field 'clear'", TextView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignQcpdjActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the guard above.
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.handWrite = null;
        target.clear = null;
        target.save = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
