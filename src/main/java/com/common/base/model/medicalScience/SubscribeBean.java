/*
 * Pairs the same live video id and notice-before-start value, here typed as int, with a subscriber
 * string and an allowSubscribe flag, and stores them without checks.
 */
package com.common.base.model.medicalScience;

public class SubscribeBean {

    private boolean  allowSubscribe;

    /**
     * Unset ints read as 0 and the flag reads as false, so a 0 here may just mean the value was
     * never set.
     */
    private int liveVideoId;
    private int noticeBeforeStartMin;
    private String subscriber;

    public int getLiveVideoId() {
        return liveVideoId;
    }

    public int getNoticeBeforeStartMin() {
        return noticeBeforeStartMin;
    }

    public String getSubscriber() {
        return subscriber;
    }

    public boolean isAllowSubscribe() {
        return allowSubscribe;
    }

    public void setAllowSubscribe(boolean allowSubscribe) {
        this.allowSubscribe = allowSubscribe;
    }

    public void setLiveVideoId(int liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public void setNoticeBeforeStartMin(int noticeBeforeStartMin) {
        this.noticeBeforeStartMin = noticeBeforeStartMin;
    }

    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }
}
