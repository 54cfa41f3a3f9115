/*
 * Sets up the app's network access: one shared OkHttp client, Retrofit service factories with
 * fixed base URLs, and builders for web page and WeChat OAuth link strings. Every request goes
 * through LoggingInterceptor. It adds a JSON user header and a Token read from CacheStore on each
 * call, so a token saved later is used without rebuilding anything. A 401 reply has its body
 * passed to MyApplication on the main thread. All Retrofit instances share the client and post
 * call callbacks to the main looper.
 */
package com.sl.qcpdj.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.bean.request.HeaderModelBean;

import java.io.IOException;
import java.net.ProxySelector;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.CacheStore;

public class CallManager {

    public static String vxUrl = "http://wechat.platform.example/";
    public static String vxUrl_c = "http://203.0.113.10:9088/";
    public static String vx_appId = "WX_APP_ID_PLACEHOLDER";
    public static String vx_appId_c = "WX_APP_ID_C_PLACEHOLDER";
    /**
     * Computed once when the class loads, so reassigning vxUrl later does not change this value or
     * townDealPie links.
     */
    private static String tongJiURL = vxUrl+"WXServer/";
    private static String qr_code_after = "&connect_redirect=1#wechat_redirect";

    /**
     * The builder below reads this in minutes, so 10 gives ten-minute connect, read and write
     * limits.
     */
    private static long timeOut = 10;

    /** Call callbacks run on the main thread, as Retrofit does on a device. */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * Shared by every service built here, so all of them use the same interceptor, timeouts and
     * connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient
            .Builder()
            .proxySelector(ProxySelector.getDefault())
            .addInterceptor(new LoggingInterceptor())
            .connectTimeout(timeOut, TimeUnit.MINUTES)
            .readTimeout(timeOut, TimeUnit.MINUTES)
            .writeTimeout(timeOut, TimeUnit.MINUTES)
            .build();

    /**
     * billid is inserted into the query as given, so it must already be URL-safe.
     */
    public static String GetBillDetail(String billid){
        return "http://portal.platform.example/Common/GetBillDetail?billid="+billid+"&isNoMenu=1&operate=1" ;
    }


    public static String QuickPayfor(String id) {
        return "http://portal.platform.example/WHHRegister/QuickPayfor/" + id + "?isNoMenu=1&operate=1";
    }


    public static String getBaseUrl() {
        return "http://mobile.platform.example/";
    }
    /**
     * Appends townDealPie?id= and the region id to the WXServer base, e.g. regionId 12 ends the
     * link with townDealPie?id=12.
     */
    public static String townDealPie(String regionId){
        return tongJiURL+"townDealPie?id="+regionId;
    }
    public static String mainStatistical_2(String userid) {
        return "http://portal.platform.example/Common/InsStatistics?userid=" + userid;
    }

    /**
     * The three values fill ouType, regionID and regionType in that order, with no encoding.
     */
    public static String mainStatistical_3(String ouType,String regionId,String regionType) {
        return "http://portal.platform.example/Server/DeathStatistics?ouType=" + ouType+"&regionID="+regionId+"&regionType="+regionType;
    }




    /**
     * Builds a new Retrofit and service proxy on every call. Lenient Gson accepts loosely formed
     * JSON, and the RxJava adapter allows Observable return types.
     */
    public static APIService getBaseAPI() {
        return new Retrofit.Builder()
                .baseUrl("http://mobile.platform.example/api/")
                .client(client)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }



    /**
     * Chooses the base URL by a case-sensitive key, "pic" or "inquire". Any other key returns
     * null, so callers must check the result, and a null key throws at equals.
     */
    public static APIService getOtherAPI(String url) {
        if (url.equals("pic")) {
            return new Retrofit.Builder()
                    .baseUrl("http://203.0.113.20:8071/api/")
                    .client(client)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        } else if (url.equals("inquire")) {
            return new Retrofit.Builder()
                    .baseUrl("http://eartag.registry.example/")
                    .client(client)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        } else {
            return null;
        }
    }
    /**
     * The state parameter is isOwner followed by qr_code_after, e.g. isOwner "1" gives
     * state=1&connect_redirect=1 plus the fragment. RedirectUri is placed directly before
     * WXServer%2fVerify, so it must end where that path begins.
     */
    public static String getQRCodeString(String isOwner,String RedirectUri,String appID) {
        String temp = "https://open.weixin.qq.com/connect/oauth2/authorize?appid="+ appID +"&redirect_uri="+RedirectUri+"WXServer%2fVerify&response_type=code&scope=snsapi_base&state=";
        String url = temp+isOwner+qr_code_after;
        Log.i("SL","getQRCodeString: "+url);
        return url;
    }

    /**
     * Same link as getQRCodeString except the redirect path ends in WXServer%2fConfirm.
     */
    public static String getQRCodeString2(String isOwner,String RedirectUri,String appID) {
        String temp = "https://open.weixin.qq.com/connect/oauth2/authorize?appid="+ appID +"&redirect_uri="+RedirectUri+"WXServer%2fConfirm&response_type=code&scope=snsapi_base&state=";
        String url = temp+isOwner+qr_code_after;
        Log.i("SL","getQRCodeString: "+url);
        return url;
    }

    /**
     * Runs on the OkHttp calling thread for each request made through the shared client.
     */
    static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // A fresh HeaderModelBean is serialized on each request, with dates as yyyy-MM-dd
            // HH:mm:ss and no HTML escaping; header() replaces any existing ApiUserModel value.
            Request.Builder builder = request.newBuilder()
                    .header("ApiUserModel", new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .disableHtmlEscaping()
                            .create()
                            .toJson(new HeaderModelBean()));
            //这部分url是不需要的header的
            if (request.url().toString().endsWith("api/GetInsEnum") ||
                    request.url().toString().endsWith("api/GetServerDate") ||
                    request.url().toString().endsWith("Account/LoginPlatform")) {
                // These three endpoints get an empty Token header rather than none.
                builder.addHeader("Token", "");
            } else {
                // Empty string when no token has been stored yet.
                builder.addHeader("Token", CacheStore.getInstance(MyApplication.getContext()).getString("Token", ""));
            }

            Response response = chain.proceed(builder.build());

            // Other status codes pass through untouched.
            if (response.code() == 401){

                try {
                    if (response.body() != null) {
                        // string() reads the whole body here, before the hand-off to the main
                        // thread.
                        String json = response.body().string();
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // Drops the first and last character, e.g. a body of "Expired" in
                            // quotes becomes Expired without them.
                            MyApplication.handleUnauthorized(true,json.substring(1,json.length()-1));
                        });
                    } else {
                        Log.i("CallManager_tag_401","Response body is null");
                    }
                } catch (IOException e) {
                    Log.i("CallManager_tag_401","IOException occurred: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            // The response is returned for every status, including 401.
            return response;
        }
    }

}
