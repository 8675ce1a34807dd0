/*
 * Carries one subscription record as six strings: created time, message type, resource id,
 * resource type, subscribe parameters and subscriber. Each setter stores its argument unchanged
 * and each getter returns it, so callers must parse any ids, times or types held in the text.
 */
package com.common.base.model.medicalScience;

public class SubscribeResponseBean {

    private String createdTime;
    private String messageType;
    private String resourceId;
    private String resourceType;
    /**
     * This value is stored as a single opaque string. The class never looks inside it, so any
     * structure it carries is up to the code that builds or reads it.
     */
    private String subscribeParams;
    private String subscriber;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getSubscribeParams() {
        return subscribeParams;
    }

    public String getSubscriber() {
        return subscriber;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSubscribeParams(String subscribeParams) {
        this.subscribeParams = subscribeParams;
    }

    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }
}
