/*
 * Holds one user's profile as a mutable bean. Each private field has a plain getter and setter
 * that read or write it directly, with no validation, defaults or copying. Nothing in the class
 * links fields to each other, so any mix of values is a valid state, including null in every
 * reference field, and callers decide which fields matter.
 */
package com.common.base.model.healthRecord;

import java.util.List;

public class RelationUser {
	/**
	 * achievement and the other fields declared as Object accept a value of any type. Code reading
	 * them through their getters must check or cast the result before use, and a wrong cast fails
	 * only at that point, with ClassCastException.
	 */
	private Object achievement;
	private Object achievementSummary;
	private Object area;
	private Object brief;
	private String certifyStatus;
	/**
	 * cityCode, districtCode, provinceCode and level are primitive ints. An instance that never
	 * had them set reports 0 rather than null, and that 0 cannot be told apart from an explicitly
	 * set 0.
	 */
	private int cityCode;
	private Object classifier;
	/**
	 * clinical and doctor are primitive booleans that start false, and their getters are named
	 * isClinical and isDoctor rather than using a get prefix.
	 */
	private boolean clinical;
	private String collage;
	private String department;
	private int districtCode;
	private boolean doctor;
	private Object experience;
	private Object gender;
	private Object headImg;
	private Object honor;
	private String hospitalId;
	private String hospitalName;
	private String jobTitle;
	private int level;
	private String medicalBranchCode;
	private String medicalBranchName;
	/**
	 * medicalSubjectNames is kept as the same List object passed to its setter, so later changes
	 * through either reference are seen by both.
	 */
	private List<String> medicalSubjectNames;
	private Object mslUserId;
	private Object mslUserName;
	private String name;
	private String phoneNumber;
	private String preference;
	private String profileImage;
	private int provinceCode;
	private String realNameIdentifyStatus;
	/**
	 * skilledDiseases uses List<?>, so its elements come back only as Object, and callers cannot
	 * add non-null elements through the returned list's static type.
	 */
	private List<?> skilledDiseases;
	private String skilledFields;
	private String society;
	private String userId;
	private String userType;
	/**
	 * Getters return each field as stored, so a reference field that was never set returns null.
	 */
	public Object getAchievement() {
		return achievement;
	}
	public Object getAchievementSummary() {
		return achievementSummary;
	}
	public Object getArea() {
		return area;
	}
	public Object getBrief() {
		return brief;
	}
	public String getCertifyStatus() {
		return certifyStatus;
	}
	public int getCityCode() {
		return cityCode;
	}
	public Object getClassifier() {
		return classifier;
	}
	public String getCollage() {
		return collage;
	}
	public String getDepartment() {
		return department;
	}
	public int getDistrictCode() {
		return districtCode;
	}
	public Object getExperience() {
		return experience;
	}
	public Object getGender() {
		return gender;
	}
	public Object getHeadImg() {
		return headImg;
	}
	public Object getHonor() {
		return honor;
	}
	public String getHospitalId() {
		return hospitalId;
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
	public String getMedicalBranchCode() {
		return medicalBranchCode;
	}
	public String getMedicalBranchName() {
		return medicalBranchName;
	}
	public List<String> getMedicalSubjectNames() {
		return medicalSubjectNames;
	}
	public Object getMslUserId() {
		return mslUserId;
	}
	public Object getMslUserName() {
		return mslUserName;
	}
	public String getName() {
		return name;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getPreference() {
		return preference;
	}
	public String getProfileImage() {
		return profileImage;
	}
	public int getProvinceCode() {
		return provinceCode;
	}
	public String getRealNameIdentifyStatus() {
		return realNameIdentifyStatus;
	}
	public List<?> getSkilledDiseases() {
		return skilledDiseases;
	}
	public String getSkilledFields() {
		return skilledFields;
	}
	public String getSociety() {
		return society;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserType() {
		return userType;
	}
	public boolean isClinical() {
		return clinical;
	}
	public boolean isDoctor() {
		return doctor;
	}
	/**
	 * Setters overwrite the field unconditionally, including with null for reference types.
	 * Nothing checks ranges or sends change notifications, so a negative code or level is stored
	 * as given.
	 */
	public void setAchievement(Object achievement) {
		this.achievement = achievement;
	}
	public void setAchievementSummary(Object achievementSummary) {
		this.achievementSummary = achievementSummary;
	}
	public void setArea(Object area) {
		this.area = area;
	}
	public void setBrief(Object brief) {
		this.brief = brief;
	}
	public void setCertifyStatus(String certifyStatus) {
		this.certifyStatus = certifyStatus;
	}
	public void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}
	public void setClassifier(Object classifier) {
		this.classifier = classifier;
	}
	public void setClinical(boolean clinical) {
		this.clinical = clinical;
	}
	public void setCollage(String collage) {
		this.collage = collage;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public void setDistrictCode(int districtCode) {
		this.districtCode = districtCode;
	}
	public void setDoctor(boolean doctor) {
		this.doctor = doctor;
	}
	public void setExperience(Object experience) {
		this.experience = experience;
	}
	public void setGender(Object gender) {
		this.gender = gender;
	}
	public void setHeadImg(Object headImg) {
		this.headImg = headImg;
	}
	public void setHonor(Object honor) {
		this.honor = honor;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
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
	public void setMedicalBranchCode(String medicalBranchCode) {
		this.medicalBranchCode = medicalBranchCode;
	}
	public void setMedicalBranchName(String medicalBranchName) {
		this.medicalBranchName = medicalBranchName;
	}
	/**
	 * Stores the caller's list itself rather than a copy. Passing null clears it, and
	 * getMedicalSubjectNames then returns null.
	 */
	public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
		this.medicalSubjectNames = medicalSubjectNames;
	}
	public void setMslUserId(Object mslUserId) {
		this.mslUserId = mslUserId;
	}
	public void setMslUserName(Object mslUserName) {
		this.mslUserName = mslUserName;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setPreference(String preference) {
		this.preference = preference;
	}
	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}
	public void setProvinceCode(int provinceCode) {
		this.provinceCode = provinceCode;
	}
	public void setRealNameIdentifyStatus(String realNameIdentifyStatus) {
		this.realNameIdentifyStatus = realNameIdentifyStatus;
	}
	/**
	 * Accepts a list of any element type, and whatever type goes in, readers get the elements back
	 * only as Object.
	 */
	public void setSkilledDiseases(List<?> skilledDiseases) {
		this.skilledDiseases = skilledDiseases;
	}
	public void setSkilledFields(String skilledFields) {
		this.skilledFields = skilledFields;
	}
	public void setSociety(String society) {
		this.society = society;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}

}
