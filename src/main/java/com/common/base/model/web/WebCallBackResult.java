/*
 * Wraps one result string, set through the constructor or directly.
 */
package com.common.base.model.web;

public class WebCallBackResult {
    public String result;

    public WebCallBackResult() {
    }

    public WebCallBackResult(String result) {
        this.result = result;
    }
}
