/*
 * Shows and dismisses the app's alert and progress dialogs on an Activity. Two static slots hold
 * shared state. progressDialog is written by the two loading methods and cleared by
 * dismissProgress. currentDialog is written by showWarningTipWithListener and showResultDialog and
 * cleared by dismissDialog. Every other dialog is referenced only from inside its own dialog or
 * listener. Every method casts its Context to Activity, so a non-Activity context throws
 * ClassCastException, and each show is skipped while the activity is finishing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ResultAnimation;

/**
 * 弹窗帮助类
 * 用于处理弹窗的显示与隐藏
 */
public class DialogHelper {

    /**
     * Each store replaces the previous reference without dismissing that dialog, so dismissDialog
     * can only close the most recent one.
     */
    private static Dialog currentDialog;//当前对话框
    /**
     * Shared by showLoading and showDefaultLoading; only the most recent ProgressDialog is kept
     * here for dismissProgress.
     */
    private static ProgressDialog progressDialog;//加载提示框

    /**
     * 显示加载提示框
     *
     * @param msg 提示内容
     */
    public static void showLoading(Context context, String msg) {
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        // The dialog created here exists only to pass the isShowing check below, which replaces it
        // with a fresh one. While a loading dialog is already showing, the call changes nothing,
        // so the earlier message stays.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
            // 设置点击屏幕Dialog不消失
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(msg);

            // For a finishing activity the new dialog is stored but not shown; dismissProgress
            // then leaves it alone, and the next loading call replaces it.
            if (!activity.isFinishing())
                progressDialog.show();
        }
    }

    /**
     * 显示加载提示框,使用默认提示内容
     */
    public static void showDefaultLoading(Context context) {
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        // Same flow as showLoading, but the message comes from a string resource instead of a
        // parameter.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
            // 设置点击屏幕Dialog不消失
            progressDialog.setCanceledOnTouchOutside(false);

            progressDialog.setMessage(AppUtils.getStringRes(R.string.waiting_data_init));

            if (activity != null && !activity.isFinishing())
                progressDialog.show();
        }
    }

    /**
     * 取消加载提示框(进行空指针判断，并在activity已销毁或正在结束时不进行相关操作)
     */
    @SuppressLint("NewApi")
    public static void dismissProgress(Context context) {
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        // isDestroyed needs API 17, which the NewApi suppression covers. A finishing activity
        // still has its window, so the dialog is dismissed then as well.
        if (activity != null && !activity.isDestroyed()) {
            // Only a showing dialog is dismissed and released. A dialog that was created but never
            // shown stays in progressDialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * 取消弹窗(进行空指针判断，并在activity已销毁或正在结束时不进行相关操作)
     */
    @SuppressLint("NewApi")
    public static void dismissDialog(Context context) {
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        // Unlike dismissProgress, nothing happens once the activity is finishing, so currentDialog
        // keeps its reference in that case.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
                currentDialog = null;
            }
        }
    }

    /**
     * 显示没有权限的弹窗
     *
     * @param title         提示内容
     * @param listenerLeft  确定按钮监听事件
     * @param listenerRight 取消按钮监听事件
     */
    public static void showNoPermissionDialog(Context context, String title, DialogInterface.OnClickListener listenerLeft,
                                              DialogInterface.OnClickListener listenerRight) {
        // A null context casts to null and returns here, as does a finishing activity.
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The same layout also serves showNoPermissionDialogCustom and showErrorTipWithListener;
        // only its message TextView is filled.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_nopermission, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tvTitle.setText(title);
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        // Built and shown in one chain and stored nowhere, so neither dismiss method can close it.
        // Each button runs its listener, and AlertDialog closes the dialog after the click.
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), listenerLeft).setNegativeButton(AppUtils.getStringRes(R.string.cancel), listenerRight).create().show();
    }

    /**
     * 显示没有权限的弹窗
     *
     * @param title         提示内容
     * @param listenerLeft  确定按钮监听事件
     * @param listenerRight 取消按钮监听事件
     */
    public static void showNoPermissionDialogCustom(Context context, String title, DialogInterface.OnClickListener listenerLeft,
                                                    DialogInterface.OnClickListener listenerRight,String positive,String negative) {
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_nopermission, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tvTitle.setText(title);
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        // Same as showNoPermissionDialog, except the caller supplies both button labels.
        builder.setPositiveButton(positive, listenerLeft).setNegativeButton(negative, listenerRight).create().show();
    }

    /**
     * 对话框的形式显示提示信息(带确定按钮)
     *
     * @param msg 提示信息
     */
    public static void showErrorTipWithListener(Context context, String msg, DialogInterface.OnClickListener listenerLeft) {
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_nopermission, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tvTitle.setText(msg);
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        // Only a confirm button is added. Back presses and outside touches are disabled below, so
        // that button is the only way to close the dialog.
        AlertDialog dialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), listenerLeft).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 对话框的形式显示提示信息
     */
    public static void showErrorTip(Context context, String msg) {
        Activity activity = (Activity) context;

        if (activity == null || activity.isFinishing()) {

            return;

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // dialog_tip carries its own button, so no builder buttons are used; the button is wired
        // to the dialog after create.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_tip_bottom);
        TextView topTv = (TextView) view.findViewById(R.id.tv_dialog_tip_top);
        ImageView topIv = (ImageView) view.findViewById(R.id.iv_dialog_tip);
        TextView btTv = (TextView) view.findViewById(R.id.bt_dialog_tip);
        tv.setText(msg);
        // Lets a long message scroll inside the TextView instead of stretching the dialog.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        topIv.setImageResource(R.drawable.error);
        topTv.setText("发生错误！");

        final AlertDialog dialog = builder.create();
        btTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Outside touches do not close it, but the back key still does, because setCancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // setContentView runs after show because showing runs AlertDialog's own content setup,
        // which would replace a view set earlier.
        dialog.setContentView(view);
    }

    /** 自定义对话框的形式显示提示信息
     */
    public static void showErrorTipWithViewListener(Context context, String msg, View.OnClickListener listener) {
        Activity activity = (Activity) context;

        if (activity == null || activity.isFinishing()) {

            return;

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_tip_bottom);
        TextView topTv = (TextView) view.findViewById(R.id.tv_dialog_tip_top);
        ImageView topIv = (ImageView) view.findViewById(R.id.iv_dialog_tip);
        TextView btTv = (TextView) view.findViewById(R.id.bt_dialog_tip);
        tv.setText(msg);
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        topIv.setImageResource(R.drawable.error);
        topTv.setText("发生错误！");

        final AlertDialog dialog = builder.create();
        // The click dismisses the dialog and then passes on to the listener. The dialog is not
        // stored in currentDialog, so dismissDialog cannot close it.
        btTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(view);
    }

    /**
     * 对话框的形式显示警告信息
     *
     * @param msg 警告信息
     */
    public static void showWarningTipWithListener(Context context, String msg, View.OnClickListener listener) {
        Activity activity = (Activity) context;

        if (activity == null || activity.isFinishing()) {

            return;

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_tip_bottom);
        TextView topTv = (TextView) view.findViewById(R.id.tv_dialog_tip_top);
        ImageView topIv = (ImageView) view.findViewById(R.id.iv_dialog_tip);
        TextView btTv = (TextView) view.findViewById(R.id.bt_dialog_tip);
        tv.setText(msg);
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        topIv.setImageResource(R.drawable.warning);
        topTv.setText("发生错误！");

        // Stored in currentDialog so dismissDialog can close it. The button gets the caller's
        // listener directly, so a click does not dismiss the dialog unless the listener does.
        currentDialog = builder.create();
        btTv.setOnClickListener(listener);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.show();
        currentDialog.setContentView(view);
    }
    /**
     * 对话框的形式显示警告信息
     *
     * @param msg 警告信息
     */
    public static void showWarningTip(Context context, String msg) {
        Activity activity = (Activity) context;

        if (activity == null || activity.isFinishing()) {

            return;

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_tip_bottom);
        TextView topTv = (TextView) view.findViewById(R.id.tv_dialog_tip_top);
        ImageView topIv = (ImageView) view.findViewById(R.id.iv_dialog_tip);
        TextView btTv = (TextView) view.findViewById(R.id.bt_dialog_tip);
        tv.setText(msg);
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        topIv.setImageResource(R.drawable.warning);
        topTv.setText("警告！");

        final AlertDialog dialog = builder.create();
        // The button only dismisses; no caller code runs on close.
        btTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(view);
    }

    /**
     * 显示提交结果对话框
     *
     * @param success  true正确 false错误
     * @param msg      提示信息
     * @param listener 确定按钮监听事件
     */
    public static void showResultDialog(Context context, boolean success, String msg, DialogInterface.OnClickListener listener) {

        Activity activity = (Activity) context;

        if (activity == null || activity.isFinishing()) {
            return;
        }

        View view;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The layout's ResultAnimation gets the success or failure type and the TextView the
        // matching text. msg is shown only on failure, after the prefix.
        view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        builder.setView(view);
        ResultAnimation resultAnimation = (ResultAnimation) view.findViewById(R.id.iv_dialog);
        TextView tvResult = (TextView) view.findViewById(R.id.tv_dialog);
        if (success) {
            tvResult.setText("提交成功");
            // Both branches add the same confirm button.
            resultAnimation.setmResultType(ResultAnimation.RESULT_SUCCESS);
            builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), listener);
        } else {
            tvResult.setText("提交失败:" + msg);
            resultAnimation.setmResultType(ResultAnimation.RESULT_FAILURE);
            builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), listener);
        }
        // Replaces any earlier currentDialog reference, so a later dismissDialog closes this
        // dialog.
        currentDialog = builder.create();
        currentDialog.show();
    }
}
