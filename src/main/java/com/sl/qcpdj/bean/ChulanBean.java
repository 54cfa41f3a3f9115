/*
 * Pairs a code with an earmark string and supports Java serialization through Serializable.
 */
package com.sl.qcpdj.bean;

public class ChulanBean implements java.io.Serializable {
    /**
     * Package-private, so classes in the same package can reach both fields without the accessors.
     */
    String code;
    String earmark;

    public ChulanBean() {
    }

    public ChulanBean(String code, String earmark) {
        this.code = code;
        this.earmark = earmark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEarmark() {
        return earmark;
    }

    public void setEarmark(String earmark) {
        this.earmark = earmark;
    }

    @Override
    public String toString() {
        // A null value prints as code='null', which looks the same as the literal text "null".
        return "ChulanBean{" +
                "code='" + code + '\'' +
                ", earmark='" + earmark + '\'' +
                '}';
    }
}
