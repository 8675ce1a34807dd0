/*
 * Stand-in for the meeting SDK's MeetingSettingsHelper (see ZoomSDK): the SDK's settings, kept as
 * they are set and read back as set (false, 0 or null until then). InMeetingService applies the
 * ones about joining: connect audio, mute the microphone, video on or off.
 */
package us.zoom.sdk;

/**
 * Holds each setting in a field that its setter writes and its getter reads back unchanged, with
 * no check of the value. The package-private videoOnWhenJoining combines three of them. If either
 * forced flag is set, forced start wins, so setting both gives video on. Otherwise video is on
 * unless turnOffMyVideoWhenJoin is set.
 */
public class MeetingSettingsHelper {
    private boolean autoShowSelectJoinAudioDlgDisabled;
    private boolean chatUIDisabled;
    private boolean confidentialWatermarkDisabled;
    private boolean copyMeetingUrlDisabled;
    private boolean leaveMeetingWhenTaskRemovedDisabled;
    private boolean meetingNotificationDisabled;
    private boolean videoPreviewWhenJoinDisabled;
    private boolean hd720pEnabled;
    private boolean forceAutoStartMyVideo;
    private boolean forceAutoStopMyVideo;
    private boolean micOriginalInput;
    private boolean showMyMeetingElapseTime;
    private int galleryViewCapacity;
    private String preferredCameraAntibanding;
    private ReactionSkinToneType reactionSkinTone;
    private int switchVideoLayoutUserCountThreshold;
    private boolean pollHidden;
    private boolean qaHidden;
    private boolean annotationInShareToolbarHidden;
    private boolean stopShareInShareToolbarHidden;
    private boolean alwaysShowMeetingToolbar;
    private boolean autoConnectVoIPWhenJoin;
    private boolean claimHostWithHostKeyAction;
    private boolean closedCaptionHidden;
    private String confNotificationChannelId;
    private int confNotificationPriority;
    private boolean customizedMeetingUI;
    private boolean galleryVideoViewDisabled;
    private boolean fullPhoneNumberOfCallInUserHidden;
    private boolean noVideoUsersHidden;
    private boolean kubiDevice;
    private boolean largeShareVideoScene;
    private boolean muteMyMicrophoneWhenJoin;
    private boolean noInviteH323RoomCallIn;
    private boolean noInviteH323RoomCallOut;
    private boolean noLeaveMeetingButtonForHost;
    private boolean noUserJoinOrLeaveTip;
    private boolean noVideoTileOnShareScreen;
    private boolean switchVideoLayoutAccordingToUserCount;
    private boolean turnOffMyVideoWhenJoin;
    private boolean videoOnWhenMyShare;
    private CustomizedNotificationData notificationData;
    private InMeetingNotificationHandle notificationHandle;

    MeetingSettingsHelper() {
    }

