/*
 * A list row for a multi-type adapter. The constructor stores all text, image and link fields as
 * given. getItemType returns the stored type so the adapter can pick the row layout.
 */
package com.galbetra.meeting.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MeetingItem2 implements MultiItemEntity {

    public String title;
    public String subtitle;
    public String avatarUrl;
    public String linkUrl;
    public String text;

    public int itemType;
    public static final int DEFAULT_WIDTH = 795;
    public static final int DEFAULT_HEIGHT = 137;

    public MeetingItem2(String title,String subtitle,String avatarUrl,String linkUrl,String text,int itemType){
        this.title = title;
        this.subtitle = subtitle;
        this.avatarUrl = avatarUrl;
        this.linkUrl = linkUrl;
        this.text = text;
        this.itemType = itemType;
    }

    /**
     * Returns the type passed to the constructor, which the BaseRecyclerViewAdapterHelper
     * multi-item adapter uses to choose the view for this row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
