/*
 * Reply carrying a version name string, set at construction.
 */
package com.common.base.model.web;

public class WebCallBackVersion {
    public String versionName;

    public WebCallBackVersion(String versionName) {
        this.versionName = versionName;
    }
}
