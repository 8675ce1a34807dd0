/*
 * Holds an application's approver, comment, dates, id and status, plus a nested MaterialInfoBean
 * with the material's own details. All state is private and reached only through plain getters and
 * setters, which neither validate nor convert, so dates and statuses stay as raw strings. Fields
 * start as null, or 0 for numbers, until set, and there is no equals or hashCode, so two records
 * compare by identity.
 */
package com.common.base.model.medicalScience;

import java.util.List;

public class MyScienceMaterial   {

    /**
     * Dates are stored as given strings; no format is parsed or checked anywhere in this class.
     */
    private String applicationApproveDate;
    private String applicationApprover;
    private String applicationComment;
    private String applicationDate;
    private long applicationId;
    /**
     * Status is a free string; no set of allowed values is enforced here.
     */
    private String applicationStatus;
    /**
     * Nested detail object that stays null until setMaterialInfo is called, so callers of
     * getMaterialInfo must check it.
     */
    private MaterialInfoBean materialInfo;

    public String getApplicationApproveDate() {
        return applicationApproveDate;
    }

    public String getApplicationApprover() {
        return applicationApprover;
    }

    public String getApplicationComment() {
        return applicationComment;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    /**
     * The id is a primitive long, so an unset id reads as 0 rather than null.
     */
    public long getApplicationId() {
        return applicationId;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    /**
     * Returns the held instance itself, so edits made through it change this record.
     */
    public MaterialInfoBean getMaterialInfo() {
        return materialInfo;
    }

    public void setApplicationApproveDate(String applicationApproveDate) {
        this.applicationApproveDate = applicationApproveDate;
    }

    public void setApplicationApprover(String applicationApprover) {
        this.applicationApprover = applicationApprover;
    }

    public void setApplicationComment(String applicationComment) {
        this.applicationComment = applicationComment;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    /**
     * Stores the reference as given; passing null clears the details.
     */
    public void setMaterialInfo(MaterialInfoBean materialInfo) {
        this.materialInfo = materialInfo;
    }

    /**
     * Static nested class, so instances exist without an outer record. It has the same fields as
     * RecommendScienceMaterial, except that creatorlevel is a long here and an int there, and it
     * has no isSelected flag.
     */
    public static class MaterialInfoBean {
        private String category;
        private String createdTime;
        private String createdUserId;
        private String creatorHospitalName;
        private String creatorName;
        private String creatorProfileImage;
        /**
         * List fields are stored and returned by reference and never copied, so later changes a
         * caller makes to a list it passed in show up here.
         */
        private List<String> creatorTags;
        private String creatorUserType;
        /**
         * Held as a long; copying it into RecommendScienceMaterial's int field requires an
         * explicit narrowing cast.
         */
        private long creatorlevel;
        private List<String> diseases;
        private String grade;
        private String healthContent;
        private List<String> healthImgs;
        private long id;
        /**
         * Times are kept as raw strings, with no parsing or format check.
         */
        private String lastPushTime;
        private List<String> medicalSubjects;
        private List<String> medicines;
        private String publishBy;
        private String publishStatus;
        private String publishTime;
        /**
         * Counters and ids are primitive longs that start at 0, so an unset value cannot be told
         * apart from a real 0.
         */
        private long pushId;
        private long pushTimes;
        private long readTimes;
        private String subTitle;
        private String title;
        private String ucg;
        private String updateBy;
        private String updatedTime;

        public String getCategory() {
            return category;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public String getCreatorHospitalName() {
            return creatorHospitalName;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getCreatorProfileImage() {
            return creatorProfileImage;
        }

        /**
         * Returns the stored list itself; adding to it changes this bean.
         */
        public List<String> getCreatorTags() {
            return creatorTags;
        }

        public String getCreatorUserType() {
            return creatorUserType;
        }

        public long getCreatorlevel() {
            return creatorlevel;
        }

        public List<String> getDiseases() {
            return diseases;
        }

        public String getGrade() {
            return grade;
        }

        public String getHealthContent() {
            return healthContent;
        }

        /**
         * Returns the stored image list itself, or null if none was set.
         */
        public List<String> getHealthImgs() {
            return healthImgs;
        }

        public long getId() {
            return id;
        }

        public String getLastPushTime() {
            return lastPushTime;
        }

        public List<String> getMedicalSubjects() {
            return medicalSubjects;
        }

        public List<String> getMedicines() {
            return medicines;
        }

        public String getPublishBy() {
            return publishBy;
        }

        public String getPublishStatus() {
            return publishStatus;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public long getPushId() {
            return pushId;
        }

        public long getPushTimes() {
            return pushTimes;
        }

        public long getReadTimes() {
            return readTimes;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUcg() {
            return ucg;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public void setCreatorHospitalName(String creatorHospitalName) {
            this.creatorHospitalName = creatorHospitalName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public void setCreatorProfileImage(String creatorProfileImage) {
            this.creatorProfileImage = creatorProfileImage;
        }

        public void setCreatorTags(List<String> creatorTags) {
            this.creatorTags = creatorTags;
        }

        public void setCreatorUserType(String creatorUserType) {
            this.creatorUserType = creatorUserType;
        }

        public void setCreatorlevel(long creatorlevel) {
            this.creatorlevel = creatorlevel;
        }

        /**
         * Keeps the caller's list reference; passing null clears the field.
         */
        public void setDiseases(List<String> diseases) {
            this.diseases = diseases;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHealthContent(String healthContent) {
            this.healthContent = healthContent;
        }

        public void setHealthImgs(List<String> healthImgs) {
            this.healthImgs = healthImgs;
        }

        /**
         * Set independently of the outer applicationId; nothing here keeps the two in step.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setLastPushTime(String lastPushTime) {
            this.lastPushTime = lastPushTime;
        }

        public void setMedicalSubjects(List<String> medicalSubjects) {
            this.medicalSubjects = medicalSubjects;
        }

        public void setMedicines(List<String> medicines) {
            this.medicines = medicines;
        }

        public void setPublishBy(String publishBy) {
            this.publishBy = publishBy;
        }

        public void setPublishStatus(String publishStatus) {
            this.publishStatus = publishStatus;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setPushId(long pushId) {
            this.pushId = pushId;
        }

        public void setPushTimes(long pushTimes) {
            this.pushTimes = pushTimes;
        }

        /**
         * Accepts any long, including negatives; no range is enforced.
         */
        public void setReadTimes(long readTimes) {
            this.readTimes = readTimes;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUcg(String ucg) {
            this.ucg = ucg;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Like every setter in this class, it stores the value as given, with no side effects.
         */
        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }
    }
}
