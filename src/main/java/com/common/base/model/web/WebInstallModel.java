/*
 * Holds one key string as a public field.
 */
package com.common.base.model.web;

public class WebInstallModel {

    /**
     * 应用包名
     */
    public String key;
}
