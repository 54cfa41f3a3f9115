/*
 * Sends a visit-log record to the server for a given form ID. saveVisitLog gathers two saved
 * preference values, the current time, the device model and the app version into a LogBean and
 * posts it asynchronously. The response is only written to Logcat. Any exception while building or
 * enqueuing the request is caught and logged, so callers never see a failure.
 */
package com.sl.qcpdj.base;

import android.content.Context;
import android.util.Log;

import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.LogBean;
import com.sl.qcpdj.ui.whh_chakan.UploadService;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DeviceUtil;
import unnamed.PrefsHelper;

public class NetLog {
    /**
     * Weak so that the logger does not keep the Context reachable; once the Context has been
     * collected, saveVisitLog returns without sending anything.
     */
    private WeakReference<Context> contextRef;

    public NetLog(Context context) {
        contextRef =new WeakReference<>(context);
    }
    //保存日志
    public void saveVisitLog(String formID){
        try {
            if (contextRef!=null){
            Context context = contextRef.get();
            if (context==null){
                return;
            }
                String code = PrefsHelper.getString("时间",context);
                String id = PrefsHelper.getString("ID",context);
                String time = formatNow();
                String model = DeviceUtil.getDeviceModel();
                String versionName = AppUtils.getVersionName();

                // The last argument joins the version name, this device model and UploadService's
                // device model with commas, e.g. "name,modelA,modelB".
                LogBean bean = new LogBean(code, new LogBean.Log("VISIT", time, id, 31, formID, versionName + "," + model + "," + UploadService.getDeviceModel()));
                // enqueue returns at once and the callbacks run later. They only log, so a failed
                // upload is neither retried nor reported to the caller.
                CallManager.getBaseAPI().addLog(bean)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                Log.i("tag", "onResponse: 日志");
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Log.i("tag", "onFailure: 日志");
                            }
                        });
            }
        }catch (Exception e){
            Log.i("tag", "addLog: 日志接口");
        }
    }
    /**
     * 时间换算
     */
    private String formatNow() {
        // A new formatter is built on each call, so no SimpleDateFormat is shared, since that
        // class is not thread-safe. It uses the default locale and time zone, and HH gives 24-hour
        // hours.
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return format.format(new Date(time));
    }
}
