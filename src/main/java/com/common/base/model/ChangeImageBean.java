/*
 * Pairs an image position with a replacement image URL and can be carried in a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order, int first and then the
 * string, because a Parcel is read back sequentially with no field names.
 */
package com.common.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeImageBean implements Parcelable {

    private int changePosition;
    private String changeUrl;

    public ChangeImageBean(int changePosition, String changeUrl) {
        this.changePosition = changePosition;
        this.changeUrl = changeUrl;
    }

    public int getChangePosition() {
        return changePosition;
    }

    public String getChangeUrl() {
        return changeUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reads in the protected constructor must match this order exactly; writing a new
        // field here needs the same read added there, in the same place.
        dest.writeInt(this.changePosition);
        dest.writeString(this.changeUrl);
    }

    protected ChangeImageBean(Parcel in) {
        this.changePosition = in.readInt();
        this.changeUrl = in.readString();
    }

    /**
     * Android looks this static field up by name to rebuild instances; newArray only allocates an
     * array of null slots.
     */
    public static final Parcelable.Creator<ChangeImageBean> CREATOR = new Parcelable.Creator<ChangeImageBean>() {
        @Override
        public ChangeImageBean createFromParcel(Parcel source) {
            return new ChangeImageBean(source);
        }

        @Override
        public ChangeImageBean[] newArray(int size) {
            return new ChangeImageBean[size];
        }
    };
}
