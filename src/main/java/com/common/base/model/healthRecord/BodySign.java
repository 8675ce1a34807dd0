/*
 * Holds one body-sign tag, made of a name plus selected and customer flags. The TagItem accessors
 * let a tag widget show and toggle it, and Parcel support lets it pass between Android components.
 * writeToParcel and the Parcel constructor must handle the three fields in the same order.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.view.widget.tags.TagItem;

//体征
public class BodySign implements TagItem, Parcelable {
    public String name;
    public boolean isTagSelected;
    public boolean isTagCustomer;

    @Override
    public String getTagName() {
        return name;
    }

    @Override
    public boolean isTagCustomer() {
        return isTagCustomer;
    }

    @Override
    public boolean isTagSelected() {
        return isTagSelected;
    }

    @Override
    public void setIsTagSelected(boolean isAdd) {
        this.isTagSelected = isAdd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Each flag is written as one byte, 1 for true and 0 for false, and the constructor reads
        // any non-zero byte back as true.
        dest.writeByte(this.isTagSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTagCustomer ? (byte) 1 : (byte) 0);
    }

    public BodySign() {
    }

    protected BodySign(Parcel in) {
        this.name = in.readString();
        this.isTagSelected = in.readByte() != 0;
        this.isTagCustomer = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BodySign> CREATOR = new Parcelable.Creator<BodySign>() {
        @Override
        public BodySign createFromParcel(Parcel source) {
            return new BodySign(source);
        }

        @Override
        public BodySign[] newArray(int size) {
            return new BodySign[size];
        }
    };
}
