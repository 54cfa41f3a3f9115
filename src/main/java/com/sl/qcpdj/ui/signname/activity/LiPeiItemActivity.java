/*
 * Shows a web page in a ProgressWebView under a fixed title, taking the address from the intent's
 * "url" extra. initView configures the WebView settings and loads the page. It then installs a
 * WebViewClient that keeps followed links in the same view and cancels loads on certificate
 * errors. The toolbar back area closes the screen, and finish empties the window's view tree
 * before closing.
 */
package com.sl.qcpdj.ui.signname.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.ProgressWebView;
import com.zhy.autolayout.AutoLinearLayout;

import unnamed.AppUtils;

public class LiPeiItemActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lilaAll)
    AutoLinearLayout lilaAll;
    @BindView(R.id.pwb_news)
    ProgressWebView webView;

    private String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void finish() {
        ((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        Log.i("tag", url);
        WebSettings webSettings = webView.getSettings();

        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 设置在js中调用window.open并且打开
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //  自适 应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setDefaultTextEncodingName("utf-8");
        // The mixed content mode is set only on versions above Lollipop, so Lollipop and below
        // keep the WebView's default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.loadUrl(url);
        WebSettings mSettings = webView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                // Returning false lets this WebView handle the navigation itself instead of
                // passing it to another app.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书有误时取消加载
                handler.cancel();
            }
        });

    }


    @Override
    public void initTitle() {
        toolbarTitle.setText("详情");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_review;
    }


    @Override
    public void initListener() {
        // Clicks on the back area go through BaseActivity's setOnClick to processOnclick.
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs only when AppUtils.isFastClick returns false.
                if (!AppUtils.isFastClick()) {
                    finish();
                }
            }
        });

    }


}
