/*
 * Carries one hospital record and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens all twenty fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order with the same types. The two sides must stay
 * in step: reordering or adding a field on one side only shifts every later read onto the wrong
 * field.
 */
package com.common.base.model.msl;

import android.os.Parcel;
import android.os.Parcelable;

public class MslHospitalInfo  implements Parcelable {

    public String id;
    public String name;
    public String alias;
    public String content;
    public String province;
    public String address;
    public String city;
    public String area;
    public String level;
    public int grade;
    public String phone;
    public int cityCode;
    public int districtCode;
    public boolean isActive;
    public int provinceCode;
    public int version;
    public String position;
    public String createTime;
    public String updateTime;
    public boolean signedHospital;


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.alias);
        dest.writeString(this.content);
        dest.writeString(this.province);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.level);
        dest.writeInt(this.grade);
        dest.writeString(this.phone);
        dest.writeInt(this.cityCode);
        dest.writeInt(this.districtCode);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.provinceCode);
        dest.writeInt(this.version);
        dest.writeString(this.position);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeByte(this.signedHospital ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default: null strings, 0 ints, false flags.
     */
    public MslHospitalInfo() {
    }

    /**
     * Must read in exactly the writeToParcel order; a null string written there comes back as null
     * here.
     */
    protected MslHospitalInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.alias = in.readString();
        this.content = in.readString();
        this.province = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.level = in.readString();
        this.grade = in.readInt();
        this.phone = in.readString();
        this.cityCode = in.readInt();
        this.districtCode = in.readInt();
        // Any nonzero byte reads as true, so isActive true is written as 1 and comes back true.
        this.isActive = in.readByte() != 0;
        this.provinceCode = in.readInt();
        this.version = in.readInt();
        this.position = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.signedHospital = in.readByte() != 0;
    }

    /**
     * Android looks up this public static final CREATOR to rebuild instances; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<MslHospitalInfo> CREATOR = new Creator<MslHospitalInfo>() {
        @Override
        public MslHospitalInfo createFromParcel(Parcel source) {
            return new MslHospitalInfo(source);
        }

        @Override
        public MslHospitalInfo[] newArray(int size) {
            return new MslHospitalInfo[size];
        }
    };
}
