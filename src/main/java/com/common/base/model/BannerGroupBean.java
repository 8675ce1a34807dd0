/*
 * Holds one banner as public mutable fields, keeping times, states and view counts as strings,
 * plus VisibilityBean entries pairing a group id with a group type.
 */
package com.common.base.model;

import com.common.base.util.callback.Task;

import java.util.List;

public class BannerGroupBean {

    public int id;
    public String title;
    public String url;
    /**
     * Holds a Task reference rather than plain data; it stays null unless assigned.
     */
    public Task function;
    public float weight;
    public String smallScreen;
    public String largeScreen;
    public String smallScreenV1;
    public String largeScreenV1;
    public String groupId;
    public int sort;
    public String nativeUrl;
    public String resourceType;
    public String resourceId;
    public String createTime;
    public String status;
    public String publishState;
    public String activeTime;
    public String deactiveTime;
    public String bgColor;
    public String area;
    public String groupType;
    public String realStartTime;
    public String watchTimes;
    public String fuzzyWatchTimes;
    public String updatedTime;
    public List<VisibilityBean> visibilities;
    // 当前Banner图样式宽高比
    public float aspectRatio = 0f;

   /**
    * Not static, so each instance needs an enclosing BannerGroupBean; its fields are
    * package-private.
    */
   public class VisibilityBean{
        String groupId;
        String groupType;
    }
}
