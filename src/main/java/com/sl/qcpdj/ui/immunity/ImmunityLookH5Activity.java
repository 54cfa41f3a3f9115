/*
 * Shows one immunity archive record as a web page inside a ProgressWebView. initView sets up the
 * web view and the toolbar title. initWebView builds the page address from the int extra "id",
 * which the list adapter puts into the launching intent, and loads it. The activity has no
 * presenter.
 */
package com.sl.qcpdj.ui.immunity;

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

public class ImmunityLookH5Activity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pwb_news)
    ProgressWebView webView;

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; the web view fetches the page itself.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_review;
    }

    @Override
    public void initView() {
        super.initView();
        initWebView();
        toolbarTitle.setText("免疫档案详情");
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The strict greater-than means mixed content mode is set only from API 22 up; API 21
        // keeps the default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        Log.i("tag", "http://203.0.113.10:7443/registerInfo/" + getIntent().getIntExtra("id", 0));
        webView.getSettings().setBlockNetworkImage(false);
        // If the "id" extra is missing, getIntExtra returns 0, and the page for id 0 is requested.
        webView.loadUrl("http://203.0.113.10:7443/registerInfo/" + getIntent().getIntExtra("id", 0));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each followed link is loaded into this same web view.
                webView.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                               SslError error) {
                // Cancelling stops the web view from loading any page whose certificate check
                // fails.
                handler.cancel();
            }
        });
    }
}
