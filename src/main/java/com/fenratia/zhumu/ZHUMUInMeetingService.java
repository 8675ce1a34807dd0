/*
 * Declares the operations available once inside a meeting: reading meeting identity and state,
 * looking up participants by numeric user id, host and co-host management, hand raising, chime and
 * unmute or rename permissions, and handing out per-feature controllers. Some accessors return
 * this package's wrappers (the audio and video controllers, user info and the error enum), while
 * others hand back us.zoom.sdk controller types directly. Events reach
 * ZHUMUInMeetingServiceListener objects registered with addListener and detached with
 * removeListener.
 */
package com.fenratia.zhumu;

import android.app.Activity;

import com.belrozo.videobox.util.E2EMeetingExternalSessionKey;

import java.util.List;
import java.util.Map;

import us.zoom.sdk.EnumComponentType;
import us.zoom.sdk.IEmojiReactionController;
import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.InMeetingBOController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingCloudRecordController;
import us.zoom.sdk.InMeetingInterpretationController;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.InMeetingQAController;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.InMeetingWaitingRoomController;
import us.zoom.sdk.InMeetingWebinarController;

public interface ZHUMUInMeetingService {

    String getCurrentMeetingID();

    long getCurrentMeetingNumber();

    String getMeetingPassword();

    String getCurrentMeetingTopic();

    String getCurrentMeetingUrl();

    boolean isExternalMeeting();

    long getMyUserID();

    long getParticipantId();

    /**
     * Returns the package's ZHUMUInMeetingUserInfo wrapper and takes a long user id, the same type
     * that getInMeetingUserList, getMyUserID and the listener callbacks use.
     */
    ZHUMUInMeetingUserInfo getUserInfoById(long userid);

    ZHUMUInMeetingUserInfo getMyUserInfo();

    List<Long> getInMeetingUserList();

    int getInMeetingUserCount();

    boolean isMeetingLocked();

    boolean isInternalMeeting();

    boolean isFailoverMeeting();

    boolean isMeetingHost();

    boolean isHostUser(long userId);

    boolean isMyself(long userId);

    boolean canbeCohost(long userId);

    long activeShareUserID();

    /**
     * The audio and video controllers are package wrapper interfaces, unlike the share, webinar
     * and later feature controllers, which are SDK types.
     */
    ZHUMUInMeetingAudioController getInMeetingAudioController();

    ZHUMUInMeetingVideoController getInMeetingVideoController();

    InMeetingShareController getInMeetingShareController();

    InMeetingWebinarController getInMeetingWebinarController();

    /**
     * Locking and most host actions below report their outcome as ZHUMUMobileRTCSDKError rather
     * than a boolean, while the matching queries such as isMeetingLocked return booleans.
     */
    ZHUMUMobileRTCSDKError lockMeeting(boolean isLockMeeting);

    void showZhuMuParticipantsUI(Activity activity, int requestCode);

    void leaveCurrentMeeting(boolean end);

    /**
     * Listeners added here receive the callbacks declared in ZHUMUInMeetingServiceListener; pass
     * the same instance to removeListener to stop them.
     */
    void addListener(ZHUMUInMeetingServiceListener listener);

    void removeListener(ZHUMUInMeetingServiceListener listener);

    ZHUMUMobileRTCSDKError assignCohost(long userid);

    ZHUMUMobileRTCSDKError revokeCohost(long userid);

    ZHUMUMobileRTCSDKError makeHost(long userid);

    ZHUMUMobileRTCSDKError changeName(String name, long userId);

    ZHUMUMobileRTCSDKError removeUser(long userId);

    ZHUMUMobileRTCSDKError allowParticipantsToUnmuteSelf(boolean isAllow);

    boolean isParticipantsUnmuteSelfAllowed();

    ZHUMUMobileRTCSDKError allowParticipantsToRename(boolean isAllow);

    boolean isParticipantsRenameAllowed();

    ZHUMUMobileRTCSDKError setMeetingTopic(String topic);

    ZHUMUMobileRTCSDKError lowerHand(long userId);

    ZHUMUMobileRTCSDKError raiseMyHand();

    ZHUMUMobileRTCSDKError lowerAllHands();

    boolean isPlayChimeOn();

    ZHUMUMobileRTCSDKError setPlayChimeOnOff(boolean on);

    InMeetingQAController getInMeetingQAController();

    IEmojiReactionController getEmojiReactionController();

    InMeetingAnnotationController getInMeetingAnnotationController();

    InMeetingLiveStreamController getInMeetingLiveStreamController();

    InMeetingCloudRecordController getInMeetingCloudRecordController();

    InMeetingRemoteController getInMeetingRemoteController();

    InMeetingWaitingRoomController getInMeetingWaitingRoomController();

    void showZhuMuQAUI(Activity activity, int requestCode);

    InMeetingChatController getInMeetingChatController();

    void showZHUMUChatUI(Activity activity, int requestCode);

    int querySessionNetworkStatus(EnumComponentType componentType, boolean isSend);

    InMeetingBOController getInMeetingBOController();

    InMeetingInterpretationController getInMeetingInterpretationController();

    /**
     * Unlike reclaimHost, which returns the error enum, claiming with a host key reports only
     * success or failure as a boolean.
     */
    boolean claimHostWithHostKey(String hostKey);

    boolean isMeetingConnected();

    boolean canReclaimHost();

    ZHUMUMobileRTCSDKError reclaimHost();

    byte[] getE2EMeetingSecureKey();

    /**
     * Takes one external session key per EnumComponentType plus a flag for SMS key use; the
     * listener's onMeetingSecureKeyNotification delivers a byte[] key, the same type
     * getE2EMeetingSecureKey returns.
     */
    boolean handleE2EMeetingExternalSessionKeyReady(
            Map<EnumComponentType, E2EMeetingExternalSessionKey> externalSessionKeyMap,
            boolean enableSMSKey);

    String getCurrentMeetingInviteEmailSubject();

    String getCurrentMeetingInviteEmailContent();

    boolean isWebinarMeeting();

}
