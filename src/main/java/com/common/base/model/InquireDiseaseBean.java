/*
 * Holds one inquiry record as plain mutable state: top-level text, time, status and payment
 * fields, plus a doctor, a patient and a list of appended entries modelled by the three static
 * nested classes. Each private field is reached only through its own getter and setter, which
 * store and return the given value or reference unchanged and check nothing. Null, empty or
 * duplicate values therefore pass through as given. Two fields, id and paymentDeadline, are public
 * and have no accessors. No method reads another field or calls another method, so setters and
 * getters may be called in any order.
 */
package com.common.base.model;

import java.util.List;

public class InquireDiseaseBean {

    /**
     * Public with no getter or setter, so callers read and assign it directly; it stays null until
     * something assigns it.
     */
    public String id;
    /**
     * Times are kept as raw strings here and in the nested classes; nothing in the class parses,
     * compares or checks their format.
     */
    private String createdTime;
    /**
     * A primitive boolean, so it starts false and cannot record an unknown state; an unset value
     * reads the same as an explicit false.
     */
    private boolean needToPay;
    private String description;
    private DoctorBean doctor;
    private String doubt;
    private String healthAdvice;
    private PatientBean patient;
    private String solution;
    private String solvedTime;
    private String status;
    private String paidTime;
    /**
     * Public like id and outside the getter/setter pairs, so it is set only by direct assignment;
     * it defaults to null.
     */
    public String paymentDeadline;
    /**
     * The list fields keep whatever list the setter received; the getters return that same list,
     * so adding to or removing from a returned list changes this object's contents too.
     */
    private List<AppendedContentsBean> appendedContents;
    private List<String> diseases;
    private List<String> inquiryDiseases;
    private List<String> pictures;


    public List<AppendedContentsBean> getAppendedContents() {
        return appendedContents;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getDiseases() {
        return diseases;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getHealthAdvice() {
        return healthAdvice;
    }

    public List<String> getInquiryDiseases() {
        return inquiryDiseases;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public PatientBean getPatient() {
        return patient;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getSolution() {
        return solution;
    }

    public String getSolvedTime() {
        return solvedTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Uses the is prefix that the JavaBeans convention gives boolean getters, so code matching
     * accessors by that convention sees the property as needToPay.
     */
    public boolean isNeedToPay() {

        return needToPay;
    }

    /**
     * Replaces the stored reference without copying; passing null clears it and a later
     * getAppendedContents returns null.
     */
    public void setAppendedContents(List<AppendedContentsBean> appendedContents) {
        this.appendedContents = appendedContents;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiseases(List<String> diseases) {
        this.diseases = diseases;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public void setHealthAdvice(String healthAdvice) {
        this.healthAdvice = healthAdvice;
    }

    public void setInquiryDiseases(List<String> inquiryDiseases) {
        this.inquiryDiseases = inquiryDiseases;
    }

    public void setNeedToPay(boolean needToPay) {
        this.needToPay = needToPay;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public void setPatient(PatientBean patient) {
        this.patient = patient;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setSolvedTime(String solvedTime) {
        this.solvedTime = solvedTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested type, so a doctor can be created without an outer InquireDiseaseBean; the
     * outer object points to one through its doctor field, which stays null until setDoctor is
     * called.
     */
    public static class DoctorBean {

        private String hospitalName;
        private String imTargetId;
        private String jobTitle;
        /**
         * An int, so a level never assigned reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int level;
        private String name;
        private String profileImage;
        private String userId;
        private String userType;
        /**
         * Stored and returned as the same list reference, like the outer class's lists.
         */
        private List<String> tags;

        public String getHospitalName() {
            return hospitalName;
        }

        public String getImTargetId() {
            return imTargetId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getProfileImage() {
            return profileImage;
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

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setImTargetId(String imTargetId) {
            this.imTargetId = imTargetId;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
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

    /**
     * Static nested type holding the patient's data; the outer object reaches it only through its
     * patient field and setPatient.
     */
    public static class PatientBean {

        private String ageUnit;
        private String imTargetId;
        /**
         * Held as a String, so characters such as leading zeros are kept exactly as given rather
         * than lost to numeric conversion.
         */
        private String medicareCardNumber;
        /**
         * The numeric age and the ageUnit string are separate fields set independently; nothing
         * here keeps the pair consistent, and an unset age reads as 0.
         */
        private int patientAge;
        private String patientCity;
        /**
         * Each place is stored as a name string plus an int code, set by separate setters with no
         * link between them; an unset code reads as 0 while an unset name reads as null.
         */
        private int patientCityCode;
        private String patientDistrict;
        private int patientDistrictCode;
        private String patientGender;
        private String patientId;
        private String patientName;
        private String patientProvince;
        private int patientProvinceCode;
        private String profileImage;
        private String street;

        public String getAgeUnit() {
            return ageUnit;
        }

        public String getImTargetId() {
            return imTargetId;
        }

        public String getMedicareCardNumber() {
            return medicareCardNumber;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public String getPatientCity() {
            return patientCity;
        }

        public int getPatientCityCode() {
            return patientCityCode;
        }

        public String getPatientDistrict() {
            return patientDistrict;
        }

        public int getPatientDistrictCode() {
            return patientDistrictCode;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientProvince() {
            return patientProvince;
        }

        public int getPatientProvinceCode() {
            return patientProvinceCode;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getStreet() {
            return street;
        }

        public void setAgeUnit(String ageUnit) {
            this.ageUnit = ageUnit;
        }

        public void setImTargetId(String imTargetId) {
            this.imTargetId = imTargetId;
        }

        public void setMedicareCardNumber(String medicareCardNumber) {
            this.medicareCardNumber = medicareCardNumber;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public void setPatientCity(String patientCity) {
            this.patientCity = patientCity;
        }

        public void setPatientCityCode(int patientCityCode) {
            this.patientCityCode = patientCityCode;
        }

        public void setPatientDistrict(String patientDistrict) {
            this.patientDistrict = patientDistrict;
        }

        public void setPatientDistrictCode(int patientDistrictCode) {
            this.patientDistrictCode = patientDistrictCode;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPatientProvince(String patientProvince) {
            this.patientProvince = patientProvince;
        }

        public void setPatientProvinceCode(int patientProvinceCode) {
            this.patientProvinceCode = patientProvinceCode;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }

    /**
     * Each entry in the outer appendedContents list carries its own time, text and picture list,
     * independent of the outer fields that share those names.
     */
    public static class AppendedContentsBean {

        private String createdTime;
        private String description;
        /**
         * Like the outer pictures list, stored by reference; setPictures and getPictures pass the
         * same list through without copying.
         */
        private List<String> pictures;

        public String getCreatedTime() {
            return createdTime;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }


}
