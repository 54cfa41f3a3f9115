/*
 * Builds a bottom-anchored dialog of buttons entirely in code. Builder writes into the fields of
 * one ActionSheet and shows it through the fragment manager. onCreateDialog turns otherTitles into
 * buttons in order, plus an optional cancel button. onDismiss reports every close to the listener.
 * The picked flag links the two callbacks: an item click sets it, so the close that follows
 * reports isCancel false. The cancel button, back key or an outside touch leave it false.
 */
package com.sl.qcpdj.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A sheet of choices at the bottom of the screen with a cancel button under them. The listener hears the index
 * of the chosen button, then that the sheet closed (isCancel true when it closed without a choice).
 */
public class ActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onSheetDismiss(ActionSheet actionSheet, boolean isCancel);

        void onSheetItemClick(ActionSheet actionSheet, int index);
    }

    private static final String TAG = "actionSheet";

    private String cancelTitle;
    private String[] otherTitles = new String[0];
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;
    /**
     * Set only by an item click and read in onDismiss to tell a choice from a cancel.
     */
    private boolean picked;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#EEEEEE"));
        for (int i = 0; i < otherTitles.length; i++) {
            // Copied into a final local so each lambda keeps its own position; for example, the
            // second title reports index 1.
            final int index = i;
            panel.addView(button(context, otherTitles[i], Color.parseColor("#1E88E5"), v -> {
                // Set before dismiss() so that onDismiss, whenever it runs, already sees a choice
                // was made.
                picked = true;
                dismiss();
                if (listener != null) {
                    listener.onSheetItemClick(this, index);
                }
            }));
        }
        // With no cancel title there is no cancel button; the sheet then closes without a choice
        // only by back key or, if enabled, an outside touch.
        if (cancelTitle != null) {
            panel.addView(button(context, cancelTitle, Color.RED, v -> dismiss()));
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        // Bottom gravity plus full width and wrapped height give the sheet its shape; getWindow
        // can return null, so it is checked.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static Button button(Context context, String text, int color, android.view.View.OnClickListener click) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 2 px top margin lets the grey panel background show as a thin line between the white
        // buttons.
        lp.topMargin = 2;
        button.setLayoutParams(lp);
        button.setOnClickListener(click);
        return button;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Runs for every close, including the one after an item click; isCancel is the inverse
            // of picked.
            listener.onSheetDismiss(this, !picked);
        }
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        /**
         * Each Builder owns one sheet, and its setters write straight into it, so show() returns
         * the same instance they configured.
         */
        private final ActionSheet sheet = new ActionSheet();

        Builder(Context context, FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            sheet.cancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            // A null array becomes an empty one so the loop in onCreateDialog can read its length.
            sheet.otherTitles = titles == null ? new String[0] : titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            sheet.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet show() {
            sheet.show(fragmentManager, TAG);
            return sheet;
        }
    }
}
