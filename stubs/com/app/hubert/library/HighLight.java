// Stand-in for NewbieGuide 1.x (com.app.hubert.library): a view to leave uncovered by the guide overlay, and its shape.
package com.app.hubert.library;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Type {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View hole;
    private final Type type;
    private int round;

    public HighLight(View hole, Type type) {
        this.hole = hole;
        this.type = type;
    }

    /** Corner radius (px) of a ROUND_RECTANGLE. */
    public int getRound() {
        return round;
    }

    /** Radius (px) of a CIRCLE: half the view's larger side. */
    public int getRadius() {
        return hole == null ? 0 : Math.max(hole.getWidth(), hole.getHeight()) / 2;
    }

    /** The view's bounds on screen. */
    public RectF getRectF() {
        RectF rect = new RectF();
        if (hole != null) {
            int[] at = new int[2];
            hole.getLocationOnScreen(at);
            rect.set(at[0], at[1], at[0] + hole.getWidth(), at[1] + hole.getHeight());
        }
        return rect;
    }

    public Type getType() {
        return type;
    }
}
