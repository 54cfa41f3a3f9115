/*
 * Holds one button's settings through chained setters that each return the same item;
 * SwipeRecyclerView reads the package-private fields directly when it builds one TextView per
 * item.
 */
package com.sl.qcpdj.view.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * One swipe-menu button: background, text, text colour and size in pixels (-1 for the item's height).
 */
public class SwipeMenuItem {
    final Context context;
    /**
     * 0 means no background, and the button is then left without one.
     */
    int backgroundRes;
    String text;
    int textColor = Color.WHITE;
    /**
     * Passed as-is to LinearLayout.LayoutParams, so WRAP_CONTENT fits the text and MATCH_PARENT
     * (-1) fills the row.
     */
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
