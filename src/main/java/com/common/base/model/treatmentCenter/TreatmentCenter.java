/*
 * Models one treatment center as a summary row: its id, name, image and global flag, an
 * unread-dynamic count, and two nested records, one for a dynamic event and one for an
 * interaction. All state is private and reached only through getter and setter pairs that store
 * and return values unchanged, nested bean references included. A caller that mutates a returned
 * bean therefore changes this object too. The two nested beans share no state with each other;
 * each is linked to the outer class only by the field that holds it.
 */
package com.common.base.model.treatmentCenter;

public class TreatmentCenter {

    /**
     * Stays null until set; the getter returns it without a default, so callers must null-check
     * before reading nested fields.
     */
    private DynamicEventBean branchCenterDynamicEventDTO;
    private String branchCenterId;
    private String branchCenterImg;
    private InteractionBean branchCenterInteractionDTO;
    private String branchCenterName;
    private boolean globalFlag;
    /**
     * As a primitive long it defaults to 0 when never set, which cannot be told apart from a real
     * zero count.
     */
    private long unReadDynamicCount;

    public DynamicEventBean getBranchCenterDynamicEventDTO() {
        return branchCenterDynamicEventDTO;
    }

    public String getBranchCenterId() {
        return branchCenterId;
    }

    public String getBranchCenterImg() {
        return branchCenterImg;
    }

    public InteractionBean getBranchCenterInteractionDTO() {
        return branchCenterInteractionDTO;
    }

    public String getBranchCenterName() {
        return branchCenterName;
    }

    public long getUnReadDynamicCount() {
        return unReadDynamicCount;
    }

    public boolean isGlobalFlag() {
        return globalFlag;
    }

    public void setBranchCenterDynamicEventDTO(DynamicEventBean branchCenterDynamicEventDTO) {
        this.branchCenterDynamicEventDTO = branchCenterDynamicEventDTO;
    }

    public void setBranchCenterId(String branchCenterId) {
        this.branchCenterId = branchCenterId;
    }

    public void setBranchCenterImg(String branchCenterImg) {
        this.branchCenterImg = branchCenterImg;
    }

    public void setBranchCenterInteractionDTO(InteractionBean branchCenterInteractionDTO) {
        this.branchCenterInteractionDTO = branchCenterInteractionDTO;
    }

    public void setBranchCenterName(String branchCenterName) {
        this.branchCenterName = branchCenterName;
    }

    public void setGlobalFlag(boolean globalFlag) {
        this.globalFlag = globalFlag;
    }

    public void setUnReadDynamicCount(long unReadDynamicCount) {
        this.unReadDynamicCount = unReadDynamicCount;
    }

    /**
     * Holds the event fields as plain strings plus one long id. createTime is kept as text, so any
     * ordering or date arithmetic needs the caller to parse it first.
     */
    public static class DynamicEventBean {

        /**
         * Stored apart from the outer class's own branchCenterId; nothing here keeps the two
         * equal.
         */
        private String branchCenterId;
        private String classifier;
        private String createName;
        private String createTime;
        private String headImg;
        /**
         * id is a long while sourceId and branchCenterId are strings, so these identifiers cannot
         * be compared without conversion.
         */
        private long id;
        private String operationType;
        private String sourceId;
        private String sourceType;
        private String userType;

        public String getBranchCenterId() {
            return branchCenterId;
        }

        public String getClassifier() {
            return classifier;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public long getId() {
            return id;
        }

        public String getOperationType() {
            return operationType;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getUserType() {
            return userType;
        }

        public void setBranchCenterId(String branchCenterId) {
            this.branchCenterId = branchCenterId;
        }

        public void setClassifier(String classifier) {
            this.classifier = classifier;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * Interaction fields are strings apart from yourResource. There is no id or branchCenterId
     * here, so the record is tied to a center only through the outer field that holds it.
     */
    public static class InteractionBean {

        private String classifier;
        private String createTime;
        private String interactUserName;
        private String interactionType;
        private String sourceOperationType;
        private String sourceType;
        /**
         * Primitive boolean, so it reads false until setYourResource is called.
         */
        private boolean yourResource;

        public String getClassifier() {
            return classifier;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getInteractUserName() {
            return interactUserName;
        }

        public String getInteractionType() {
            return interactionType;
        }

        public String getSourceOperationType() {
            return sourceOperationType;
        }

        public String getSourceType() {
            return sourceType;
        }

        public boolean isYourResource() {
            return yourResource;
        }

        public void setClassifier(String classifier) {
            this.classifier = classifier;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setInteractUserName(String interactUserName) {
            this.interactUserName = interactUserName;
        }

        public void setInteractionType(String interactionType) {
            this.interactionType = interactionType;
        }

        public void setSourceOperationType(String sourceOperationType) {
            this.sourceOperationType = sourceOperationType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setYourResource(boolean yourResource) {
            this.yourResource = yourResource;
        }
    }

}
