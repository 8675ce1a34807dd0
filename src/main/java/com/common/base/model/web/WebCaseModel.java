/*
 * Holds one case id string as a public field.
 */
package com.common.base.model.web;

public class WebCaseModel {

    public String caseId;
}
