/*
 * Declares the ZHUMU meeting-service API: starting, joining and leaving meetings, status
 * listeners, current-meeting queries, dial-out and room-system invitation. Implementations receive
 * an Android Context for calls that open or return to meeting screens. getInviteRoomSystemHelper
 * returns the ZHUMUInviteRoomSystemHelper type that the room-system helper class in this package
 * implements.
 */
package com.fenratia.zhumu;

import android.content.Context;

import us.zoom.sdk.MeetingStatus;

/**
 * <p>
 * 会议
 */
public interface ZHUMUMeetingService {
    /**
     * <p>
     * 用户类型
     */
    int USER_TYPE_UNKNOWN = -1;
    /**
     * The user-type codes run from -1 for unknown up to 4, each kind of account having its own
     * code.
     */
    int USER_TYPE_API_USER = 0;
    int USER_TYPE_ZHUMU = 1;
    int USER_TYPE_FACEBOOK = 2;
    int USER_TYPE_GOOGLE_OAUTH = 3;
    int USER_TYPE_SSO = 4;

    int startInstantMeeting(Context context, ZHUMUInstantMeetingOptions options);

    boolean handZhumuWebUrl(String webUrl);

    /**
     * Returns an int result code, and the values declared in ZHUMUMeetingError are the named codes
     * of that kind.
     */
    int joinMeetingWithParams(Context context, ZHUMUJoinMeetingParams params,
                              ZHUMUJoinMeetingOptions opts);

    int startMeetingWithParams(Context context, ZHUMUStartMeetingParams params,
                               ZHUMUStartMeetingOptions opts);

    /**
     * 添加会议状态监听器。
     */
    void addListener(ZHUMUMeetingServiceListener listener);

    /**
     * 移除会议状态监听器。
     */
    void removeListener(ZHUMUMeetingServiceListener listener);

    /**
     * 获取会议状态。
     */
    MeetingStatus getMeetingStatus();

    void leaveCurrentMeeting(boolean end);

    void returnToMeeting(Context context);

    void removeMeetingNotification(Context context);

    /**
     * 是否是主持人
     */
    boolean isCurrentMeetingHost();

    /**
     * 获取当前会议号
     */
    String getCurrentRtcMeetingID();

    /**
     * 获取当前会议号
     */
    long getCurrentRtcMeetingNumber();

    /**
     * 暂停当前会议
     */
    void pauseCurrentMeeting();

    /**
     * 继续当前会议
     */
    void resumeCurrentMeeting();

    /**
     * 判断会议是否已锁
     */
    boolean isCurrentMeetingLocked();

    /**
     * MobileRTC 视图类实例即将移除视频通讯页时会调用。
     */
    void notifyVideoConfInstanceDestroyed();

    void configDSCP(int audio, int video, boolean sharing);

    /**
     * 获取分享的URL
     */
    String getCurrentMeetingUrl();

    /**
     * Dial-out listeners are added and removed as a pair with removeDialOutListener, like the
     * meeting-status listeners above.
     */
    void addDialOutListener(ZHUMUDialOutStatusListener listener);

    boolean dialOutUser(String phoneNumber, String userName, boolean showToAll);

    boolean isDialOutInProgress();

    boolean cancelDialOut(boolean showToAll);

    void removeDialOutListener(ZHUMUDialOutStatusListener listener);

    boolean isDialoutSupported();

    /**
     * Checking support before calling getInviteRoomSystemHelper lets callers skip room-system
     * features that are unavailable.
     */
    boolean isInviteRoomSystemSupported();

    ZHUMUInviteRoomSystemHelper getInviteRoomSystemHelper();

    boolean tryRetrieveMicrophone();
}
