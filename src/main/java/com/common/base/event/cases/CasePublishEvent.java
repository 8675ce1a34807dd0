/*
 * Event carrying the id of a case, set at construction.
 */
package com.common.base.event.cases;

public class CasePublishEvent {

    public String caseId;

    public CasePublishEvent(String caseId) {
        this.caseId = caseId;
    }
}
