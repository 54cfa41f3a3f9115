/*
 * Holds eight String values for one earmark record and lets Android pass it between components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The public constructor and the
 * setters fill or replace fields with no checks, and the getters return them.
 */
package com.sl.qcpdj.api.paramsBean;

import android.os.Parcel;
import android.os.Parcelable;

public class LengthInfo implements Parcelable {
    private String earmark;
    private String length;
    private String weight;
    private String date;
    private String imgPath;
    private String location;
    private String money;
    private String report;

    public LengthInfo(String earmark, String length, String weight, String date, String imgPath, String location, String money, String report) {
        this.earmark = earmark;
        this.length = length;
        this.weight = weight;
        this.date = date;
        this.imgPath = imgPath;
        this.location = location;
        this.money = money;
        this.report = report;
    }

    /**
     * Reads must follow writeToParcel exactly: earmark, length, weight, date, imgPath, location,
     * money, report. If two reads were swapped, say length and weight, a parcel carrying length
     * 120 and weight 80 would come back as length 80 and weight 120, and since both are Strings
     * nothing would fail.
     */
    protected LengthInfo(Parcel in) {
        earmark = in.readString();
        length = in.readString();
        weight = in.readString();
        date = in.readString();
        imgPath = in.readString();
        location = in.readString();
        money = in.readString();
        report = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel delegates to the constructor above, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<LengthInfo> CREATOR = new Creator<LengthInfo>() {
        @Override
        public LengthInfo createFromParcel(Parcel in) {
            return new LengthInfo(in);
        }

        @Override
        public LengthInfo[] newArray(int size) {
            return new LengthInfo[size];
        }
    };

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setEarmark(String earmark) {
        this.earmark = earmark;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getEarmark() {
        return earmark;
    }

    public String getLength() {
        return length;
    }

    public String getDate() {
        return date;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLocation() {
        return location;
    }

    public String getMoney() {
        return money;
    }

    public String getReport() {
        return report;
    }

    @Override
    public String toString() {
        return "LengthInfo{" +
                "earmark='" + earmark + '\'' +
                ", length='" + length + '\'' +
                ", weight='" + weight + '\'' +
                ", date='" + date + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", location='" + location + '\'' +
                ", money='" + money + '\'' +
                ", report='" + report + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the flattened object holds no file descriptors, which fits since every field is
        // a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout; a new field must be written here and read in the
        // Parcel constructor at the same position.
        dest.writeString(earmark);
        dest.writeString(length);
        dest.writeString(weight);
        dest.writeString(date);
        dest.writeString(imgPath);
        dest.writeString(location);
        dest.writeString(money);
        dest.writeString(report);
    }
}
