/*
 * Models one disease entry as a plain data holder that can move between Android components as a
 * Parcel, through Java serialization, and into search lists, where getSearchName supplies the
 * disease name. The parcel constructor and writeToParcel handle every one of the sixteen instance
 * fields in the same order, so a field added to one must go in at the same position in the other.
 * Equality and hashing use a narrower set of nine fields, leaving out the highlight text, the
 * selection state and the flags.
 */
package com.common.base.model.medicalScience;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.cases.ISearchList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and also reachable through getters and setters; both routes read and change
 * the same state.
 */
public class Disease implements Parcelable, Serializable, ISearchList {
    public String diseaseName;
    public String diseaseNameHighLight;
    public long id;
    public String department;
    public String diseaseDefinition;
    public String searchHit;
    public String diseaseDefinitionHighLight;
    public List<String> medicalBranchNames;
    public List<String> medicalSubjectNames;
    public List<String> medicalSubjectNamesHighLight;
    /**
     * Carried through parcels but ignored by equals and hashCode, so toggling selection never
     * changes how two entries compare or hash.
     */
    public boolean isSelected;

    public String branchCode; //疾病分类
    public String branchName; //疾病分类名称

    public boolean isCreate;             //是否创建的新疾病
    public boolean isCustomerDisease;    //是否是描述性诊断（描述性诊断属于自定义数据）
    public int showCategory;                 //0.疾病分类;1. 手术分类;

    /**
     * Returns the same shared CREATOR instance declared below.
     */
    public static Creator<Disease> getCREATOR() {
        return CREATOR;
    }

    /**
     * Builds one name-only Disease per string, keeping input order and duplicates; every other
     * field keeps its default, so id is 0. For ["A","A"] it returns two separate entries named A
     * that are equal under equals. A null list gives an empty, modifiable list rather than null.
     */
    public static List<Disease> stringList2DiseaseList(List<String> strlist) {
        List<Disease> result = new ArrayList<>();
        if (strlist == null) return result;
        for (String str : strlist) {
            Disease disease = new Disease();
            disease.setDiseaseName(str);
            result.add(disease);
        }
        return result;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public Disease() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reading one out of order would
     * shift every later value into the wrong field.
     */
    protected Disease(Parcel in) {
        searchHit = in.readString();
        diseaseDefinition = in.readString();
        diseaseDefinitionHighLight = in.readString();
        // With the platform Parcel, a list written as null comes back as null here rather than as
        // an empty list, so callers still need to check these lists.
        medicalBranchNames = in.createStringArrayList();
        medicalSubjectNames = in.createStringArrayList();
        medicalSubjectNamesHighLight = in.createStringArrayList();
        id = in.readLong();
        diseaseName = in.readString();
        diseaseNameHighLight = in.readString();
        branchName = in.readString();
        branchCode = in.readString();
        department = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isCreate = in.readByte() != 0;
        isCustomerDisease = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        showCategory = in.readInt();
    }

    /**
     * The write order here is the layout the parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchHit);
        dest.writeString(diseaseDefinition);
        dest.writeString(diseaseDefinitionHighLight);
        dest.writeStringList(medicalBranchNames);
        dest.writeStringList(medicalSubjectNames);
        dest.writeStringList(medicalSubjectNamesHighLight);
        dest.writeLong(id);
        dest.writeString(diseaseName);
        dest.writeString(diseaseNameHighLight);
        dest.writeString(branchName);
        dest.writeString(branchCode);
        dest.writeString(department);
        dest.writeByte((byte) (isCreate ? 1 : 0));
        dest.writeByte((byte) (isCustomerDisease ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(showCategory);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild single instances and typed arrays; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<Disease> CREATOR = new Creator<Disease>() {
        @Override
        public Disease createFromParcel(Parcel in) {
            return new Disease(in);
        }

        @Override
        public Disease[] newArray(int size) {
            return new Disease[size];
        }
    };


    @Override
    public String getSearchName() {
        return diseaseName;
    }

    /**
     * Two entries match only if they are of exactly the same class and agree on id, searchHit,
     * definition, both name lists, name, branch name, branch code and department, where a null
     * field matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Disease disease = (Disease) o;

        // The primitive id check runs first, so differing ids fail before any string or list
        // comparison.
        if (id != disease.id) return false;
        if (searchHit != null ? !searchHit.equals(disease.searchHit) : disease.searchHit != null)
            return false;
        if (diseaseDefinition != null ? !diseaseDefinition.equals(disease.diseaseDefinition) : disease.diseaseDefinition != null)
            return false;
        if (medicalBranchNames != null ? !medicalBranchNames.equals(disease.medicalBranchNames) : disease.medicalBranchNames != null)
            return false;
        if (medicalSubjectNames != null ? !medicalSubjectNames.equals(disease.medicalSubjectNames) : disease.medicalSubjectNames != null)
            return false;
        if (diseaseName != null ? !diseaseName.equals(disease.diseaseName) : disease.diseaseName != null)
            return false;
        if (branchName != null ? !branchName.equals(disease.branchName) : disease.branchName != null)
            return false;
        if (branchCode != null ? !branchCode.equals(disease.branchCode) : disease.branchCode != null)
            return false;
        return department != null ? department.equals(disease.department) : disease.department == null;

    }

    /**
     * Combines the same nine fields equals uses, each null counting as 0, with multiply-by-31
     * chaining, so entries that are equal always get the same hash.
     */
    @Override
    public int hashCode() {
        int result = searchHit != null ? searchHit.hashCode() : 0;
        result = 31 * result + (diseaseDefinition != null ? diseaseDefinition.hashCode() : 0);
        result = 31 * result + (medicalBranchNames != null ? medicalBranchNames.hashCode() : 0);
        result = 31 * result + (medicalSubjectNames != null ? medicalSubjectNames.hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XOR of its two halves; for id 0x100000005 the halves
        // 1 and 5 give 4.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (diseaseName != null ? diseaseName.hashCode() : 0);
        result = 31 * result + (branchName != null ? branchName.hashCode() : 0);
        result = 31 * result + (branchCode != null ? branchCode.hashCode() : 0);
        result = 31 * result + (department != null ? department.hashCode() : 0);
        return result;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDiseaseDefinition() {
        return diseaseDefinition;
    }

    public void setDiseaseDefinition(String diseaseDefinition) {
        this.diseaseDefinition = diseaseDefinition;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSearchHit() {
        return searchHit;
    }

    public void setSearchHit(String searchHit) {
        this.searchHit = searchHit;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this entry's equality
     * and hash.
     */
    public List<String> getMedicalBranchNames() {
        return medicalBranchNames;
    }

    public void setMedicalBranchNames(List<String> medicalBranchNames) {
        this.medicalBranchNames = medicalBranchNames;
    }

    public List<String> getMedicalSubjectNames() {
        return medicalSubjectNames;
    }

    public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
        this.medicalSubjectNames = medicalSubjectNames;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Disease(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    /**
     * Stores the given code as id, which equals and hashCode both use.
     */
    public Disease(String diseaseName, long diseaseCode) {
        this.diseaseName = diseaseName;
        this.id = diseaseCode;
    }
}
