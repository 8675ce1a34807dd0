/*
 * Content to share, tagged with a ShareType. The four-argument constructor stores its url argument
 * in the id field; the six-argument one chains to it, then adds a resource id and a remote icon
 * URL. localImage always starts as the launcher icon and has no setter, so getLocalImage returns
 * that same resource for every instance, while imageUrl stays null when the shorter constructor is
 * used.
 */
package com.common.base.model;

import com.common.base.R;

public class Share {

    /**
     * 分享链接
     */
    private String id;
    private String resourceId;
    private String title;
    private String content;
    private String imageUrl;
    private int localImage = R.drawable.ic_launcher;
    private ShareType shareType;

    public Share(String title, String content, String url, ShareType shareType) {
        this.title = title;
        this.content = content;
        this.id = url;
        this.shareType = shareType;
    }

    /**
     * The summary argument becomes content and url becomes id through the chained constructor.
     */
    public Share(String resourceId, String title, String summary, String url, ShareType shareType, String iconUrl) {
        this(title, summary, url, shareType);
        this.resourceId = resourceId;
        this.imageUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLocalImage() {
        return localImage;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public enum ShareType {
        CASE,
        ARTICLE,
        NEWS,
        ACTIVITY,
        SYS_NOTICE,
        MEDICAL_POPULAR_MATERIAL,
        VIDEO_DETAIL,
        LIVE,
        TOPIC,
        CASE_DISCUSSION,
        BRANCH_CENTER,
        MEETING
    }
}
