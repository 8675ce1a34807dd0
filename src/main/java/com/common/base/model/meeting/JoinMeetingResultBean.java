/*
 * Holds one participant record: identity, sign-in and gift status (with their times kept as
 * strings), the user's profile in UserDetailBean, and the users this participant signed in for. It
 * is plain data with no behaviour. MeetingItemBean embeds it as conferenceParticipantDTO.
 */
package com.common.base.model.meeting;

import java.util.List;

public class JoinMeetingResultBean {

    /**
     * UserDetailBean also has a shareScreenUid; the two are separate fields, and nothing here
     * keeps them equal.
     */
    public int shareScreenUid;
    /**
     * 是否主讲人
     */
    public boolean mainSpeaker;
    /**
     * id
     */
    public String id;
    /**
     * 编号
     */
    public String number;
    /**
     * 会议名
     */
    public String title;
    /**
     * 参与者id
     */
    public String userId;
    /**
     * 姓名
     */
    public String name;
    /**
     * 手机号
     */
    public String phoneNo;
    /**
     * 单位
     */
    public String workUnit;
    /**
     * 是否签到
     */
    public boolean signIn;
    /**
     * 签到时间
     */
    public String signInTime;
    /**
     * 是否礼品发放
     */
    public boolean giftReceived;
    /**
     * 礼品发放时间
     */
    public String giftReceiveTime;
    /**
     * 省
     */
    public String provinceName;
    public String classifier;
    /**
     * 用户信息
     */
    public UserDetailBean userDetail;
    /**
     * 替签到的用户列表
     */
    public List<ReplaceSignInUsersBean> replaceSignInUsers;
    public boolean doctorTag;
    /**
     * Held as an int here, while the request bodies in this package carry conference ids as
     * Strings, so values may need converting between them.
     */
    public int conferenceId;
    public int uid;
    public String joinTime;
    public int provinceCode;

    public static class UserDetailBean {
        /**
         * userId
         */
        public String userId;
        /**
         * 用户uid
         */
        public int uid;
        /**
         * 姓名
         */
        public String name;
        /**
         * 头像
         */
        public String profileImage;
        /**
         * 工作单位名称
         */
        public String workUnit;
        /**
         * 单位医院名称
         */
        public String hospitalName;
        /**
         * 科室
         */
        public String department;
        /**
         * 职称
         */
        public String jobTitle;
        /**
         * 手机号
         */
        public String phoneNumber;
        /**
         * 性别
         */
        public String gender;
        public int shareScreenUid;

        /**
         * 标签
         */
        public List<String> tags;
    }

    /**
     * Each entry repeats most of the participant fields and reuses UserDetailBean for its profile,
     * but its id is an int rather than the String id above.
     */
    public static class ReplaceSignInUsersBean {
        public int id;
        public String userId;
        public String name;
        public String workUnit;
        public String title;
        public String number;
        public int conferenceId;
        public String classifier;
        public boolean signIn;
        public String signInTime;
        public boolean giftReceived;
        public String giftReceiveTime;
        public String phoneNo;
        public UserDetailBean userDetail;
        public String provinceName;

    }

}
