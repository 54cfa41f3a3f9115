/*
 * Shows a vehicle-information web page in a ProgressWebView by posting an encrypted form body, and
 * lets the page's script close the screen through a bridge object registered as "android".
 * initToolbar sets up the web view and then calls loadVehicleInfo, so every setting is in place
 * before the first post. The resume, pause and destroy overrides drive the web view through the
 * same lifecycle as the activity. The back key walks the web history, but when the previous entry
 * is the vehicle-info address it posts the request again rather than going back.
 */
package com.sl.qcpdj.ui.carrecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.view.ProgressWebView;

import unnamed.CryptoUtil;
import unnamed.LogUtil;

public class QueryCarActivity extends BaseActivity {
    @BindView(R.id.web_main)
    ProgressWebView webView;
    /**
     * Holds the form body built by the latest loadVehicleInfo call.
     */
    private String requestBody;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        // webView becomes null only after destroy() returns in onDestroy, and the check keeps
        // these calls off a torn-down view.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
            // pauseTimers acts on JavaScript timers and layout for every WebView in the process,
            // not just this one, so onResume has to call resumeTimers again.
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
            // The view is removed from its parent before destroy(). The cast assumes it still has
            // a parent at this point.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            viewGroup.removeView(webView);
            try {
                webView.destroy();
                // The field is cleared only if destroy() returns normally; if it throws, the
                // reference stays.
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initToolbar() {
        super.initToolbar();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The check is strictly greater than LOLLIPOP, so API 21 itself keeps the default
        // mixed-content mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page script reaches returnAndroid as android.returnAndroid(...).
        webView.addJavascriptInterface(new AndroidBridge(getApplication()), "android");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);

        // Called last so the post runs with all of the settings above.
        loadVehicleInfo();
    }

    private void loadVehicleInfo() {
        // The form value is CryptoUtil output, and each "+" is written as "%2b" because form
        // decoding would otherwise read a plus as a space.
        requestBody = "RequestEncryptionJson=" + CryptoUtil.encrypt(toRequestBody(null)).replace("+", "%2b");
        webView.postUrl("http://vehicle.example/H5/GetVehicleInfo", requestBody.getBytes());
        // Each call installs a new client, which replaces the one set by the previous call.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links the page follows are loaded into this same web view.
                webView.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops any load whose certificate check fails.
                handler.cancel();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without web history, the key falls through to the default handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            WebBackForwardList nowHistoryAddr = webView.copyBackForwardList();
            if (nowHistoryAddr == null || nowHistoryAddr.getSize() == 0) {
                return true;
            } else {
                // canGoBack means the current index is at least 1, so this reads the previous
                // entry. For example, with history [vehicle-info, detail] and index 1, it reads
                // entry 0.
                WebHistoryItem item = nowHistoryAddr.getItemAtIndex(nowHistoryAddr.getCurrentIndex() - 1);
                if (item != null) {
                    if (item.getUrl().equals("http://vehicle.example/H5/GetVehicleInfo")) {
                        // The vehicle-info page is posted again because it was reached by a POST,
                        // and the history is cleared 600 ms later so that later back presses do
                        // not reach older entries.
                        loadVehicleInfo();
                        // 延迟清除历史记录
                        webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.clearHistory();
                            }
                        }, 600);
                    } else {
                        webView.goBack();
                    }
                }
                // The key is consumed even if the previous entry is null.
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_car;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }

    class AndroidBridge {
        Context context;

        public AndroidBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void returnAndroid(int success, String message) { // 此方法就能实现js调用了
            LogUtil.info(success + "-------------" + message);
            if (success == 1) {
                finish();
            }
        }

    }
}
