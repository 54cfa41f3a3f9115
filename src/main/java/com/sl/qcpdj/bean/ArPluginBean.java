/*
 * Mutable holder filled field by field through setters. Every field starts as an empty string, so
 * a value never set reads as "" rather than null.
 */
package com.sl.qcpdj.bean;

/**
 * A plugin entry of the update XML: what it is, where it downloads from and which activity starts it.
 */
public class ArPluginBean {
    private String description = "";
    /**
     * ids is one string, not a list, and any splitting is left to the code that reads it.
     */
    private String ids = "";
    private String title = "";
    private String version = "";
    private String url = "";
    private String name = "";
    private String activity = "";
    private String uninstall = "";

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    /**
     * Each setter overwrites its field without checks, so passing null replaces the empty-string
     * default with null.
     */
    public void setUninstall(String uninstall) {
        this.uninstall = uninstall;
    }
}
