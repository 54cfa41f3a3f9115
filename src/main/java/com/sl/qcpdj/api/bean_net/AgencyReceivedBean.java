/*
 * Builds a paged, filtered request for an agency's received orders. It carries review status, page
 * number and size, agency ID, merchant name, a receive time range and a certificate number. It is
 * Parcelable so it can pass between Android components. writeToParcel writes the four ints and
 * then the four strings, and both the Parcel constructor and readFromParcel read them back in that
 * same order, which all three must keep.
 */
package com.sl.qcpdj.api.bean_net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代理商购入单 请求模型
 */
public class AgencyReceivedBean implements Parcelable {

    private int ReceiveVerifyStatus;
    private int PageNumber;
    private int PageSize;
    private int ObjAgencyID;
    private String MerchantName;
    private String ReceiveBeginTime;
    private String ReceiveEndTime;
    private String CertificatesFactoryNo;

    public int getReceiveVerifyStatus() {
        return ReceiveVerifyStatus;
    }

    public void setReceiveVerifyStatus(int receiveVerifyStatus) {
        ReceiveVerifyStatus = receiveVerifyStatus;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int pageNumber) {
        PageNumber = pageNumber;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getObjAgencyID() {
        return ObjAgencyID;
    }

    public void setObjAgencyID(int objAgencyID) {
        ObjAgencyID = objAgencyID;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public String getReceiveBeginTime() {
        return ReceiveBeginTime;
    }

    public void setReceiveBeginTime(String receiveBeginTime) {
        ReceiveBeginTime = receiveBeginTime;
    }

    public String getReceiveEndTime() {
        return ReceiveEndTime;
    }

    public void setReceiveEndTime(String receiveEndTime) {
        ReceiveEndTime = receiveEndTime;
    }

    public String getCertificatesFactoryNo() {
        return CertificatesFactoryNo;
    }

    public void setCertificatesFactoryNo(String certificatesFactoryNo) {
        CertificatesFactoryNo = certificatesFactoryNo;
    }

    /**
     * Returns 0 because no field is a file descriptor needing special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel layout. Adding or moving a field here without the same
        // change in both readers shifts every later value, for example reading PageNumber into
        // ReceiveVerifyStatus.
        dest.writeInt(this.ReceiveVerifyStatus);
        dest.writeInt(this.PageNumber);
        dest.writeInt(this.PageSize);
        dest.writeInt(this.ObjAgencyID);
        // Parcel.writeString accepts null, so unset text filters come back as null after the round
        // trip.
        dest.writeString(this.MerchantName);
        dest.writeString(this.ReceiveBeginTime);
        dest.writeString(this.ReceiveEndTime);
        dest.writeString(this.CertificatesFactoryNo);
    }

    /**
     * Refills an existing instance in place, using the same read order as writeToParcel. CREATOR
     * does not call it; CREATOR uses the constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.ReceiveVerifyStatus = source.readInt();
        this.PageNumber = source.readInt();
        this.PageSize = source.readInt();
        this.ObjAgencyID = source.readInt();
        this.MerchantName = source.readString();
        this.ReceiveBeginTime = source.readString();
        this.ReceiveEndTime = source.readString();
        this.CertificatesFactoryNo = source.readString();
    }

    public AgencyReceivedBean() {
    }

    /**
     * Used by CREATOR; it repeats readFromParcel's reads one for one and must change together with
     * it.
     */
    protected AgencyReceivedBean(Parcel in) {
        this.ReceiveVerifyStatus = in.readInt();
        this.PageNumber = in.readInt();
        this.PageSize = in.readInt();
        this.ObjAgencyID = in.readInt();
        this.MerchantName = in.readString();
        this.ReceiveBeginTime = in.readString();
        this.ReceiveEndTime = in.readString();
        this.CertificatesFactoryNo = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<AgencyReceivedBean> CREATOR = new Parcelable.Creator<AgencyReceivedBean>() {
        @Override
        public AgencyReceivedBean createFromParcel(Parcel source) {
            return new AgencyReceivedBean(source);
        }

        @Override
        public AgencyReceivedBean[] newArray(int size) {
            return new AgencyReceivedBean[size];
        }
    };
}
