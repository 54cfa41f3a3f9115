/*
 * Shows a web map page in a ProgressWebView: either a live map for the user's region or a trip
 * playback for one vehicle. setupWebView, run from initData, configures the view, builds the URL
 * from the intent extras and stored region codes, then loads it. finish detaches the window's
 * views before closing.
 */
package com.sl.qcpdj.ui.carrecord;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.view.ProgressWebView;

import java.net.URLEncoder;

import unnamed.AppUtils;

public class MapActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pwb_news)
    ProgressWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        // Removing every view from the decor view detaches the web view from the window before the
        // activity finishes.
        ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @Override
    public void initData() {
        super.initData();
        setupWebView();
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport together with overview mode fits the page's width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        String url = "";
        // The province code is the default area and stays the area used for trip playback.
        String code = preferenceStore.getString("ProvinceRegionCode", "");
        try {
            if (getIntent().getStringExtra("code") != null) {
                // Only the "0x001" value is handled; any other code leaves url empty and the title
                // unchanged.
                if (getIntent().getStringExtra("code").equals("0x001")) {
                    // Picks the most specific stored region: county when county, city and province
                    // are all set, city when only the county is missing, otherwise the province
                    // default; e.g. an empty county with city and province set gives the city
                    // code.
                    if (!this.preferenceStore.getString("CountyRegionCode", "").equals("") && !this.preferenceStore.getString("CityRegionCode", "").equals("") && !this.preferenceStore.getString("ProvinceRegionCode", "").equals("")) {
                        code = this.preferenceStore.getString("CountyRegionCode", "");
                    } else if (this.preferenceStore.getString("CountyRegionCode", "").equals("") && !this.preferenceStore.getString("CityRegionCode", "").equals("") && !this.preferenceStore.getString("ProvinceRegionCode", "").equals("")) {
                        code = this.preferenceStore.getString("CityRegionCode", "");
                    }
                    toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_30));
                    url = "http://203.0.113.10/smart/live-map/mobile?area_no=" + URLEncoder.encode(code, "UTF-8");
                }
            } else {
                toolbarTitle.setText("轨迹回放");
                // String.valueOf turns a missing "carno" extra into the text "null"; both values
                // are URL-encoded as UTF-8.
                url = "http://203.0.113.10/smart/trips/mobile?car_no=" + URLEncoder.encode(String.valueOf(getIntent().getStringExtra("carno")), "UTF-8") + "&area_no=" + URLEncoder.encode(code, "UTF-8") + "&type=0";
            }
        } catch (Exception e) {
            // encode declares UnsupportedEncodingException; if anything throws, url keeps whatever
            // value it had, possibly empty.
            e.printStackTrace();
        }


        Log.i("tag", url);
        webView.getSettings().setBlockNetworkImage(false);

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return false;
            }

            //重写   webView的   onReceivedSslError方法
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of going on with it.
                handler.cancel();
            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_review;
    }
}
