/*
 * Carries one type string, which is compared against the values declared in the nested TYPE
 * interface.
 */
package com.common.base.model.web;

public class WebInvokeNativeFunction {

    /**
     * type : checkCameraAuthority
     */

    public String type;

    public interface TYPE{
        String CHECK_CAMERA_AUTHORITY = "checkCameraAuthority";
        String SCAN_HOME_DOCTOR = "scanHomeDoctor";
        String CLOSE_WEB_VIEW = "closeWebView";
    }

}
