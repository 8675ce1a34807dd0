/*
 * Holds one relation request: the applying and related user ids, the apply time, and the audit
 * status, audit time and reject reason. The constructor sets all seven fields at once, and the
 * setters change them one at a time with no checks. rejectReason and auditTime are typed Object,
 * so readers must check or cast their values.
 */
package com.common.base.model.inquiry;

public class RelationRequest {

    private long id;
    private String applyUserId;
    private String relateUserId;
    private Object rejectReason;
    private String applyTime;
    private Object auditTime;
    private String auditStatus;

    /**
     * There is no no-argument constructor, so every instance must be built with these seven
     * arguments. The int id widens to the long field, so 42 is stored as 42L; ids beyond the int
     * range can only be set through setId.
     */
    public RelationRequest(int id, String applyUserId, String relateUserId,
            Object rejectReason,
            String applyTime, Object auditTime, String auditStatus) {
        this.id = id;
        this.applyUserId = applyUserId;
        this.relateUserId = relateUserId;
        this.rejectReason = rejectReason;
        this.applyTime = applyTime;
        this.auditTime = auditTime;
        this.auditStatus = auditStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public long getId() {
        return id;
    }

    public Object getRejectReason() {
        return rejectReason;
    }

    public String getRelateUserId() {
        return relateUserId;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRejectReason(Object rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRelateUserId(String relateUserId) {
        this.relateUserId = relateUserId;
    }
}
