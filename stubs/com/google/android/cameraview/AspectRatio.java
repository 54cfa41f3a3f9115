// Stand-in for Google CameraView (com.google.android.cameraview): a preview aspect ratio, x:y.
package com.google.android.cameraview;

public class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Unlike CameraView, which reduces both numbers by their gcd, of(8, 6) stays 8:6 here.
     */
    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
