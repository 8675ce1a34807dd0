/*
 * One settings entry stored as a plain key and value string pair.
 */
package com.common.base.model;

public class AppSettingsV2 {

    public String key;
    public String value;
}
