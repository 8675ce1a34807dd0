/*
 * Holds one member entry: a status string plus a nested bean of profile values, all kept in plain
 * fields reached only through getters and setters with no checks or conversion. Setters store the
 * reference they receive, so a list passed to a setter stays shared with the caller, and later
 * changes to it show through the getter. Neither class implements Serializable, so instances
 * cannot go through Java serialization or Parcel.writeSerializable as they stand. Fields left
 * unset read back as null, 0 or false.
 */
package com.common.base.model.inquiry;

import java.util.List;

/**
 * Outer record pairing relatedStatus with the profile in userDTO; either may be null until its
 * setter is called.
 */
public class MemberDetail {

    /**
     * Free-form status string; no set of allowed values is enforced here, so any comparison
     * against expected values happens in callers.
     */
    private String relatedStatus;
    /**
     * Null until setUserDTO runs, so callers must check it before reading profile fields through
     * it.
     */
    private UserDTOBean userDTO;

    public String getRelatedStatus() {
        return relatedStatus;
    }

    public void setRelatedStatus(String relatedStatus) {
        this.relatedStatus = relatedStatus;
    }

    public UserDTOBean getUserDTO() {
        return userDTO;
    }

    public void setUserDTO(UserDTOBean userDTO) {
        this.userDTO = userDTO;
    }

    /**
     * Static nested class, so it can be created without an outer MemberDetail instance, using the
     * implicit no-argument constructor.
     */
    public static class UserDTOBean {

        /**
         * Fields declared as Object accept any value and carry no type information, so readers
         * must test with instanceof or cast before use, and a wrong cast fails with
         * ClassCastException at the call site rather than here.
         */
        private Object achievement;
        private Object achievementSummary;
        private Object area;
        private Object brief;
        private String certifyStatus;
        /**
         * The int code fields default to 0 and the booleans to false, so a value never set cannot
         * be told apart from a real 0 or false.
         */
        private int cityCode;
        private Object classifier;
        private boolean clinical;
        /**
         * Spelled collage, and the getter and setter carry the same spelling; renaming it changes
         * the property name seen by anything that maps properties by name.
         */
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
        /**
         * Plain int with no range check; any value, negative ones included, is stored.
         */
        private int level;
        private String medicalBranchCode;
        private String medicalBranchName;
        /**
         * The list reference is stored as given, so null, empty and duplicate entries all pass
         * through unchanged.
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
         * Wildcard element type: elements come back as Object, and setSkilledDiseases accepts a
         * list of any element type, so nothing here ties it to one kind of entry.
         */
        private List<?> skilledDiseases;
        private String skilledFields;
        private String society;
        private String userId;
        private String userType;

        public Object getAchievement() {
            return achievement;
        }

        public void setAchievement(Object achievement) {
            this.achievement = achievement;
        }

        public Object getAchievementSummary() {
            return achievementSummary;
        }

        public void setAchievementSummary(Object achievementSummary) {
            this.achievementSummary = achievementSummary;
        }

        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public Object getBrief() {
            return brief;
        }

        public void setBrief(Object brief) {
            this.brief = brief;
        }

        public String getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(String certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public Object getClassifier() {
            return classifier;
        }

        public void setClassifier(Object classifier) {
            this.classifier = classifier;
        }

        /**
         * Boolean properties use the is prefix for their getters, so the bean property names are
         * clinical and doctor while the setters keep the set prefix.
         */
        public boolean isClinical() {
            return clinical;
        }

        public void setClinical(boolean clinical) {
            this.clinical = clinical;
        }

        public String getCollage() {
            return collage;
        }

        public void setCollage(String collage) {
            this.collage = collage;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public int getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(int districtCode) {
            this.districtCode = districtCode;
        }

        public boolean isDoctor() {
            return doctor;
        }

        public void setDoctor(boolean doctor) {
            this.doctor = doctor;
        }

        public Object getExperience() {
            return experience;
        }

        public void setExperience(Object experience) {
            this.experience = experience;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public Object getHeadImg() {
            return headImg;
        }

        public void setHeadImg(Object headImg) {
            this.headImg = headImg;
        }

        public Object getHonor() {
            return honor;
        }

        public void setHonor(Object honor) {
            this.honor = honor;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMedicalBranchCode() {
            return medicalBranchCode;
        }

        public void setMedicalBranchCode(String medicalBranchCode) {
            this.medicalBranchCode = medicalBranchCode;
        }

        public String getMedicalBranchName() {
            return medicalBranchName;
        }

        public void setMedicalBranchName(String medicalBranchName) {
            this.medicalBranchName = medicalBranchName;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<String> getMedicalSubjectNames() {
            return medicalSubjectNames;
        }

        public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
            this.medicalSubjectNames = medicalSubjectNames;
        }

        public Object getMslUserId() {
            return mslUserId;
        }

        public void setMslUserId(Object mslUserId) {
            this.mslUserId = mslUserId;
        }

        public Object getMslUserName() {
            return mslUserName;
        }

        public void setMslUserName(Object mslUserName) {
            this.mslUserName = mslUserName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPreference() {
            return preference;
        }

        public void setPreference(String preference) {
            this.preference = preference;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getRealNameIdentifyStatus() {
            return realNameIdentifyStatus;
        }

        public void setRealNameIdentifyStatus(String realNameIdentifyStatus) {
            this.realNameIdentifyStatus = realNameIdentifyStatus;
        }

        public List<?> getSkilledDiseases() {
            return skilledDiseases;
        }

        /**
         * Accepts a List of any element type; a later reader must know what was put in to cast the
         * elements correctly.
         */
        public void setSkilledDiseases(List<?> skilledDiseases) {
            this.skilledDiseases = skilledDiseases;
        }

        public String getSkilledFields() {
            return skilledFields;
        }

        public void setSkilledFields(String skilledFields) {
            this.skilledFields = skilledFields;
        }

        public String getSociety() {
            return society;
        }

        public void setSociety(String society) {
            this.society = society;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * userType is a free string like the status fields; no check ties it to the doctor or
         * clinical flags.
         */
        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
