/*
 * Carries a feedback message between Android components by implementing Parcelable: a message
 * type, message text, an image JSON string, agency name and agency id. writeToParcel,
 * readFromParcel and the Parcel constructor must all use the same order, int, three strings, int,
 * or values land in the wrong fields.
 */
package com.sl.qcpdj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedBackBean implements Parcelable {
    private int MessageType;
    private String Massage;
    private String ImageJson;
    private String AgencyName;
    private int AgencyID;

    public FeedBackBean(int MessageType, String Massage, String ImageJson, String AgencyName, int AgencyID) {
        this.MessageType = MessageType;
        this.Massage = Massage;
        this.ImageJson = ImageJson;
        this.AgencyName = AgencyName;
        this.AgencyID = AgencyID;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.MessageType);
        dest.writeString(this.Massage);
        dest.writeString(this.ImageJson);
        dest.writeString(this.AgencyName);
        dest.writeInt(this.AgencyID);
    }

    /**
     * Refills an existing instance from a parcel positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.MessageType = source.readInt();
        this.Massage = source.readString();
        this.ImageJson = source.readString();
        this.AgencyName = source.readString();
        this.AgencyID = source.readInt();
    }

    public FeedBackBean() {
    }

    protected FeedBackBean(Parcel in) {
        this.MessageType = in.readInt();
        this.Massage = in.readString();
        this.ImageJson = in.readString();
        this.AgencyName = in.readString();
        this.AgencyID = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * of nulls.
     */
    public static final Parcelable.Creator<FeedBackBean> CREATOR = new Parcelable.Creator<FeedBackBean>() {
        @Override
        public FeedBackBean createFromParcel(Parcel source) {
            return new FeedBackBean(source);
        }

        @Override
        public FeedBackBean[] newArray(int size) {
            return new FeedBackBean[size];
        }
    };
}
