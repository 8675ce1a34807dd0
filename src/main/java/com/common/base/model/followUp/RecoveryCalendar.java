/*
 * Carries one recovery-calendar entry between Android components by implementing Parcelable, with
 * two nested Parcelable beans for medication details and self-evaluation plans. Each type writes
 * its fields in writeToParcel and reads them back in a protected Parcel constructor reached
 * through its static CREATOR. The read order must therefore mirror the write order field by field.
 * MedicationBean also depends on SignMedicineResult.MedicationRecordBean.CREATOR for its record
 * list, so that class's parcel layout is part of this one.
 */
package com.common.base.model.followUp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description: 康复日程Bean
 */
public class RecoveryCalendar implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is an int id, a long, two strings, the medication list, three ints, four
        // strings, two flag bytes, then the plan list. Adding or reordering a write without the
        // same change to the matching read shifts every later value.
        dest.writeInt(this.id);
        dest.writeLong(this.medicalFollowUpId);
        dest.writeString(this.state);
        dest.writeString(this.medicationState);
        // writeTypedList writes the element count, then each element through its own
        // writeToParcel. A null list is recorded as such, so createTypedArrayList gives back null
        // rather than an empty list.
        dest.writeTypedList(this.medicationDetail);
        dest.writeInt(this.doctorFeedbackCount);
        dest.writeInt(this.patientFeedbackCount);
        dest.writeInt(this.medicationFollowUpPosition);
        dest.writeString(this.medicationFollowUpPositionDate);
        dest.writeString(this.medicationFollowUpPositionDateString);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedSelfEvaluation ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.selfEvaluationPlans);
    }

    /**
     * Per-medicine detail inside a calendar entry. The two counters are stored as given, and
     * nothing here checks takedMedicineCount against totalTakeMedicineCount.
     */
    public static class MedicationBean implements Parcelable {

        public int medicineId;
        public String medicineName;
        public String drugFrequency;
        public int totalTakeMedicineCount;
        public int takedMedicineCount;
        public List<SignMedicineResult.MedicationRecordBean> medicationRecord;

        public MedicationBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.medicineId);
            dest.writeString(this.medicineName);
            dest.writeString(this.drugFrequency);
            dest.writeInt(this.totalTakeMedicineCount);
            dest.writeInt(this.takedMedicineCount);
            dest.writeTypedList(this.medicationRecord);
        }

        protected MedicationBean(Parcel in) {
            this.medicineId = in.readInt();
            this.medicineName = in.readString();
            this.drugFrequency = in.readString();
            this.totalTakeMedicineCount = in.readInt();
            this.takedMedicineCount = in.readInt();
            // Records are read with SignMedicineResult.MedicationRecordBean.CREATOR, so a change
            // to that class's writeToParcel or constructor changes what this bean reads.
            this.medicationRecord = in.createTypedArrayList(SignMedicineResult.MedicationRecordBean.CREATOR);
        }

        public static final Creator<MedicationBean> CREATOR = new Creator<MedicationBean>() {
            @Override
            public MedicationBean createFromParcel(Parcel source) {
                return new MedicationBean(source);
            }

            @Override
            public MedicationBean[] newArray(int size) {
                return new MedicationBean[size];
            }
        };
    }

    /**
     * One scheduled self-evaluation step. The finish flag travels as a byte like the outer flags,
     * and the other five fields are written and read in the same order.
     */
    public static class SelfEvaluationPlanBean implements Parcelable {

        public long evaluationPosition;
        public long scaleId;
        public boolean finish;
        public long evaluationSummaryId;
        public long evaluationOffset;
        public String selfSclaeEvaulationTime;

        public SelfEvaluationPlanBean() {
        }

        /**
         * The outer constructor's createTypedArrayList uses this CREATOR to rebuild each plan in
         * the list.
         */
        public static final Creator<SelfEvaluationPlanBean> CREATOR = new Creator<SelfEvaluationPlanBean>() {
            @Override
            public SelfEvaluationPlanBean createFromParcel(Parcel source) {
                return new SelfEvaluationPlanBean(source);
            }

            @Override
            public SelfEvaluationPlanBean[] newArray(int size) {
                return new SelfEvaluationPlanBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.evaluationPosition);
            dest.writeLong(this.scaleId);
            dest.writeByte(this.finish ? (byte) 1 : (byte) 0);
            dest.writeLong(this.evaluationSummaryId);
            dest.writeLong(this.evaluationOffset);
            dest.writeString(this.selfSclaeEvaulationTime);
        }

        protected SelfEvaluationPlanBean(Parcel in) {
            this.evaluationPosition = in.readLong();
            this.scaleId = in.readLong();
            this.finish = in.readByte() != 0;
            this.evaluationSummaryId = in.readLong();
            this.evaluationOffset = in.readLong();
            this.selfSclaeEvaulationTime = in.readString();
        }
    }

    public int id;
    public long medicalFollowUpId;
    public String state;
    public String medicationState;
    public List<MedicationBean> medicationDetail;
    public int doctorFeedbackCount;
    public int patientFeedbackCount;
    public int medicationFollowUpPosition;
    public String medicationFollowUpPositionDate;
    public String medicationFollowUpPositionDateString;
    public String createTime;
    public String updateTime;
    public boolean isSelect;
    public boolean isNeedSelfEvaluation;
    public List<SelfEvaluationPlanBean> selfEvaluationPlans;

    public RecoveryCalendar() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, the first readInt
     * returns id and the following readLong returns medicalFollowUpId; swapping them would misread
     * the bytes.
     */
    protected RecoveryCalendar(Parcel in) {
        this.id = in.readInt();
        this.medicalFollowUpId = in.readLong();
        this.state = in.readString();
        this.medicationState = in.readString();
        // Rebuilt through MedicationBean.CREATOR, which in turn reads each medicine's records, so
        // unparceling nests three levels deep.
        this.medicationDetail = in.createTypedArrayList(MedicationBean.CREATOR);
        this.doctorFeedbackCount = in.readInt();
        this.patientFeedbackCount = in.readInt();
        this.medicationFollowUpPosition = in.readInt();
        this.medicationFollowUpPositionDate = in.readString();
        this.medicationFollowUpPositionDateString = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.isSelect = in.readByte() != 0;
        this.isNeedSelfEvaluation = in.readByte() != 0;
        this.selfEvaluationPlans = in.createTypedArrayList(SelfEvaluationPlanBean.CREATOR);
    }

    /**
     * Android finds this static field by name to rebuild entries. newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<RecoveryCalendar> CREATOR = new Creator<RecoveryCalendar>() {
        @Override
        public RecoveryCalendar createFromParcel(Parcel source) {
            return new RecoveryCalendar(source);
        }

        @Override
        public RecoveryCalendar[] newArray(int size) {
            return new RecoveryCalendar[size];
        }
    };
}
