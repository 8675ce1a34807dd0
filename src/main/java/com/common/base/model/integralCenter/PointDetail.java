/*
 * Holds one entry in a user's points history: the points amount, its operation type and
 * description, the related resource, who created it and when, and a comment. It is a plain
 * Serializable bean with getters and setters and no validation. No serialVersionUID is declared,
 * so Java serialization ties saved data to the exact field layout.
 */
package com.common.base.model.integralCenter;

import java.io.Serializable;

/**
 * 积分明细
 */

public class PointDetail implements Serializable {

    private String comment;
    private String createTime;
    private String createdBy;
    private String operationType;
    /**
     * Primitive double, so an unset value reads as 0.0; the sign is stored exactly as given.
     */
    private double point;
    private String pointOperationTypeDescription;
    private String resourceId;
    /**
     * sequence and serviceId are typed Object, so any assigned value is kept as-is and callers
     * must check its runtime type before casting; for Java serialization the assigned object must
     * itself be Serializable, or writing this bean throws NotSerializableException.
     */
    private Object sequence;
    private Object serviceId;
    private String userId;

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getOperationType() {
        return operationType;
    }

    public double getPoint() {
        return point;
    }

    public String getPointOperationTypeDescription() {
        return pointOperationTypeDescription;
    }

    public String getResourceId() {
        return resourceId;
    }

    public Object getSequence() {
        return sequence;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setPointOperationTypeDescription(String pointOperationTypeDescription) {
        this.pointOperationTypeDescription = pointOperationTypeDescription;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSequence(Object sequence) {
        this.sequence = sequence;
    }

    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
