/*
 * Holds a follow-up appended to a case: a free-text description, plus report and treatment lists
 * each with its own description, and case, user, id and timestamps. Everything sits behind plain
 * getters and setters.
 */
package com.common.base.model.healthRecord;

import java.util.ArrayList;
import java.util.List;

public class HealthInquireAppend {

	private String appendDescription;
	/**
	 * Starts as an empty ArrayList, so a freshly built object returns an empty list rather than
	 * null until a setter replaces it.
	 */
	private List<String> appendReport = new ArrayList<>();
	private String appendReportDescription;
	/**
	 * Empty by default like the report list, so callers can iterate or add without a null check.
	 */
	private List<String> appendTreatment = new ArrayList<>();
	private String appendTreatmentDescription;
	private String caseId;
	private String createTime;
	private long id;
	private String modifyTime;
	private String userId;

	public String getAppendDescription() {
		return appendDescription;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes this object's list.
	 */
	public List<String> getAppendReport() {
		return appendReport;
	}

	public String getAppendReportDescription() {
		return appendReportDescription;
	}

	public List<String> getAppendTreatment() {
		return appendTreatment;
	}

	public String getAppendTreatmentDescription() {
		return appendTreatmentDescription;
	}

	public String getCaseId() {
		return caseId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public long getId() {
		return id;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setAppendDescription(String appendDescription) {
		this.appendDescription = appendDescription;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through
	 * getAppendReport.
	 */
	public void setAppendReport(List<String> appendReport) {
		this.appendReport = appendReport;
	}

	public void setAppendReportDescription(String appendReportDescription) {
		this.appendReportDescription = appendReportDescription;
	}

	/**
	 * Keeps the given reference as is; passing null makes getAppendTreatment return null.
	 */
	public void setAppendTreatment(List<String> appendTreatment) {
		this.appendTreatment = appendTreatment;
	}

	public void setAppendTreatmentDescription(String appendTreatmentDescription) {
		this.appendTreatmentDescription = appendTreatmentDescription;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
