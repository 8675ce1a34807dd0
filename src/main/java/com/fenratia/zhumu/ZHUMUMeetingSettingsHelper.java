/*
 * Declares the settings contract for meeting UI and media behaviour. Most members come in pairs: a
 * setter and an is- or get-query for the same toggle, covering video preview, mute and video on
 * join, gallery view, toolbar buttons, notifications and automatic layout switching. Notification
 * customisation and reaction skin tone use SDK types directly, so implementers depend on the Zoom
 * SDK classes. The four string constants list the values defined for camera antibanding.
 */
package com.fenratia.zhumu;

import us.zoom.sdk.CustomizedNotificationData;
import us.zoom.sdk.InMeetingNotificationHandle;
import us.zoom.sdk.ReactionSkinToneType;

public interface ZHUMUMeetingSettingsHelper {
    /**
     * These four strings are the values defined for setPreferredCameraAntibanding and returned by
     * getPreferredCameraAntibanding.
     */
    String ANTIBANDING_50HZ = "50hz";
    String ANTIBANDING_60HZ = "60hz";
    String ANTIBANDING_AUTO = "auto";
    String ANTIBANDING_OFF = "off";

    /**
     * 如果在加入会议时隐藏自定义视频页面设置为True，则默认为False。
     *
     * @param hidden 配置为True或False
     */
    void disableShowVideoPreviewWhenJoinMeeting(boolean hidden);

    /**
     * 返回是否跳过Zhumu默认视频预览屏幕。
     * default为False。
     */
    boolean isDisableShowVideoPreviewWhenJoinMeeting();

    /**
     * 设置是否禁止显示会议通知。
     *
     * @param disable
     */
    void disableShowMeetingNotification(boolean disable);

    /**
     * 设置是否禁用聊天界面。
     *
     * @param disable
     */
    void disableChatUI(boolean disable);

    /**
     * 设置是否禁止复制会议链接。
     *
     * @param disable
     */
    void disableCopyMeetingUrl(boolean disable);


    /**
     * 设置应用任务被移除时是否不离开会议。
     *
     * @param disable
     */
    void disableLeaveMeetingWhenTaskRemoved(boolean disable);

    /**
     * 禁用机密的水印背景。
     *
     * @param disable 是否禁用机密水印
     * @return          如果禁用操作成功，则返回True;否则，false。
     */
    boolean disableConfidentialWatermark(boolean disable);

    /**
     * 设置会议通知的通道ID。
     *
     * @param channelId     通道ID
     */
    void setConfNotificationChannelId(String channelId);

    /**
     * 设置会议通知的优先级
     *
     * @param priority 通知优先级
     */
    void setConfNotificationPriority(int priority);

    /**
     * 定制会议通知数据
     *
     * @param data 通知数据
     * @param handler 处理程序
     */
    void setCustomizedNotificationData(CustomizedNotificationData data, InMeetingNotificationHandle handler);

    /**
     * Query paired with setMuteMyMicrophoneWhenJoinMeeting.
     */
    boolean isMuteMyMicrophoneWhenJoinMeetingEnabled();

    /**
     * Despite the parameter name disable, this sets the mute-on-join state that
     * isMuteMyMicrophoneWhenJoinMeetingEnabled reports.
     */
    void setMuteMyMicrophoneWhenJoinMeeting(boolean disable);

    /**
     * 设置加入会议时是否关闭我的视频。
     *
     * @param disable True或false。
     */
    void setTurnOffMyVideoWhenJoinMeeting(boolean disable);

    /**
     * 返回加入会议时是否关闭我的视频。
     *
     */
    boolean isTurnOffMyVideoWhenJoinMeetingEnabled();

