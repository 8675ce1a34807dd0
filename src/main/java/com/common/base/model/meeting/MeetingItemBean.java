/*
 * Describes one meeting as it appears in lists and history: schedule, access rules, fees,
 * organiser, live-video fields, display configuration and the current user's participation.
 * ConvertedMeetingBean reads only a few of these fields to build list rows. In that class,
 * startTime, endTime and joinTime are parsed into calendars, and leaveTime becomes the end time of
 * a history row. ConferenceConfigInfoBean groups page display options such as posters, albums,
 * bullet-screen text, role switches and registration fields. The class holds no logic, so any rule
 * on these values lives in the code that fills and reads them.
 */
package com.common.base.model.meeting;

import java.util.List;

public class MeetingItemBean {

    /**
     * The current user's participant record; it has no default and is null unless filled.
     */
    public JoinMeetingResultBean conferenceParticipantDTO;
    public String address;
    public String img;
    public String poster;
    public String cover;
    public String id;
    public String hospitalName;
    public String hospitalId;
    /**
     * 会议名称
     */
    public String name;
    /**
     * 主持人id
     */
    public String originatorId;
    /**
     * 主持人名字
     */
    public String originatorName;
    /**
     * 会议类型 FAST：快速会议; LONG_TERM: 长期会议; PLANNED: 预约会议
     */
    public String conferenceType;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 会议描述
     */
    public String description;
    /**
     * 密码
     */
    public String password;
    /**
     * 固定推荐码
     */
    public int invitationCode;
    /**
     * 主讲人推荐码
     */
    public int mainSpeakerInvitationCode;
    /**
     * 主木会议id
     */
    public String zhumuConferenceId;
    /**
     * 虚拟用户id
     */
    public String virtualUserId;
    /**
     * 我参与会议的时间
     */
    public String joinTime;
    /**
     * 我参与会议的时长
     */
    public String joinDuration;
    /**
     * ConvertedMeetingBean.convertHistory copies this into the endTime of a history row, while
     * joinTime supplies that row's period.
     */
    public String leaveTime;
    /**
     * 是否接受任意人员参加
     */
    public boolean publiced;
    public List<String> contentTypes;
    public List<String> userTypes;
    public List<String> managerIds;
    /**
     * 是否管理员
     */
    public boolean managed;
    public boolean creditAwarded;
    /**
     * 参会积分数量
     */
    public int fee;
    public int platformServiceFee;
    public List<String> paymentMethods;
    /**
     * 推广人员范围
     */
    public String personnelScope;
    /**
     * 机构名称
     */
    public String organization;
    /**
     * 机构联系人名字
     */
    public String organizationContactUserName;
    /**
     * 机构联系电话
     */
    public String organizationPhoneNumber;
    public String imDzjUserId;

    /**
     * This is separate from conferenceStatus; ConvertedMeetingBean.convert copies conferenceStatus
     * into its status, not this field.
     */
    public String status;
    /**
     * 会议状态
     */
    public String conferenceStatus;
    public int conferenceScale;
    /**
     * 是否直播
     */
    public boolean online;

    public String announcement;

    public List<String> interactiveTypes;

    public List<String> advertisements;
    /**
     * 是否使用个人码
     */
    public boolean usePersonalZcode;
    /**
     * 是否需要密码
     */
    public boolean needPassword;
    /**
     * 是否开启视频
     */
    public boolean openVideo;

    /**
     * 是否需要先登陆
     */
    public boolean needLogin;

    /**
     * 是否隐藏互动区
     */
    public boolean hideInteractive;
    /**
     * Like the other int fields here, it reads 0 when never assigned, so 0 cannot be told apart
     * from a missing value.
     */
    public int liveVideoId;
    /**
     * 直播视频开始时间
     */
    public String liveVideoRealStartTime;
    /**
     * 直播视频结束时间
     */
    public String liveVideoRealEndTime;
    public boolean replayFlag;
    public String mslId;

    public String participateEndTime;

    /**
     * Nested display configuration; it is null unless filled, so readers must check it before
     * reaching posters or registrationConfig.
     */
    public ConferenceConfigInfoBean conferenceConfigInfo;

    /**
     * 会务的id
     */
    public int campaignId;

    /**
     * 群聊id
     */
    public int chatGroupId;

    public int applauseThreshold;

    public boolean schemeIncentived;

    /**
     * 是否需要签到
     */
    public boolean needSignIn;

    public boolean attended;
    public boolean quicklyBecomeDoctor;
    public int remindCount;

    public String createdBy;
    public String createdTime;
    public int contractId;

    /**
     * Groups display switches for the meeting page: string lists such as posters and topLogos,
     * plus nested beans for album entries, role visibility, a summary and registration fields.
     */
    public static class ConferenceConfigInfoBean {

        public String bulletScreenSource;

        public boolean showMessageBoard;

        public boolean showInteraction;

        /**
         * 海报
         */
        public List<String> posters;

        /**
         * 头部图片
         */
        public List<String> topLogos;

        /**
         * 视频相册
         */
        public List<VideoAlbumsBean> videoAlbums;


        /**
         * 匿名样式
         */
        public String anonymousStyle;

        /**
         * 自定义弹幕
         */
        public List<String> bulletScreenContents;

        public RoleSwitchBean roleSwitch;

        public SummaryBean summary;
        /**
         * 全屏广告
         */
        public List<String> fullScreenAdvertisements;
        /**
         * 报名信息收集配置
         */
        public RegistrationConfigBean registrationConfig;


        /**
         * Pairs a Needed flag with a Displayed flag for each of name, company and department, so
         * collecting a field and showing it are switched independently.
         */
        public static class RegistrationConfigBean {

            /**
             * 是否采集名字
             */
            public boolean nameNeeded;

            /**
             * 是否展示名字
             */
            public boolean nameDisplayed;

            /**
             * 是否采集公司
             */
            public boolean companyNeeded;
            /**
             * 是否展示公司
             */
            public boolean companyDisplayed;

            /**
             * 是否采集部门
             */
            public boolean departmentNeeded;
            /**
             * 是否展示部门
             */
            public boolean departmentDisplayed;

        }


        /**
         * One entry of videoAlbums, naming a resource by its type and id, together with a hospital
         * id, a name and an image.
         */
        public static class VideoAlbumsBean {
            public String resourceType;
            public String resourceId;
            public String hospitalId;
            public String name;
            public String img;

        }

        public static class RoleSwitchBean {
            /**
             * 是否显示普通用户角色，false:不显示
             */
            public boolean plain;

            /**
             * 是否显示医生角色，false:不显示
             */
            public boolean doctor;

        }

        public static class SummaryBean {

            public String valuation;

            public String description;

            public List<String> dataTypes;

        }
    }
}
