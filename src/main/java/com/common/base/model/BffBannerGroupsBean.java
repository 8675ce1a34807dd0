/*
 * Describes a banner group with metadata, a type, layout flags including slidable, an optional
 * TitleLink and two element lists: plain Element entries, and richer BffElement entries that add a
 * title, mini-program and remind links, a reminded flag and live video status.
 */
package com.common.base.model;

import com.common.base.util.callback.Task;

import java.util.List;

public class BffBannerGroupsBean {

    public long id;
    public String title;
    public String createdBy;
    public String updatedBy;
    public String createdTime;
    public String updatedTime;
    public String type;
    public boolean displayMargin;
    public boolean displayPadding;
    public boolean rotational;
    public boolean slidable;

    public List<Element> elements;
    /**
     * Independent of elements; each list is filled on its own and either can be null.
     */
    public List<BffElement> bffElements;
    public TitleLink titleLink;

    public static class TitleLink {
        public String nativeUrl;
        public String h5Url;
        public String miniProgramUrl;
    }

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

    public static class BffElement {
        public long bannerId;
        public String url;
        public float weight;
        public String resourceType;
        public String resourceId;
        public String title;
        public String nativeUrl;
        public String h5Url;
        public String miniProgramUrl;
        public String remindType;
        public String remindUrl;
        public float aspectRatio = 0f;
        /**
         * Starts false, so a new element counts as not reminded until set.
         */
        public boolean reminded = false;
        public Task function;
        public LiveVideoStatus liveVideoStatus;
    }

    public static class LiveVideoStatus {
        public String status;
        /**
         * An int here, unlike the string watchTimes in BannerGroupBean; fuzzyWatchTimes stays a
         * string.
         */
        public int watchTimes;
        public String fuzzyWatchTimes;
        public String startTime;
        public String endTime;
        public int visitTimes;
    }
}
