/*
 * Pages full-screen through zoomable images whose URLs arrive as one comma-joined string under
 * "pic", opening at the index under "pos". onCreate splits the string into picUrls, hands them to
 * ImagePagerAdapter and keeps a "current/total" counter in tvTip that the page-change listener
 * updates. The back icon closes the screen.
 */
package com.sl.qcpdj.carema;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ZoomImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.Glide;

public class PhotosViewActivity extends Activity {
    @BindView(R.id.iv_photoview_back)
    ImageView ivPhotoviewBack;
    @BindView(R.id.tv_tip)
    TextView  tvTip;
    /**
     * Found with findViewById rather than bound by ButterKnife, so it is not touched by
     * PhotosViewActivity_ViewBinding.
     */
    private ViewPager viewPager;

    /**
     * 所有的图片
     */
    private String[] picUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photosview);
        ButterKnife.bind(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // The launcher must supply "pic"; split keeps the space that follows each comma, which
        // instantiateItem trims before loading.
        picUrls = getIntent().getStringExtra("pic").split(",");
        ivPhotoviewBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeps two pages alive on each side of the current one, so up to five ZoomImageViews
        // exist at once.
        viewPager.setOffscreenPageLimit(2);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, Arrays.asList(picUrls));
        viewPager.setAdapter(adapter);
        // The listener is added only after this jump, so the counter for the starting page is set
        // by hand on the next line.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // Evaluates left to right with int addition first: pos 2 with five URLs gives 2 + 1 = 3,
        // then "3/5".
        tvTip.setText(getIntent().getIntExtra("pos", 0) + 1+"/"+picUrls.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the first page shows "1/total".
                tvTip.setText(position + 1 + "/" + picUrls.length);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Creates a fresh ZoomImageView for each page and uses that view itself as the page key
     * object.
     */
    class ImagePagerAdapter extends PagerAdapter {

        List<String> urls;
        List<View> views;
        Context context;

        public ImagePagerAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
            views = new ArrayList<View>();
        }

        @Override
        public int getCount() {
            // One page per comma-separated piece of the "pic" string.
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageView view = new ZoomImageView(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            System.out.println("position:" + position + "------->>>>  url " + urls.get(position));
            // trim removes the space left after each comma in the joined string; the placeholder
            // drawable shows until Glide finishes loading.
            Glide.with(context).load(urls.get(position).trim()).placeholder(R.drawable.image).into(view);
            ((ViewPager) container).addView(view);
            return view;
        }

        /**
         * Removes the same view object that instantiateItem added and returned for this page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ZoomImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }
    }

}
