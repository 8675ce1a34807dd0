/*
 * Public fields describing one meeting: its image, name, description and link.
 */
package com.galbetra.meeting.model;

/**
 * 会议信息实体类
 */
public class MeetingInfo {

    public String imageUrl;
    public String name;
    public String description;
    public String linkUrl;
}
