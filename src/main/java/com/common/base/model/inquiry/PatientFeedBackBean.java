/*
 * Pairs an inquiry id with a FeedbackBean and makes the pair Parcelable: writeToParcel writes the
 * id and then the bean through Java serialization, and the Parcel constructor reads them back in
 * that same order, which must match.
 */
package com.common.base.model.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientFeedBackBean implements Parcelable {
    private String healthInquiryId;
    private FeedbackBean feedback;

    public PatientFeedBackBean() {}

    public FeedbackBean getFeedback() {
        return feedback;
    }

    public String getHealthInquiryId() {
        return healthInquiryId;
    }

    public void setFeedback(FeedbackBean feedback) {
        this.feedback = feedback;
    }

    public void setHealthInquiryId(String healthInquiryId) {
        this.healthInquiryId = healthInquiryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(healthInquiryId);
        // writeSerializable takes a Serializable, so FeedbackBean must implement that interface.
        parcel.writeSerializable(feedback);
    }

    protected PatientFeedBackBean(Parcel p){
        healthInquiryId = p.readString();
        feedback = (FeedbackBean) p.readSerializable();
    }

    /**
     * Android rebuilds instances from a Parcel through this public static field; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<PatientFeedBackBean> CREATOR = new Creator<PatientFeedBackBean>() {
        @Override
        public PatientFeedBackBean createFromParcel(Parcel parcel) {
            return new PatientFeedBackBean(parcel);
        }

        @Override
        public PatientFeedBackBean[] newArray(int i) {
            return new PatientFeedBackBean[i];
        }
    };


}
