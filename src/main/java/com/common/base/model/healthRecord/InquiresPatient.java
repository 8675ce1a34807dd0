/*
 * Gathers everything for one inquiry about a patient in a single object: the patient's identity,
 * age and address, the complaint text and images, the chosen hospital and diseases, and whether
 * the visit is for the user or for someone else. Fields are public, and only some also have
 * getters and setters, so code may read a field either way with the same result. Two nested
 * objects carry the Gson Expose annotation, while other nested types such as SearchHospital and
 * Disease are held as plain references.
 */
package com.common.base.model.healthRecord;

import com.common.base.model.medicalScience.Disease;
import com.google.gson.annotations.Expose;

import java.util.List;

public class InquiresPatient {
    //本人就诊本人信息
    public String createdBy;
    /**
     * Stored as a plain int beside patientAgeUnit; the class never combines the two, and an unset
     * age reads as 0.
     */
    public int patientAge;
    public String patientAgeUnit;
    /**
     * An int, so a missing district reads as 0 rather than null.
     */
    public int patientDistrict;
    public String street;
    public String patientGender;
    public String patientIdCardNumber;
    public String patientName;
    public String patientUserId;
    public List<String> affectedPartAttachments;
    /**
     * Boxed Boolean, so it can be null; unboxing getAgent() straight into a boolean would throw
     * NullPointerException when it was never set.
     */
    public Boolean agent;//是否为代采
    public String content;
    public String medicareCardNumber;
    public String picturesDescription;
    public String receiverId;
    public String treatmentDescription;
    public List<String> treatmentImg;
    //他人寻医病历信息
    public List<String> pictures;
    /**
     * Together with hospitalId and hospitalName, this has no accessor and is read and written only
     * as a public field.
     */
    public List<String> inquiryDiseases;
    public String hospitalId;
    public String hospitalName;
    public String doubt;
    public String relationType;
    /**
     * Primitive, so it defaults to false, and it has no getter or setter; callers use the field
     * directly.
     */
    public boolean isSelf;//判断是否是本人就诊
    /**
     * With Gson, Expose only changes output when the Gson instance is built to exclude fields that
     * lack it; in that case only this field and realNameInfo are serialized or read.
     */
    @Expose
    public RelationTypeBean relationTypeBean;
    @Expose
    public RealNameInfo realNameInfo;
    public SearchHospital searchHospital;
    public List<Disease> diseasePartInfos;
    public String hospitalText;//其他医院直接填写就诊医院信息

    public List<String> getAffectedPartAttachments() {
        return affectedPartAttachments;
    }

    public Boolean getAgent() {
        return agent;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getMedicareCardNumber() {
        return medicareCardNumber;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public String getPatientAgeUnit() {
        return patientAgeUnit;
    }

    public int getPatientDistrict() {
        return patientDistrict;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public String getPatientIdCardNumber() {
        return patientIdCardNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getPicturesDescription() {
        return picturesDescription;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getStreet() {
        return street;
    }

    public String getTreatmentDescription() {
        return treatmentDescription;
    }

    public List<String> getTreatmentImg() {
        return treatmentImg;
    }

    public void setAffectedPartAttachments(List<String> affectedPartAttachments) {
        this.affectedPartAttachments = affectedPartAttachments;
    }

    public void setAgent(Boolean agent) {
        this.agent = agent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public void setMedicareCardNumber(String medicareCardNumber) {
        this.medicareCardNumber = medicareCardNumber;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientAgeUnit(String patientAgeUnit) {
        this.patientAgeUnit = patientAgeUnit;
    }

    public void setPatientDistrict(int patientDistrict) {
        this.patientDistrict = patientDistrict;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public void setPatientIdCardNumber(String patientIdCardNumber) {
        this.patientIdCardNumber = patientIdCardNumber;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPicturesDescription(String picturesDescription) {
        this.picturesDescription = picturesDescription;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTreatmentDescription(String treatmentDescription) {
        this.treatmentDescription = treatmentDescription;
    }

    public void setTreatmentImg(List<String> treatmentImg) {
        this.treatmentImg = treatmentImg;
    }
}
