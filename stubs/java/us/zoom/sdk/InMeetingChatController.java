/*
 * Stand-in for the meeting SDK's InMeetingChatController (see InMeetingService): whom attendees
 * may chat with (everyone at first), which the host sets; the listeners hear of each change.
 */
package us.zoom.sdk;

public class InMeetingChatController {

    /**
     * Only three privileges in this stub; the SDK's enum has more, such as chatting with everyone
     * publicly and privately.
     */
    public enum MobileRTCMeetingChatPriviledge {
        No_One,
        Host_Only,
        Everyone_Publicly
    }

    private final InMeetingService meeting;
    private MobileRTCMeetingChatPriviledge privilege = MobileRTCMeetingChatPriviledge.Everyone_Publicly;

    InMeetingChatController(InMeetingService meeting) {
        this.meeting = meeting;
    }

    /** Attendees start chatting with everyone; each meeting starts so again. */
    void reset() {
        privilege = MobileRTCMeetingChatPriviledge.Everyone_Publicly;
    }

    public MobileRTCSDKError changeAttendeeChatPriviledge(MobileRTCMeetingChatPriviledge privilege) {
        MobileRTCSDKError refused = meeting.refusal(meeting.isMeetingHost());
        if (refused != null) {
            return refused;
        }
        if (privilege == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (privilege != this.privilege) {
            this.privilege = privilege;
            meeting.tell(l -> l.onSinkAttendeeChatPriviledgeChanged(privilege.ordinal()));
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
