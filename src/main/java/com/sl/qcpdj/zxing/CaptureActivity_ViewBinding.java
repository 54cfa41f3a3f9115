/*
 * Links the tvCaptureTip field to its view for ButterKnife and clears it again on unbind.
 */
package com.sl.qcpdj.zxing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CaptureActivity_ViewBinding implements Unbinder {
    private CaptureActivity target;

    @UiThread
    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        this.target = target;

        // A missing tv_capture_tip view fails here, with the field name in the message.
        target.tvCaptureTip = Utils.findRequiredViewAsType(source, R.id.tv_capture_tip, "field 'tvCaptureTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaptureActivity target = this.target;
        // A second unbind throws, because the target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCaptureTip = null;
    }
}
