/*
 * Holds one earmark entry with weight, heigh, photos, date and IsPay values, and lets Android pass
 * it between components as a Parcelable. The Parcel constructor and writeToParcel must read and
 * write fields in the same order, and CREATOR rebuilds instances from that stream. Equality and
 * hashing look only at earmark.
 */
package com.sl.qcpdj.api.resultBean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

//耳标参数
public class EarmarkInfoBean implements Parcelable {

    private String earmark;
    private String weight;
    private String heigh;
    private String photos;
    private String date;
    private int IsPay;

    public EarmarkInfoBean(String earmark, String weight, String heigh, String photos, String date, int IsPay) {
        this.earmark = earmark;
        this.weight = weight;
        this.heigh = heigh;
        this.photos = photos;
        this.date = date;
        this.IsPay = IsPay;
    }


    /**
     * Reads in the exact order writeToParcel writes, five strings then the int; adding or
     * reordering a field must change both sides together or values shift into the wrong fields.
     */
    protected EarmarkInfoBean(Parcel in) {
        earmark = in.readString();
        weight = in.readString();
        heigh = in.readString();
        photos = in.readString();
        date = in.readString();
        IsPay = in.readInt();
    }

    public static final Creator<EarmarkInfoBean> CREATOR = new Creator<EarmarkInfoBean>() {
        @Override
        public EarmarkInfoBean createFromParcel(Parcel in) {
            return new EarmarkInfoBean(in);
        }

        @Override
        public EarmarkInfoBean[] newArray(int size) {
            return new EarmarkInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 as the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(earmark);
        parcel.writeString(weight);
        parcel.writeString(heigh);
        parcel.writeString(photos);
        parcel.writeString(date);
        parcel.writeInt(IsPay);
    }


    public String getEarmark() {
        return earmark;
    }

    public void setEarmark(String earmark) {
        this.earmark = earmark;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeigh() {
        return heigh;
    }

    public void setHeigh(String heigh) {
        this.heigh = heigh;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public int getIsPay() {
        return IsPay;
    }

    public void setIsPay(int isPay) {
        IsPay = isPay;
    }

    /**
     * java.util.Objects exists from Android API level 19, and this annotation silences lint's
     * warning about it for lower minimum levels.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EarmarkInfoBean earmarkInfoBean = (EarmarkInfoBean) o;
        return Objects.equals(earmark, earmarkInfoBean.earmark);
    }

    @SuppressLint("NewApi")
    @Override
    public int hashCode() {
        return Objects.hashCode(earmark);
    }
}
