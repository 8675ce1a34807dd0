/*
 * Holds a user's account settings (name, email, recording flags, plan id, zcode, password and
 * system user type) and makes them Parcelable, so they can be passed between Android components.
 * writeToParcel and the Parcel constructor handle the same eleven fields in the same order. This
 * matters because a Parcel is read by position: adding or moving a field on one side only would
 * shift every later value. The USER_TYPE constants are strings, kept apart from the int usertype
 * field.
 */
package com.common.base.model.meeting;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhumuUserInfoBean implements Parcelable {
    /**
     * APP用户
     */
    public static final String USER_TYPE_NORMAL = "NORMAL";
    public static final String USER_TYPE_MARK = "MARK";
    /**
     * 虚拟用户类型
     */
    public static final String USER_TYPE_VIRTUAL = "VIRTUAL";
    public String username;
    public String email;
    public int usertype;
    public boolean cloudrecording;
    public boolean autolocalrecording;
    public boolean autocloudrecording;
    public String planid;
    public String zcode;
    public String zhumuPassword;
    public String systemUserType;
    public boolean isNormal;

    /**
     * Returning 0 declares that no special objects such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.email);
        dest.writeInt(this.usertype);
        // Each boolean travels as one byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.cloudrecording ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autolocalrecording ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autocloudrecording ? (byte) 1 : (byte) 0);
        dest.writeString(this.planid);
        dest.writeString(this.zcode);
        dest.writeString(this.zhumuPassword);
        dest.writeString(this.systemUserType);
        dest.writeByte(this.isNormal ? (byte) 1 : (byte) 0);
    }

    public ZhumuUserInfoBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; the booleans are rebuilt with
     * readByte() != 0.
     */
    protected ZhumuUserInfoBean(Parcel in) {
        this.username = in.readString();
        this.email = in.readString();
        this.usertype = in.readInt();
        this.cloudrecording = in.readByte() != 0;
        this.autolocalrecording = in.readByte() != 0;
        this.autocloudrecording = in.readByte() != 0;
        this.planid = in.readString();
        this.zcode = in.readString();
        this.zhumuPassword = in.readString();
        this.systemUserType = in.readString();
        this.isNormal = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism uses this static CREATOR to rebuild instances and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<ZhumuUserInfoBean> CREATOR = new Parcelable
            .Creator<ZhumuUserInfoBean>() {
        @Override
        public ZhumuUserInfoBean createFromParcel(Parcel source) {
            return new ZhumuUserInfoBean(source);
        }

        @Override
        public ZhumuUserInfoBean[] newArray(int size) {
            return new ZhumuUserInfoBean[size];
        }
    };
}
