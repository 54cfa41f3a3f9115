// Stand-in for vehicle-keyboard-android (com.parkingwang.keyboard): the plate keyboard, keys for the selected position.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.engine.KeyboardEngine;

/** Character keys for one plate position, then a delete key and, unless hidden, an OK key. */
public class KeyboardView extends LinearLayout {

    /** Told of each key press. */
    public interface OnKeyListener {
        void onTextKey(String text);

        void onDeleteKey();

        void onConfirmKey();
    }

    public static final String DELETE_KEY = "删除";
    public static final String OK_KEY = "确定";

    private final KeyboardEngine engine = new KeyboardEngine();
    private final GridLayout grid;
    private OnKeyListener keyListener;

    public KeyboardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffd8dae3);
        grid = new GridLayout(context);
        grid.setColumnCount(10);
        addView(grid);
    }

    public KeyboardEngine getKeyboardEngine() {
        return engine;
    }

    public void setOnKeyListener(OnKeyListener listener) {
        keyListener = listener;
    }

    /** Shows the keys for plate position {@code index}. */
    public void update(int index) {
        grid.removeAllViews();
        for (String key : engine.keysAt(index)) {
            addKey(key, () -> keyListener.onTextKey(key));
        }
        addKey(DELETE_KEY, () -> keyListener.onDeleteKey());
        if (!engine.isHideOKKey()) {
            addKey(OK_KEY, () -> keyListener.onConfirmKey());
        }
    }

    private void addKey(String text, Runnable action) {
        Button key = new Button(getContext());
        key.setText(text);
        key.setAllCaps(false);
        key.setTextColor(Color.BLACK);
        key.setOnClickListener(v -> {
            if (keyListener != null) {
                action.run();
            }
        });
        grid.addView(key);
    }
}
