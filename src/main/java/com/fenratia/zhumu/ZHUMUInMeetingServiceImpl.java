package com.fenratia.zhumu;

import android.app.Activity;

import com.belrozo.videobox.util.E2EMeetingExternalSessionKey;

import java.util.List;
import java.util.Map;

import us.zoom.sdk.EnumComponentType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.IEmojiReactionController;
import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingBOController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingCloudRecordController;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingInterpretationController;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.InMeetingQAController;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingWaitingRoomController;
import us.zoom.sdk.InMeetingWebinarController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDK;

/**
 * Adapter in both directions between the ZHUMU interfaces and the Zoom SDK. Calls from the app are
 * forwarded to the SDK's InMeetingService. This object is also the one registered with the SDK as
 * its listener, and it relays SDK events to a single stored ZHUMU listener. Every forwarding
 * method tolerates a missing SDK service and returns a fixed fallback instead of throwing.
 */
public class ZHUMUInMeetingServiceImpl implements ZHUMUInMeetingService, InMeetingServiceListener {
    ZHUMUInMeetingServiceListener zmInMeetingServiceListener;
    ZHUMUInMeetingAudioController zhumuInMeetingAudioController;
    ZHUMUInMeetingVideoController zhumuInMeetingVideoController;

    /**
     * Builds a fresh ZHUMU copy of an SDK user record. The argument must not be null; both callers
     * check that first. The copy is a snapshot, so later changes in the meeting are not reflected
     * in it.
     */
    private ZHUMUInMeetingUserInfo CmmUserToInMeetingUserInfo(InMeetingUserInfo userInfo) {
        ZHUMUInMeetingUserInfo info = new ZHUMUInMeetingUserInfo();
        info.setUserId(userInfo.getUserId());
        info.setUserName(userInfo.getUserName());
        info.setAvatarPath(userInfo.getAvatarPath());
        info.setH323User(userInfo.isH323User());
        info.setPureCallInUser(userInfo.isPureCallInUser());
        info.setParticipantID(userInfo.getParticipantID());
        info.setRaisedHand(userInfo.isRaisedHand());
        info.setInWaitingRoom(userInfo.isInWaitingRoom());

        // The nested status objects are copied field by field into the status objects the new info
        // already holds. When the SDK reports no status, those objects keep whatever defaults
        // ZHUMUInMeetingUserInfo gives them; they are not set to null.
        InMeetingUserInfo.VideoStatus zmVideoStatus = userInfo.getVideoStatus();
        if (null != zmVideoStatus) {
            info.getVideoStatus().setSending(zmVideoStatus.isSending());
            info.getVideoStatus().setVideoQuality(zmVideoStatus.getVideoQuality());
        }
        InMeetingUserInfo.AudioStatus zmAudioStatus = userInfo.getAudioStatus();
        if (null != zmAudioStatus) {
            info.getAudioStatus().setMuted(zmAudioStatus.isMuted());
            info.getAudioStatus().setTalking(zmAudioStatus.isTalking());
            info.getAudioStatus().setAudioType(zmAudioStatus.getAudioType());
        }
        InMeetingUserInfo.WebinarAttendeeStatus zmWebinarAttendeeStatus = userInfo.getWebinarAttendeeStatus();
        if (null != zmWebinarAttendeeStatus) {
            info.getWebinarAttendeeStatus().setAllowTalk(zmWebinarAttendeeStatus.isAllowTalk());
        }
        // The role is converted through TranferEnumUtil, so callers see only the ZHUMU role type
        // and never the SDK enum.
        info.setInMeetingUserRole(TranferEnumUtil.transformInMeetingUserRole(userInfo.getInMeetingUserRole()));
        return info;
    }

    /**
     * get the InMeetingService
     */
    private InMeetingService getInMeetingService() {
        // Looked up on every call rather than cached. A null result is expected, and every caller
        // branches on it.
        return ZoomSDK.getInstance().getInMeetingService();
    }

