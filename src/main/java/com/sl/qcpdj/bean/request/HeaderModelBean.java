package com.sl.qcpdj.bean.request;

import com.sl.qcpdj.base.MyApplication;

import java.io.Serializable;

import unnamed.CacheStore;
import unnamed.DeviceUtil;
import unnamed.AppUtils;

/**
 * @Description: 接口请求Header
 */
public class HeaderModelBean implements Serializable {
    /**
     * 登录用户编号
     */
    private int AccountID = CacheStore.getInstance(MyApplication.getContext()).getInt("SSOUserID",0);
    /**
     * 客户端类型
     */
    private int ClientType = 20;
    /**
     * 软件版本号
     */
    private String VersionNum = AppUtils.getVersionName();
    /**
     * 设备号
     */
    private String DeviceIDOrMAC = DeviceUtil.getDeviceId();
}
