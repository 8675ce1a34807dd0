/*
 * Carries the fields sent when appending to an inquiry: the inquiry id, text content, two image
 * lists and their descriptions. It mirrors InquireAppendBean without batchId, createdBy and
 * createdTime, which this body has no place for.
 */
package com.common.base.model.healthRecord;

import java.util.List;

public class InquireAppendBody {
    private String content;
    private String inquiryId;
    private List<String> pictures;
    private String picturesDescription;
    private String treatmentDescription;
    /**
     * Like pictures, this list is stored and returned by reference; a null list stays null because
     * neither the setter nor the getter substitutes an empty one.
     */
    private List<String> treatmentImgs;

    public String getContent() {
        return content;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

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
