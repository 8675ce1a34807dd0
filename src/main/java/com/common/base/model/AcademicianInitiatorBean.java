/*
 * Stores one expert profile as private fields, each with a plain getter and setter and no logic,
 * checks or derived values. Flags are primitive booleans, descriptive data are strings, the two
 * timestamps are java.util.Date objects and the multi-valued data are lists of strings. Nothing
 * depends on call order: each getter returns whatever the last matching setter stored, or the Java
 * default when none ran.
 */
package com.common.base.model;

import java.util.Date;
import java.util.List;

public class AcademicianInitiatorBean {
    /**
     * Twelve primitive boolean flags follow; each defaults to false, so an unset flag reads the
     * same as one explicitly set to false.
     */
    private boolean academician;
    private boolean clinical;
    private boolean countryDoctor;
    private boolean healthLecture;
    private boolean initiator;
    private boolean medBrainTeam;
    private boolean platformExpert;
    private boolean priorityDistributeCase;
    private boolean qualificationIdentified;
    private boolean reEduBaseInvite;
    private boolean smoAdvisor;
    private boolean autoPassPatientsParticipation;
    private String achievement;
    private String achievementSummary;
    private String brief;
    private String college;
    /**
     * createdTime and updatedTime are java.util.Date rather than strings; both stay null until
     * set.
     */
    private Date createdTime;
    private String department;
    private String experience;
    private String gender;
    /**
     * group, level and healthManageTechnicianLevel are free strings; no code here restricts them
     * to a fixed set of values.
     */
    private String group;
    private String healthManageTechnicianLevel;
    private String honor;
    /**
     * hospitalId and hospitalName are stored separately, and nothing here keeps them matched; the
     * same holds for medicalBranchCode and medicalBranchName.
     */
    private String hospitalId;
    private String hospitalName;
    private String jobTitle;
    private String level;
    private String medicalBranchCode;
    private String medicalBranchName;
    private String name;
    private String preference;
    private String profileImage;
    private String society;
    private Date updatedTime;
    private String userId;
    private String userType;
    /**
     * The five list fields are null until their setters run and are stored by reference, never
     * copied.
     */
    private List<String> medicalSkillFields;
    private List<String> medicalSubjectNames;
    private List<String> skilledDiseaseKinds;
    private List<String> skilledDiseases;
    private List<String> tags;

    /**
     * Boolean getters in this class use the get prefix, not is, so code that looks accessors up by
     * name must ask for getAcademician, not isAcademician.
     */
    public boolean getAcademician() {
        return this.academician;
    }

    public String getAchievement() {
        return this.achievement;
    }

    public String getAchievementSummary() {
        return this.achievementSummary;
    }

    public boolean getAutoPassPatientsParticipation() {
        return this.autoPassPatientsParticipation;
    }

    public String getBrief() {
        return this.brief;
    }

    public boolean getClinical() {
        return this.clinical;
    }

    public String getCollege() {
        return this.college;
    }

    public boolean getCountryDoctor() {
        return this.countryDoctor;
    }

    /**
     * Returns the stored Date instance itself; because Date is mutable, changing the returned
     * object also changes this bean's createdTime.
     */
    public Date getCreatedTime() {
        return this.createdTime;
    }

    public String getDepartment() {
        return this.department;
    }

    public String getExperience() {
        return this.experience;
    }

    public String getGender() {
        return this.gender;
    }

    public String getGroup() {
        return this.group;
    }

    public boolean getHealthLecture() {
        return this.healthLecture;
    }

    public String getHealthManageTechnicianLevel() {
        return this.healthManageTechnicianLevel;
    }

    public String getHonor() {
        return this.honor;
    }

    public String getHospitalId() {
        return this.hospitalId;
    }

    public String getHospitalName() {
        return this.hospitalName;
    }

    public boolean getInitiator() {
        return this.initiator;
    }

    public String getJobTitle() {
        return this.jobTitle;
    }

    public String getLevel() {
        return this.level;
    }

    public boolean getMedBrainTeam() {
        return this.medBrainTeam;
    }

    public String getMedicalBranchCode() {
        return this.medicalBranchCode;
    }

    public String getMedicalBranchName() {
        return this.medicalBranchName;
    }

