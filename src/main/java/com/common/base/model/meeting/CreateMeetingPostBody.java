/*
 * Holds the settings for creating a meeting. The FAST, LONG_TERM and PLANNED constants match the
 * conferenceType values listed on MeetingItemBean. The one-argument constructor delegates to the
 * nine-argument one, so only conferenceType varies there. Neither of the shorter constructors
 * assigns id, so it stays null unless the ten-argument constructor is used.
 */
package com.common.base.model.meeting;

public class CreateMeetingPostBody {

    /**
     * 会议id
     */
    public String id;
    /**
     * 会议类型 {@link #FAST}
     */
    public String conferenceType;
    /**
     * 会议标题
     */
    public String name;
    /**
     * 是否需要密码
     */
    public boolean isNeedPassword;
    /**
     * 密码
     */
    public String password;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 是否开启视频
     */
    public boolean isOpenVideo;
    /**
     * 是否使用个人码
     */
    public boolean isUsePersonalZcode;

    public static final String FAST = "FAST";
    public static final String LONG_TERM = "LONG_TERM";
    public static final String PLANNED = "PLANNED";

    /**
     * For example, new CreateMeetingPostBody(FAST) gives an empty name, password and times,
     * isNeedPassword false, and video and personal code both off.
     */
    public CreateMeetingPostBody(String conferenceType) {
        this(conferenceType, "", false, "", "", "", false, false, "");
    }

    public CreateMeetingPostBody(String conferenceType, String name, boolean isNeedPassword,
                                 String password, String startTime, String endTime, boolean
                                         isOpenVideo,
                                 boolean isUsePersonalZcode, String type) {
        this.conferenceType = conferenceType;
        this.name = name;
        this.isNeedPassword = isNeedPassword;
        this.password = password;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isOpenVideo = isOpenVideo;
        this.isUsePersonalZcode = isUsePersonalZcode;
    }

    /**
     * Makes the same assignments as the nine-argument constructor, plus id; this is the only
     * constructor that sets it.
     */
    public CreateMeetingPostBody(String id, String conferenceType, String name, boolean
            isNeedPassword, String password, String startTime, String endTime, boolean isOpenVideo,
                                 boolean isUsePersonalZcode, String type) {
        this.id = id;
        this.conferenceType = conferenceType;
        this.name = name;
        this.isNeedPassword = isNeedPassword;
        this.password = password;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isOpenVideo = isOpenVideo;
        this.isUsePersonalZcode = isUsePersonalZcode;
    }
}
