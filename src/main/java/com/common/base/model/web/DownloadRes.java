/*
 * Holds one url string as a public field.
 */
package com.common.base.model.web;

public class DownloadRes {

    public String url;
}
