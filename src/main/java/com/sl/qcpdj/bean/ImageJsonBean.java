/*
 * Carries an image type, an image path and a creator number, and lets them be passed between
 * Android components through Parcelable. writeToParcel flattens the three fields, and CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.sl.qcpdj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageJsonBean implements Parcelable {
    int ImageType;
    String ImagePath;
    int CreatedBy;

    /**
     * Leaves CreatedBy at 0 until setCreatedBy is called.
     */
    public ImageJsonBean(int imageType, String imagePath) {
        ImageType = imageType;
        ImagePath = imagePath;
    }

    /**
     * Reads ImageType, ImagePath and CreatedBy in exactly the order writeToParcel writes them.
     * Adding or reordering a field on one side without the other shifts every later read.
     */
    protected ImageJsonBean(Parcel in) {
        ImageType = in.readInt();
        ImagePath = in.readString();
        CreatedBy = in.readInt();
    }

    public static final Creator<ImageJsonBean> CREATOR = new Creator<ImageJsonBean>() {
        @Override
        public ImageJsonBean createFromParcel(Parcel in) {
            return new ImageJsonBean(in);
        }

        @Override
        public ImageJsonBean[] newArray(int size) {
            return new ImageJsonBean[size];
        }
    };

    public int getImageType() {
        return ImageType;
    }

    public void setImageType(int imageType) {
        ImageType = imageType;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ImageType);
        dest.writeString(ImagePath);
        dest.writeInt(CreatedBy);
    }

}
