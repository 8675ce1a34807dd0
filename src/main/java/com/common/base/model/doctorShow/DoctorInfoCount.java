/*
 * Holds six independent per-doctor counters as ints with plain getters and setters. Nothing sums
 * or checks them, and each is 0 until set.
 */
package com.common.base.model.doctorShow;

public class DoctorInfoCount {
    /**
     * Each counter is an int, so values above 2,147,483,647 cannot be held. UserInfoDataCount uses
     * long for its counters.
     */
    private int caseProductCount;
    private int articleProductCount;
    private int caseAnswerdCount;
    private int doctorNewsCount;
    private int medicalTeachingVideoCount;
    private int caseCreateCount;

    /**
     * Getters return the stored value directly, or 0 if it was never set.
     */
    public int getCaseProductCount() {
        return caseProductCount;
    }

    public void setCaseProductCount(int caseProductCount) {
        this.caseProductCount = caseProductCount;
    }

    public int getArticleProductCount() {
        return articleProductCount;
    }

    public void setArticleProductCount(int articleProductCount) {
        this.articleProductCount = articleProductCount;
    }

    public int getCaseAnswerdCount() {
        return caseAnswerdCount;
    }

    public void setCaseAnswerdCount(int caseAnswerdCount) {
        this.caseAnswerdCount = caseAnswerdCount;
    }

    public int getDoctorNewsCount() {
        return doctorNewsCount;
    }

    public void setDoctorNewsCount(int doctorNewsCount) {
        this.doctorNewsCount = doctorNewsCount;
    }

    public int getMedicalTeachingVideoCount() {
        return medicalTeachingVideoCount;
    }

    public void setMedicalTeachingVideoCount(int medicalTeachingVideoCount) {
        this.medicalTeachingVideoCount = medicalTeachingVideoCount;
    }

    public int getCaseCreateCount() {
        return caseCreateCount;
    }

    /**
     * Setters accept any int, including negative values, because no range is enforced.
     */
    public void setCaseCreateCount(int caseCreateCount) {
        this.caseCreateCount = caseCreateCount;
    }
}
