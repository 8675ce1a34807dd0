/*
 * Carries one selectable case summary and makes it Parcelable. The parcel order is caseId,
 * patientGender, patientAge, ageUnit, diseaseNames, patientAddress, which differs from the
 * declaration order; writeToParcel and the Parcel constructor must keep that shared order.
 */
package com.common.base.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AcademicSelectCase implements Parcelable{

    /**
     * caseId : 20181122ee2b713c02f8477eb287688ba80f22ce  病例ID
     * patientGender : FEMALE  病例性别:FEMALE 女; MALE 男
     * patientAge : 3   病例年龄
     * ageUnit : YEAR   年级单位
     * diseaseNames : [翻天]  疾病列表
     * patientAddress : desc  病例描述
     */

    public String caseId;
    public String patientGender;
    public int patientAge;
    public String ageUnit;
    public String patientAddress;
    public List<String> diseaseNames;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.caseId);
        dest.writeString(this.patientGender);
        dest.writeInt(this.patientAge);
        dest.writeString(this.ageUnit);
        // The list goes out before patientAddress; writeStringList records a null list so that
        // createStringArrayList returns null again on the other side.
        dest.writeStringList(this.diseaseNames);
        dest.writeString(this.patientAddress);
    }

    public AcademicSelectCase() {
    }

    protected AcademicSelectCase(Parcel in) {
        this.caseId = in.readString();
        this.patientGender = in.readString();
        this.patientAge = in.readInt();
        this.ageUnit = in.readString();
        // Builds a new ArrayList from the parcel, so the rebuilt object never shares a list with
        // the sender.
        this.diseaseNames = in.createStringArrayList();
        this.patientAddress = in.readString();
    }

    public static final Parcelable.Creator<AcademicSelectCase> CREATOR = new Parcelable.Creator<AcademicSelectCase>() {
        @Override
        public AcademicSelectCase createFromParcel(Parcel source) {
            return new AcademicSelectCase(source);
        }

        @Override
        public AcademicSelectCase[] newArray(int size) {
            return new AcademicSelectCase[size];
        }
    };
}
