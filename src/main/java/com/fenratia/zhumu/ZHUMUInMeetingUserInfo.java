/*
 * Mutable data holder describing one meeting participant: id, name, participant id string, avatar
 * path, hand, call-in, H.323, waiting-room and role flags, plus three nested status objects for
 * video, audio and webinar talk permission. The status classes are non-static inner classes whose
 * setters are package-private, so only code in this package fills them, while the outer setters
 * are public. A new instance starts with role USERROLE_NONE and all three status objects present
 * with default field values.
 */
package com.fenratia.zhumu;

 public class ZHUMUInMeetingUserInfo {
    /**
     * Audio type codes; the static getters further down return the same literals rather than
     * reading these constants, so changing one place does not update the other.
     */
    public static final int Audio_Type_VoIP = 0;
    public static final int Audio_Type_Telephony = 1;
    public static final int Audio_Type_None = 2;

    /**
     * Fields declared in an interface are implicitly public static final, so these act as named
     * int constants, with -1 for unknown and 0 to 2 running from bad to good.
     */
    public interface SDK_NETWORK_STATUS {
         int Network_Unknow = -1;
         int Network_Bad = 0;
         int Network_Normal = 1;
         int Network_Good = 2;
    }

    private long userId;
    private String userName;
    private String participantID;
    private String avatarPath;
    private boolean isRaisedHand;
    private boolean isPureCallInUser;
    private boolean isInWaitingRoom;
    public enum InMeetingUserRole {
         USERROLE_NONE,
         USERROLE_HOST,
         USERROLE_COHOST,
         USERROLE_PANELIST,
         USERROLE_BREAKOUTROOM_MODERATOR,
         USERROLE_ATTENDEE,
    }

    private boolean isH323User;
    private InMeetingUserRole inMeetingUserRole = InMeetingUserRole.USERROLE_NONE;
    /**
     * These initializers run before the constructor body, which then replaces both objects with
     * fresh instances; webinarAttendeeStatus has no initializer and is set only by the
     * constructor.
     */
    private VideoStatus videoStatus = new VideoStatus();
    private AudioStatus audioStatus = new AudioStatus();
    private WebinarAttendeeStatus webinarAttendeeStatus;
    public ZHUMUInMeetingUserInfo() {
        videoStatus = new VideoStatus();
        audioStatus = new AudioStatus();
        webinarAttendeeStatus = new WebinarAttendeeStatus();
    }

    public static int getAudio_Type_VoIP() {
        return 0;
    }

    public static int getAudio_Type_Telephony() {
        return 1;
    }

    public static int getAudio_Type_None() {
        return 2;
    }

    /**
     * Non-static inner class, so each instance is bound to an outer user info. Its setters are
     * package-private, which leaves code outside com.fenratia.zhumu with read-only access.
     */
    public class VideoStatus {
        private boolean isSending;
        private int videoQuality;

        public boolean isSending() {
            return isSending;
        }
        void setSending(boolean sending) {
            isSending = sending;
        }
        public int getVideoQuality() {
            return videoQuality;
        }
        void setVideoQuality(int videoQuality) {
            this.videoQuality = videoQuality;
        }
    }

    /**
     * Same shape as VideoStatus: bound to an outer instance, readable everywhere, writable only
     * within the package.
     */
    public class AudioStatus {
        private boolean isMuted;
        private boolean isTalking;
        private long audioType;

        public boolean isMuted() {
            return isMuted;
        }
        void setMuted(boolean muted) {
            isMuted = muted;
        }
        public boolean isTalking() {
            return isTalking;
        }
        void setTalking(boolean talking) {
            isTalking = talking;
        }
        public long getAudioType() {
            return audioType;
        }
        void setAudioType(long audioType) {
            this.audioType = audioType;
        }
    }

    public class WebinarAttendeeStatus {
        /**
         * Explicitly false, matching the boolean default, so a new attendee status reports talking
         * as not allowed.
         */
        private boolean isAllowTalk = false;

        public boolean isAllowTalk() {
            return isAllowTalk;
        }

        void setAllowTalk(boolean allowTalk) {
            isAllowTalk = allowTalk;
        }
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getParticipantID() {
        return participantID;
    }

    public void setParticipantID(String participantID) {
        this.participantID = participantID;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public boolean isRaisedHand() {
        return isRaisedHand;
    }

    public void setRaisedHand(boolean raisedHand) {
        isRaisedHand = raisedHand;
    }

    public boolean isPureCallInUser() {
        return isPureCallInUser;
    }

    public void setPureCallInUser(boolean pureCallInUser) {
        isPureCallInUser = pureCallInUser;
    }

    public boolean isH323User() {
        return isH323User;
    }


    public void setH323User(boolean h323User) {
        isH323User = h323User;
    }
    public WebinarAttendeeStatus getWebinarAttendeeStatus() {
        return webinarAttendeeStatus;
    }

    /**
     * Replaces the whole status object; null is accepted and stored as is, after which
     * getWebinarAttendeeStatus returns null. The same holds for setVideoStatus and setAudioStatus.
     */
    public void setWebinarAttendeeStatus(WebinarAttendeeStatus webinarAttendeeStatus) {
        this.webinarAttendeeStatus = webinarAttendeeStatus;
    }

    public boolean isInWaitingRoom() {
        return isInWaitingRoom;
    }

    public void setInWaitingRoom(boolean inWaitingRoom) {
        isInWaitingRoom = inWaitingRoom;
    }

    public InMeetingUserRole getInMeetingUserRole() {
        return inMeetingUserRole;
    }

    public void setInMeetingUserRole(InMeetingUserRole inMeetingUserRole) {
        this.inMeetingUserRole = inMeetingUserRole;
    }

    /**
     * Returns the held object itself, so package code that later calls its setters changes what
     * earlier callers see.
     */
    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(VideoStatus videoStatus) {
        this.videoStatus = videoStatus;
    }
    public AudioStatus getAudioStatus() {
        return audioStatus;
    }

    public void setAudioStatus(AudioStatus audioStatus) {
        this.audioStatus = audioStatus;
    }

}
