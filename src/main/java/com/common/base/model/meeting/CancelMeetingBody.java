/*
 * Carries a conference id and a status string, both set only through the constructor.
 */
package com.common.base.model.meeting;

public class CancelMeetingBody {

    /**
     * conferenceId
     */
    String id;
    /**
     * conferenceStatus, 会议状态
     */
    String status;

    public CancelMeetingBody(String id, String status) {
        this.id = id;
        this.status = status;
    }
}
