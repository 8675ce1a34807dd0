/*
 * Describes a banner group: group metadata and margin, padding and rotation flags, then a list of
 * Element entries.
 */
package com.common.base.model;

import com.common.base.util.callback.Task;

import java.util.List;

public class BannerGroupsBean {

    public long id;
    public String title;
    public String createdBy;
    public String updatedBy;
    public String createdTime;
    public String updatedTime;
    public boolean displayMargin;
    public boolean displayPadding;
    public boolean rotational;
    public List<Element> elements;

    /**
     * Static, so it can be built without a BannerGroupsBean; aspectRatio stays 0 until assigned,
     * and function holds a Task reference.
     */
    public static class Element {

        public long bannerId;
        public String url;
        public float weight;
        public Task function;
        public String resourceType;
        public String resourceId;
        public String linkDescription;
        public String nativeUrl;
        public String h5Url;

        // 当前Banner图样式宽高比
        public float aspectRatio = 0f;
    }
}