    /**
     * 设置加入会议时是否强制自动开启我的视频。
     *
     * @param disable
     */
    void enableForceAutoStartMyVideoWhenJoinMeeting(boolean disable);
    /**
     * Counterpart to enableForceAutoStartMyVideoWhenJoinMeeting, for forcing video off on join
     * instead of on.
     */
    void enableForceAutoStopMyVideoWhenJoinMeeting(boolean disable);
    /**
     * Controls whether the audio-join selection dialog appears automatically when joining.
     */
    void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean disable);
    /**
     * Setter paired with isAutoConnectVoIPWhenJoinMeetingEnabled.
     */
    void setAutoConnectVoIPWhenJoinMeeting(boolean enable);
    boolean isAutoConnectVoIPWhenJoinMeetingEnabled();

    /**
     * 设置是否启用自定义会议界面。
     *
     * @param enable 是否启用定制会议用户界面
     */
    void setCustomizedMeetingUIEnabled(boolean enable);

    /**
     * 返回是否启用自定义会议用户界面。
     */
    boolean isCustomizedMeetingUIEnabled();

    /**
     * Paired with isHideClosedCaption, which reports the value set here.
     */
    void setClosedCaptionHidden(boolean hide);
    boolean isHideClosedCaption();

    /**
     * 设置是否启用使用主持人密钥认领主持人的操作。
     *
     * @param disable
     */
    void setClaimHostWithHostKeyActionEnabled(boolean disable);

    /**
     * 设置是否禁用画廊视图。
     *
     * @param disable 是否禁用画廊视图
     */
    void setGalleryVideoViewDisabled(boolean disable);

    /**
     * Query paired with setGalleryVideoViewDisabled.
     */
    boolean isGalleryVideoViewDisabled();

    /**
     * 设置是否禁止邀请H.323会议室呼入。
     *
     * @param disable 是否禁用拨入
     */
    void setNoInviteH323RoomCallInEnabled(boolean disable);

    /**
     * 设置是否禁止邀请H.323会议室呼出。
     *
     * @param disable 是否禁用拨出
     */
    void setNoInviteH323RoomCallOutEnabled(boolean disable);

    /**
     * 设置是否为主持人隐藏“离开会议”按钮。
     *
     * @param disable
     */
    void setNoLeaveMeetingButtonForHostEnabled(boolean disable);

    /**
     * 设置共享屏幕时是否不显示视频窗口。
     *
     * @param hide
     */
    void setNoVideoTileOnShareScreenEnabled(boolean hide);

    /**
     * Query paired with setNoVideoTileOnShareScreenEnabled.
     */
    boolean isNoVideoTileOnShareScreenEnabled();

    /**
     * Paired with isShowMyMeetingElapseTimeEnabled.
     */
    void enableShowMyMeetingElapseTime(boolean enable);

    boolean isShowMyMeetingElapseTimeEnabled();

    /**
     * Expects one of the ANTIBANDING constants declared at the top of this interface.
     */
    void setPreferredCameraAntibanding(String antibanding);

    String getPreferredCameraAntibanding();

    /**
     * Takes a hide flag for the poll feature; no matching query is declared.
     */
    void hiddenPoll(boolean hide);

    /**
     * Takes a hide flag for Q&A; like hiddenPoll, it has no matching query.
     */
    void hiddenQA(boolean hide);

    /**
     * Paired with is720PEnabled.
     */
    void enable720p(boolean enable);

    boolean is720PEnabled();

    /**
     * Query paired with setNoLeaveMeetingButtonForHostEnabled.
     */
    boolean isNoLeaveMeetingButtonForHostEnabled();

    /**
     * 设置是否对纯电话呼入用户隐藏完整电话号码。
     *
     * @param disable
     */
    void setHideFullPhoneNumber4PureCallinUser(boolean disable);

    /**
     * Query paired with setAlwaysShowMeetingToolbarEnabled.
     */
    boolean isAlwaysShowMeetingToolbarEnabled();

    /**
     * 在任何情况下在会议中总是显示会议工具栏。
     *
     * @param enable
     */
    void setAlwaysShowMeetingToolbarEnabled(boolean enable);

    /**
     * Paired with isKubiDeviceEnabled.
     */
    void setKubiDeviceEnabled(boolean enable);

    boolean isKubiDeviceEnabled();

    /**
     * 设置默认麦克风的启用原始输入。
     *
     * @param enable
     */
    void enableMicOriginalInput(boolean enable);

    /**
     * 确定麦克风的原始输入是否已经启用。
     *
     * @return   已启用则为true，否则为false。
     */
    boolean isMicOriginalInputEnable();

    /**
     * 启用大尺寸共享视频场景。
     *
     * @param enable
     */
    void setLargeShareVideoSceneEnabled(boolean enable);

    /**
     * Query paired with setLargeShareVideoSceneEnabled.
     */
    boolean isLargeShareVideoSceneEnabled();

    /**
     * 设置表情反应的肤色。
     *
     * @param toneType 肤色类型
     */
    void setReactionSkinTone(ReactionSkinToneType toneType);

    /**
     * Returns the SDK skin-tone type set by setReactionSkinTone.
     */
    ReactionSkinToneType getReactionSkinTone();

    /**
     * 返回画廊视图容量。
     */
    int getGalleryViewCapacity();

    /**
     * 设置画廊视图能力。
     *
     * @param capacity
     */
    void setGalleryViewCapacity(int capacity);

    /**
     * 设置是否根据用户数自动切换视频视图布局。
     *
     * @param enable
     */
    void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean enable);

    /**
     * Query paired with setSwitchVideoLayoutAccordingToUserCountEnabled. The threshold itself is
     * set separately through setSwitchVideoLayoutUserCountThreshold.
     */
    boolean isSwitchVideoLayoutAccordingToUserCountEnabled();

    /**
     * 设置触发切换视频视图布局的用户数的临界值。
     *
     * @param count
     */
    void setSwitchVideoLayoutUserCountThreshold(int count);

    /**
     * Returns the count set by setSwitchVideoLayoutUserCountThreshold.
     */
    int getSwitchVideoLayoutUserCountThreshold();

    /**
     * 返回是否隐藏无视频的用户。
     */
    boolean isHideNoVideoUsersEnabled();

    /**
     * 设置是否隐藏无视频的用户。
     *
     * @param enable
     */
    void setHideNoVideoUsersEnabled(boolean enable);

    /**
     * 设置我共享时是否开启视频。
     *
     * @param enable
     */
    void setVideoOnWhenMyShare(boolean enable);

    /**
     * 在屏幕共享工具栏中隐藏标注按钮。
     */
    void hideAnnotationInScreenShareToolbar(boolean hide);

    /**
     * 返回屏幕共享工具栏中是否隐藏标注按钮。
     */
    boolean isHideAnnotationInScreenShareToolbar();

    /**
     * 在屏幕共享工具栏中隐藏“停止共享”按钮。
     */
    void hideStopShareInScreenShareToolbar(boolean hide);

    /**
     * Query paired with hideStopShareInScreenShareToolbar.
     */
    boolean isHideStopShareInScreenShareToolbar();

    /**
     * 设置是否不显示用户加入或离开的提示。
     *
     * @param disable
     */
    void setNoUserJoinOrLeaveTipEnabled(boolean disable);

    /**
     * 返回是否不显示用户加入或离开的提示。
     */
    boolean isNoUserJoinOrLeaveTipEnabled();
}
