// Stand-in for vehicle-keyboard-android (com.parkingwang.keyboard): links the keyboard's keys to the input view and the listeners.
package com.parkingwang.keyboard;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {

    /** A button that switches between normal and new-energy (8-character) plates. */
    public interface LockNewEnergyProxy {
        void setOnClickListener(View.OnClickListener listener);

        /** The plate type changed; {@code isNewEnergyType}: now a new-energy plate. */
        void onNumberTypeChanged(boolean isNewEnergyType);
    }

    /** A {@link LockNewEnergyProxy} on a Button whose text names the type a tap switches to. */
    public static class ButtonProxyImpl implements LockNewEnergyProxy {
        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            button.setOnClickListener(listener);
        }

        @Override
        public void onNumberTypeChanged(boolean isNewEnergyType) {
            button.setText(isNewEnergyType ? "切换为普通车牌" : "切换为新能源");
        }
    }

    private static final String TAG = "KeyboardInputController";

    private final KeyboardView keyboardView;
    private final InputView inputView;
    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private LockNewEnergyProxy lockProxy;
    private boolean newEnergy;
    private boolean debugEnabled = true;
    private boolean switchVerify;

    KeyboardInputController(KeyboardView keyboardView, InputView inputView) {
        this.keyboardView = keyboardView;
        this.inputView = inputView;
        inputView.addOnFieldViewSelectedListener(index -> keyboardView.update(index));
        keyboardView.setOnKeyListener(new KeyboardView.OnKeyListener() {
            @Override
            public void onTextKey(String text) {
                inputView.updateSelectedCharAndSelectNext(text);
                changed();
            }

            @Override
            public void onDeleteKey() {
                inputView.removeLastCharOfNumber();
                changed();
            }

            @Override
            public void onConfirmKey() {
                for (OnInputChangedListener l : new ArrayList<>(listeners)) {
                    l.onCompleted(inputView.getNumber(), false);
                }
            }
        });
    }

    private void changed() {
        String number = inputView.getNumber();
        boolean completed = inputView.isCompleted();
        if (debugEnabled) {
            Log.d(TAG, "plate " + number + (completed ? " (complete)" : ""));
        }
        refreshKeys();
        for (OnInputChangedListener l : new ArrayList<>(listeners)) {
            l.onChanged(number, completed);
        }
        if (completed) {
            for (OnInputChangedListener l : new ArrayList<>(listeners)) {
                l.onCompleted(number, true);
            }
        }
    }

    public KeyboardInputController setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        return this;
    }

    /** Whether a switch of plate type is checked against the typed plate; this stand-in checks nothing. */
    public KeyboardInputController setSwitchVerify(boolean verify) {
        switchVerify = verify;
        return this;
    }

    /** A tap on the proxy's button switches the plate type; the proxy is told of each change. */
    public KeyboardInputController bindLockTypeProxy(LockNewEnergyProxy proxy) {
        lockProxy = proxy;
        proxy.setOnClickListener(v -> setNewEnergy(!newEnergy));
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Puts {@code number} into the input view ("" clears it); an 8-character number is a new-energy plate. */
    public void updateNumber(String number) {
        inputView.updateNumber(number);
        setNewEnergy(number != null && number.length() == 8);
        refreshKeys();
    }

    /** Shows the keys for the input view's selected cell. */
    void refreshKeys() {
        keyboardView.update(inputView.getSelectedIndex());
    }

    private void setNewEnergy(boolean on) {
        if (on == newEnergy) {
            return;
        }
        newEnergy = on;
        inputView.set8thVisibility(on);
        if (lockProxy != null) {
            lockProxy.onNumberTypeChanged(on);
        }
    }
}
