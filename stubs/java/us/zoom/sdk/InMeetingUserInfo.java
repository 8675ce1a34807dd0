/*
 * Stand-in for the meeting SDK's InMeetingUserInfo (see InMeetingService): one user of the current
 * meeting as the stand-in keeps it: name, role, audio, video, raised hand and how it joined.
 */
package us.zoom.sdk;

public class InMeetingUserInfo {

    public enum InMeetingUserRole {
        USERROLE_NONE,
        USERROLE_HOST,
        USERROLE_COHOST,
        USERROLE_PANELIST,
        USERROLE_BREAKOUTROOM_MODERATOR,
        USERROLE_ATTENDEE
    }

    /** The audio type of a user on the meeting's internet audio, and of one with no audio. */
    static final long AUDIO_TYPE_VOIP = 0;
    static final long AUDIO_TYPE_NONE = 2;

    public static class AudioStatus {
        boolean muted;
        /** Muted by the host: the user may unmute only when the meeting allows it. */
        boolean mutedByHost;
        long audioType = AUDIO_TYPE_NONE;

        public boolean isMuted() {
            return muted;
        }

        /** The stand-in carries no sound, so no one is heard talking. */
        public boolean isTalking() {
            return false;
        }

        public long getAudioType() {
            return audioType;
        }
    }

    public static class VideoStatus {
        boolean sending;
        /** Stopped by the host: the user can't start it again by themselves. */
        boolean stoppedByHost;

        public boolean isSending() {
            return sending;
        }

        /** The stand-in carries no pictures: quality unknown (0). */
        public int getVideoQuality() {
            return 0;
        }
    }

    /** The stand-in has no webinars: getWebinarAttendeeStatus gives null. */
    public static class WebinarAttendeeStatus {
        public boolean isAllowTalk() {
            return false;
        }
    }

    final long userId;
    final String participantId;
    String userName;
    InMeetingUserRole role;
    boolean raisedHand;
    /** Joined by a call out: a room system, or a phone with no video. */
    boolean h323User;
    boolean pureCallInUser;
    final AudioStatus audioStatus = new AudioStatus();
    final VideoStatus videoStatus = new VideoStatus();

    InMeetingUserInfo(long userId, String userName, InMeetingUserRole role) {
        this.userId = userId;
        this.participantId = String.valueOf(userId);
        this.userName = userName;
        this.role = role;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** The stand-in shows no pictures. */
    public String getAvatarPath() {
        return null;
    }

    public boolean isH323User() {
        return h323User;
    }

    public boolean isPureCallInUser() {
        return pureCallInUser;
    }

    public String getParticipantID() {
        return participantId;
    }

    public boolean isRaisedHand() {
        return raisedHand;
    }

    public boolean isInWaitingRoom() {
        return false;
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public AudioStatus getAudioStatus() {
        return audioStatus;
    }

    public WebinarAttendeeStatus getWebinarAttendeeStatus() {
        return null;
    }

    public InMeetingUserRole getInMeetingUserRole() {
        return role;
    }
}
