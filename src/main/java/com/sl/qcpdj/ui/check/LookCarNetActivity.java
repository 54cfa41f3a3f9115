/*
 * Shows a web page whose address comes in the "url" extra, in a ProgressWebView with JavaScript
 * and DOM storage on and caching off. initData configures the view and loads the page, and keeps
 * link navigation inside the same view. finish strips the window's views before closing.
 */
package com.sl.qcpdj.ui.check;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.view.ProgressWebView;

/**
 * 车辆轨迹：shows the vehicle trip page given in the "url" extra (opened from the work record).
 */
public class LookCarNetActivity extends BaseActivity {

    @BindView(R.id.pwb_news)
    ProgressWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_car_net;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        super.initData();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network, so the page is never shown from a
        // stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // With a wide viewport and overview mode, the page is laid out at its own width and zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error, and no prompt is shown.
                handler.cancel();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The decor view's children, the web view among them, are removed before the normal finish
     * runs.
     */
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }
}