    /** Whether this device's video is on when it joins: forced on, forced off, else the setting. */
    boolean videoOnWhenJoining() {
        if (forceAutoStartMyVideo || forceAutoStopMyVideo) {
            return forceAutoStartMyVideo;
        }
        return !turnOffMyVideoWhenJoin;
    }

    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean value) {
        autoShowSelectJoinAudioDlgDisabled = value;
    }

    public void disableChatUI(boolean value) {
        chatUIDisabled = value;
    }

    public boolean disableConfidentialWatermark(boolean value) {
        confidentialWatermarkDisabled = value;
        return true;
    }

    public void disableCopyMeetingUrl(boolean value) {
        copyMeetingUrlDisabled = value;
    }

    public void disableLeaveMeetingWhenTaskRemoved(boolean value) {
        leaveMeetingWhenTaskRemovedDisabled = value;
    }

    public void disableShowMeetingNotification(boolean value) {
        meetingNotificationDisabled = value;
    }

    public void disableShowVideoPreviewWhenJoinMeeting(boolean value) {
        videoPreviewWhenJoinDisabled = value;
    }

    public boolean isDisableShowVideoPreviewWhenJoinMeeting() {
        return videoPreviewWhenJoinDisabled;
    }

    public void enable720p(boolean value) {
        hd720pEnabled = value;
    }

    public boolean is720PEnabled() {
        return hd720pEnabled;
    }

    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean value) {
        forceAutoStartMyVideo = value;
    }

    public void enableForceAutoStopMyVideoWhenJoinMeeting(boolean value) {
        forceAutoStopMyVideo = value;
    }

    public void enableMicOriginalInput(boolean value) {
        micOriginalInput = value;
    }

    public boolean isMicOriginalInputEnable() {
        return micOriginalInput;
    }

    public void enableShowMyMeetingElapseTime(boolean value) {
        showMyMeetingElapseTime = value;
    }

    public boolean isShowMyMeetingElapseTimeEnabled() {
        return showMyMeetingElapseTime;
    }

    public void setGalleryViewCapacity(int value) {
        galleryViewCapacity = value;
    }

    public int getGalleryViewCapacity() {
        return galleryViewCapacity;
    }

    public void setPreferredCameraAntibanding(String value) {
        preferredCameraAntibanding = value;
    }

    public String getPreferredCameraAntibanding() {
        return preferredCameraAntibanding;
    }

    public void setReactionSkinTone(ReactionSkinToneType value) {
        reactionSkinTone = value;
    }

    public ReactionSkinToneType getReactionSkinTone() {
        return reactionSkinTone;
    }

    public void setSwitchVideoLayoutUserCountThreshold(int value) {
        switchVideoLayoutUserCountThreshold = value;
    }

    public int getSwitchVideoLayoutUserCountThreshold() {
        return switchVideoLayoutUserCountThreshold;
    }

    public void hiddenPoll(boolean value) {
        pollHidden = value;
    }

    public void hiddenQA(boolean value) {
        qaHidden = value;
    }

    public void hideAnnotationInScreenShareToolbar(boolean value) {
        annotationInShareToolbarHidden = value;
    }

    public boolean isHideAnnotationInScreenShareToolbar() {
        return annotationInShareToolbarHidden;
    }

    public void hideStopShareInScreenShareToolbar(boolean value) {
        stopShareInShareToolbarHidden = value;
    }

    public boolean isHideStopShareInScreenShareToolbar() {
        return stopShareInShareToolbarHidden;
    }

    public void setAlwaysShowMeetingToolbarEnabled(boolean value) {
        alwaysShowMeetingToolbar = value;
    }

    public boolean isAlwaysShowMeetingToolbarEnabled() {
        return alwaysShowMeetingToolbar;
    }

    public void setAutoConnectVoIPWhenJoinMeeting(boolean value) {
        autoConnectVoIPWhenJoin = value;
    }

    public boolean isAutoConnectVoIPWhenJoinMeetingEnabled() {
        return autoConnectVoIPWhenJoin;
    }

    public void setClaimHostWithHostKeyActionEnabled(boolean value) {
        claimHostWithHostKeyAction = value;
    }

    public void setClosedCaptionHidden(boolean value) {
        closedCaptionHidden = value;
    }

    public boolean isHideClosedCaption() {
        return closedCaptionHidden;
    }

    public void setConfNotificationChannelId(String value) {
        confNotificationChannelId = value;
    }

    public void setConfNotificationPriority(int value) {
        confNotificationPriority = value;
    }

    public void setCustomizedMeetingUIEnabled(boolean value) {
        customizedMeetingUI = value;
    }

    public boolean isCustomizedMeetingUIEnabled() {
        return customizedMeetingUI;
    }

    public void setGalleryVideoViewDisabled(boolean value) {
        galleryVideoViewDisabled = value;
    }

    public boolean isGalleryVideoViewDisabled() {
        return galleryVideoViewDisabled;
    }

    public void setHideFullPhoneNumber4PureCallinUser(boolean value) {
        fullPhoneNumberOfCallInUserHidden = value;
    }

    public void setHideNoVideoUsersEnabled(boolean value) {
        noVideoUsersHidden = value;
    }

    public boolean isHideNoVideoUsersEnabled() {
        return noVideoUsersHidden;
    }

    public void setKubiDeviceEnabled(boolean value) {
        kubiDevice = value;
    }

    public boolean isKubiDeviceEnabled() {
        return kubiDevice;
    }

    public void setLargeShareVideoSceneEnabled(boolean value) {
        largeShareVideoScene = value;
    }

    public boolean isLargeShareVideoSceneEnabled() {
        return largeShareVideoScene;
    }

    public void setMuteMyMicrophoneWhenJoinMeeting(boolean value) {
        muteMyMicrophoneWhenJoin = value;
    }

    public boolean isMuteMyMicrophoneWhenJoinMeetingEnabled() {
        return muteMyMicrophoneWhenJoin;
    }

    public void setNoInviteH323RoomCallInEnabled(boolean value) {
        noInviteH323RoomCallIn = value;
    }

    public void setNoInviteH323RoomCallOutEnabled(boolean value) {
        noInviteH323RoomCallOut = value;
    }

    public void setNoLeaveMeetingButtonForHostEnabled(boolean value) {
        noLeaveMeetingButtonForHost = value;
    }

    public boolean isNoLeaveMeetingButtonForHostEnabled() {
        return noLeaveMeetingButtonForHost;
    }

    public void setNoUserJoinOrLeaveTipEnabled(boolean value) {
        noUserJoinOrLeaveTip = value;
    }

    public boolean isNoUserJoinOrLeaveTipEnabled() {
        return noUserJoinOrLeaveTip;
    }

    public void setNoVideoTileOnShareScreenEnabled(boolean value) {
        noVideoTileOnShareScreen = value;
    }

    public boolean isNoVideoTileOnShareScreenEnabled() {
        return noVideoTileOnShareScreen;
    }

    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean value) {
        switchVideoLayoutAccordingToUserCount = value;
    }

    public boolean isSwitchVideoLayoutAccordingToUserCountEnabled() {
        return switchVideoLayoutAccordingToUserCount;
    }

    public void setTurnOffMyVideoWhenJoinMeeting(boolean value) {
        turnOffMyVideoWhenJoin = value;
    }

    public boolean isTurnOffMyVideoWhenJoinMeetingEnabled() {
        return turnOffMyVideoWhenJoin;
    }

    public void setVideoOnWhenMyShare(boolean value) {
        videoOnWhenMyShare = value;
    }

    public void setCustomizedNotificationData(CustomizedNotificationData data, InMeetingNotificationHandle handle) {
        notificationData = data;
        notificationHandle = handle;
    }
}
