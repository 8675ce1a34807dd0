/*
 * Event carrying a case id and whether that case is now praised; both fields can be changed after
 * construction.
 */
package com.common.base.event;

/**
 * 点赞状态的Event
 */
public class PraiseEvent {
    /**
     * 是否点赞
     */
    private boolean isPraise;
    private String caseId;

    /**
     * The one-argument form means praised: it delegates with isPraise set to true.
     */
    public PraiseEvent(String caseId) {
        this(caseId, true);
    }

    public PraiseEvent(String caseId, boolean isPraise) {
        this.caseId = caseId;
        this.isPraise = isPraise;
    }

    public String getCaseId() {
        return caseId;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }
}
