/*
 * Holds one notification record as a mutable, serializable value object. Each of its ten private
 * fields is read and written only through its own getter and setter, with no validation, copying
 * or derived state. Nothing is computed here, so callers decide what the values mean. Unset int
 * fields read as 0 and unset String fields as null.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;

public class NotificationBean implements Serializable {
    private int NOTIFICATION_ID ;
    /**
     * Kept apart from NOTIFICATION_ID; the class never links the two ids or checks one against the
     * other.
     */
    private int additionalMsgID ;
    private String NOTIFICATION_CONTENT_TITLE ;
    private String ALERT ;
    private String additionalMsgLevel ;
    private String additionalMsgType ;
    private String additionalMsgContent ;
    private String additionalRedirectUrl ;
    /**
     * An int, not a boolean, so any integer is accepted; nothing here limits it to particular
     * values, and an unset record reads as 0.
     */
    private int isRead;
    /**
     * A plain String with no parsing or format check, so sorting or comparing times is left to
     * callers.
     */
    private String time;

    public int getNOTIFICATION_ID() {
        return NOTIFICATION_ID;
    }

    public void setNOTIFICATION_ID(int NOTIFICATION_ID) {
        this.NOTIFICATION_ID = NOTIFICATION_ID;
    }

    public int getAdditionalMsgID() {
        return additionalMsgID;
    }

    public void setAdditionalMsgID(int additionalMsgID) {
        this.additionalMsgID = additionalMsgID;
    }

    public String getNOTIFICATION_CONTENT_TITLE() {
        return NOTIFICATION_CONTENT_TITLE;
    }

    public void setNOTIFICATION_CONTENT_TITLE(String NOTIFICATION_CONTENT_TITLE) {
        this.NOTIFICATION_CONTENT_TITLE = NOTIFICATION_CONTENT_TITLE;
    }

    public String getALERT() {
        return ALERT;
    }

    public void setALERT(String ALERT) {
        this.ALERT = ALERT;
    }

    public String getAdditionalMsgLevel() {
        return additionalMsgLevel;
    }

    public void setAdditionalMsgLevel(String additionalMsgLevel) {
        this.additionalMsgLevel = additionalMsgLevel;
    }

    public String getAdditionalMsgType() {
        return additionalMsgType;
    }

    public void setAdditionalMsgType(String additionalMsgType) {
        this.additionalMsgType = additionalMsgType;
    }

    public String getAdditionalMsgContent() {
        return additionalMsgContent;
    }

    public void setAdditionalMsgContent(String additionalMsgContent) {
        this.additionalMsgContent = additionalMsgContent;
    }

    public String getAdditionalRedirectUrl() {
        return additionalRedirectUrl;
    }

    public void setAdditionalRedirectUrl(String additionalRedirectUrl) {
        this.additionalRedirectUrl = additionalRedirectUrl;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
