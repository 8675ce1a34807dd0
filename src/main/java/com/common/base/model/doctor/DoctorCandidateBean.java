/*
 * Holds one doctor entry from a search-candidate result and exposes it to shared doctor views
 * through ICommonDoctor. The setters fill the fields. The ICommon getters then serve the
 * highlighted name, hospital name and skilled diseases, while the plain getters return the raw
 * values. getTestData builds a partly filled sample, with every other field left null or zero.
 */
package com.common.base.model.doctor;

import com.common.base.model.ICommonDoctor;

import java.util.ArrayList;
import java.util.List;

public class DoctorCandidateBean implements ICommonDoctor {

    private int         level;
    private String      classifier;
    private String      profileImage;
    private String      jobTitle;
    private String      userId;
    private String      hospitalName;
    private String      name;
    private String      searchHit;
    private String      userType;//医生分类
    private List<String> skilledDiseases;
    private List<String> tags;
    private String          medicalBranchName;
    // 高亮字段
    private String       nameHighLight;
    /**
     * getCommonHospitalName returns this highlighted name rather than hospitalName, so a bean with
     * only the plain name set shows null through the shared interface.
     */
    private String       hospitalNameHighLight;
    private List<String> skilledDiseasesHighLight;
    private String       skill;
    private String       distance;
    private String       gender;
    /**
     * Boxed, so it stays null until set, unlike level, which starts at 0.
     */
    private Integer      influenceTotal;

    /**
     * Sets only search hit, name, user type and hospital name. nameHighLight and
     * hospitalNameHighLight stay null, so getCommonName and getCommonHospitalName return null for
     * this sample.
     */
    public static DoctorCandidateBean getTestData() {
        DoctorCandidateBean doctorCandidateBean = new DoctorCandidateBean();
        doctorCandidateBean.setSearchHit("HintHintHintHintHintHintHintHintHintHintHintHintHintHint");
        doctorCandidateBean.setName("鲁医生");
        doctorCandidateBean.setUserType("CERTIFIED_DOCTOR");
        doctorCandidateBean.setHospitalName("天津南开医院");
        return doctorCandidateBean;
    }

    public String getClassifier() {
        return classifier;
    }

    @Override
    public String getCommonAbsProfileImage() {
        return profileImage;
    }

    @Override
    public String getCommonHospitalName() {
        return hospitalNameHighLight;
    }

    @Override
    public String getCommonId() {
        return userId;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public List<String> getCommonMedicalSubjectNames() {
        // Builds a new one-element list on every call, so a caller may change it without touching
        // this bean. When medicalBranchName is unset the list still has size 1 and holds null.
        List<String> list = new ArrayList<>();
        list.add(medicalBranchName);
        return list;
    }

    @Override
    public String getCommonName() {
        // Returns the highlighted name, not name, so nameHighLight must be set for the shared
        // views to show a name.
        return nameHighLight;
    }

    @Override
    public List<String> getCommonSkilledDiseases() {
        // Returns the stored highlighted list itself, so changes made through the result are
        // visible in this bean.
        return skilledDiseasesHighLight;
    }

    @Override
    public List<String> getCommonTags() {
        return tags;
    }

    public String getDistance() {
        return distance;
    }

    public String getGender() {
        return gender;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalNameHighLight() {
        return hospitalNameHighLight;
    }

    @Override
    public Integer getInfluenceTotal() {
        return influenceTotal;
    }

    @Override
    public String getJobTitle() {
        return jobTitle;
    }

    public String getMedicalBranchName() {
        return medicalBranchName;
    }

    public String getName() {
        return name;
    }

    public String getNameHighLight() {
        return nameHighLight;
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

    public List<String> getSkilledDiseasesHighLight() {
        return skilledDiseasesHighLight;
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

    public void setClassifier(String classifier) {
        this.classifier = classifier;
    }


    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalNameHighLight(String hospitalNameHighLight) {
        this.hospitalNameHighLight = hospitalNameHighLight;
    }

    @Override
    public boolean showChief() {
        // Always false for search candidates, whatever level or jobTitle hold.
        return false;
    }

    public void setInfluenceTotal(Integer influenceTotal) {
        this.influenceTotal = influenceTotal;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }


    public void setLevel(int  level) {
        this.level = level;
    }

    public void setMedicalBranchName(String medicalBranchName) {
        this.medicalBranchName = medicalBranchName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHighLight(String nameHighLight) {
        this.nameHighLight = nameHighLight;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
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

    public void setSkilledDiseasesHighLight(List<String> skilledDiseasesHighLight) {
        this.skilledDiseasesHighLight = skilledDiseasesHighLight;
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

}
