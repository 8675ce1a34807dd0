/*
 * Carries one doctor entry with the same private fields and the same public price, group and
 * homeDoctor as InquireDoctorBean, plus three extra public flags: healthConsultant, hasHomeDcotor
 * and check. Private fields go through plain getters and setters that store and return values
 * unchanged, and the public ones are read and written directly. hitScore is an int here rather
 * than a double, so values do not carry over between the two classes without conversion.
 */
package com.common.base.model;

import java.util.List;

public class MyInquireDoctorBean {

    private String distance;
    private String gender;
    /**
     * An int, so moving a score from InquireDoctorBean's double needs an explicit cast that drops
     * the fraction: 3.7 becomes 3.
     */
    private int hitScore;
    private String hospitalName;
    private String jobTitle;
    private int level;
    private String medicalBranchName;
    private String name;
    private String profileImage;
    private boolean recommendHomeDoctor;
    private String searchHit;
    private String skill;
    private String userId;
    private String userType;
    private String workUnit;
    private List<String> skilledDiseases;
    private List<String> tags;
    public double price;
    /**
     * Public with no accessor and no initializer, so it starts false until assigned.
     */
    public boolean healthConsultant;
    public String group;
    public boolean homeDoctor;
    /**
     * The only field with an initializer: it starts true, while every other boolean field in the
     * class starts false.
     */
    public boolean hasHomeDcotor = true;
    /**
     * No accessor and no method here reads or changes it, so it holds only what callers assign
     * directly; it starts false.
     */
    public boolean check;

    public String getDistance() {
        return distance;
    }

    public String getGender() {
        return gender;
    }

    public int getHitScore() {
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

    /**
     * Takes an int to match the field, so a caller with a double score must convert it first.
     */
    public void setHitScore(int hitScore) {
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
