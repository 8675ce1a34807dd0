/*
 * Holds a download url and a version string.
 */
package com.common.base.model.web;

public class WebYsyDownLoad {

    public String url;
    public String version;
}
