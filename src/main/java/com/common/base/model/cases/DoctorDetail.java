/*
 * Holds a doctor's profile and serves it through two views: getters and setters for every field,
 * and the ICommonDoctor methods, which map shared names onto these fields. It is Parcelable and
 * writes all fourteen fields in a fixed order, which the parcel constructor reads back one for
 * one.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.ICommonDoctor;

import java.util.List;

public class DoctorDetail implements Parcelable , ICommonDoctor {


    private String userId;
    private String userType;

    private String name;
    private String gender;
    private String profileImage;
    private String jobTitle;
    private String medicalBranchName;
    private String hospitalName;
    private String skill;
    private String classifier;
    private List<String> tags;
    private int level;
    private String userName;
    private List<String> skilledDiseases;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * Its getter sits with the ICommonDoctor methods below, because getJobTitle is part of that
     * interface.
     */
    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getMedicalBranchName() {
        return medicalBranchName;
    }

    public void setMedicalBranchName(String medicalBranchName) {
        this.medicalBranchName = medicalBranchName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getClassifier() {
        return classifier;
    }

    public void setClassifier(String classifier) {
        this.classifier = classifier;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<String> getSkilledDiseases() {
        return skilledDiseases;
    }

    public void setSkilledDiseases(List<String> skilledDiseases) {
        this.skilledDiseases = skilledDiseases;
    }

    /**
     * The common name comes from name, not userName; the two are stored separately.
     */
    @Override
    public String getCommonName() {
        return name;
    }

    @Override
    public String getCommonAbsProfileImage() {
        return profileImage;
    }

    /**
     * The interface id is userId, and the hospital name, tags and skilled diseases come straight
     * from their fields.
     */
    @Override
    public String getCommonId() {
        return userId;
    }

    @Override
    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * Null for every instance, because this class keeps no medical subject list; callers of the
     * interface must handle null.
     */
    @Override
    public List<String> getCommonMedicalSubjectNames() {
        return null;
    }

    @Override
    public List<String> getCommonSkilledDiseases() {
        return skilledDiseases;
    }

    @Override
    public List<String> getCommonTags() {
        return tags;
    }

    @Override
    public String getCommonHospitalName() {
        return hospitalName;
    }

    /**
     * Fixed at false for every instance; no field feeds it.
     */
    @Override
    public boolean showChief() {
        return false;
    }

    /**
     * Returns null rather than zero, because no influence value is stored.
     */
    @Override
    public Integer getInfluenceTotal() {
        return null;
    }

    public DoctorDetail() {
    }

    /**
     * Sets only the name; every other field stays null or 0.
     */
    public DoctorDetail(String name){
        this.name=name;
    }

    /**
     * Leaves userType, gender, jobTitle, medicalBranchName, skill, classifier and userName null
     * and level at 0.
     */
    public DoctorDetail(String userId, String name, String profileImage, String hospitalName, List<String> skilledDiseases, List<String> tags) {
        this.userId = userId;
        this.name = name;
        this.profileImage = profileImage;
        this.hospitalName = hospitalName;
        this.skilledDiseases = skilledDiseases;
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. Changing it without the same change in the parcel
        // constructor shifts every later field.
        dest.writeString(this.userId);
        dest.writeString(this.userType);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.profileImage);
        dest.writeString(this.jobTitle);
        dest.writeString(this.medicalBranchName);
        dest.writeString(this.hospitalName);
        dest.writeString(this.skill);
        dest.writeString(this.classifier);
        // Lists are written with a length prefix, and a null list comes back null from
        // createStringArrayList.
        dest.writeStringList(this.tags);
        dest.writeInt(this.level);
        dest.writeString(this.userName);
        dest.writeStringList(this.skilledDiseases);
    }

    /**
     * Reads each value in writeToParcel's order. tags and skilledDiseases come back as new
     * ArrayLists.
     */
    protected DoctorDetail(Parcel in) {
        this.userId = in.readString();
        this.userType = in.readString();
        this.name = in.readString();
        this.gender = in.readString();
        this.profileImage = in.readString();
        this.jobTitle = in.readString();
        this.medicalBranchName = in.readString();
        this.hospitalName = in.readString();
        this.skill = in.readString();
        this.classifier = in.readString();
        this.tags = in.createStringArrayList();
        this.level = in.readInt();
        this.userName = in.readString();
        this.skilledDiseases = in.createStringArrayList();
    }

    public static final Creator<DoctorDetail> CREATOR = new Creator<DoctorDetail>() {
        @Override
        public DoctorDetail createFromParcel(Parcel source) {
            return new DoctorDetail(source);
        }

        @Override
        public DoctorDetail[] newArray(int size) {
            return new DoctorDetail[size];
        }
    };
}
