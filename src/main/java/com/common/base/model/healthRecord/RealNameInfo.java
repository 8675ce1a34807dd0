/*
 * Holds a person's name, ID card number, user id, gender with its label, and age with its unit,
 * and can be sent through an Android Parcel. The Parcel constructor and writeToParcel both use the
 * order gender, age, ageUnit, userId, name, idCardNo, genderLabel, which differs from the field
 * declaration order, so any new field must be added at the same position on both sides.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class RealNameInfo implements Parcelable {
    /**
     * Primitive int, so it is never null and is written with writeInt.
     */
    private int age;
    private String ageUnit;
    private String gender;
    private String genderLabel;
    private String idCardNo;
    private String name;
    private String userId;

    /**
     * Reads in the exact order writeToParcel writes; swapping two string reads would silently swap
     * their values rather than fail.
     */
    protected RealNameInfo(Parcel in) {
        gender = in.readString();
        age = in.readInt();
        ageUnit = in.readString();
        userId = in.readString();
        name = in.readString();
        idCardNo = in.readString();
        genderLabel = in.readString();
    }

    public int getAge() {
        return age;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderLabel() {
        return genderLabel;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderLabel(String genderLabel) {
        this.genderLabel = genderLabel;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<RealNameInfo> CREATOR = new Creator<RealNameInfo>() {
        @Override
        public RealNameInfo createFromParcel(Parcel in) {
            return new RealNameInfo(in);
        }

        @Override
        public RealNameInfo[] newArray(int size) {
            return new RealNameInfo[size];
        }
    };

    /**
     * Leaves age at 0 and every string null until the setters run.
     */
    public RealNameInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gender);
        dest.writeInt(age);
        dest.writeString(ageUnit);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(idCardNo);
        dest.writeString(genderLabel);
    }
}
