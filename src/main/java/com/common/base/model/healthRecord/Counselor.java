/*
 * Describes a counselor linked to a user, with identity, timestamps, relation status, IM target,
 * profile data and list fields. It adapts them to the shared ICommonDoctor view so doctor-style
 * screens can render a counselor. The getCommon accessors map onto the private fields, with userId
 * serving as the common id and fixed values returned for influence and chief display.
 * writeToParcel and the protected constructor must list fields in the same order, because Parcel
 * reads are positional.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.ICommonDoctor;

import java.util.List;

//顾问人
public class Counselor implements Parcelable, ICommonDoctor {
    /**
     * Primitive long, so an id that was never set reads as 0 rather than null, and it is written
     * with writeLong.
     */
    private long id;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 用于判断用户是哪个顾问人
     */
    private String consultantId;

    /**
     * 创建时间
     */
    private String createdTime;

    /**
     * 更新时间
     */
    private String updatedTime;

    private String relationStatus;

    private String imTargetId;
    private String name;
    private String hospitalName;
    private String profileImage;
    private List<String> tags;
    private List<String> medicalSubjectNames;

    public boolean check;

    private List<String> skilledDiseases;
    private String jobTitle;
    private String gender;

    public String getConsultantId() {
        return this.consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHospitalName() {
        return this.hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImTargetId() {
        return this.imTargetId;
    }

    public void setImTargetId(String imTargetId) {
        this.imTargetId = imTargetId;
    }

    /**
     * getJobTitle is the only plain field getter marked as an interface override here; the other
     * ICommonDoctor values come from the getCommon methods further down.
     */
    @Override
    public String getJobTitle() {
        return this.jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public List<String> getMedicalSubjectNames() {
        return this.medicalSubjectNames;
    }

    public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
        this.medicalSubjectNames = medicalSubjectNames;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getRelationStatus() {
        return this.relationStatus;
    }

    public void setRelationStatus(String relationStatus) {
        this.relationStatus = relationStatus;
    }

    public List<String> getSkilledDiseases() {
        return this.skilledDiseases;
    }

    public void setSkilledDiseases(List<String> skilledDiseases) {
        this.skilledDiseases = skilledDiseases;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getUpdatedTime() {
        return this.updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as a long, then nine strings, three string lists, then jobTitle and
        // gender. The constructor consumes them in exactly this sequence, so reordering either
        // side shifts every later value into the wrong field.
        dest.writeLong(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.consultantId);
        dest.writeString(this.createdTime);
        dest.writeString(this.updatedTime);
        dest.writeString(this.relationStatus);
        dest.writeString(this.imTargetId);
        dest.writeString(this.name);
        dest.writeString(this.hospitalName);
        dest.writeString(this.profileImage);
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList in the constructor gives back null or a new ArrayList to match.
        dest.writeStringList(this.tags);
        dest.writeStringList(this.medicalSubjectNames);
        dest.writeStringList(this.skilledDiseases);
        dest.writeString(this.jobTitle);
        dest.writeString(this.gender);
    }

    public Counselor() {
    }

    /**
     * Mirrors writeToParcel step for step. Swapping, for example, the reads of name and
     * hospitalName would not fail but would silently exchange the two values.
     */
    protected Counselor(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readString();
        this.consultantId = in.readString();
        this.createdTime = in.readString();
        this.updatedTime = in.readString();
        this.relationStatus = in.readString();
        this.imTargetId = in.readString();
        this.name = in.readString();
        this.hospitalName = in.readString();
        this.profileImage = in.readString();
        this.tags = in.createStringArrayList();
        this.medicalSubjectNames = in.createStringArrayList();
        this.skilledDiseases = in.createStringArrayList();
        this.jobTitle = in.readString();
        this.gender = in.readString();
    }

    public static final Parcelable.Creator<Counselor> CREATOR = new Parcelable.Creator<Counselor>() {
        @Override
        public Counselor createFromParcel(Parcel source) {
            return new Counselor(source);
        }

        @Override
        public Counselor[] newArray(int size) {
            return new Counselor[size];
        }
    };

    /**
     * The common id is userId, not the numeric id or consultantId, so code working through
     * ICommonDoctor identifies a counselor by its user.
     */
    @Override
    public String getCommonId() {
        return userId;
    }

    @Override
    public String getCommonName() {
        return name;
    }

    @Override
    public String getCommonAbsProfileImage() {
        return profileImage;
    }

    @Override
    public String getCommonHospitalName() {
        return hospitalName;
    }

    @Override
    public List<String> getCommonSkilledDiseases() {
        return skilledDiseases;
    }

    @Override
    public List<String> getCommonMedicalSubjectNames() {
        return medicalSubjectNames;
    }

    @Override
    public List<String> getCommonTags() {
        return tags;
    }

    /**
     * Always null, so callers of getInfluenceTotal must handle a missing value for counselors.
     */
    @Override
    public Integer getInfluenceTotal() {
        return null;
    }

    /**
     * Always false, so the chief marker is never shown for a counselor.
     */
    @Override
    public boolean showChief() {
        return false;
    }
}
