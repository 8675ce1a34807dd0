/*
 * Holds one appended entry on an inquiry as a mutable data bean: text content, picture and
 * treatment image lists with their descriptions, plus the batch, creator and creation time strings
 * that InquireAppendBody lacks. Every field is private and reached only through its getter and
 * setter, none of which validates or converts anything.
 */
package com.common.base.model.healthRecord;

import java.util.List;

public class InquireAppendBean {
    private String batchId;
    private String content;
    private String createdBy;
    /**
     * Kept as a raw string; nothing here parses or checks its format.
     */
    private String createdTime;
    private String inquiryId;
    private List<String> pictures;
    private String picturesDescription;
    private String treatmentDescription;
    private List<String> treatmentImgs;

    public String getBatchId() {
        return batchId;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getPicturesDescription() {
        return picturesDescription;
    }

    public String getTreatmentDescription() {
        return treatmentDescription;
    }

    public List<String> getTreatmentImgs() {
        return treatmentImgs;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getPictures; the same holds for setTreatmentImgs.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPicturesDescription(String picturesDescription) {
        this.picturesDescription = picturesDescription;
    }

    public void setTreatmentDescription(String treatmentDescription) {
        this.treatmentDescription = treatmentDescription;
    }

    public void setTreatmentImgs(List<String> treatmentImgs) {
        this.treatmentImgs = treatmentImgs;
    }
}
