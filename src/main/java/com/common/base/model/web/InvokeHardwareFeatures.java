/*
 * Holds one type string naming the hardware feature requested.
 */
package com.common.base.model.web;

public class InvokeHardwareFeatures {

    /**
     * type : scanCode
     */
    public String type;
}
