/*
 * Exposes meeting settings through the ZHUMUMeetingSettingsHelper interface by forwarding every
 * call, argument for argument, to the SDK's MeetingSettingsHelper. No state is kept here: each
 * method fetches the helper again through getMeetingSettingsHelper and returns whatever the SDK
 * returns, so the settings live only in the SDK. The SDK must already be initialized when any
 * method runs, because the lookup yields null otherwise and the methods call straight through on
 * its result. Many setters have a getter of matching name, such as enable720p and is720PEnabled,
 * and both sides reach the SDK in the same way.
 */
package com.fenratia.zhumu;

import us.zoom.sdk.CustomizedNotificationData;
import us.zoom.sdk.InMeetingNotificationHandle;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.ReactionSkinToneType;
import us.zoom.sdk.ZoomSDK;

/**
 * Holds no fields, so every instance behaves the same and all of them reach the one helper owned
 * by the ZoomSDK singleton.
 */
public class ZHUMUMeetingSettingsHelperImpl implements ZHUMUMeetingSettingsHelper {


    /**
     * Looks the helper up on every call instead of caching it, so a call made after SDK
     * initialization finds the helper even if this object was built earlier. It returns null while
     * isInitialized() is false, and the callers use the result directly, so the SDK must be
     * initialized first.
     */
    private MeetingSettingsHelper getMeetingSettingsHelper(){
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if(zoomSDK.isInitialized()){
            return zoomSDK.getMeetingSettingsHelper();
        }
        return null;
    }

