/*
 * Carries a case id and a price as a Parcelable request body, flattened as one string followed by
 * one double.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishBody implements Parcelable {
    public String caseId;
    public double price;

    /**
     * Leaves caseId null and price at 0.0 until the public fields are assigned.
     */
    public PublishBody() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.caseId);
        dest.writeDouble(this.price);
    }

    /**
     * Reads caseId and then price, which must stay in the same order as writeToParcel.
     */
    protected PublishBody(Parcel in) {
        this.caseId = in.readString();
        this.price = in.readDouble();
    }

    public static final Parcelable.Creator<PublishBody> CREATOR = new Parcelable.Creator<PublishBody>() {
        @Override
        public PublishBody createFromParcel(Parcel source) {
            return new PublishBody(source);
        }

        @Override
        public PublishBody[] newArray(int size) {
            return new PublishBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
