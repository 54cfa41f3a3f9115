// Stand-in for vehicle-keyboard-android (com.parkingwang.keyboard): the plate keyboard shown at the bottom of a window.
package com.parkingwang.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

/** Attached to an input view: a tap on one of its cells shows the keyboard in the dialog's window. */
public class PopupKeyboard {

    private final KeyboardView keyboardView;
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
        keyboardView = new KeyboardView(context);
    }

    public void attach(InputView inputView, Dialog dialog) {
        if (controller == null) {
            controller = new KeyboardInputController(keyboardView, inputView);
            inputView.addOnFieldViewSelectedListener(index -> show(dialog.getWindow()));
        }
    }

    public KeyboardInputController getController() {
        if (controller == null) {
            throw new IllegalStateException("Try attach() first");
        }
        return controller;
    }

    public KeyboardEngine getKeyboardEngine() {
        return keyboardView.getKeyboardEngine();
    }

    /** Shows the keyboard at the bottom of the window's content. */
    public void show(Window window) {
        getController().refreshKeys();
        if (keyboardView.getParent() != null) {
            return;
        }
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        if (content == null) {
            content = (ViewGroup) window.getDecorView();
        }
        content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismiss(Window window) {
        getController();
        ViewGroup parent = (ViewGroup) keyboardView.getParent();
        if (parent != null) {
            parent.removeView(keyboardView);
        }
    }

    public boolean isShown() {
        return keyboardView.getParent() != null && keyboardView.isShown();
    }
}
