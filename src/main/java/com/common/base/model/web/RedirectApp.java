/*
 * Holds one target url string as a public field.
 */
package com.common.base.model.web;

public class RedirectApp {

    public String url;
}
