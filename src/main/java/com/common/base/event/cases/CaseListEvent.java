/*
 * Event with a case id, a success flag and a list type, edit or wait_answer.
 */
package com.common.base.event.cases;

public class CaseListEvent {

    public String caseId;
    public boolean isSuccess;
    public listType type;

    public enum listType {
        edit,
        wait_answer
    }
}
