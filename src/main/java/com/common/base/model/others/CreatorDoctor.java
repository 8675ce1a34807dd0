/*
 * Holds one doctor profile as private fields with a getter and setter each, matching the keys in
 * the sample block. Values are stored as given: no setter checks or converts input, and the
 * getters for the three lists hand back the stored list itself, so changes made through a returned
 * list show up in this object. Fields left unset stay null, or 0 for the two long values.
 */
package com.common.base.model.others;

import java.util.List;

public class CreatorDoctor {
    /**
     * department : 院内科研
     * followedCount : 18
     * gender : MALE
     * honor : 皮肤科主任医师
     * hospitalName : 广东省人民医院研究
     * level : 3
     * medicalBranchName : 有机糖化学与生物学
     * medicalSubjectNames : ["生物科研","生物学"]
     * name : 医药研究
     * profileImage : fb0631a505b12a758444723bec13c7e7.jpeg
     * skill : 护理科，皮肤性病科，痤疮。护理学有机合成，糖类化学与生物学，糖类化学与生物学
     * skilledDiseases : ["护理学","痤疮"]
     * tags : ["一天八小时你脑子里除了名和利还是名和利~"]
     * userId : 24
     * userType : DOCTOR
     */

    private String department;
    /**
     * Stored as long, so counts above int range need no change here; the sample shows 18.
     */
    private long followedCount;
    private String gender;
    private String honor;
    private String hospitalName;
    /**
     * Numeric level kept as long, 3 in the sample; no range is enforced.
     */
    private long level;
    private String medicalBranchName;
    private String name;
    //医学标签
    private List<String> medicalSubjectNames;
    private String profileImage;
    /**
     * Free-text skill description, separate from the skilledDiseases list; nothing here keeps the
     * two in sync.
     */
    private String skill;
    private List<String> skilledDiseases;
    //作者标签
    private List<String> tags;
    /**
     * Kept as a String even though the sample shows a number, so compare it as text, for example
     * "24", not as an integer.
     */
    private String userId;
    private String userType;

    public String getDepartment() {
        return department;
    }

    public long getFollowedCount() {
        return followedCount;
    }

    public String getGender() {
        return gender;
    }

    public String getHonor() {
        return honor;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public long getLevel() {
        return level;
    }

    public String getMedicalBranchName() {
        return medicalBranchName;
    }

    /**
     * Returns the stored list, not a copy; null until a list is set.
     */
    public List<String> getMedicalSubjectNames() {
        return medicalSubjectNames;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getSkill() {
        return skill;
    }

    public List<String> getSkilledDiseases() {
        return skilledDiseases;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setFollowedCount(long followedCount) {
        this.followedCount = followedCount;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setMedicalBranchName(String medicalBranchName) {
        this.medicalBranchName = medicalBranchName;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change this object.
     */
    public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
        this.medicalSubjectNames = medicalSubjectNames;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setSkilledDiseases(List<String> skilledDiseases) {
        this.skilledDiseases = skilledDiseases;
    }

    /**
     * Same reference rule as the other list setters: the given list is stored, not copied.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
