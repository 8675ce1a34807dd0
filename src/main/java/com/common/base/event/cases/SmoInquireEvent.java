/*
 * Event wrapping one CaseSimpleDetail, assigned directly through its public field.
 */
package com.common.base.event.cases;

import com.common.base.model.cases.CaseSimpleDetail;

public class SmoInquireEvent {

    public CaseSimpleDetail caseSimpleDetail;
}
