/*
 * Hosts a ProgressWebView that loads a daily-entry web page. Its query string is built from stored
 * region, agency and user values, plus the date and operation type that AttendanceCalendarChoose
 * passes. A JavaScript object named "android" lets the page close this activity. Lifecycle
 * callbacks pause and resume the WebView and its timers, and onDestroy tears the view down and
 * nulls it.
 */
package com.sl.qcpdj.ui.attendance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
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

import unnamed.LogUtil;

public class AttendanceEditMain extends BaseActivity {
    @BindView(R.id.web_main)
    ProgressWebView webView;

    //页面地址
    private String pageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        // The null check matters because onDestroy sets webView to null.
        if(webView!=null){
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if(webView!=null){
            webView.onPause();
            // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
            // process, not only this one; onResume undoes it with resumeTimers.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            try {
                webView.destroy();
                webView = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView() {
        super.initView();
        // Values go into the query string as they are stored. PerformanceDate comes from the
        // "time" extra, and OperationType defaults to -1 when the extra is absent.
        pageUrl = "http://203.0.113.10:7002/appDailyEntry?CityID="+preferenceStore.getInt("typeCityId",0)
                +"&CountyID="+preferenceStore.getInt("typeCountyId",0)
                +"&SubStationID="+preferenceStore.getInt("AgencyID",0)
                +"&SubStationName="+preferenceStore.getString("checkProfileAgencyName","")
                +"&SSOUserID="+preferenceStore.getInt("SSOUserID",0)
                +"&SSOUserName="+preferenceStore.getString("UserName","")
                +"&PerformanceDate="+getIntent().getStringExtra("time")
                +"&OperationType="+getIntent().getIntExtra("operationType",-1);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists from API 21, but this check is strictly greater, so it only
        // applies from API 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The page reaches JsBridge as window.android, which it uses to call returnAndroid.
        webView.addJavascriptInterface(new JsBridge(getApplication()),"android");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        // All settings are applied before the page is requested.
        loadEditPage();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_car;
    }

    private void loadEditPage(){
        webView.loadUrl(pageUrl);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are loaded inside this WebView instead of being handed to another app.
                webView.loadUrl(url);
                return false;
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling refuses the page whenever its certificate fails validation.
                sslErrorHandler.cancel();
            }
        });
    }

    class JsBridge {
        /**
         * Holds the application context passed in initView; returnAndroid does not use it.
         */
        Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void returnAndroid(int id,String username) {
            LogUtil.info(id+"-------------"+username);
            if(id==1){
                finish();
            }
        }
    }
}
