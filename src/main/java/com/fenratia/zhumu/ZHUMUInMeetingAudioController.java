/*
 * Declares the in-meeting audio operations this package offers. Queries return booleans, and
 * actions return a ZHUMUMobileRTCSDKError rather than the SDK's own error type.
 */
package com.fenratia.zhumu;

public interface ZHUMUInMeetingAudioController {
    /**
     * Microphone failure kinds; none of the methods in this interface takes or returns them.
     */
    enum ZHUMUMobileRTCMicrophoneError{
        /**Muted own microphone in the app 静音自己的麦克风*/
        MobileRTCMicrophoneError_MicMuted,
        /**恢复音频失败时反馈麦克风阻塞*/
        MobileRTCMicrophoneError_FeedbackDetected,
        /**恢复音频时无法访问麦克风*/
        MobileRTCMicrophoneError_MicUnavailable,
    }

    boolean canSwitchAudioOutput();

    boolean canUnmuteMyAudio();

    ZHUMUMobileRTCSDKError connectAudioWithVoIP();

    ZHUMUMobileRTCSDKError disconnectAudio();

    boolean getLoudSpeakerStatus();

    boolean isAudioConnected();

    boolean isMuteOnEntryOn();

    boolean isMyAudioMuted();

    ZHUMUMobileRTCSDKError muteAllAttendeeAudio(boolean mute);

    ZHUMUMobileRTCSDKError muteAttendeeAudio(boolean mute, long userId);

    ZHUMUMobileRTCSDKError muteMyAudio(boolean mute);

    ZHUMUMobileRTCSDKError setLoudSpeakerStatus(boolean on);

    ZHUMUMobileRTCSDKError setMuteOnEntry(boolean mute);

    ZHUMUMobileRTCSDKError unmuteAllAttendeeAudio();



}
