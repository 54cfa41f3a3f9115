package com.sl.qcpdj.ui.whh_chakan;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.DeviceUtil;

/**
 * Background upload of the field surveys. Only what login and NetLog use is here yet: the survey
 * part adds the upload work.
 */
public class UploadService extends Service {

    /** The device model the upload records carry. */
    public static String getDeviceModel() {
        return DeviceUtil.getDeviceModel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
