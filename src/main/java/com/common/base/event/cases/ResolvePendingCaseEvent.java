/*
 * Event with a case id and an isSkip flag; the one-argument constructor leaves isSkip false.
 */
package com.common.base.event.cases;

public class ResolvePendingCaseEvent {

    public String caseId;
    public boolean isSkip;

    public ResolvePendingCaseEvent(String caseId) {
        this.caseId = caseId;
    }

    public ResolvePendingCaseEvent(String caseId, boolean isSkip) {
        this.caseId = caseId;
        this.isSkip = isSkip;
    }
}
