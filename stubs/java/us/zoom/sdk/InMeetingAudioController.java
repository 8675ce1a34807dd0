/*
 * Stand-in for the meeting SDK's InMeetingAudioController (see InMeetingService): this device's
 * audio in the current meeting (connected or not, muted or not, loudspeaker or earpiece) and the
 * host's audio controls (mute a user or everyone, mute on entry). A user the host muted may unmute
 * only while the meeting allows it. Each change is told to the meeting screen and the listeners.
 */
package us.zoom.sdk;

public class InMeetingAudioController {

    /** The audio sources onMyAudioSourceTypeChanged reports. */
    static final int AUDIO_SOURCE_SPEAKER = 0;
    static final int AUDIO_SOURCE_EARPIECE = 1;

    /**
     * No constants here, unlike the SDK's enum, which names the microphone errors.
     */
    public enum MobileRTCMicrophoneError {
    }

    private final InMeetingService meeting;
    private boolean loudSpeaker = true;

    InMeetingAudioController(InMeetingService meeting) {
        this.meeting = meeting;
    }

    public boolean isAudioConnected() {
        InMeetingUserInfo me = meeting.me();
        return me != null && me.audioStatus.audioType != InMeetingUserInfo.AUDIO_TYPE_NONE;
    }

    public MobileRTCSDKError connectAudioWithVoIP() {
        return setAudioType(InMeetingUserInfo.AUDIO_TYPE_VOIP);
    }

    public MobileRTCSDKError disconnectAudio() {
        return setAudioType(InMeetingUserInfo.AUDIO_TYPE_NONE);
    }

    private MobileRTCSDKError setAudioType(long type) {
        MobileRTCSDKError refused = meeting.refusal(true);
        if (refused != null) {
            return refused;
        }
        long me = meeting.getMyUserID();
        meeting.me().audioStatus.audioType = type;
        meeting.tell(l -> l.onUserAudioTypeChanged(me));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean canSwitchAudioOutput() {
        return isAudioConnected();
    }

    public boolean getLoudSpeakerStatus() {
        return loudSpeaker;
    }

    public MobileRTCSDKError setLoudSpeakerStatus(boolean on) {
        MobileRTCSDKError refused = meeting.refusal(isAudioConnected());
        if (refused != null) {
            return refused;
        }
        loudSpeaker = on;
        meeting.tell(l -> l.onMyAudioSourceTypeChanged(on ? AUDIO_SOURCE_SPEAKER : AUDIO_SOURCE_EARPIECE));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isMyAudioMuted() {
        InMeetingUserInfo me = meeting.me();
        return me == null || me.audioStatus.muted;
    }

    public boolean canUnmuteMyAudio() {
        InMeetingUserInfo me = meeting.me();
        return me != null && (meeting.isMeetingHost() || !me.audioStatus.mutedByHost || meeting.isParticipantsUnmuteSelfAllowed());
    }

    public MobileRTCSDKError muteMyAudio(boolean mute) {
        MobileRTCSDKError refused = meeting.refusal(isAudioConnected() && (mute || canUnmuteMyAudio()));
        if (refused != null) {
            return refused;
        }
        setMuted(meeting.me(), mute, false);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError muteAttendeeAudio(boolean mute, long userId) {
        MobileRTCSDKError refused = meeting.refusal(meeting.isMeetingHost());
        if (refused != null) {
            return refused;
        }
        InMeetingUserInfo user = meeting.user(userId);
        if (user == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        setMuted(user, mute, mute && !meeting.isMyself(userId));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** Mutes everyone but the host; whether they may unmute themselves is set at the same time. */
    public MobileRTCSDKError muteAllAttendeeAudio(boolean allowUnmuteSelf) {
        MobileRTCSDKError refused = meeting.allowParticipantsToUnmuteSelf(allowUnmuteSelf);
        if (refused != MobileRTCSDKError.SDKERR_SUCCESS) {
            return refused;
        }
        for (InMeetingUserInfo user : meeting.users()) {
            if (!meeting.isHostUser(user.userId)) {
                setMuted(user, true, true);
            }
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** The host can't open others' microphones: it lifts its mute so they may unmute again. */
    public MobileRTCSDKError unmuteAllAttendeeAudio() {
        MobileRTCSDKError refused = meeting.refusal(meeting.isMeetingHost());
        if (refused != null) {
            return refused;
        }
        for (InMeetingUserInfo user : meeting.users()) {
            user.audioStatus.mutedByHost = false;
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isMuteOnEntryOn() {
        return meeting.isMuteOnEntryOn();
    }

    public MobileRTCSDKError setMuteOnEntry(boolean on) {
        MobileRTCSDKError refused = meeting.refusal(meeting.isMeetingHost());
        if (refused != null) {
            return refused;
        }
        meeting.setMuteOnEntry(on);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    private void setMuted(InMeetingUserInfo user, boolean mute, boolean byHost) {
        user.audioStatus.muted = mute;
        user.audioStatus.mutedByHost = byHost;
        meeting.tell(l -> l.onUserAudioStatusChanged(user.userId));
        MeetingActivity screen = meeting.screen();
        if (screen != null && meeting.isMyself(user.userId)) {
            screen.onAudioStatusChanged();
        }
    }
}
