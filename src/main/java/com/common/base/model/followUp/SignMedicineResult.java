/*
 * Holds the result of signing in a medicine as a plain bean with public fields. The outer class is
 * not Parcelable, but its nested MedicationRecordBean is, and RecoveryCalendar.MedicationBean
 * reuses it.
 */
package com.common.base.model.followUp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description: 药品去签到结果Bean
 */
public class SignMedicineResult {

    public String createTime;
    public int medicineId;
    public String medicineName;
    public int id;
    public boolean medicationFinish;
    public int medicalFollowUpId;
    public int medicalFollowUpDailySummaryId;
    public String updateTime;
    public List<MedicationRecordBean> medicationRecord;

    /**
     * One sign-in record made of two time strings and an int count.
     */
    public static class MedicationRecordBean implements Parcelable {

        public String createTime;
        public int signCount;
        public String signTime;

        public MedicationRecordBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is createTime, signCount, signTime, and the Parcel constructor reads them
            // back in that order. Any change here also changes how RecoveryCalendar parcels its
            // medication records.
            dest.writeString(this.createTime);
            dest.writeInt(this.signCount);
            dest.writeString(this.signTime);
        }

        protected MedicationRecordBean(Parcel in) {
            this.createTime = in.readString();
            this.signCount = in.readInt();
            this.signTime = in.readString();
        }

        public static final Creator<MedicationRecordBean> CREATOR = new Creator<MedicationRecordBean>() {
            @Override
            public MedicationRecordBean createFromParcel(Parcel source) {
                return new MedicationRecordBean(source);
            }

            @Override
            public MedicationRecordBean[] newArray(int size) {
                return new MedicationRecordBean[size];
            }
        };
    }
}
