package com.sl.qcpdj.ui.person;

import com.sl.qcpdj.base.MyApplication;

import java.util.List;

import unnamed.CacheStore;

/**
 * Static access to the app's preference store (the one BaseActivity's preferenceStore and
 * CacheStore.getInstance give), for screens that read it without an activity field.
 */
public class PreferenceStore {

    public static <T> T get(String key, T defaultValue) {
        return CacheStore.getInstance(MyApplication.getContext()).get(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return CacheStore.getInstance(MyApplication.getContext()).getInt(key, defaultValue);
    }

    public static <T> List<T> getList(String key, Class<T> cls) {
        return CacheStore.getInstance(MyApplication.getContext()).getList(key, cls);
    }
}
