/*
 * Asks to validate earmarks against a farm unified code and region code; one constructor sends a
 * list of numeric earmarks, the other a single earmark string, leaving the unused one null.
 */
package com.sl.qcpdj.bean.request;

import java.util.List;

/**
 * @Description: 验证耳标
 */
public class ValidEarmarkRequest {
    /**
     * 对象类型
     */
    int animal=101;
    /**
     * 耳标编号
     */
    String earmark;
    /**
     * 养殖场统一编号
     */
    String farmUnifiedCode;
    /**
     * 所在行政区域编号
     */
int regionCode;
    /**
     * Earmarks are Longs here but a String in the single form; animal stays 101 since no
     * constructor sets it.
     */
    List<Long> earmarks;

    public ValidEarmarkRequest(List<Long> earmarks, String farmUnifiedCode, int regionCode) {
        this.earmarks = earmarks;
        this.farmUnifiedCode = farmUnifiedCode;
        this.regionCode = regionCode;
    }

    public ValidEarmarkRequest(String earmark, String farmUnifiedCode, int regionCode) {
        this.earmark = earmark;
        this.farmUnifiedCode = farmUnifiedCode;
        this.regionCode = regionCode;
    }
}
