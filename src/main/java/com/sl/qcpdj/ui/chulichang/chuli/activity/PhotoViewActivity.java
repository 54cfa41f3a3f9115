/*
 * Shows one image full screen in a ZoomImageView, with a toolbar title, both taken from the
 * launching intent's "title" and "url" extras. initData reads the extras, starts a Glide load into
 * the zoom view and wires the back button to finish the activity. A shared Glide request listener
 * logs both failed and finished loads without changing how Glide handles them. The remaining
 * lifecycle hooks required by BaseActivity are left empty.
 */
package com.sl.qcpdj.ui.chulichang.chuli.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.ZoomImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.iv_photoview)
    ZoomImageView ivPhotoview;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields above. initData relies on them, so binding has to happen
        // before those fields are used.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The "title" extra must be present, because it is trimmed before the empty check.
        String title = getIntent().getStringExtra("title").trim();
        if (TextUtils.isEmpty(title)){
            // A blank title, such as one made only of spaces, falls back to this fixed caption.
            title = "大图";
        }
        toolbarTitle.setText(title);
        String url = getIntent().getStringExtra("url");
        // The url is trimmed only when present, so a missing extra stays null and no load is
        // started.
        url = url == null ? null : url.trim();
        Log.i("tag", String.valueOf(url));
       if (url != null && !url.equals("")){

           // Glide ties the request to this activity's lifecycle and reports the outcome through
           // requestListener.
           Glide.with(this).load(url).listener(requestListener).into(ivPhotoview);
       }


        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void processOnclick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    /**
     * Both callbacks return false, so Glide goes on with its default handling: it shows the image
     * on success and runs the target's failure path on error. The listener only adds logging.
     */
    RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Log.i("tag", "onException: " + e.toString() + "  model:" + model + " isFirstResource: " + isFirstResource);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            Log.e("tag", "dataSource:" + dataSource + "  model:" + model + " isFirstResource: " + isFirstResource);
            return false;
        }
    };

}
