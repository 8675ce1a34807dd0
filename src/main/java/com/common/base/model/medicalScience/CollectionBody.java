/*
 * Request body pairing a resource id with its resource type, both set by the constructor.
 */
package com.common.base.model.medicalScience;

public class CollectionBody {

    public String resourceId;
    public String resourceType;

    public CollectionBody(String resourceId, String resourceType) {
        this.resourceId = resourceId;
        this.resourceType = resourceType;
    }
}
