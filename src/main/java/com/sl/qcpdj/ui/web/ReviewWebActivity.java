/*
 * Shows a web page in the screen's ProgressWebView. initData reads the "url" and "title" intent
 * extras, puts the title in the toolbar and passes the URL to initWebView. initWebView turns on
 * JavaScript, no-cache loading, wide-viewport scaling and mixed-content compatibility, then loads
 * the page. A WebViewClient keeps followed links in the same view and cancels loading when a
 * certificate check fails. On finish the window's view tree is emptied before the activity closes.
 */
package com.sl.qcpdj.ui.web;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import com.zhy.autolayout.AutoLinearLayout;

import unnamed.LogUtil;

public class ReviewWebActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills the three view fields, and the generated binding's unbind
     * sets them back to null.
     */
    @BindView(R.id.pwb_news)
    ProgressWebView webView;
    @BindView(R.id.lilaAll)
    AutoLinearLayout lilaAll;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter, so the base class gets null.
        return null;
    }

    @Override
    public void initData() {
        super.initData();

        // If an extra is absent, getStringExtra returns null, so the toolbar shows no title and
        // null is passed on as the URL.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        LogUtil.infoWithTag("tag_look_url",url);
        initWebView(url);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_web_review;
    }


    /**
     * The WebSettings changes are made before loadUrl, so the first page load already runs with
     * JavaScript, no cache and the wide viewport.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不调用缓存
        settings.setUseWideViewPort(true);          //设置此属性，可任意比例缩放。 大视口，要依赖html<head>中的设置
        settings.setLoadWithOverviewMode(true);     //是否使用概览模式加载页面。
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //在android 5.0以上且需要加载https和http的混合内容时，WebView默认是不允许加载Http与Https混合内容
            //设置WebView仅允许图片等被动的http混合内容加载，http脚本与框架不加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //允许网页图片加载
        webView.getSettings().setBlockNetworkImage(false);
        webView.loadUrl(url);//打载我们的网页



        //拦截器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);//重写此方法，使打开网页时不调用系统浏览器，而是在本WebView中显示
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书校验失败时停止加载

            }
        });

    }


    @Override
    public void finish() {
        // The decor view is the window's root, so removing its children detaches the WebView and
        // every other view before super.finish() runs.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }
}
