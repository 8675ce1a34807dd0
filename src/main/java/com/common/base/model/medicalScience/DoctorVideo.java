/*
 * Holds one video's id, name, image, synopsis, address and creation time, and moves them through
 * an Android Parcel. The parcel constructor must read the six fields in the same order
 * writeToParcel writes them: the int id first, then the five strings.
 */
package com.common.base.model.medicalScience;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorVideo implements Parcelable {
    public int id;

    public String videoName;
    public String videoImg;
    public String videoSynopsis;
    public String videoAddr;
    public String createTime;

    public DoctorVideo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing this order without changing the parcel constructor to match would make each value
     * read back into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.videoName);
        dest.writeString(this.videoImg);
        dest.writeString(this.videoSynopsis);
        dest.writeString(this.videoAddr);
        dest.writeString(this.createTime);
    }

    protected DoctorVideo(Parcel in) {
        this.id = in.readInt();
        this.videoName = in.readString();
        this.videoImg = in.readString();
        this.videoSynopsis = in.readString();
        this.videoAddr = in.readString();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<DoctorVideo> CREATOR = new Parcelable.Creator<DoctorVideo>() {
        @Override
        public DoctorVideo createFromParcel(Parcel source) {
            return new DoctorVideo(source);
        }

        @Override
        public DoctorVideo[] newArray(int size) {
            return new DoctorVideo[size];
        }
    };
}
