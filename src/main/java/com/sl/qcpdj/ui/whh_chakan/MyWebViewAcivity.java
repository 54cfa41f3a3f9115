/*
 * Shows a bill's detail page in a WebView, saves a picture of the rendered page, then opens
 * MyWebViewAcivity2 for the same bill. initView takes "billid" and the LengthInfo list from the
 * intent, prepares the output folder and file names, configures and loads the WebView, and wires
 * the toolbar buttons. The "下一步" button calls captureWebView, which lays out and draws the page at
 * double size into a bitmap. saveBitmap writes that bitmap to screenShot1 and registers it with
 * the gallery, after which the list and bill id are passed on and this screen closes.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.LengthInfo;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.DialogHelper;
import unnamed.ImageUtil;
import unnamed.AppUtils;
import unnamed.StorageUtils;

public class MyWebViewAcivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout getBackTv;
    @BindView(R.id.toolbar_title)
    TextView suchdeathsTv;
    @BindView(R.id.toolbar_right)
    TextView titleOther;
    @BindView(R.id.web_my)
    WebView mWebView;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    /**
     * Replaced in initView by the intent's "list" extra and forwarded unchanged to the next
     * screen.
     */
    private List<LengthInfo> lengthInfos = new ArrayList<>();
    /**
     * Both names derive from the bill id, e.g. billid "B1" gives "B1screen1.png" and
     * "B1screen2.png" in the qcpdj365 folder; this screen writes only screenShot1.
     */
    private File screenShot1, screenShot2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getLayoutId() {


        // enableSlowWholeDocumentDraw only affects WebViews created after it, so it runs here,
        // ahead of inflating the layout whose id is returned; it lets draw() render the full page,
        // not just the visible part.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        return R.layout.activity_my_webview;

    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {

        lengthInfos = getIntent().getParcelableArrayListExtra("list");
        // The "qcpdj365" subfolder is created if missing so the screenshot file can be opened for
        // writing later.
        String path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator);
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }


        getBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick filters rapid repeated taps so one quick double tap does not act
                // twice.
                if (!AppUtils.isFastClick()) {
                    finish();
                }
            }
        });
        screenShot1 = new File(directory, getIntent().getStringExtra("billid") + "screen1.png");
        screenShot2 = new File(directory, getIntent().getStringExtra("billid") + "screen2.png");
        WebSettings settings = mWebView.getSettings();
        // LOAD_NO_CACHE makes each visit fetch the bill page again instead of showing a stored
        // copy.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕显示,
        //初始化设置
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // 隐藏缩放按钮
        settings.setSupportZoom(true); // 可以缩放
        mWebView.setInitialScale(250);

        mWebView.getSettings().setJavaScriptEnabled(true); // 打开js开关
        mWebView.getSettings().setBlockNetworkImage(false); // 允许加载网络图片

        // 允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.loadUrl(CallManager.GetBillDetail(getIntent().getStringExtra("billid")));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                // Returning true after loading the URL in the same view keeps link navigation
                // inside this WebView instead of handing it to a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //在这里显示加载动画
                DialogHelper.showDefaultLoading(MyWebViewAcivity.this);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                //在这里关闭加载动画
                DialogHelper.dismissProgress(MyWebViewAcivity.this);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler hand, SslError error) {
                hand.cancel();//证书无效时不加载页面
            }
        });
        Log.i("tag", CallManager.GetBillDetail(getIntent().getStringExtra("billid")));
        suchdeathsTv.setText("移送单");
        titleOther.setVisibility(View.VISIBLE);
        titleOther.setText("下一步");
        titleOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.isFastClick()) {
                    if (titleOther.getText().toString().equals("下一步")) {
                        // The capture runs synchronously on the UI thread, so the file is written
                        // before the next screen starts; finish() then removes this screen from
                        // the back stack.
                        captureWebView(mWebView, screenShot1);
                        final Intent intent = new Intent(MyWebViewAcivity.this, MyWebViewAcivity2.class);
                        intent.putExtra("billid", getIntent().getStringExtra("billid"));
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) lengthInfos);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                }

            }
        });
    }




    /**
     * Measures the view with unconstrained specs to get the full content size, lays it out at
     * twice that, and draws it onto a canvas scaled by 2. For a page measured at 1080×4000 the
     * bitmap is 2160×8000, so each view pixel fills a 2×2 block. It always returns true; a failed
     * save is only printed inside saveBitmap.
     */
    public static boolean captureWebView(WebView v, File saveFile) {
        int w = 0;
        int h = 0;
        Bitmap bmp;
        //对网页进行测量、布局
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth() * 2, v.getMeasuredHeight() * 2);
        //开启WebView 的绘图缓存
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

        w = v.getMeasuredWidth() * 2;
        h = v.getMeasuredHeight() * 2;
        //创建一个两倍于WebView尺寸的bitmap
        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.scale(2, 2);

        Paint paint = new Paint();
        //将bitmap放到canvas画布中
        canvas.drawBitmap(bmp, 0, v.getMeasuredHeight(), paint);
        //将webView中的内容绘制到canvas
        v.draw(canvas);

        saveBitmap(bmp, saveFile);

        return true;
    }


    /**
     * Writes the bitmap as JPEG at quality 100 and refreshes the gallery entry for that path. On
     * Android 10 and later, a background thread also decodes the file and saves a gallery copy
     * named after the text following the last '/', e.g. "B1screen1.png". I/O exceptions are
     * printed and swallowed, so callers cannot tell whether the write succeeded.
     */
    public static void saveBitmap(final Bitmap bitmap, final File file) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            ImageUtil.refreshGallery(file.getAbsolutePath());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtil.saveToGallery(MyApplication.getContext(),
                                file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1), BitmapFactory.decodeFile(file.getAbsolutePath()));

                    }
                }).start();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The remaining lifecycle hooks are empty because initView does all setup, including the click
     * listeners.
     */
    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
    }

    @Override
    public void processOnclick(View v) {

    }
}
