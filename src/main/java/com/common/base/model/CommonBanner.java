/*
 * Banner entry with web and native target URLs, the id and type of the resource it points to, and
 * two small-screen image variants. Only url and smallScreen have setters, so those two can be
 * replaced after the banner is filled while the other fields keep the values first set.
 */
package com.common.base.model;

public class CommonBanner {

    private long id;
    private String url;
    private String nativeUrl;
    private String resourceId;
    private String resourceType;
    private String smallScreen;
    private String smallScreenV1;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getSmallScreen() {
        return smallScreen;
    }

    public void setSmallScreen(String smallScreen) {
        this.smallScreen = smallScreen;
    }

    public String getSmallScreenV1() {
        return smallScreenV1;
    }
}
