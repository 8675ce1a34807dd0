/*
 * Holds a zhumuConferenceId, a user id and a referee id, each copied from the constructor exactly
 * as given, with no checks or defaults.
 */
package com.common.base.model.meeting;

public class JoinMeetingBodyBean {

    /**
     * 主木会议id
     */
    public String zhumuConferenceId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 推荐人id
     */
    public String refereeId;

    public JoinMeetingBodyBean(String zhumuConferenceId, String userId, String refereeId) {
        this.zhumuConferenceId = zhumuConferenceId;
        this.userId = userId;
        this.refereeId = refereeId;
    }
}
