/*
 * Carries an online exam's paper plus its answer tallies between Android components through
 * Parcelable. writeToParcel emits the nested ExaminationPaper first and then the three counts, and
 * the protected constructor reads them back in that same sequence. ExaminationPaper follows the
 * same write-then-read-in-order scheme for its own eight fields. The CREATOR fields are what the
 * framework looks up to rebuild either object.
 */
package com.common.base.model.treatmentCenter;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineTest implements Parcelable {

    public ExaminationPaper examinationPaper;
    public int rightExamCount;
    public int totalExamCount;
    public int answeredExamCount;//已经答题数目

    public OnlineTest() {
    }

    /**
     * Reads must follow writeToParcel exactly: paper, then rightExamCount, then totalExamCount,
     * then answeredExamCount.
     * Any other order shifts every later value.
     */
    protected OnlineTest(Parcel in) {
        // The ExaminationPaper class loader is passed so the framework can find that nested
        // class's CREATOR while unparcelling.
        examinationPaper = in.readParcelable(ExaminationPaper.class.getClassLoader());
        rightExamCount = in.readInt();
        totalExamCount = in.readInt();
        answeredExamCount = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR field; without it, rebuilding the object from
     * a Parcel fails at runtime.
     */
    public static final Creator<OnlineTest> CREATOR = new Creator<OnlineTest>() {
        @Override
        public OnlineTest createFromParcel(Parcel in) {
            return new OnlineTest(in);
        }

        @Override
        public OnlineTest[] newArray(int size) {
            return new OnlineTest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are forwarded, so the nested paper is written with the same parcelable flags
        // as this object.
        dest.writeParcelable(examinationPaper, flags);
        dest.writeInt(rightExamCount);
        dest.writeInt(totalExamCount);
        dest.writeInt(answeredExamCount);
    }

    public static class ExaminationPaper implements Parcelable {

        public String paperName;
        public long paperId;
        public String companyId;
        public String describe;
        public String status;
        public String branchCenterId;
        public String companyName;
        public String createdTime;


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the contract with ExaminationPaper(Parcel): paperId is the only
         * long, second in line, so moving it on one side alone would misalign every string read
         * after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.paperName);
            dest.writeLong(this.paperId);
            dest.writeString(this.companyId);
            dest.writeString(this.describe);
            dest.writeString(this.status);
            dest.writeString(this.branchCenterId);
            dest.writeString(this.companyName);
            dest.writeString(this.createdTime);
        }

        public ExaminationPaper() {
        }

        protected ExaminationPaper(Parcel in) {
            this.paperName = in.readString();
            this.paperId = in.readLong();
            this.companyId = in.readString();
            this.describe = in.readString();
            this.status = in.readString();
            this.branchCenterId = in.readString();
            this.companyName = in.readString();
            this.createdTime = in.readString();
        }

        public static final Creator<ExaminationPaper> CREATOR = new Creator<ExaminationPaper>() {
            @Override
            public ExaminationPaper createFromParcel(Parcel source) {
                return new ExaminationPaper(source);
            }

            @Override
            public ExaminationPaper[] newArray(int size) {
                return new ExaminationPaper[size];
            }
        };
    }



}
