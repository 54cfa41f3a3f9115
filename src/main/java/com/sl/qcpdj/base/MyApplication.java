package com.sl.qcpdj.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.CacheStore;
import unnamed.PrefsHelper;

/**
 * The application: holds the context the static helpers use, the server-time session code ("时间")
 * and the activities to close on logout.
 */
public class MyApplication extends Application {

    private static Context context;
    public static int screenWidth;
    public static int screenHeight;
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    public static Context getContext() {
        return context;
    }

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Fetches the server time and keeps it as the session code "时间" that the mobile API calls send
     * as their code parameter.
     */
    public static void initTime() {
        CallManager.getBaseAPI().GetServerDate().enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                ResultPublic body = response.body();
                if (body != null && !body.isIsError() && body.getData() != null) {
                    PrefsHelper.putString("时间", String.valueOf(body.getData()), context);
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
            }
        });
    }

    /**
     * The server refused the token: log out and tell the user why.
     */
    public static void handleUnauthorized(boolean showMessage, String message) {
        logout(showMessage, message);
    }

    /**
     * Clears the session (token, session code) and returns to the login screen, closing every open
     * screen. With showMessage the message is shown as a toast.
     */
    public static void logout(boolean showMessage, String message) {
        CacheStore.getInstance(context).put("login", false);
        CacheStore.getInstance(context).remove("Token");
        PrefsHelper.remove("时间", context);
        if (showMessage && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
