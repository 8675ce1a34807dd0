/*
 * Parcelable record for a treatment center that can be marked selected. writeToParcel writes it
 * field by field, and the protected constructor reads it back in the same order.
 */
package com.common.base.model.treatmentCenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TreatmentCenterInfo implements Parcelable {

    public String id;
    public int provinceCode;
    public String centerName;
    public String state;
    public boolean globalFlag;
    public boolean select;
    public String createdTime;
    public String createdBy;
    /**
     * A separate flag from select; both are parcelled at different positions, so neither can stand
     * in for the other.
     */
    public boolean isSelect;
    public List<String> medicalSubject;

    public TreatmentCenterInfo() {
    }

    protected TreatmentCenterInfo(Parcel in) {
        id = in.readString();
        provinceCode = in.readInt();
        centerName = in.readString();
        state = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        globalFlag = in.readByte() != 0;
        select = in.readByte() != 0;
        createdTime = in.readString();
        createdBy = in.readString();
        // medicalSubject is read before isSelect because writeToParcel writes it there, not in
        // declaration order; reordering either side alone would read list data as the flag. A null
        // list is written as a -1 length and comes back null; otherwise it comes back as a new
        // ArrayList.
        medicalSubject = in.createStringArrayList();
        isSelect = in.readByte() != 0;
    }

    public static final Creator<TreatmentCenterInfo> CREATOR = new Creator<TreatmentCenterInfo>() {
        @Override
        public TreatmentCenterInfo createFromParcel(Parcel in) {
            return new TreatmentCenterInfo(in);
        }

        @Override
        public TreatmentCenterInfo[] newArray(int size) {
            return new TreatmentCenterInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(provinceCode);
        dest.writeString(centerName);
        dest.writeString(state);
        dest.writeByte((byte) (globalFlag ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeString(createdTime);
        dest.writeString(createdBy);
        dest.writeStringList(medicalSubject);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
