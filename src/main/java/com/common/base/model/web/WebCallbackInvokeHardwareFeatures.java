/*
 * Reply carrying one content string, set at construction.
 */
package com.common.base.model.web;

public class WebCallbackInvokeHardwareFeatures {
    public String content;

    public WebCallbackInvokeHardwareFeatures(String content) {
        this.content = content;
    }
}