    /**
     * Get the share user id
     *
     * @return share user ID
     */
    @Override
    public long activeShareUserID() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Zero when the service is missing. A caller cannot tell that from the SDK reporting zero.
        return (zmInMeetingService != null) ? zmInMeetingService.activeShareUserID() : 0;
    }

    /**
     * add the meeting service listener
     *
     * @param zhuMuInMeetingServiceListener InMeetingServiceListener
     */
    @Override
    public void addListener(ZHUMUInMeetingServiceListener zhuMuInMeetingServiceListener) {
        // Only one listener slot exists. Each call replaces the previous listener, and that
        // earlier listener stops receiving events.
        zmInMeetingServiceListener = zhuMuInMeetingServiceListener;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            // Registers this adapter, not the caller's listener, so all SDK events pass through
            // the relay methods below. If the service is null here, the listener is stored but
            // nothing is registered. No events arrive until addListener is called again while the
            // service exists.
            zmInMeetingService.addListener(this);
        }
    }

    /**
     * set whether participants can rename themselves
     *
     * @param enable boolean
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError allowParticipantsToRename(boolean enable) {
        // Null is returned, not an error value, when the SDK service is unavailable. Callers of
        // every method returning ZHUMUMobileRTCSDKError must handle null as well as the converted
        // SDK result.
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        if (getInMeetingService() != null) {
            MobileRTCSDKError error = getInMeetingService().allowParticipantsToRename(enable);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * set whether participants can unmute themselves
     *
     * @param enable boolean
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError allowParticipantsToUnmuteSelf(boolean enable) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        if (getInMeetingService() != null) {
            MobileRTCSDKError error = getInMeetingService().allowParticipantsToUnmuteSelf(enable);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * assign cohost
     *
     * @param id long
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError assignCohost(long id) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.assignCohost(id);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * whether can reclaim host now
     *
     * @return binary
     */
    @Override
    public boolean canReclaimHost() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // False when the SDK service is unavailable, the same answer as the SDK declining.
        return (zmInMeetingService != null) ? zmInMeetingService.canReclaimHost() : false;
    }

    /**
     * whether the user can be cohost
     *
     * @param id long
     * @return binary
     */
    @Override
    public boolean canbeCohost(long id) {
        InMeetingService zmInMeetingService = getInMeetingService();
        // False without a service, regardless of the id.
        return (zmInMeetingService != null) ? zmInMeetingService.canbeCohost(id) : false;
    }

    /**
     * change user name
     *
     * @param name   String
     * @param userId long
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError changeName(String name, long userId) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.changeName(name, userId);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * claim host with host key
     *
     * @param hostkey String
     * @return binary
     */
    @Override
    public boolean claimHostWithHostKey(String hostkey) {
        InMeetingService zmInMeetingService = getInMeetingService();
        // The host key is passed through unchanged. False covers both a missing service and a
        // rejected key.
        return (zmInMeetingService != null) ? zmInMeetingService.claimHostWithHostKey(hostkey) : false;
    }

    /**
     * get current meeting id
     *
     * @return meeting id
     */
    @Override
    public String getCurrentMeetingID() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Falls back to null. The email subject and content getters fall back to an empty string
        // instead, so string getters here do not share one fallback.
        return (zmInMeetingService != null) ? zmInMeetingService.getCurrentMeetingID() : null;
    }

    /**
     * get current meeting invite email content
     *
     * @return content
     */
    @Override
    public String getCurrentMeetingInviteEmailContent() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Empty string when the SDK service is unavailable.
        return (zmInMeetingService != null) ? zmInMeetingService.getCurrentMeetingInviteEmailContent() : "";
    }

    /**
     * get current meeting invite email subject
     *
     * @return subject
     */
    @Override
    public String getCurrentMeetingInviteEmailSubject() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.getCurrentMeetingInviteEmailSubject() : "";
    }

    /**
     * get the current meeting number
     *
     * @return meeting number
     */
    @Override
    public long getCurrentMeetingNumber() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Zero when no SDK service is available.
        return (zmInMeetingService != null) ? zmInMeetingService.getCurrentMeetingNumber() : 0;
    }

    /**
     * get current meeting's topic
     *
     * @return meeting topic
     */
    @Override
    public String getCurrentMeetingTopic() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.getCurrentMeetingTopic() : "null";
    }

    /**
     * get current meeting's join url
     *
     * @return join url
     */
    @Override
    public String getCurrentMeetingUrl() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.getCurrentMeetingUrl() : "null";
    }

    /**
     * get end to end secure key
     *
     * @return binary data
     */
    @Override
    public byte[] getE2EMeetingSecureKey() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Falls back to an empty array rather than null. A caller can read its length safely, but
        // an empty key is indistinguishable from the SDK itself returning no key.
        return (zmInMeetingService != null) ? zmInMeetingService.getE2EMeetingSecureKey() : new byte[]{};
    }

    /**
     * get IEmojiReactionController
     *
     * @return the IEmojiReactionController
     */
    @Override
    public IEmojiReactionController getEmojiReactionController() {
        // Null when the service is missing. Each call asks the SDK again, and this class keeps
        // nothing.
        IEmojiReactionController zmInMeetingEmojiReactionController = null;
        if (getInMeetingService() != null) {
            zmInMeetingEmojiReactionController = getInMeetingService().getEmojiReactionController();
        }
        return zmInMeetingEmojiReactionController;
    }

    /**
     * get InMeetingAnnotationController
     *
     * @return the InMeetingAnnotationController
     */
    @Override
    public InMeetingAnnotationController getInMeetingAnnotationController() {
        // Returned straight from the SDK, not wrapped, unlike the audio and video controllers.
        // Null without a service.
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null)
            return zmInMeetingService.getInMeetingAnnotationController();
        return null;
    }

    /**
     * get InMeetingAudioController which can control the audio in the meeting
     *
     * @return the InMeetingAudioController
     */
    @Override
    public ZHUMUInMeetingAudioController getInMeetingAudioController() {
        // Created on the first call and reused afterward. It is built without checking the SDK
        // service, so this getter never returns null even when the meeting service is missing.
        if (zhumuInMeetingAudioController == null) {
            zhumuInMeetingAudioController = new ZHUMUInMeetingAudioControllerImpl();
        }
        return zhumuInMeetingAudioController;
    }

    /**
     * get in meeting BO controller
     *
     * @return the InMeetingBOController
     */
    @Override
    public InMeetingBOController getInMeetingBOController() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // SDK controller type exposed directly. Null without a service.
        return (zmInMeetingService != null) ? zmInMeetingService.getInMeetingBOController() : null;
    }

    /**
     * get InMeetingChatController which can control the Chat in the meeting
     *
     * @return the InMeetingChatController
     */
    @Override
    public InMeetingChatController getInMeetingChatController() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.getInMeetingChatController() : null;
    }

    /**
     * get in meeting cloud record controller
     *
     * @return the InMeetingCloudRecordController
     */
    @Override
    public InMeetingCloudRecordController getInMeetingCloudRecordController() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.getInMeetingCloudRecordController() : null;
    }

    /**
     * get InMeetingInterpretationController
     *
     * @return the InMeetingInterpretationController
     */
    @Override
    public InMeetingInterpretationController getInMeetingInterpretationController() {
        InMeetingInterpretationController zmInMeetingInterpretationController = null;
        if (getInMeetingService() != null) {
            zmInMeetingInterpretationController = getInMeetingService().getInMeetingInterpretationController();
        }
        return zmInMeetingInterpretationController;
    }

    /**
     * gets InMeetingLiveStreamController which has APIs for all liveStream functions in meeting
     *
     * @return the InMeetingLiveStreamController
     */
    @Override
    public InMeetingLiveStreamController getInMeetingLiveStreamController() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.getInMeetingLiveStreamController() : null;
    }

    /**
     * get InMeetingQAController which can control the QA in the meeting
     *
     * @return the InMeetingQAController
     */
    @Override
    public InMeetingQAController getInMeetingQAController() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.getInMeetingQAController() : null;
    }

    /**
     * get InMeetingRemoteController which can control the remote control in the meeting
     *
     * @return the InMeetingRemoteController
     */
    @Override
    public InMeetingRemoteController getInMeetingRemoteController() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.getInMeetingRemoteController() : null;
    }

    /**
     * get InMeetingShareController which can control the share device in the meeting
     *
     * @return the InMeetingShareController
     */
    @Override
    public InMeetingShareController getInMeetingShareController() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.getInMeetingShareController() : null;
    }

    /**
     * get the count of the user in the meeting
     *
     * @return the count of the user
     */
    @Override
    public int getInMeetingUserCount() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Zero without a service, even if a meeting was in progress earlier.
        return (zmInMeetingService != null) ? zmInMeetingService.getInMeetingUserCount() : 0;
    }

    /**
     * get the userList id List of the user in the meeting
     *
     * @return the userList id List of the user
     */
    @Override
    public List<Long> getInMeetingUserList() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Null, not an empty list, when the service is missing. Iterate only after a null check.
        return (zmInMeetingService != null) ? zmInMeetingService.getInMeetingUserList() : null;
    }

    /**
     * get InMeetingVideoController which can control the video in the meeting
     *
     * @return the InMeetingVideoController
     */
    @Override
    public ZHUMUInMeetingVideoController getInMeetingVideoController() {
        // Same lazy single instance as the audio controller. It is independent of whether the SDK
        // service is present.
        if (zhumuInMeetingVideoController == null) {
            zhumuInMeetingVideoController = new ZHUMUInMeetingVideoControllerImpl();
        }
        return zhumuInMeetingVideoController;
    }

    /**
     * get InMeetingWaitingRoomController
     *
     * @return the InMeetingWaitingRoomController
     */
    @Override
    public InMeetingWaitingRoomController getInMeetingWaitingRoomController() {
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            return zmInMeetingService.getInMeetingWaitingRoomController();
        }
        return null;
    }

    /**
     * get InMeetingWebinarController
     *
     * @return the InMeetingWebinarController
     */
    @Override
    public InMeetingWebinarController getInMeetingWebinarController() {
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            return zmInMeetingService.getInMeetingWebinarController();
        }
        return null;
    }

    /**
     * get current meeting password
     *
     * @return meeting password
     */
    @Override
    public String getMeetingPassword() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Empty string when no service is available.
        return (zmInMeetingService != null) ? zmInMeetingService.getMeetingPassword() : "";
    }

    /**
     * get current user id
     *
     * @return user id
     */
    @Override
    public long getMyUserID() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Zero without a service. Use isMyself or isMeetingConnected where zero could be mistaken
        // for a real id.
        return (zmInMeetingService != null) ? zmInMeetingService.getMyUserID() : 0;
    }

    /**
     * get current user info
     *
     * @return InMeetingUserInfo
     */
    @Override
    public ZHUMUInMeetingUserInfo getMyUserInfo() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Each call returns a new converted copy, or null when the service is missing or the SDK
        // has no record for the current user.
        InMeetingUserInfo cmmUserInfo = (zmInMeetingService != null) ? zmInMeetingService.getMyUserInfo() : null;
        ZHUMUInMeetingUserInfo inMeetingUserInfo = null;
        if (cmmUserInfo != null) {
            inMeetingUserInfo = CmmUserToInMeetingUserInfo(cmmUserInfo);
        }
        return inMeetingUserInfo;
    }

    /**
     * get the participant id
     *
     * @return the participant id
     */
    @Override
    public long getParticipantId() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Zero without a service.
        return (zmInMeetingService != null) ? zmInMeetingService.getParticipantId() : 0;
    }

    /**
     * get user info by id
     *
     * @param id long
     * @return InMeetingUserInfo
     */
    @Override
    public ZHUMUInMeetingUserInfo getUserInfoById(long id) {
        InMeetingService zmInMeetingService = getInMeetingService();
        // Null both when the service is missing and when the SDK knows no user with this id. The
        // two cases cannot be told apart here.
        InMeetingUserInfo cmmUserInfo = (zmInMeetingService != null) ? zmInMeetingService.getUserInfoById(id) : null;
        ZHUMUInMeetingUserInfo inMeetingUserInfo = null;
        if (cmmUserInfo != null) {
            inMeetingUserInfo = CmmUserToInMeetingUserInfo(cmmUserInfo);
        }
        return inMeetingUserInfo;
    }

    /**
     * Notifies the calling application that all the session keys for all the components within the meeting is ready .
     *
     * @param list        session keys by component
     * @param enableEKgen boolean
     * @return boolean
     */
    @Override
    public boolean handleE2EMeetingExternalSessionKeyReady(Map<EnumComponentType, E2EMeetingExternalSessionKey> list, boolean enableEKgen) {
        // False covers both a missing service and an SDK refusal. The map is handed to the SDK as
        // given, without copying or validation.
        boolean ret = false;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            ret = zmInMeetingService.handleE2EMeetingExternalSessionKeyReady(list, enableEKgen);
        }
        return ret;
    }

    /**
     * whether the meeting is external meeting
     *
     * @return meeting is external meeting
     */
    @Override
    public boolean isExternalMeeting() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // False without a service. This and isInternalMeeting can both read false at once.
        return (zmInMeetingService != null) ? zmInMeetingService.isExternalMeeting() : false;
    }

    /**
     * whether the current meeting is a failover meeting
     *
     * @return binary
     */
    @Override
    public boolean isFailoverMeeting() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.isFailoverMeeting() : false;
    }

    /**
     * Check if the participant is host user.
     *
     * @param id long
     * @return binary
     */
    @Override
    public boolean isHostUser(long id) {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.isHostUser(id) : false;
    }

    /**
     * whether the meeting is internal meeting
     *
     * @return meeting is internal meeting
     */
    @Override
    public boolean isInternalMeeting() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.isInternalMeeting() : false;
    }

    /**
     * whether in meeting
     *
     * @return binary
     */
    @Override
    public boolean isMeetingConnected() {
        InMeetingService zmInMeetingService = getInMeetingService();
        // False whenever the SDK service is missing, so this also reads as not connected before
        // the SDK is available.
        return (zmInMeetingService != null) ? zmInMeetingService.isMeetingConnected() : false;
    }

    /**
     * whether the user is host
     *
     * @return binary
     */
    @Override
    public boolean isMeetingHost() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.isMeetingHost() : false;
    }

    /**
     * whether is the meeting locked
     *
     * @return binary
     */
    @Override
    public boolean isMeetingLocked() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.isMeetingLocked() : false;
    }

    /**
     * Check if the participant is myself.
     *
     * @param id long
     * @return binary
     */
    @Override
    public boolean isMyself(long id) {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.isMyself(id) : false;
    }

    /**
     * whether the participants is allowed to rename themselves
     *
     * @return binary
     */
    @Override
    public boolean isParticipantsRenameAllowed() {
        // The SDK is consulted only when a service exists. Otherwise the default stays false.
        boolean isRenameAllowed = false;
        if (getInMeetingService() != null) {
            isRenameAllowed = getInMeetingService().isParticipantsRenameAllowed();
        }
        return isRenameAllowed;
    }

    /**
     * whether the participants is allowed to unmute themselves
     *
     * @return binary
     */
    @Override
    public boolean isParticipantsUnmuteSelfAllowed() {
        boolean isUnmuteSelfAllowed = false;
        if (getInMeetingService() != null) {
            isUnmuteSelfAllowed = getInMeetingService().isParticipantsUnmuteSelfAllowed();
        }
        return isUnmuteSelfAllowed;
    }

    /**
     * Whether to play sound when a participant joins or leaves the meeting.
     *
     * @return binary
     */
    @Override
    public boolean isPlayChimeOn() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.isPlayChimeOn() : false;
    }

    /**
     * whether the current meeting is a webinar
     *
     * @return binary
     */
    @Override
    public boolean isWebinarMeeting() {
        InMeetingService zmInMeetingService = getInMeetingService();
        return (zmInMeetingService != null) ? zmInMeetingService.isWebinarMeeting() : false;
    }

    /**
     * leave current meeting
     *
     * @param isEndMeeting whether end meeting
     */
    @Override
    public void leaveCurrentMeeting(boolean isEndMeeting) {
        // Does nothing without a service. In that case no leave-complete callback follows, so
        // callers must not wait for one.
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            zmInMeetingService.leaveCurrentMeeting(isEndMeeting);
        }
    }

    /**
     * lock the meeting
     *
     * @param lock bool
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError lockMeeting(boolean lock) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.lockMeeting(lock);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * lower the hands
     *
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError lowerAllHands() {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.lowerAllHands();
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * lower hand by user id
     *
     * @param id long
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError lowerHand(long id) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.lowerHand(id);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * set user to host
     *
     * @param id long
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError makeHost(long id) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.makeHost(id);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }


    /**
     * The callback of the active speaker video user changed
     *
     * @param id long
     */
    @Override
    public void onActiveSpeakerVideoUserChanged(long id) {
        // Every relay method drops the event silently when no listener is stored. Events that
        // arrive before addListener are lost, not queued.
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onActiveSpeakerVideoUserChanged(id);
        }
    }


    /**
     * The callback of the active video user changed
     *
     * @param id long
     */
    @Override
    public void onActiveVideoUserChanged(long id) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onActiveVideoUserChanged(id);
        }
    }

    /**
     * The callback of receiving chat message
     *
     * @param msg message
     */
    @Override
    public void onChatMessageReceived(InMeetingChatMessage msg) {
        if (null != zmInMeetingServiceListener) {
            // The SDK message object is passed through as is, not converted to a ZHUMU type.
            zmInMeetingServiceListener.onChatMessageReceived(msg);
        }
    }

    /**
     * The callback of receiving the close caption
     *
     * @param str String
     */
    @Override
    public void onClosedCaptionReceived(String str) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onClosedCaptionReceived(str);
        }
    }

    /**
     * The callback of upgrading the free meeting
     *
     * @param type    FreeMeetingNeedUpgradeType
     * @param message String
     */
    @Override
    public void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType type, String message) {
        if (null != zmInMeetingServiceListener) {
            // The SDK enum type is passed through unconverted, so listeners depend on the SDK type
            // here.
            zmInMeetingServiceListener.onFreeMeetingNeedToUpgrade(type, message);
        }
    }

    /**
     * The callback of the free meeting reminder
     *
     * @param isOriginalHost binary
     * @param canUpgrade     binary
     * @param isFirstGift    binary
     */
    @Override
    public void onFreeMeetingReminder(boolean isOriginalHost, boolean canUpgrade, boolean isFirstGift) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onFreeMeetingReminder(isOriginalHost, canUpgrade, isFirstGift);
        }
    }

    /**
     * The callback of the gift free trial start
     */
    @Override
    public void onFreeMeetingUpgradeToGiftFreeTrialStart() {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onFreeMeetingUpgradeToGiftFreeTrialStart();
        }
    }

    /**
     * The callback of the gift free trial stop
     */
    @Override
    public void onFreeMeetingUpgradeToGiftFreeTrialStop() {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onFreeMeetingUpgradeToGiftFreeTrialStop();
        }
    }

    /**
     * Relays the upgrade-to-pro event with no arguments. It is dropped when no listener is stored.
     */
    @Override
    public void onFreeMeetingUpgradeToProMeeting() {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onFreeMeetingUpgradeToProMeeting();
        }
    }

    /**
     * The callback of the host asks to start the video
     *
     * @param id long userId
     */
    @Override
    public void onHostAskStartVideo(long id) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onHostAskStartVideo(id);
        }
    }

    /**
     * The callback of the host asks to unmute
     *
     * @param id long userId
     */
    @Override
    public void onHostAskUnMute(long id) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onHostAskUnMute(id);
        }
    }

    /**
     * Callback to request an entry into the user's name and email address.
     *
     * @param eventHandler InMeetingEventHandler
     */
    @Override
    public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler eventHandler) {
        if (null != zmInMeetingServiceListener) {
            // The SDK event handler is passed through unchanged, so the listener answers the SDK
            // through it directly.
            zmInMeetingServiceListener.onJoinWebinarNeedUserNameAndEmail(eventHandler);
        }
    }

    /**
     * The callback of the user's hand status changed
     *
     * @param id     long userId
     * @param raised whether the user raised hand
     */
    @Override
    public void onLowOrRaiseHandStatusChanged(long id, boolean raised) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onLowOrRaiseHandStatusChanged(id, raised);
        }
    }

    /**
     * The callback of the active video user
     *
     * @param id long userId
     */
    @Override
    public void onMeetingActiveVideo(long id) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onMeetingActiveVideo(id);
        }
    }

    /**
     * The callback of the cohost changed
     *
     * @param id long userId
     */
    @Override
    public void onMeetingCoHostChanged(long id) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onMeetingCoHostChanged(id);
        }
    }

    /**
     * The callback of meeting failure
     *
     * @param errorCode         MeetingError
     * @param internalErrorCode int
     */

    @Override
    public void onMeetingFail(int errorCode, int internalErrorCode) {
        // Both codes are passed on raw as ints. They are not translated through TranferEnumUtil
        // the way returned errors are.
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onMeetingFail(errorCode, internalErrorCode);
        }
    }

    /***
     * The callback of the host changed
     * @param id long userId
     */
    @Override
    public void onMeetingHostChanged(long id) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onMeetingHostChanged(id);
        }
    }

    /**
     * The callback of the left the meeting
     *
     * @param reason leave reason
     */
    @Override
    public void onMeetingLeaveComplete(long reason) {
        if (null != zmInMeetingServiceListener) {
            // The leave reason is passed as the SDK's raw long, with no mapping.
            zmInMeetingServiceListener.onMeetingLeaveComplete(reason);
        }
    }

    /**
     * The callback when another meeting needs to be closed
     *
     * @param eventHandler InMeetingEventHandler
     */
    @Override
    public void onMeetingNeedColseOtherMeeting(InMeetingEventHandler eventHandler) {
        if (null != zmInMeetingServiceListener) {
            // The handler reaches the listener unchanged. If no listener is stored, it is never
            // handed to anyone.
            zmInMeetingServiceListener.onMeetingNeedColseOtherMeeting(eventHandler);
        }
    }

    /**
     * Relays the request for password or display name together with the SDK's handler. With no
     * listener stored, nothing answers the handler.
     */
    @Override
    public void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler eventHandler) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onMeetingNeedPasswordOrDisplayName(needPassword, needDisplayName, eventHandler);
        }
    }

    /**
     * Callback that receives the e2e secure key sent from the host.
     *
     * @param e2eeGcmKey binary
     */

    @Override
    public void onMeetingSecureKeyNotification(byte[] e2eeGcmKey) {
        if (null != zmInMeetingServiceListener) {
            // The key array is handed on as received. This class makes no copy of it.
            zmInMeetingServiceListener.onMeetingSecureKeyNotification(e2eeGcmKey);
        }
    }

    /**
     * The callback of users joining the meeting
     *
     * @param userIdList List of userId
     */
    @Override
    public void onMeetingUserJoin(List<Long> userIdList) {
        if (null != zmInMeetingServiceListener) {
            // The id list is passed by reference as the SDK supplied it.
            zmInMeetingServiceListener.onMeetingUserJoin(userIdList);
        }
    }

    /**
     * The callback of users leaving the meeting
     *
     * @param userIdList List of userId
     */
    @Override
    public void onMeetingUserLeave(List<Long> userIdList) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onMeetingUserLeave(userIdList);
        }
    }

    /**
     * The callback of the user update
     *
     * @param userId long
     */
    @Override
    public void onMeetingUserUpdated(long userId) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onMeetingUserUpdated(userId);
        }
    }

    /**
     * The callback of the microphone error status changed
     *
     * @param error MobileRTCMicrophoneError
     */
    @Override
    public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error) {
        if (null != zmInMeetingServiceListener) {
            // The nested SDK microphone error type is exposed to the listener unconverted.
            zmInMeetingServiceListener.onMicrophoneStatusError(error);
        }
    }

    /**
     * The callback of my audio source type changed
     *
     * @param type audio source type
     */
    @Override
    public void onMyAudioSourceTypeChanged(int type) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onMyAudioSourceTypeChanged(type);
        }
    }

    /**
     * The recording status change callback
     *
     * @param status RecordingStatus
     */
    @Override
    public void onRecordingStatus(InMeetingServiceListener.RecordingStatus status) {
        if (null != zmInMeetingServiceListener) {
            // The SDK's RecordingStatus enum is passed through directly.
            zmInMeetingServiceListener.onRecordingStatus(status);
        }
    }

    /**
     * The callback of the silent mode changed
     *
     * @param inSilentMode binary
     */
    @Override
    public void onSilentModeChanged(boolean inSilentMode) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onSilentModeChanged(inSilentMode);
        }
    }

    /**
     * The callback of the attendee chat permission notification
     *
     * @param privilege chat privilege
     */
    @Override
    public void onSinkAllowAttendeeChatNotification(int privilege) {
        if (null != zmInMeetingServiceListener) {
            // Privilege is relayed as the SDK's raw int.
            zmInMeetingServiceListener.onSinkAllowAttendeeChatNotification(privilege);
        }
    }

    /**
     * The callback of the attendee chat privilege changed
     *
     * @param privilege chat privilege
     */
    @Override
    public void onSinkAttendeeChatPriviledgeChanged(int privilege) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onSinkAttendeeChatPriviledgeChanged(privilege);
        }
    }

    /**
     * The callback of spotlight video change
     *
     * @param on binary
     */
    @Override
    public void onSpotlightVideoChanged(boolean on) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onSpotlightVideoChanged(on);
        }
    }

    /**
     * The callback of the user voice status change
     *
     * @param id long
     */
    @Override
    public void onUserAudioStatusChanged(long id) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onUserAudioStatusChanged(id);
        }
    }

    /**
     * The callback of the user audio type changed
     *
     * @param id long
     */
    @Override
    public void onUserAudioTypeChanged(long id) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onUserAudioTypeChanged(id);
        }
    }

    /**
     * The callback of the user name has changed
     *
     * @param id long
     * @param name String
     */
    @Override
    public void onUserNameChanged(long id, String name) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onUserNameChanged(id, name);
        }
    }

    /**
     * The callback of the user's network quality change
     *
     * @param id long
     */
    @Override
    public void onUserNetworkQualityChanged(long id) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onUserNetworkQualityChanged(id);
        }
    }

    /**
     * The callback of the user video status change
     *
     * @param userId long
     */
    @Override
    public void onUserVideoStatusChanged(long userId) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onUserVideoStatusChanged(userId);
        }
    }

    /**
     * The callback when the webinar needs registration
     */
    @Override
    public void onWebinarNeedRegister() {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onWebinarNeedRegister();
        }
    }

    /**
     * Overload that also carries the status. The single-argument form above remains a separate
     * callback, and both are relayed independently.
     */
    @Override
    public void onUserAudioStatusChanged(long userId, InMeetingServiceListener.AudioStatus audioStatus) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onUserAudioStatusChanged(userId, audioStatus);
        }
    }

    /**
     * Video counterpart of the overload above. It is relayed separately from the single-argument
     * onUserVideoStatusChanged.
     */
    @Override
    public void onUserVideoStatusChanged(long userId, InMeetingServiceListener.VideoStatus videoStatus) {
        if (null != zmInMeetingServiceListener) {
            zmInMeetingServiceListener.onUserVideoStatusChanged(userId, videoStatus);
        }
    }

    /**
     * Zero when there is no service. That zero is indistinguishable from a status value of zero
     * returned by the SDK.
     */
    @Override
    public int querySessionNetworkStatus(EnumComponentType type, boolean sending) {
        int ret = 0;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            ret = zmInMeetingService.querySessionNetworkStatus(type, sending);
        }
        return ret;
    }

    /**
     * Same contract as the other error-returning methods: null without a service, otherwise the
     * converted SDK error.
     */
    @Override
    public ZHUMUMobileRTCSDKError raiseMyHand() {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.raiseMyHand();
            // The SDK result is converted through TranferEnumUtil so the ZHUMU error type is all
            // callers see.
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * reclaim host
     *
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError reclaimHost() {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.reclaimHost();
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * remove the meeting service listener
     *
     * @param zhuMuInMeetingServiceListener InMeetingServiceListener
     */
    @Override
    public void removeListener(ZHUMUInMeetingServiceListener zhuMuInMeetingServiceListener) {
        zmInMeetingServiceListener = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            // Unregisters this adapter from the SDK. After this, no SDK events reach the relay
            // methods.
            zmInMeetingService.removeListener(this);
        }
    }

    /**
     * remove user
     *
     * @param id long
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError removeUser(long id) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.removeUser(id);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * revoke cohost
     *
     * @param id long
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError revokeCohost(long id) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            MobileRTCSDKError error = zmInMeetingService.revokeCohost(id);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }


    /**
     * set the meeting's topic
     *
     * @param topic String
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError setMeetingTopic(String topic) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        if (getInMeetingService() != null) {
            // Same null-without-service result as the other setters. The topic string is passed
            // through unchanged.
            MobileRTCSDKError error = getInMeetingService().setMeetingTopic(topic);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * set whether to play the chime
     *
     * @param on binary
     * @return MobileRTCSDKError
     */
    @Override
    public ZHUMUMobileRTCSDKError setPlayChimeOnOff(boolean on) {
        ZHUMUMobileRTCSDKError zhumuMobileRTCSDKError = null;
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            // Null when no service exists. Otherwise the converted SDK result.
            MobileRTCSDKError error = zmInMeetingService.setPlayChimeOnOff(on);
            zhumuMobileRTCSDKError = TranferEnumUtil.transformMobileRTCSDKError(error);
        }
        return zhumuMobileRTCSDKError;
    }

    /**
     * 显示Zoom聊天界面
     *
     * @param activity    活动
     * @param requestCode request code
     */
    @Override
    public void showZHUMUChatUI(Activity activity, int requestCode) {
        // Forwards to the SDK's own chat screen. Without a service nothing opens, so no activity
        // result for requestCode will arrive.
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            zmInMeetingService.showZoomChatUI(activity, requestCode);
        }
    }

    /**
     * 显示Zoom参与者界面
     *
     * @param activity    活动
     * @param requestCode request code
     */
    @Override
    public void showZhuMuParticipantsUI(Activity activity, int requestCode) {
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            // Opens the SDK participants screen. Without a service no screen opens and no activity
            // result comes back.
            zmInMeetingService.showZoomParticipantsUI(activity, requestCode);
        }
    }

    /**
     * 显示Zoom问答界面
     *
     * @param activity    活动
     * @param requestCode request code
     */
    @Override
    public void showZhuMuQAUI(Activity activity, int requestCode) {
        InMeetingService zmInMeetingService = getInMeetingService();
        if (zmInMeetingService != null) {
            // Opens the SDK Q&A screen. Without a service no screen opens and no result is
            // delivered for requestCode.
            zmInMeetingService.showZoomQAUI(activity, requestCode);
        }
    }
}
