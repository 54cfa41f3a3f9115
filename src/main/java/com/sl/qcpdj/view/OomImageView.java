package com.sl.qcpdj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView for large photos: a new bitmap releases the one it replaces, and the bitmap is released when the
 * view leaves the window.
 */
public class OomImageView extends AppCompatImageView {
    private Bitmap current;

    public OomImageView(Context context) {
        super(context);
    }

    public OomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        Bitmap old = current;
        current = bm;
        super.setImageBitmap(bm);
        if (old != null && old != bm && !old.isRecycled()) {
            old.recycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (current != null && !current.isRecycled()) {
            super.setImageBitmap(null);
            current.recycle();
        }
        current = null;
    }
}
