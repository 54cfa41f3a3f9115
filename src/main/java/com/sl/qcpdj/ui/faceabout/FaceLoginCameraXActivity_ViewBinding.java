/*
 * Binds the activity's annotated views: the constructor looks up each id in the source view and
 * stores the view in the matching field of the target, and unbind sets those fields back to null.
 * Each lookup fails with that field's description if the view is missing or has another type, so
 * the layout must contain all ten ids. unbind may be called only once; a second call throws
 * because the target reference is already gone.
 */
package com.sl.qcpdj.ui.faceabout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class FaceLoginCameraXActivity_ViewBinding implements Unbinder {
    /**
     * The reference is held from binding until unbind and is null afterwards.
     */
    private FaceLoginCameraXActivity target;

    @UiThread
    public FaceLoginCameraXActivity_ViewBinding(FaceLoginCameraXActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", PreviewView.class);
        target.tagFun = Utils.findRequiredViewAsType(source, R.id.tv_tagfun, "field 'tagFun'", TextView.class);
        target.tagZhaYan = Utils.findRequiredViewAsType(source, R.id.tv_zhayan, "field 'tagZhaYan'", TextView.class);
        target.tagDianTou = Utils.findRequiredViewAsType(source, R.id.tv_diantou, "field 'tagDianTou'", TextView.class);
        target.tagWeiXiao = Utils.findRequiredViewAsType(source, R.id.tv_weixiao, "field 'tagWeiXiao'", TextView.class);
        target.relShowCamera = Utils.findRequiredViewAsType(source, R.id.rel_show_camera, "field 'relShowCamera'", RelativeLayout.class);
        target.tvCameraDelete = Utils.findRequiredViewAsType(source, R.id.tv_camera_delete, "field 'tvCameraDelete'", TextView.class);
        target.tvCameraRight = Utils.findRequiredViewAsType(source, R.id.tv_camera_right, "field 'tvCameraRight'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceLoginCameraXActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated unbind is caught by the check
        // above.
        this.target = null;

        target.toolbarTitle = null;
        target.textureView = null;
        target.tagFun = null;
        target.tagZhaYan = null;
        target.tagDianTou = null;
        target.tagWeiXiao = null;
        target.relShowCamera = null;
        target.tvCameraDelete = null;
        target.tvCameraRight = null;
        target.image = null;
    }
}
