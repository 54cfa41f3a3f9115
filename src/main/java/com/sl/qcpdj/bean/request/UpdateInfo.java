/*
 * Holds a version, a URL and a description, all starting as empty strings so the getters return ""
 * rather than null until a setter stores something else.
 */
package com.sl.qcpdj.bean.request;

public class UpdateInfo {

    private String version;
    private String url;
    private String description;

    public UpdateInfo() {
        version = "";
        url = "";
        description = "";
    }

    /**
     * Only the version is printed, so two instances with different URLs or descriptions give the
     * same text.
     */
    @Override
    public String toString() {
        return version;
    }

    public String GetVersion() {
        return version;
    }

    public String GetUrl() {
        return url;
    }

    public String GetDescription() {
        return description;
    }

    public void SetVersion(String version) {
        this.version = version;
    }

    public void SetUrl(String url) {
        this.url = url;
    }

    public void SetDescription(String description) {
        this.description = description;
    }

}
