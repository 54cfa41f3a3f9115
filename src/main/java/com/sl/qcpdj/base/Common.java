/*
 * Looks up cached enum definitions stored under "Enums" and converts between an enum type's
 * numeric values and its display texts. getEnumTextList finds the first cached entry whose type
 * matches and returns that entry's value/text pairs. getEnumText and getEnumValue each call it,
 * then take the first pair that matches a value or a text. Each public method catches any
 * exception and returns a fallback instead: an empty list, an empty string or -1.
 */
package com.sl.qcpdj.base;

import android.text.TextUtils;

import com.sl.qcpdj.bean.EnumMyModelBean;
import com.sl.qcpdj.bean.EnumTextArrayBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheStore;
import unnamed.ItemFilter;
import unnamed.ListQuery;

public class Common {
    /**
     * Reads the whole cached list on every call, so each getEnumText or getEnumValue lookup
     * repeats the cache read.
     */
    public static List<EnumTextArrayBean> getEnumTextList(int enumType) {
        try {
            List<EnumMyModelBean> list = CacheStore.getInstance(MyApplication.getContext()).getList("Enums", EnumMyModelBean.class);
            return ListQuery.from(list).filter((ItemFilter<EnumMyModelBean>) listItem ->
                    matchEnumType(enumType, listItem)).first().getEnumTextArray();
        } catch (Exception e) {
            // A fresh empty list is returned for any failure in the cache read or the lookup, so
            // callers can iterate without a null check.
            return new ArrayList<>();
        }
    }

    private static boolean matchEnumType(int enumType, EnumMyModelBean listItem) {
        return listItem.getEnumTypeValue() == enumType;
    }

    public static String getEnumText(int value, int enumType) {
        // Zero and negative values return "" at once without touching the cache, e.g.
        // getEnumText(0, t) gives "".
        if (value <= 0) {
            return "";
        }
        try {
            List<EnumTextArrayBean> enumTextList = getEnumTextList(enumType);
            return ListQuery.from(enumTextList).filter((ItemFilter<EnumTextArrayBean>) listItem ->
                    matchEnumValue(value, listItem)).first().getText();
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean matchEnumValue(int value, EnumTextArrayBean listItem) {
        return listItem.getValue() == value;
    }

    public static int getEnumValue(final String text, int enumType) {
        // Past this check text is non-null, so matchEnumText can call equals on each item's text;
        // an item whose text is null throws there, and the catch turns that into -1.
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            List<EnumTextArrayBean> enumTextList = getEnumTextList(enumType);
            return ListQuery.from(enumTextList).filter((ItemFilter<EnumTextArrayBean>) listItem ->
                    matchEnumText(text, listItem)).first().getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    private static boolean matchEnumText(String text, EnumTextArrayBean listItem) {
        return listItem.getText().equals(text);
    }
}
