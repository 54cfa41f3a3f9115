package com.sl.qcpdj.qiniu;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The parts of an upload's object name "register/<folder>/<type>/<user>/<prefix><suffix>.jpg": a folder per day,
 * a time of day to the millisecond, and a random four-digit code, so two uploads in the same millisecond still
 * differ.
 */
public class RandomNumberActivity {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Today as "yyyyMMdd". */
    public static String getFolderName() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** The time of day as "HHmmssSSS". */
    public static String getFileNamePrefix() {
        return new SimpleDateFormat("HHmmssSSS", Locale.US).format(new Date());
    }

    /** Four random digits. */
    public static String getFileNameSuffix() {
        return String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }
}
