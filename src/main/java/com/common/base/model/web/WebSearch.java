/*
 * Holds one searchType string as a public field.
 */
package com.common.base.model.web;

public class WebSearch {

    public String searchType;
}
