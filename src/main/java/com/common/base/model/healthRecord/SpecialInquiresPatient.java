/*
 * Carries the data of one inquiry about a patient as a mutable bean. The hospital and disease
 * fields are public and read or written directly, while the rest sit behind plain getters and
 * setters that store values unchanged. Nothing validates or cross-checks the fields, so callers
 * fill in whichever ones their request needs.
 */
package com.common.base.model.healthRecord;

import com.common.base.model.medicalScience.Disease;

import java.util.List;

public class SpecialInquiresPatient {
	/**
	 * These four fields are public and have no accessors, so they are set and read directly,
	 * unlike the private fields below.
	 */
	public String hospitalId;
	public String hospitalName;
	public List<Disease> diseasePartInfos;
	public List<String> inquiryDiseases;
	/**
	 * agent is a Boolean object, so it stays null until set, and unboxing getAgent() into a
	 * boolean while it is null throws NullPointerException.
	 */
	private Boolean agent;
	private String content;
	private String createdBy;
	private String medicareCardNumber;
	/**
	 * patientAge and patientDistrict are primitive ints that read 0 when never set. patientAgeUnit
	 * is held separately, so the age number alone does not say which unit it is in.
	 */
	private int patientAge;
	private String patientAgeUnit;
	private int patientDistrict;
	private String patientGender;
	private String patientIdCardNumber;
	private String patientName;
	/**
	 * pictures and treatmentImg keep the list objects handed to their setters, so edits made
	 * through the caller's reference show up in the getters' results.
	 */
	private List<String> pictures;
	private String receiverId;
	private String relationType;
	private String reportDes;
	private String street;
	private String treatmentDes;
	private List<String> treatmentImg;

	public Boolean getAgent() {
		return agent;
	}

	public String getContent() {
		return content;
	}

	public String getCreatedBy() {
		return createdBy;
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

	public String getReceiverId() {
		return receiverId;
	}

	public String getRelationType() {
		return relationType;
	}

	public String getReportDes() {
		return reportDes;
	}

	public String getStreet() {
		return street;
	}

	public String getTreatmentDes() {
		return treatmentDes;
	}

	public List<String> getTreatmentImg() {
		return treatmentImg;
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

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public void setReportDes(String reportDes) {
		this.reportDes = reportDes;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setTreatmentDes(String treatmentDes) {
		this.treatmentDes = treatmentDes;
	}

	public void setTreatmentImg(List<String> treatmentImg) {
		this.treatmentImg = treatmentImg;
	}
}
