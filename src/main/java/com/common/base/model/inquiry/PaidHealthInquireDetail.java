/*
 * Carries the full state of one paid inquiry: its text, disease lists, doctor and patient
 * summaries, prescriptions, follow-up entries and payment fields, all in fields with plain
 * accessors and no logic. The outer class and its three nested beans implement Serializable, so a
 * whole detail can be written by Java serialization, but only if every non-null object it reaches,
 * including the Disease and Medicine entries, is serializable too. Four fields are public with no
 * accessors and are read and written directly. Times and the payment deadline are kept as strings,
 * so any parsing or comparison is left to callers.
 */
package com.common.base.model.inquiry;

import com.common.base.model.medicalScience.Disease;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the JVM derives one from the class structure, so adding,
 * removing or retyping a member changes it and streams written before the change fail to read back
 * with InvalidClassException.
 */
public class PaidHealthInquireDetail implements Serializable {

    /**
     * Follow-up entries in the order the list holds them; both null and empty are possible because
     * nothing initialises the list.
     */
    private List<AppendContent> appendedContents;
    private String createdBy;
    private String createdTime;
    private String description;
    /**
     * Disease names as plain strings, kept apart from diseasesPartInfos, which holds Disease
     * objects; nothing here keeps the two lists in step.
     */
    private List<String> diseases;
    /** 某次输入查询后的后台切分的相关信息 */
    public List<Disease> diseasesPartInfos;
    private DoctorBean doctor;
    private String doubt;
    private String healthAdvice;
    private String hospitalName;
    private String id;
    /**
     * Public with no getter or setter, so other code reads and writes this value only through the
     * field itself.
     */
    public String imDzjUserId;
    private List<String> inquiryDiseases;
    /** 某次输入查询后的后台切分的相关信息 */
    public List<Disease> inquiryDiseasesPartInfos;
    /**
     * Read through isNeedTopay; it defaults to false when never set and is independent of
     * paymentAmount and paidTime.
     */
    private boolean needTopay;
    private String paidTime;
    private PatientBean patient;
    /**
     * Stored as a double, so an amount such as 0.1 is held in binary floating point and sums of
     * such amounts can drift by tiny fractions; any rounding happens outside this class.
     */
    private double paymentAmount;
    /**
     * A string like every time here; no format is checked, so comparing against the deadline needs
     * the caller to parse it.
     */
    private String paymentDeadline;
    private List<String> pictures;
    private List<Medicine> prescriptions;
    private String solution;
    private String solvedTime;
    /**
     * Free string with no fixed set of values enforced in this class.
     */
    private String status;
    private String updatedTime;

    /**
     * 退款原因
     */
    public String canceledReason;

    /**
     * Getters return the stored references, so a caller that changes a returned list changes this
     * detail too.
     */
    public List<AppendContent> getAppendedContents() {
        return appendedContents;
    }

    public String getCreatedBy() {
        return createdBy;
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

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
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

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDeadline() {
        return paymentDeadline;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public List<Medicine> getPrescriptions() {
        return prescriptions;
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

    public String getUpdatedTime() {
        return updatedTime;
    }

    public boolean isNeedTopay() {
        return needTopay;
    }

    public void setAppendedContents(List<AppendContent> appendedContents) {
        this.appendedContents = appendedContents;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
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

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInquiryDiseases(List<String> inquiryDiseases) {
        this.inquiryDiseases = inquiryDiseases;
    }

    public void setNeedTopay(boolean needTopay) {
        this.needTopay = needTopay;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public void setPatient(PatientBean patient) {
        this.patient = patient;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDeadline(String paymentDeadline) {
        this.paymentDeadline = paymentDeadline;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPrescriptions(List<Medicine> prescriptions) {
        this.prescriptions = prescriptions;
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

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Doctor summary held in the detail; tags is public with no accessors, unlike the other fields
     * here.
     */
    public static class DoctorBean implements Serializable{

        private String hospitalName;
        private String imTargetId;
        private String jobTitle;
        private String name;
        private String profileImage;
        /**
         * Reached only through the field itself and null until assigned.
         */
        public List<String> tags;
        private String userId;
        private String userType;

        public String getHospitalName() {
            return hospitalName;
        }

        public String getImTargetId() {
            return imTargetId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getName() {
            return name;
        }

        public String getProfileImage() {
            return profileImage;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * Patient summary; patientAge has no unit of its own, and ageUnit, a separate free string,
     * supplies one, so the two must be read together.
     */
    public static class PatientBean implements Serializable{

        private String ageUnit;
        private String imTargetId;
        private String medicareCardNumber;
        /**
         * Defaults to 0 when unset, which cannot be told apart from a stored age of 0.
         */
        private int patientAge;
        private String patientCity;
        private String patientDistrict;
        /**
         * The district is held twice, as the name in patientDistrict and as this int code; each
         * setter updates only its own field, so the two can disagree.
         */
        private int patientDistrictCode;
        private String patientGender;
        private String patientId;
        private String patientName;
        private String patientProvince;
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

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }

    /**
     * One follow-up entry with its own time, text and pictures, separate from the detail's
     * top-level createdTime, description and pictures.
     */
    public static class AppendContent implements Serializable{

        private String createdTime;
        private String description;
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

        /**
         * Stores the list reference itself, so the caller's list and this entry share later
         * changes.
         */
        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }

}
