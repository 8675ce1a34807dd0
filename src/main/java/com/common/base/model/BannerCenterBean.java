/*
 * Holds a single banner id string as a public field.
 */
package com.common.base.model;

public class BannerCenterBean {

    public String id;
}
