/*
 * Shows a bill's quick claim form in a WebView and lets the user share it. initView reads the bill
 * id and a list of LengthInfo items from the intent, loads the page for that bill and wires the
 * toolbar buttons. Tapping share saves a screenshot of the page into the shared "qcpdj365"
 * directory, adds the screenshot paths to the first item, and opens a one-item share dialog.
 * Choosing that item rewrites each item's image paths to files in that directory. It then either
 * sends the list as JSON to another app or, if any file is missing, hands it to
 * ShareCheckActivity, and in both cases finishes this activity.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.ImageUtil;
import unnamed.JsonUtil;
import unnamed.NumberUtil;
import unnamed.StorageUtils;

/**
 * 快速查勘之理赔单界面
 */

public class MyWebViewAcivity2 extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout getBackTv;
    @BindView(R.id.toolbar_title)
    TextView suchdeathsTv;
    @BindView(R.id.toolbar_right)
    TextView titleOther;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.web_my)
    WebView mWebView;
    /**
     * Target files for the page screenshots, both in the shared directory and named from the
     * billid extra; a null extra gives names that start with "null".
     */
    private File screenshot1;
    private File screenshot2;
    /**
     * Items sent out on share: the first item's comma-separated image path list gains the
     * screenshot paths, and each item's paths are rewritten to the shared directory before
     * sending.
     */
    private List<LengthInfo> lengthInfos=new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * WebView.enableSlowWholeDocumentDraw must run before any WebView is created in the process;
     * it lets the whole page, not just the visible part, be drawn, which the screenshot relies on.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        return R.layout.activity_my_webview2;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // An absent "list" extra leaves an empty list, so lengthInfos is never null.
        lengthInfos=getIntent().getParcelableArrayListExtra("list");
        if (lengthInfos==null) lengthInfos=new ArrayList<>();
        // This directory holds the screenshots, and shareToEJianTong later looks up image files in
        // it by name; it is created here if absent.
        String sharePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator);
        File file = new File(sharePath);
        if (!file.exists()) {
            file.mkdirs();
            }

        getBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AppUtils.isFastClick flags are ignored.
                if (AppUtils.isFastClick()) {
                    return;
                } else {
                    finish();
                }
            }
        });
        // 截图保存路径

        screenshot1 = new File(file, getIntent().getStringExtra("billid") + "screen1.png");
        screenshot2 = new File(file, getIntent().getStringExtra("billid") + "screen2.png");




        //声明webSettings子类
        WebSettings webSettings = mWebView.getSettings();
        // With no cache, each visit fetches the current version of the bill page.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕

        webSettings.setBuiltInZoomControls(true);  //启用内置缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        // Starts at 250 percent zoom; pinch zoom stays usable without the on-screen zoom buttons.
        mWebView.setInitialScale(250);
        //设置Webview是否支持与JS进行交互（默认值：false）
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);//允许加载网络图片
        //用于设置当一个WebView同时支持http和https资源的加载方式。
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            //取0之外的任何值分别是不兼容模式，兼容模式。

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            //其中的2表示的是WebView对于http和https的混合模式采用兼容模式，允许加载http图片等资源，不加载http脚本
        }
        // The page address comes from CallManager.QuickPayfor for the billid extra; the same
        // address is logged below.
        mWebView.loadUrl(CallManager.QuickPayfor(getIntent().getStringExtra("billid")));



        mWebView.setWebViewClient(new WebViewClient() {

            //页面跳转时可以对网页内容进行处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView instead of in a browser; returning true
                // marks the URL as handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The loading dialog opened here is closed in onPageFinished, so each started
                // load, redirects included, shows it until its finish arrives.
                DialogHelper.showDefaultLoading(MyWebViewAcivity2.this);
            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                DialogHelper.dismissProgress(MyWebViewAcivity2.this);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with certificate errors are not loaded; cancel stops the request.
                handler.cancel();
            }

        });
        Log.i("tag", CallManager.QuickPayfor(getIntent().getStringExtra("billid")));
        suchdeathsTv.setText("快速理赔单");

        titleOther.setVisibility(View.VISIBLE);
        titleOther.setText("分享");
        titleOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    return;
                } else {

                    // The page is captured into screenshot2 before its path is added to the list.
                    saveWebViewScreenshot(mWebView, screenshot2);
                    // Paths are added only when a first item exists and its list does not yet hold
                    // screenshot2, so repeated taps do not add them twice. Example: "a.jpg"
                    // becomes "a.jpg,<dir>/<billid>screen1.png,<dir>/<billid>screen2.png"; a null
                    // or empty list becomes just the two screenshot paths.
                    if (lengthInfos.size()>0&&(lengthInfos.get(0).getImgPath()==null||!lengthInfos.get(0).getImgPath().contains(screenshot2.getAbsolutePath()))){
                        if (lengthInfos.get(0).getImgPath()!=null&&lengthInfos.get(0).getImgPath().length()>0){

                            lengthInfos.get(0).setImgPath(lengthInfos.get(0).getImgPath()+","+screenshot1.getAbsolutePath()+","+ screenshot2.getAbsolutePath());
                        }else {
                            lengthInfos.get(0).setImgPath(screenshot1.getAbsolutePath()+","+ screenshot2.getAbsolutePath());

                        }
                    }
                    showShareDialog(lengthInfos);
                }


            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void processOnclick(View v) {

    }

    /**
     * Builds one map per entry from the parallel icon and text arrays, keyed "image" and "text" to
     * match the from array in showShareDialog; the loop runs over mIcon, so mText must be at least
     * as long.
     */
    public List<Map<String, Object>> getShareItems() {
        // 此项由于只分享一个E键通，所以分享目前就是一项
        int[] mIcon = {R.mipmap.ic_ejiantong};
        String[] mText = {"E键通"};
        List<Map<String, Object>> mData = new ArrayList<>();

        for (int i = 0; i < mIcon.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", mIcon[i]);
            map.put("text", mText[i]);
            mData.add(map);
        }

        return mData;
    }


    /**
     * 显示分享到的多个软件的dialog
     */
    private void showShareDialog(List<LengthInfo> lengthInfos) {
        // Builds a bottom-aligned dialog whose grid shows getShareItems; the cancel text closes
        // it, and the item at position 0 calls shareToEJianTong with the same list.
        Log.i("tag", lengthInfos.toString());
        final Dialog dialog = new Dialog(MyWebViewAcivity2.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(MyWebViewAcivity2.this).inflate(R.layout.dialog_share, null);
        dialog.setContentView(contentView);

        // 展示的数据
        GridView gridView = contentView.findViewById(R.id.gridView_dialog_share);
        TextView cancelTextView = contentView.findViewById(R.id.tv_dialog_share);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flagged by isFastClick does nothing.
                if (AppUtils.isFastClick()) {
                } else {
                    dialog.dismiss();
                }

            }
        });

        // Each key here pairs with the view id at the same index in to.
        String[] from = {"image", "text"};//这里是设置key的
        int[] to = {R.id.image, R.id.text};//设置对应的id
        gridView.setAdapter(new SimpleAdapter(this, getShareItems(), R.layout.item_dialog_share_gridview, from, to));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow getShareItems order; only position 0 exists, and the dialog
                // closes after the share call.
                switch (position) {
                    case 0:
                        shareToEJianTong(lengthInfos);
                        dialog.dismiss();
                        break;
                }
            }
        });

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The width is the screen width less 16dp, e.g. 1080px minus 48px on a screen where 16dp
        // is 48px gives 1032px; the 8dp bottom margin lifts the dialog off the bottom edge.
        lp.width = getResources().getDisplayMetrics().widthPixels -
                NumberUtil.dpToPx(this, 16.0F);
        lp.bottomMargin = NumberUtil.dpToPx(this, 8.0F);
        contentView.setLayoutParams(lp);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * 分享数据给E键通
     *
     * @param lengthInfos EJianTong需要的数据
     */
    private void shareToEJianTong( List<LengthInfo> lengthInfos) {
        // isExit starts true and turns false at the first image file not found in the shared
        // directory; it is never reset, so no later item is rewritten and the list goes to
        // ShareCheckActivity instead.
        boolean isExit = true;
        for (int i1 = 0; i1 < lengthInfos.size(); i1++) {
            String imgUrls = lengthInfos.get(i1).getImgPath();
            // 判断是否为jpg图片
            if (imgUrls != null && imgUrls.contains("jpg")) {
                StringBuilder stringBuilder = new StringBuilder();
                String[] imgs = imgUrls.split(",");
                for (int j = 0; j < imgs.length; j++) {
                    // 取文件名，在公共目录中查找
                    String[] imgPath = imgs[j].split("/");
                    String name = imgPath[imgPath.length - 1];
                    File file = new File(StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator), name);
                    if (file.exists()) {
                        stringBuilder.append(file.getAbsolutePath() + ",");
                    } else {
                        isExit = false;
                        break;
                    }
                }
                if (isExit) {
                    // Drops the comma appended after the last path.
                    String absolutePath = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString().trim();
                    lengthInfos.get(i1).setImgPath(absolutePath);
                }
            }

        }
        Log.i("tag", "shareEJianTong: " + lengthInfos.toString());
        if (isExit) {
            try {
                // Targets another app's activity by explicit component; the list goes as JSON
                // under the "bl_data" key.
                ComponentName componentName = new ComponentName("cn.sinonetwork.insurance.activity", "cn.sinonetwork.insurance.activity.LoginActivity");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                String s = JsonUtil.toJson(lengthInfos);
                bundle.putString("bl_data", s);
                Log.i("tag", JsonUtil.toJson(lengthInfos));
                intent.putExtras(bundle);
                intent.setComponent(componentName);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                // If that app is not installed, startActivity throws ActivityNotFoundException,
                // caught here to show a warning; this activity then stays open.
                DialogHelper.showWarningTip(MyWebViewAcivity2.this, "您没有安装E键通,请安装后再使用本功能");
            }
        } else {
            Log.i("tag", "shareEJianTong: ");
            // When a file is missing, the list goes to ShareCheckActivity as a parcelable list,
            // with any items already rewritten keeping their new paths.
            Intent intent = new Intent(MyWebViewAcivity2.this, ShareCheckActivity.class);
            intent.putParcelableArrayListExtra("list",(ArrayList<LengthInfo>)lengthInfos);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 截图
     */
    public static boolean saveWebViewScreenshot(WebView webView,File file) {
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 允许webView进行重新的测量和layout，主要为了计算出实际的高度
        webView.layout(0, 0, webView.getMeasuredWidth() * 2, webView.getMeasuredHeight() * 2);
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();

        // 注意：这里webView.getMeasuredWidth()获取一屏的长宽
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth() * 2, webView.getMeasuredHeight() * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale( 2,  2);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, webView.getMeasuredHeight(), paint);
        webView.draw(canvas);
        // The method returns true in every case; write errors are only printed inside
        // saveBitmapToFile.
        saveBitmapToFile(bitmap,file);

        return true;
    }

    /**
     * 保存bitmap到文件中
     */
    public static void saveBitmapToFile(Bitmap bitmap, File file){
        try {
            // Writes the bitmap at full JPEG quality over any existing file, then passes the path
            // to the gallery refresh helper.
            FileOutputStream fileOutputStream=new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            ImageUtil.refreshGallery(file.getAbsolutePath());
            // On Android 10 and later the saved file is decoded again on a new thread and passed
            // to saveToGallery under its file name, the text after the last "/"; the caller does
            // not wait for this.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtil.saveToGallery(MyApplication.getContext(), file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/")+1),BitmapFactory.decodeFile(file.getAbsolutePath()));
                    }
                }).start();
            }
        } catch (FileNotFoundException e) {
            // Errors are printed and not rethrown, so callers see no failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }




}
