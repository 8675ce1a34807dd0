/*
 * Callback interface for in-meeting events: participant joins, leaves and updates, audio, video
 * and network changes, host and co-host changes, chat, captions, recording and free-meeting
 * upgrade notices, and prompts that pass an SDK InMeetingEventHandler. Implementations are
 * registered through ZHUMUInMeetingService.addListener. Several callbacks carry us.zoom.sdk types
 * rather than this package's own.
 */
package com.fenratia.zhumu;

import java.util.List;

import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingServiceListener;

public interface ZHUMUInMeetingServiceListener {
    void onActiveVideoUserChanged(long userId);

    void onActiveSpeakerVideoUserChanged(long userId);

    void onMeetingActiveVideo(long userId);

    void onLowOrRaiseHandStatusChanged(long userId, boolean isRaised);

    void onSpotlightVideoChanged(boolean spotlighted);

    void onMeetingUserJoin(List<Long> userList);

    void onMeetingUserLeave(List<Long> userList);

    void onMeetingLeaveComplete(long code);

    void onMeetingFail(int code, int internalErrorCode);

    void onMeetingUserUpdated(long userId);

    void onSinkAllowAttendeeChatNotification(int allowAttendeeChat);

    void onSinkAttendeeChatPriviledgeChanged(int privilege);

    void onUserAudioStatusChanged(long userId);

    /**
     * This overload takes the SDK's InMeetingServiceListener.AudioStatus, a separate type from the
     * AudioStatus enum nested in this interface despite the shared name; implementers must provide
     * both overloads.
     */
    void onUserAudioStatusChanged(long userId, InMeetingServiceListener.AudioStatus audioStatus);

    void onUserVideoStatusChanged(long userId);

    /**
     * Likewise takes the SDK's VideoStatus, not the VideoStatus enum nested below.
     */
    void onUserVideoStatusChanged(long userId, InMeetingServiceListener.VideoStatus videoStatus);

    void onHostAskUnMute(long userId);

    void onHostAskStartVideo(long userId);

    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error);

    void onUserNetworkQualityChanged(long userId);

    void onMyAudioSourceTypeChanged(int type);

    void onMeetingNeedColseOtherMeeting(InMeetingEventHandler inMeetingEventHandler);

    void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage);

    void onClosedCaptionReceived(String message);

    void onWebinarNeedRegister();

    void onUserNameChanged(long userId, String name);

    void onFreeMeetingReminder(boolean isOrignalHost, boolean canUpgrade, boolean isFirstGift);

    void onFreeMeetingUpgradeToGiftFreeTrialStart();

    void onFreeMeetingUpgradeToGiftFreeTrialStop();

    void onFreeMeetingUpgradeToProMeeting();

    /**
     * Uses the SDK's RecordingStatus type rather than the RecordingStatus declared at the end of
     * this interface.
     */
    void onRecordingStatus(InMeetingServiceListener.RecordingStatus status);

    /**
     * Both flags arrive in one call, so a single prompt can ask for a password, a display name or
     * both, along with the SDK InMeetingEventHandler tied to that prompt.
     */
    void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler inMeetingEventHandler);

    void onSilentModeChanged(boolean inSilentMode);

    void onMeetingHostChanged(long userId);

    void onMeetingCoHostChanged(long userId);

    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType type, String url);

    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler);

    void onUserAudioTypeChanged(long userId);

    void onMeetingSecureKeyNotification(byte[] meetingSecureKey);
    /**
     * Enums nested in an interface are implicitly public and static, so these are referenced as
     * ZHUMUInMeetingServiceListener.AudioStatus without any instance.
     */
    public enum AudioStatus {
        Audio_None,
        Audio_Muted,
        Audio_UnMuted,
        Audio_Muted_ByHost,
        Audio_UnMuted_ByHost,
        Audio_MutedAll_ByHost,
        Audio_UnMutedAll_ByHost,
    }

    public enum VideoStatus {
        Video_ON,
        Video_OFF,
        Video_Mute_ByHost,
    }


    /**
     * Status for meeting recording.
     */
    public enum RecordingStatus {
        /** Start recording */
        Recording_Start,
        /** Stop recording */
        Recording_Stop,
        /** Pause recording */
        Recording_Pause,
        /** Connecting to cloud recording service */
        Recording_Connecting,
    }
}