    /**
     * Returns the list reference held by the bean, or null when setMedicalSkillFields never ran.
     */
    public List<String> getMedicalSkillFields() {
        return this.medicalSkillFields;
    }

    public List<String> getMedicalSubjectNames() {
        return this.medicalSubjectNames;
    }

    public String getName() {
        return this.name;
    }

    public boolean getPlatformExpert() {
        return this.platformExpert;
    }

    public String getPreference() {
        return this.preference;
    }

    public boolean getPriorityDistributeCase() {
        return this.priorityDistributeCase;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    /**
     * A plain flag read with no side effect; no method in this class sets it from other fields.
     */
    public boolean getQualificationIdentified() {
        return this.qualificationIdentified;
    }

    public boolean getReEduBaseInvite() {
        return this.reEduBaseInvite;
    }

    public List<String> getSkilledDiseaseKinds() {
        return this.skilledDiseaseKinds;
    }

    /**
     * Returns skilledDiseases as stored; it is kept apart from skilledDiseaseKinds, and nothing
     * links the two lists.
     */
    public List<String> getSkilledDiseases() {
        return this.skilledDiseases;
    }

    public boolean getSmoAdvisor() {
        return this.smoAdvisor;
    }

    public String getSociety() {
        return this.society;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public Date getUpdatedTime() {
        return this.updatedTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserType() {
        return this.userType;
    }

    /**
     * Setters assign their argument directly with no validation, so any value is accepted,
     * including null for object fields.
     */
    public void setAcademician(boolean academician) {
        this.academician = academician;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setAchievementSummary(String achievementSummary) {
        this.achievementSummary = achievementSummary;
    }

    public void setAutoPassPatientsParticipation(boolean autoPassPatientsParticipation) {
        this.autoPassPatientsParticipation = autoPassPatientsParticipation;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setClinical(boolean clinical) {
        this.clinical = clinical;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setCountryDoctor(boolean countryDoctor) {
        this.countryDoctor = countryDoctor;
    }

    /**
     * Keeps a reference to the caller's Date rather than a copy, so later changes to that Date
     * show through getCreatedTime.
     */
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHealthLecture(boolean healthLecture) {
        this.healthLecture = healthLecture;
    }

    public void setHealthManageTechnicianLevel(String healthManageTechnicianLevel) {
        this.healthManageTechnicianLevel = healthManageTechnicianLevel;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setInitiator(boolean initiator) {
        this.initiator = initiator;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMedBrainTeam(boolean medBrainTeam) {
        this.medBrainTeam = medBrainTeam;
    }

    public void setMedicalBranchCode(String medicalBranchCode) {
        this.medicalBranchCode = medicalBranchCode;
    }

    public void setMedicalBranchName(String medicalBranchName) {
        this.medicalBranchName = medicalBranchName;
    }

    /**
     * The caller's list becomes the bean's list; adding to it afterwards also changes what
     * getMedicalSkillFields returns.
     */
    public void setMedicalSkillFields(List<String> medicalSkillFields) {
        this.medicalSkillFields = medicalSkillFields;
    }

    public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
        this.medicalSubjectNames = medicalSubjectNames;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformExpert(boolean platformExpert) {
        this.platformExpert = platformExpert;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public void setPriorityDistributeCase(boolean priorityDistributeCase) {
        this.priorityDistributeCase = priorityDistributeCase;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setQualificationIdentified(boolean qualificationIdentified) {
        this.qualificationIdentified = qualificationIdentified;
    }

    public void setReEduBaseInvite(boolean reEduBaseInvite) {
        this.reEduBaseInvite = reEduBaseInvite;
    }

    public void setSkilledDiseaseKinds(List<String> skilledDiseaseKinds) {
        this.skilledDiseaseKinds = skilledDiseaseKinds;
    }

    public void setSkilledDiseases(List<String> skilledDiseases) {
        this.skilledDiseases = skilledDiseases;
    }

    public void setSmoAdvisor(boolean smoAdvisor) {
        this.smoAdvisor = smoAdvisor;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    /**
     * Stores the tags list as given; passing null makes getTags return null again.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Follows the same reference rule as setCreatedTime: the given Date is kept as is, and null
     * clears the field.
     */
    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * userType is a free string beside the boolean role flags; nothing here derives one from the
     * other or keeps them in step.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
