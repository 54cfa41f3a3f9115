/*
 * Builds a signature panel from the signature_layout resource: an info text, an image, and clear
 * and edit buttons. Showing an image with loadImage or showBitmap hides the info text and shows
 * the image and buttons. clearSignature frees the shown bitmap and switches back to the info-only
 * state.
 */
package com.sl.qcpdj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;

import com.bumptech.glide.Glide;

public class SignatureView extends RelativeLayout {

    private TextView clearButton;
    private TextView editButton;
    private TextView infoView;
    private ImageView imageView;

    /**
     * Kept from the constructor so loadImage can bind its Glide request to it.
     */
    private Context context;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.signature_layout, this);
        clearButton = (TextView) findViewById(R.id.tv_clear);
        editButton = (TextView) findViewById(R.id.tv_edit);
        infoView = (TextView) findViewById(R.id.tv_info);
        imageView = (ImageView) findViewById(R.id.img);
        this.context = context;
    }

    public void setClearListener(View.OnClickListener listener){
        clearButton.setOnClickListener(listener);
    }

    public void setEditListener(View.OnClickListener listener){
        editButton.setOnClickListener(listener);
    }

    public void loadImage(String url) {//异步加载图片
        Log.i("tag", "haveImg: url");
        Glide.with(context).load(url).into(imageView);
        // Glide fills the image only when loading finishes, but this switch runs at once, so the
        // image view is shown before its content arrives.
        updateVisibility(GONE, VISIBLE, false);
    }

    public void showBitmap(Bitmap bitmap) {
        Log.i("tag", "haveImg: bitmap");
        imageView.setImageBitmap(bitmap);
        updateVisibility(GONE, VISIBLE, false);
    }

    public void clearSignature() {
        recycleBitmap();
        // The panel is clickable only in this empty state; both image-showing methods turn clicks
        // off.
        updateVisibility(VISIBLE, GONE, true);
    }

    public void setInfo(String info) {
        // Sets the hint, not the text, so getInfo still returns an empty string until real text is
        // entered.
        infoView.setHint(info);
    }

    public String getInfo(){
        return !TextUtils.isEmpty(infoView.getText()) ? infoView.getText().toString() : "";
    }

    public ImageView getImg(){
        return imageView;
    }

    private void updateVisibility(int infoVisibility, int controlVisibility, boolean clickable) {
        infoView.setVisibility(infoVisibility);
        clearButton.setVisibility(controlVisibility);
        editButton.setVisibility(controlVisibility);
        imageView.setVisibility(controlVisibility);
        setClickable(clickable);
    }

    /**
     * 回收bitmap
     */
    private void recycleBitmap() {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    public void setEdit(boolean show) {
        // Passing true changes nothing, so the buttons come back only when loadImage or showBitmap
        // next shows them.
        if (!show) {
            clearButton.setVisibility(GONE);
            editButton.setVisibility(GONE);
        }
    }
}
