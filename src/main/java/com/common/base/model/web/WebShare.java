/*
 * Holds share parameters as strings, filled from a button's params map by parseWebShare.
 */
package com.common.base.model.web;

public class WebShare {

    public String url;
    public String iconUrl;
    public String title;
    public String summary;
    public String resourceType;
    public String resourceId;
    public String groupShareData;
    public String contentType;
}
