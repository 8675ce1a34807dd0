/*
 * Carries one pending points record: the user it belongs to, the resource it came from, its
 * operation type and status (each with its own description text), its timestamps, a reason, and
 * the cashable and education points in transit. A nested CommentBean groups two more strings under
 * the comment field. Every member is a plain getter/setter pair with no checks, so values are kept
 * exactly as set. It implements neither Serializable nor Parcelable, so it cannot be put into an
 * Intent extra or Bundle as it is.
 */
package com.common.base.model.integralCenter;

/**
 * 未确认积分数据
 */

public class IntegralUnconfirm {

    /**
     * Stays null until setComment is called, so a caller reading getComment().getCASHABLE() must
     * check for null first.
     */
    private CommentBean comment;
    /**
     * All four time fields are raw strings; no parsing or format check happens here, so comparing
     * or sorting them needs a conversion first.
     */
    private String confirmTime;
    private String createTime;
    private String modifyTime;
    /**
     * Each code field has a paired description field, and they are set independently, so nothing
     * keeps a code and its description in agreement.
     */
    private String pointOperationType;
    private String pointOperationTypeDescription;
    private String reason;
    private String rejectTime;
    private String resourceId;
    private String resourceType;
    private String status;
    private String statusDescription;
    /**
     * Primitive doubles default to 0.0 when never set, so a missing value cannot be told apart
     * from a real zero.
     */
    private double transitCashablePoint;
    private double transitEduPoint;
    private String userId;

    public CommentBean getComment() {
        return comment;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPointOperationType() {
        return pointOperationType;
    }

    public String getPointOperationTypeDescription() {
        return pointOperationTypeDescription;
    }

    public String getReason() {
        return reason;
    }

    public String getRejectTime() {
        return rejectTime;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public double getTransitCashablePoint() {
        return transitCashablePoint;
    }

    public double getTransitEduPoint() {
        return transitEduPoint;
    }

    public String getUserId() {
        return userId;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPointOperationType(String pointOperationType) {
        this.pointOperationType = pointOperationType;
    }

    public void setPointOperationTypeDescription(String pointOperationTypeDescription) {
        this.pointOperationTypeDescription = pointOperationTypeDescription;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setTransitCashablePoint(double transitCashablePoint) {
        this.transitCashablePoint = transitCashablePoint;
    }

    public void setTransitEduPoint(double transitEduPoint) {
        this.transitEduPoint = transitEduPoint;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested class, so it can be instantiated on its own without an enclosing
     * IntegralUnconfirm.
     */
    public static class CommentBean {

        /**
         * The accessors follow these upper-case names as getCASHABLE, getEDUCATION and their
         * setters, so renaming a field means renaming its accessors too.
         */
        private String CASHABLE;
        private String EDUCATION;

        public String getCASHABLE() {
            return CASHABLE;
        }

        public String getEDUCATION() {
            return EDUCATION;
        }

        public void setCASHABLE(String CASHABLE) {
            this.CASHABLE = CASHABLE;
        }

        public void setEDUCATION(String EDUCATION) {
            this.EDUCATION = EDUCATION;
        }
    }
}
