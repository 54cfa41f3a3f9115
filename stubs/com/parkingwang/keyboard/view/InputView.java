// Stand-in for vehicle-keyboard-android (com.parkingwang.keyboard): the plate number field, one cell per character.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Seven cells (eight for a new-energy plate). A tap on a cell selects it (the first empty one at most) and tells the
 * listeners, which show the keyboard.
 */
public class InputView extends LinearLayout {

    public interface OnFieldViewSelectedListener {
        void onSelectedAt(int index);
    }

    private final List<OnFieldViewSelectedListener> listeners = new ArrayList<>();
    private final TextView[] cells = new TextView[8];
    private final StringBuilder number = new StringBuilder();
    private boolean show8th;
    private int selected;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(18);
            cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            final int index = i;
            cell.setOnClickListener(v -> select(index));
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            cells[i] = cell;
        }
        refresh();
    }

    public void addOnFieldViewSelectedListener(OnFieldViewSelectedListener listener) {
        listeners.add(listener);
    }

    /** Puts {@code number} into the cells (an 8-character plate shows the 8th cell) and selects the next empty cell. */
    public void updateNumber(String number) {
        String n = number == null ? "" : number.length() > 8 ? number.substring(0, 8) : number;
        this.number.setLength(0);
        this.number.append(n);
        if (n.length() == 8) {
            show8th = true;
        }
        selected = Math.min(n.length(), length() - 1);
        refresh();
    }

    /** The typed plate. */
    public String getNumber() {
        return number.toString();
    }

    public boolean isCompleted() {
        return number.length() >= length();
    }

    public void set8thVisibility(boolean show) {
        show8th = show;
        if (!show && number.length() > 7) {
            number.setLength(7);
        }
        selected = Math.min(selected, length() - 1);
        refresh();
    }

    public int getSelectedIndex() {
        return selected;
    }

    /** Puts {@code text} at the selected cell (dropping what followed it) and selects the next cell. */
    public void updateSelectedCharAndSelectNext(String text) {
        number.setLength(Math.min(selected, number.length()));
        number.append(text);
        selected = Math.min(number.length(), length() - 1);
        refresh();
    }

    public void removeLastCharOfNumber() {
        if (number.length() > 0) {
            number.setLength(number.length() - 1);
        }
        selected = Math.min(number.length(), length() - 1);
        refresh();
    }

    private int length() {
        return show8th ? 8 : 7;
    }

    private void select(int index) {
        selected = Math.min(Math.min(index, number.length()), length() - 1);
        refresh();
        for (OnFieldViewSelectedListener l : new ArrayList<>(listeners)) {
            l.onSelectedAt(selected);
        }
    }

    private void refresh() {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setVisibility(i < length() ? VISIBLE : GONE);
            cells[i].setText(i < number.length() ? String.valueOf(number.charAt(i)) : "");
            cells[i].setBackgroundColor(i == selected ? 0xffcde3ff : 0xffeeeeee);
            cells[i].setTextColor(Color.BLACK);
        }
    }
}
