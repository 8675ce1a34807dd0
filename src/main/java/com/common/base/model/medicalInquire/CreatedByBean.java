/*
 * Holds the basic profile of a medical inquiry's author (id, name, gender, avatar image and tags)
 * and parcels it for transfer between Android components. The write order userId, name, gender,
 * profileImage, tags must equal the read order in the Parcel constructor.
 */
package com.common.base.model.medicalInquire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 创建医疗咨询人的基本数据
 */

public class CreatedByBean implements Parcelable {

    public String gender;
    public String userId;
    public String name;
    public String profileImage;
    public List<String> tags;

    /**
     * Gender is not a parameter and stays null; the tags list is stored by reference, so later
     * changes to the caller's list show here.
     */
    public CreatedByBean(String userId, String name, String profileImage, List<String> tags) {
        this.userId = userId;
        this.name = name;
        this.profileImage = profileImage;
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.profileImage);
        dest.writeStringList(this.tags);
    }

    public CreatedByBean(Parcel in) {
        this.userId = in.readString();
        this.name = in.readString();
        this.gender = in.readString();
        this.profileImage = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null if a null list was
        // written.
        this.tags = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CreatedByBean> CREATOR = new Parcelable.Creator<CreatedByBean>() {
        @Override
        public CreatedByBean createFromParcel(Parcel source) {
            return new CreatedByBean(source);
        }

        @Override
        public CreatedByBean[] newArray(int size) {
            return new CreatedByBean[size];
        }
    };
}
