/*
 * Builds the user and device context sent with requests: the constructor takes an object ID and
 * gathers the cached account ID, login and user names, app version, device ID, last known location
 * and a phone number, then composes a PhoneInfo summary. Field initializers run before the
 * constructor body, so AccountID, VersionNum, ClientType 20 and ObjType 1 are in place first. The
 * phone number prefers the cached login name and only falls back to the device's line number when
 * that is empty. toString prints every field.
 */
package com.sl.qcpdj.bean.request;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.sl.qcpdj.base.MyApplication;

import java.io.Serializable;

import unnamed.CacheStore;
import unnamed.DeviceUtil;
import unnamed.AppUtils;
import unnamed.LocationHelper;

/**
 * @Description: 接口请求UserModel
 */
public class UserModelBean implements Serializable {
    /**
     * 登录用户编号
     */
    private int AccountID = CacheStore.getInstance(MyApplication.getContext()).getInt("SSOUserID",0);
    /**
     * 软件版本号
     */
    private String VersionNum = AppUtils.getVersionName();
    /**
     * 客户端类型
     */
    private int ClientType = 20;
    /**
     * 对象类型
     */
    private int ObjType = 1;
    /**
     * 对象编号
     */
    private int ObjID;
    /**
     * 当前位置坐标(实时纬度)
     */
    private double AxisX;
    /**
     * 当前位置坐标(实时经度)
     */
    private double AxisY;
    /**
     * 设备号
     */
    private String DeviceIDOrMAC;
    /**
     * 当前手机号
     */
    private String CurrentPhoneNum;
    /**
     * 手机信息
     */
    private String PhoneInfo;
    /**
     * 登录名称
     */
    private String LoginName;
    /**
     * 用户名称
     */
    private String UserName;
    /**
     * Needs MyApplication.getContext() to be ready, since the cache, location helper and telephony
     * service all go through it.
     */
    public UserModelBean(int ObjID) {
        this.ObjID = ObjID;
        this.DeviceIDOrMAC = DeviceUtil.getDeviceId();
        // Without a last location AxisX and AxisY stay 0.0; AxisX holds latitude and AxisY
        // longitude.
        Location location = LocationHelper.getInstance(MyApplication.getContext()).getLastLocation();
        if (location != null) {
            this.AxisX = location.getLatitude();
            this.AxisY = location.getLongitude();
        }
        // Missing cache entries fall back to the empty-string default passed here.
        this.LoginName=CacheStore.getInstance(MyApplication.getContext()).getString("LoginName","");
        this.UserName=CacheStore.getInstance(MyApplication.getContext()).getString("UserName","");
        // An empty login name, e.g. none cached, falls back to getPhoneNum; otherwise the login
        // name itself is used as the phone number.
        if (TextUtils.isEmpty(LoginName)) {
            this.CurrentPhoneNum = getPhoneNum();
        } else {
            this.CurrentPhoneNum = LoginName;
        }
        // Parts are joined with & and full-width colons; e.g. release 13, brand B, model M and
        // account abc give Android：13&手机厂商：B&手机型号：M&登录账号：abc.
        this.PhoneInfo = "Android：" + Build.VERSION.RELEASE + "&手机厂商：" + Build.BRAND +
                "&手机型号：" + Build.MODEL + "&登录账号：" + this.CurrentPhoneNum;
    }

    /**
     * 得到手机号码
     */
    @SuppressLint("HardwareIds")
    private String getPhoneNum() {
        // Returns an empty string when the permission is missing, the service is null or no line
        // number is available.
        TelephonyManager telephonyManager = (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String myNum = "";
        // Checked first because reading the line number requires READ_PHONE_STATE; without it the
        // method returns empty rather than reading.
        if (
                ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            return myNum;

        }

        // getLine1Number is called twice; only a non-empty value is used.
        if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getLine1Number())) {
            // Strips the country prefix, e.g. +86123 becomes 123; replace removes every
            // occurrence, not only a leading one.
            myNum = telephonyManager.getLine1Number().replace("+86", "");
        }
        return myNum;

    }

    @Override
    public String toString() {
        return "UserModelBean{" +
                "AccountID=" + AccountID +
                ", VersionNum='" + VersionNum + '\'' +
                ", ClientType=" + ClientType +
                ", ObjType=" + ObjType +
                ", ObjID=" + ObjID +
                ", AxisX=" + AxisX +
                ", AxisY=" + AxisY +
                ", DeviceIDOrMAC='" + DeviceIDOrMAC + '\'' +
                ", CurrentPhoneNum='" + CurrentPhoneNum + '\'' +
                ", PhoneInfo='" + PhoneInfo + '\'' +
                ", LoginName='" + LoginName + '\'' +
                ", UserName='" + UserName + '\'' +
                '}';
    }
}
