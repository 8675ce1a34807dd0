/*
 * Holds a conference id, plus an isDisplay flag that starts false and that the constructor leaves
 * unchanged.
 */
package com.common.base.model.meeting;

public class DeleteHistoryBody {

    /**
     * 会议id
     */
    public String conferenceId;
    /**
     * 是否展示状态
     */
    public boolean isDisplay = false;

    public DeleteHistoryBody(String conferenceId) {
        this.conferenceId = conferenceId;
    }

}
