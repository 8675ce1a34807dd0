/*
 * Holds one notification: type, title and body, linked entity, web and native link targets,
 * creation time and read flag.
 */
package com.common.base.model.message;

public class NotificationDetail {

    public long id;
    public String messageType;
    public String title;
    public String body;
    public String entityId;
    public String entityType;
    public String h5Url;
    public String nativeUrl;
    public String createdTime;
    public FeaturesBean features;
    public boolean isRead;

    public static class FeaturesBean {
    }
}
