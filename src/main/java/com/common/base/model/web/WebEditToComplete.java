/*
 * Holds one title string as a public field.
 */
package com.common.base.model.web;

public class WebEditToComplete {

    public String title;
}
