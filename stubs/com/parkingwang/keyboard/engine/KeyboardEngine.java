// Stand-in for vehicle-keyboard-android (com.parkingwang.keyboard): which keys the plate keyboard offers at each position.
package com.parkingwang.keyboard.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyboardEngine {

    /** Province abbreviations (first plate character) and the province names they stand for, in the same order. */
    static final String PROVINCE_KEYS = "京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新";
    static final List<String> PROVINCE_NAMES = Arrays.asList("北京市", "天津市", "河北省", "山西省", "内蒙古自治区",
            "辽宁省", "吉林省", "黑龙江省", "上海市", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省",
            "湖北省", "湖南省", "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区",
            "陕西省", "甘肃省", "青海省", "宁夏回族自治区", "新疆维吾尔自治区");
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";

    private boolean hideOKKey;
    private String localProvince = "";

    public void setHideOKKey(boolean hide) {
        hideOKKey = hide;
    }

    public boolean isHideOKKey() {
        return hideOKKey;
    }

    /** Puts this province's abbreviation first among the first position's keys, e.g. "河北省" gives 冀. */
    public void setLocalProvinceName(String provinceName) {
        int i = PROVINCE_NAMES.indexOf(provinceName);
        localProvince = i < 0 ? "" : String.valueOf(PROVINCE_KEYS.charAt(i));
    }

    /** The character keys for plate position {@code index} (0: province, 1: letter, later: letters and digits). */
    public List<String> keysAt(int index) {
        String chars = index == 0 ? localProvince + PROVINCE_KEYS.replace(localProvince.isEmpty() ? "\0" : localProvince, "")
                : index == 1 ? LETTERS : DIGITS + LETTERS;
        List<String> keys = new ArrayList<>();
        for (char c : chars.toCharArray()) {
            keys.add(String.valueOf(c));
        }
        return keys;
    }
}
