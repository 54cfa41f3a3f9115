package com.sl.qcpdj.base;

/**
 * Constants shared by the screens.
 */
public class AppConst {
    /** The privacy policy page. */
    public static final String PRIVACY_URL = "http://service.example/html5/privacy.html";

    /** Label of an amount unit type (head, piece, bird, kilogram). */
    public static String getWeightCountyName(int amountUnitType) {
        switch (amountUnitType) {
            case 1:
                return "头";
            case 2:
                return "只";
            case 3:
                return "羽";
            case 4:
                return "公斤";
            default:
                return "";
        }
    }
}
