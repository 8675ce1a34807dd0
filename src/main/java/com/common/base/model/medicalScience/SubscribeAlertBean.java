/*
 * Holds a live video id and a notice-before-start value, both as strings, and only stores and
 * returns them, so callers must parse any number out of them.
 */
package com.common.base.model.medicalScience;

public class SubscribeAlertBean {

    private String liveVideoId;
    private String noticeBeforeStartMin;

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public String getNoticeBeforeStartMin() {
        return noticeBeforeStartMin;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public void setNoticeBeforeStartMin(String noticeBeforeStartMin) {
        this.noticeBeforeStartMin = noticeBeforeStartMin;
    }
}