    /**
     * The flag is handed to the SDK unchanged, and nothing is validated or stored here.
     */
    @Override
    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean disable) {
        getMeetingSettingsHelper().disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(disable);
    }

    @Override
    public void disableChatUI(boolean disableChat) {
        getMeetingSettingsHelper().disableChatUI(disableChat);
    }

    /**
     * Unlike the other disable methods, this one returns a value, and the SDK's boolean result for
     * the call is passed back as it is.
     */
    @Override
    public boolean disableConfidentialWatermark(boolean isReturn) {
        return  getMeetingSettingsHelper().disableConfidentialWatermark(isReturn);
    }

    @Override
    public void disableCopyMeetingUrl(boolean disable) {
        getMeetingSettingsHelper().disableCopyMeetingUrl(disable);
    }

    @Override
    public void disableLeaveMeetingWhenTaskRemoved(boolean disable) {
        getMeetingSettingsHelper().disableLeaveMeetingWhenTaskRemoved(disable);
    }

    @Override
    public void disableShowMeetingNotification(boolean disable) {
        getMeetingSettingsHelper().disableShowMeetingNotification(disable);
    }

    @Override
    public void disableShowVideoPreviewWhenJoinMeeting(boolean disable) {
        getMeetingSettingsHelper().disableShowVideoPreviewWhenJoinMeeting(disable);
    }

    /**
     * Pairs with is720PEnabled further down, which queries the SDK rather than any value
     * remembered here.
     */
    @Override
    public void enable720p(boolean isEnable) {
        getMeetingSettingsHelper().enable720p(isEnable);
    }

    /**
     * This method and the stop variant below forward separate SDK flags independently, and nothing
     * here prevents a caller from setting both.
     */
    @Override
    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean bforce) {
        getMeetingSettingsHelper().enableForceAutoStartMyVideoWhenJoinMeeting(bforce);
    }

    @Override
    public void enableForceAutoStopMyVideoWhenJoinMeeting(boolean bforce) {
        getMeetingSettingsHelper().enableForceAutoStopMyVideoWhenJoinMeeting(bforce);
    }

    @Override
    public void enableMicOriginalInput(boolean isEnable) {
        getMeetingSettingsHelper().enableMicOriginalInput(isEnable);
    }

    @Override
    public void enableShowMyMeetingElapseTime(boolean isEnable) {
        getMeetingSettingsHelper().enableShowMyMeetingElapseTime(isEnable);
    }

    /**
     * Returns the SDK's current capacity as an int. The value given to setGalleryViewCapacity is
     * not range-checked here, so any limit is applied by the SDK.
     */
    @Override
    public int getGalleryViewCapacity() {
        return getMeetingSettingsHelper().getGalleryViewCapacity();
    }

    /**
     * The antibanding preference travels as a plain String in both directions.
     * setPreferredCameraAntibanding passes it unvalidated, so the caller must supply a value the
     * SDK accepts.
     */
    @Override
    public String getPreferredCameraAntibanding() {
        return getMeetingSettingsHelper().getPreferredCameraAntibanding();
    }

    /**
     * Returns the SDK's own ReactionSkinToneType enum directly rather than a ZHUMU type. The
     * pre-meeting service differs here, because it converts SDK errors into
     * ZHUMUMobileRTCSDKError.
     */
    @Override
    public ReactionSkinToneType getReactionSkinTone() {
        return getMeetingSettingsHelper().getReactionSkinTone();
    }

    /**
     * Read this together with isSwitchVideoLayoutAccordingToUserCountEnabled and its setters. The
     * threshold is an int passed to and from the SDK without bounds checks.
     */
    @Override
    public int getSwitchVideoLayoutUserCountThreshold() {
        return getMeetingSettingsHelper().getSwitchVideoLayoutUserCountThreshold();
    }

    @Override
    public void hiddenPoll(boolean isHidden) {
        getMeetingSettingsHelper().hiddenPoll(isHidden);
    }

    @Override
    public void hiddenQA(boolean isHidden) {
        getMeetingSettingsHelper().hiddenQA(isHidden);
    }

    @Override
    public void hideAnnotationInScreenShareToolbar(boolean bHide) {
        getMeetingSettingsHelper().hideAnnotationInScreenShareToolbar(bHide);
    }

    @Override
    public void hideStopShareInScreenShareToolbar(boolean bHide) {
        getMeetingSettingsHelper().hideStopShareInScreenShareToolbar(bHide);
    }

    @Override
    public boolean is720PEnabled() {
        return getMeetingSettingsHelper().is720PEnabled();
    }

    @Override
    public boolean isAlwaysShowMeetingToolbarEnabled() {
        return getMeetingSettingsHelper().isAlwaysShowMeetingToolbarEnabled();
    }

    @Override
    public boolean isAutoConnectVoIPWhenJoinMeetingEnabled() {
        return getMeetingSettingsHelper().isAutoConnectVoIPWhenJoinMeetingEnabled();
    }

    @Override
    public boolean isCustomizedMeetingUIEnabled() {
        return getMeetingSettingsHelper().isCustomizedMeetingUIEnabled();
    }

    @Override
    public boolean isDisableShowVideoPreviewWhenJoinMeeting() {
        return getMeetingSettingsHelper().isDisableShowVideoPreviewWhenJoinMeeting();
    }

    @Override
    public boolean isGalleryVideoViewDisabled() {
        return getMeetingSettingsHelper().isGalleryVideoViewDisabled();
    }

    @Override
    public boolean isHideAnnotationInScreenShareToolbar() {
        return getMeetingSettingsHelper().isHideAnnotationInScreenShareToolbar();
    }

    @Override
    public boolean isHideClosedCaption() {
        return getMeetingSettingsHelper().isHideClosedCaption();
    }

    @Override
    public boolean isHideNoVideoUsersEnabled() {
        return getMeetingSettingsHelper().isHideNoVideoUsersEnabled();
    }

    @Override
    public boolean isHideStopShareInScreenShareToolbar() {
        return getMeetingSettingsHelper().isHideStopShareInScreenShareToolbar();
    }

    @Override
    public boolean isKubiDeviceEnabled() {
        return getMeetingSettingsHelper().isKubiDeviceEnabled();
    }

    @Override
    public boolean isLargeShareVideoSceneEnabled() {
        return getMeetingSettingsHelper().isLargeShareVideoSceneEnabled();
    }

    @Override
    public boolean isMicOriginalInputEnable() {
        return getMeetingSettingsHelper().isMicOriginalInputEnable();
    }

    @Override
    public boolean isMuteMyMicrophoneWhenJoinMeetingEnabled() {
        return getMeetingSettingsHelper().isMuteMyMicrophoneWhenJoinMeetingEnabled();
    }

    @Override
    public boolean isNoLeaveMeetingButtonForHostEnabled() {
        return getMeetingSettingsHelper().isNoLeaveMeetingButtonForHostEnabled();
    }

    @Override
    public boolean isNoUserJoinOrLeaveTipEnabled() {
        return getMeetingSettingsHelper().isNoUserJoinOrLeaveTipEnabled();
    }

    @Override
    public boolean isNoVideoTileOnShareScreenEnabled() {
        return getMeetingSettingsHelper().isNoVideoTileOnShareScreenEnabled();
    }

    @Override
    public boolean isShowMyMeetingElapseTimeEnabled() {
        return getMeetingSettingsHelper().isShowMyMeetingElapseTimeEnabled();
    }

    @Override
    public boolean isSwitchVideoLayoutAccordingToUserCountEnabled() {
        return getMeetingSettingsHelper().isSwitchVideoLayoutAccordingToUserCountEnabled();
    }

    @Override
    public boolean isTurnOffMyVideoWhenJoinMeetingEnabled() {
        return getMeetingSettingsHelper().isTurnOffMyVideoWhenJoinMeetingEnabled();
    }

    /**
     * Many setters from here on have an is... getter above. Each setter writes one SDK setting and
     * returns nothing, so the only way to confirm the write is to read the matching getter.
     */
    @Override
    public void setAlwaysShowMeetingToolbarEnabled(boolean bEnable) {
        getMeetingSettingsHelper().setAlwaysShowMeetingToolbarEnabled(bEnable);
    }

    @Override
    public void setAutoConnectVoIPWhenJoinMeeting(boolean bJoinVoIP) {
        getMeetingSettingsHelper().setAutoConnectVoIPWhenJoinMeeting(bJoinVoIP);
    }

    @Override
    public void setClaimHostWithHostKeyActionEnabled(boolean bEnable) {
        getMeetingSettingsHelper().setClaimHostWithHostKeyActionEnabled(bEnable);
    }

    @Override
    public void setClosedCaptionHidden(boolean bHidden) {
        getMeetingSettingsHelper().setClosedCaptionHidden(bHidden);
    }

    /**
     * The channel id string, like the priority in setConfNotificationPriority, goes straight to
     * the SDK. Null or empty strings are not filtered here.
     */
    @Override
    public void setConfNotificationChannelId(String strChannaleId) {
        getMeetingSettingsHelper().setConfNotificationChannelId(strChannaleId);
    }

    @Override
    public void setConfNotificationPriority(int nPri) {
        getMeetingSettingsHelper().setConfNotificationPriority(nPri);
    }

    @Override
    public void setCustomizedMeetingUIEnabled(boolean bSetCustomizedMeetingUI) {
        getMeetingSettingsHelper().setCustomizedMeetingUIEnabled(bSetCustomizedMeetingUI);
    }

    /**
     * Forwards the notification data and the handle together in one call. Neither object is
     * inspected here, so any requirement on them comes from the SDK.
     */
    @Override
    public void setCustomizedNotificationData(CustomizedNotificationData data, InMeetingNotificationHandle handle) {
        getMeetingSettingsHelper().setCustomizedNotificationData(data,handle);
    }

    @Override
    public void setGalleryVideoViewDisabled(boolean disable) {
        getMeetingSettingsHelper().setGalleryVideoViewDisabled(disable);
    }

    @Override
    public void setGalleryViewCapacity(int capacity) {
        getMeetingSettingsHelper().setGalleryViewCapacity(capacity);
    }

    @Override
    public void setHideFullPhoneNumber4PureCallinUser(boolean bSet) {
        getMeetingSettingsHelper().setHideFullPhoneNumber4PureCallinUser(bSet);
    }

    @Override
    public void setHideNoVideoUsersEnabled(boolean bHide) {
        getMeetingSettingsHelper().setHideNoVideoUsersEnabled(bHide);
    }

    @Override
    public void setKubiDeviceEnabled(boolean bEnable) {
        getMeetingSettingsHelper().setKubiDeviceEnabled(bEnable);
    }

    @Override
    public void setLargeShareVideoSceneEnabled(boolean enable) {
        getMeetingSettingsHelper().setLargeShareVideoSceneEnabled(enable);
    }

    @Override
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean bMute) {
        getMeetingSettingsHelper().setMuteMyMicrophoneWhenJoinMeeting(bMute);
    }

    @Override
    public void setNoInviteH323RoomCallInEnabled(boolean enable) {
        getMeetingSettingsHelper().setNoInviteH323RoomCallInEnabled(enable);
    }

    @Override
    public void setNoInviteH323RoomCallOutEnabled(boolean enable) {
        getMeetingSettingsHelper().setNoInviteH323RoomCallOutEnabled(enable);
    }

    @Override
    public void setNoLeaveMeetingButtonForHostEnabled(boolean bEnable) {
        getMeetingSettingsHelper().setNoLeaveMeetingButtonForHostEnabled(bEnable);
    }

    @Override
    public void setNoUserJoinOrLeaveTipEnabled(boolean bEnable) {
        getMeetingSettingsHelper().setNoUserJoinOrLeaveTipEnabled(bEnable);
    }

    @Override
    public void setNoVideoTileOnShareScreenEnabled(boolean enable) {
        getMeetingSettingsHelper().setNoVideoTileOnShareScreenEnabled(enable);
    }

    @Override
    public void setPreferredCameraAntibanding(String antibanding) {
        getMeetingSettingsHelper().setPreferredCameraAntibanding(antibanding);
    }

    @Override
    public void setReactionSkinTone(ReactionSkinToneType skinToneType) {
        getMeetingSettingsHelper().setReactionSkinTone(skinToneType);
    }

    @Override
    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean bEnable) {
        getMeetingSettingsHelper().setSwitchVideoLayoutAccordingToUserCountEnabled(bEnable);
    }

    /**
     * nThreshold is not compared with the gallery capacity or any other value, and the int goes to
     * the SDK unchanged.
     */
    @Override
    public void setSwitchVideoLayoutUserCountThreshold(int nThreshold) {
        getMeetingSettingsHelper().setSwitchVideoLayoutUserCountThreshold(nThreshold);
    }

    @Override
    public void setTurnOffMyVideoWhenJoinMeeting(boolean bTurnOff) {
        getMeetingSettingsHelper().setTurnOffMyVideoWhenJoinMeeting(bTurnOff);
    }

    @Override
    public void setVideoOnWhenMyShare(boolean enable) {
        getMeetingSettingsHelper().setVideoOnWhenMyShare(enable);
    }
}
