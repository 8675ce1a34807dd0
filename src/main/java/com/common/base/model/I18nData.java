/*
 * Label and value string pair that can travel in a Parcel. writeToParcel writes label then value
 * and the Parcel constructor reads them back in that same order; swapping either side would
 * exchange the two fields.
 */
package com.common.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class I18nData implements Parcelable {

    public String label;
    public String value;

    /**
     * Leaves both fields null until they are assigned.
     */
    public I18nData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    protected I18nData(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<I18nData> CREATOR = new Parcelable.Creator<I18nData>() {
        @Override
        public I18nData createFromParcel(Parcel source) {
            return new I18nData(source);
        }

        @Override
        public I18nData[] newArray(int size) {
            return new I18nData[size];
        }
    };
}
