/*
 * Stand-in for the meeting SDK's InMeetingServiceListener (see InMeetingService): what happens in
 * the current meeting. The stand-in raises the ones its own state changes cause (users joining and
 * leaving, host and co-host, names, audio, video, hands, chat privilege, leaving); the others are
 * there because the wrapper relays them.
 */
package us.zoom.sdk;

import java.util.List;

public interface InMeetingServiceListener {

    enum AudioStatus {
    }

    /**
     * No constants here either, unlike the SDK's video states, so the status argument of the
     * overload that takes it can only be null.
     */
    enum VideoStatus {
    }

    enum RecordingStatus {
    }

    void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler);

    void onWebinarNeedRegister();

    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler);

    void onMeetingNeedColseOtherMeeting(InMeetingEventHandler handler);

    void onMeetingFail(int errorCode, int internalErrorCode);

    void onMeetingLeaveComplete(long reason);

    void onMeetingUserJoin(List<Long> userList);

    void onMeetingUserLeave(List<Long> userList);

    void onMeetingUserUpdated(long userId);

    void onMeetingHostChanged(long userId);

    void onMeetingCoHostChanged(long userId);

    void onActiveVideoUserChanged(long userId);

    void onActiveSpeakerVideoUserChanged(long userId);

    void onSpotlightVideoChanged(boolean on);

    void onUserVideoStatusChanged(long userId);

    void onUserVideoStatusChanged(long userId, VideoStatus status);

    void onUserNetworkQualityChanged(long userId);

    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error);

    void onUserAudioStatusChanged(long userId);

    void onUserAudioStatusChanged(long userId, AudioStatus status);

    void onHostAskUnMute(long userId);

    void onHostAskStartVideo(long userId);

    void onUserAudioTypeChanged(long userId);

    void onMyAudioSourceTypeChanged(int type);

    void onLowOrRaiseHandStatusChanged(long userId, boolean raised);

    void onMeetingSecureKeyNotification(byte[] key);

    void onChatMessageReceived(InMeetingChatMessage message);

    void onSilentModeChanged(boolean inSilentMode);

    void onFreeMeetingReminder(boolean isOriginalHost, boolean canUpgrade, boolean isFirstGift);

    void onMeetingActiveVideo(long userId);

    void onSinkAttendeeChatPriviledgeChanged(int privilege);

    void onSinkAllowAttendeeChatNotification(int privilege);

    void onUserNameChanged(long userId, String name);

    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType type, String gifUrl);

    void onFreeMeetingUpgradeToGiftFreeTrialStart();

    void onFreeMeetingUpgradeToGiftFreeTrialStop();

    void onFreeMeetingUpgradeToProMeeting();

    void onClosedCaptionReceived(String message);

    void onRecordingStatus(RecordingStatus status);
}
