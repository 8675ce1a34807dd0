/*
 * Wraps one case summary, CaseDTO, so it can pass between Android components as a Parcelable. The
 * outer object's only constructor reads from a parcel, and it writes and reads nothing but the
 * nested object. CaseDTO is either rebuilt from a parcel or built as a sample from an integer, and
 * its read and write orders must match field for field.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import com.galbetra.android.lib.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseSimpleDetail implements Parcelable {

    public CaseDTO caseDTO;

    public static class CaseDTO implements Parcelable {
        public List<String> diseaseNames;
        public String gender;
        public String ageUnit;
        public String createdTime;
        public String id;
        public int age;


        /**
         * Reads in exactly writeToParcel's order: the string list, then four strings, then the int
         * age.
         */
        public CaseDTO(Parcel in) {
            this.diseaseNames = in.createStringArrayList();
            this.gender = in.readString();
            this.ageUnit = in.readString();
            this.createdTime = in.readString();
            this.id = in.readString();
            this.age = in.readInt();

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.diseaseNames);
            dest.writeString(this.gender);
            dest.writeString(this.ageUnit);
            dest.writeString(this.createdTime);
            dest.writeString(this.id);
            dest.writeInt(this.age);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CaseDTO> CREATOR = new Creator<CaseDTO>() {
            @Override
            public CaseDTO createFromParcel(Parcel in) {
                return new CaseDTO(in);
            }

            @Override
            public CaseDTO[] newArray(int size) {
                return new CaseDTO[size];
            }
        };

        /**
         * Builds a sample record: one disease name with the integer appended, gender by parity,
         * the current UTC time, and age = id + 20, so 5 gives FEMALE with age 25. The id and
         * ageUnit fields stay null.
         */
        public CaseDTO(int id){
          List<String> disesNameList=new ArrayList<>();
          disesNameList.add("非fdaf典"+id);
          this.diseaseNames =disesNameList;
           // Java's remainder keeps the sign, so a negative odd value such as -3 gives -1 here and
           // takes the MALE branch.
           if(id%2==1){
               this.gender="FEMALE";
           }else {
               this.gender="MALE";
           }
           this.createdTime= DateUtils.getCurrentUtcTime();
          this.age=id+20;
        }
    }


    /**
     * readParcelable needs CaseDTO's class loader to find its CREATOR; a null caseDTO written by
     * writeParcelable reads back as null.
     */
    protected CaseSimpleDetail(Parcel in) {
        this.caseDTO = in.readParcelable(CaseDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.caseDTO, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaseSimpleDetail> CREATOR = new Creator<CaseSimpleDetail>() {
        @Override
        public CaseSimpleDetail createFromParcel(Parcel in) {
            return new CaseSimpleDetail(in);
        }

        @Override
        public CaseSimpleDetail[] newArray(int size) {
            return new CaseSimpleDetail[size];
        }
    };
}
