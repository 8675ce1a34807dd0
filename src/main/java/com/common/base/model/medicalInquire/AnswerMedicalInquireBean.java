/*
 * Carries one reply to a medical inquiry (content, id, main point, creation time and author) and
 * moves it between Android components as a Parcelable. The author is a CreatedByBean written as a
 * nested Parcelable, so both classes' write and read orders must stay matched.
 */
package com.common.base.model.medicalInquire;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 回复医疗咨询的数据
 */

public class AnswerMedicalInquireBean implements Parcelable {
    public String content;

    public long id;
    public String mainPoint;
    public String createdTime;
    public CreatedByBean createdBy;

    /**
     * Leaves createdTime and createdBy null; Parcel writes and reads both back as null.
     */
    public AnswerMedicalInquireBean(String content, long id, String mainPoint) {
        this.content = content;
        this.id = id;
        this.mainPoint = mainPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; swapping two writes of the same
     * type silently swaps their values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeLong(this.id);
        dest.writeString(this.mainPoint);
        dest.writeString(this.createdTime);
        dest.writeParcelable(this.createdBy, flags);
    }

    protected AnswerMedicalInquireBean(Parcel in) {
        this.content = in.readString();
        this.id = in.readLong();
        this.mainPoint = in.readString();
        this.createdTime = in.readString();
        // CreatedByBean's class loader is passed so the nested parcelable's class can be found
        // when reading.
        this.createdBy = in.readParcelable(CreatedByBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AnswerMedicalInquireBean> CREATOR = new Parcelable.Creator<AnswerMedicalInquireBean>() {
        @Override
        public AnswerMedicalInquireBean createFromParcel(Parcel source) {
            return new AnswerMedicalInquireBean(source);
        }

        @Override
        public AnswerMedicalInquireBean[] newArray(int size) {
            return new AnswerMedicalInquireBean[size];
        }
    };
}
