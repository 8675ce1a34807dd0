/*
 * Carries one doctor entry as mutable fields covering identity, workplace, title, level,
 * search-related values and two string lists. Private fields go through getters and setters that
 * store and return values as given, with no checks or derived values. Three more fields, price,
 * group and homeDoctor, are public with no accessors and are read and written directly.
 */
package com.common.base.model;

import java.util.List;

public class InquireDoctorBean {

    /**
     * Kept as a string, so any unit or formatting stays as supplied and nothing here treats it as
     * a number.
     */
    private String distance;
    private String gender;
    /**
     * A double here, and its getter and setter use the same type, so fractional scores are kept in
     * full.
     */
    private double hitScore;
    private String hospitalName;
    private String jobTitle;
    private int level;
    private String medicalBranchName;
    private String name;
    private String profileImage;
    /**
     * Primitive, so it starts false; it is read through isRecommendHomeDoctor, following the is
     * prefix for boolean getters.
     */
    private boolean recommendHomeDoctor;
    private String searchHit;
    private String skill;
    private String userId;
    private String userType;
    private String workUnit;
    /**
     * Both lists are stored and returned as the same reference, so changes through a list returned
     * by a getter show up in this object.
     */
    private List<String> skilledDiseases;
    private List<String> tags;
    /**
     * Public fields outside the getter/setter pairs; until assigned, price is 0.0, homeDoctor is
     * false and group is null.
     */
    public double price;
    public String group;
    public boolean homeDoctor;

    public String getDistance() {
        return distance;
    }

    public String getGender() {
        return gender;
    }

    public double getHitScore() {
        return hitScore;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getLevel() {
        return level;
    }

    public String getMedicalBranchName() {
        return medicalBranchName;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getSearchHit() {
        return searchHit;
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

    public String getWorkUnit() {
        return workUnit;
    }

    public boolean isRecommendHomeDoctor() {
        return recommendHomeDoctor;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHitScore(double hitScore) {
        this.hitScore = hitScore;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMedicalBranchName(String medicalBranchName) {
        this.medicalBranchName = medicalBranchName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRecommendHomeDoctor(boolean recommendHomeDoctor) {
        this.recommendHomeDoctor = recommendHomeDoctor;
    }

    public void setSearchHit(String searchHit) {
        this.searchHit = searchHit;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setSkilledDiseases(List<String> skilledDiseases) {
        this.skilledDiseases = skilledDiseases;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }
}
