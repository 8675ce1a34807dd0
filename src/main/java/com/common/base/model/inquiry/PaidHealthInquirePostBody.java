/*
 * Collects the values for a new paid inquiry: the chosen consultant and hospital, the patient's
 * id, name, age and gender, the question text with its pictures, and the disease names with their
 * Disease split entries. It only stores and returns these values; no field is checked, so callers
 * must fill the required ones first. Java serialization of an instance succeeds only if each
 * Disease in diseasePartInfos is serializable too.
 */
package com.common.base.model.inquiry;

import com.common.base.model.medicalScience.Disease;

import java.io.Serializable;
import java.util.List;

public class PaidHealthInquirePostBody implements Serializable{

    private String consultantId;
    private String description;
    /**
     * Public, yet it also has a getter and setter; both ways reach the same list.
     */
    public List<Disease> diseasePartInfos;
    private String doubt;
    private String hospitalId;
    private String hospitalName;
    /**
     * Names as strings, parallel to diseasePartInfos; nothing here keeps the two lists the same
     * length.
     */
    private List<String> inquiryDiseases;
    /**
     * Defaults to 0 and has no meaning without patientAgeUnit, which is set separately.
     */
    private int patientAge;
    private String patientAgeUnit;
    private String patientGender;
    private String patientId;
    private String patientName;
    /**
     * Stored as passed, so null, empty and duplicate entries go through unchanged.
     */
    private List<String> pictures;

    public String getConsultantId() {
        return consultantId;
    }

    public String getDescription() {
        return description;
    }

    public List<Disease> getDiseasePartInfos() {
        return diseasePartInfos;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public List<String> getInquiryDiseases() {
        return inquiryDiseases;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public String getPatientAgeUnit() {
        return patientAgeUnit;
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

    public List<String> getPictures() {
        return pictures;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiseasePartInfos(List<Disease> diseasePartInfos) {
        this.diseasePartInfos = diseasePartInfos;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setInquiryDiseases(List<String> inquiryDiseases) {
        this.inquiryDiseases = inquiryDiseases;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientAgeUnit(String patientAgeUnit) {
        this.patientAgeUnit = patientAgeUnit;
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

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
