/*
 * Stand-in for the meeting SDK's InMeetingShareController (see InMeetingService): who shares the
 * screen in the current meeting and whether the host locked sharing. A share starts from the
 * meeting screen (ZMConfComponentMgr.selectShareType) and stops with MeetingActivity.stopShare;
 * the screen hears of both.
 */
package us.zoom.sdk;

public class InMeetingShareController {

    private final InMeetingService meeting;
    private boolean locked;
    private long sharingUser;

    InMeetingShareController(InMeetingService meeting) {
        this.meeting = meeting;
    }

    void reset() {
        locked = false;
        sharingUser = 0;
    }

    long sharingUser() {
        return sharingUser;
    }

    public boolean isShareLocked() {
        return locked;
    }

    /** Only the host may lock sharing; while locked, only the host may start a share. */
    public MobileRTCSDKError lockShare(boolean lock) {
        MobileRTCSDKError refused = meeting.refusal(meeting.isMeetingHost());
        if (refused != null) {
            return refused;
        }
        locked = lock;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** SDK-internal (ZMConfComponentMgr): this device starts sharing its screen. */
    public boolean startMyShare() {
        if (meeting.refusal(!locked || meeting.isMeetingHost()) != null) {
            return false;
        }
        sharingUser = meeting.getMyUserID();
        MeetingActivity screen = meeting.screen();
        if (screen != null) {
            screen.onStartShare();
        }
        return true;
    }

    void stopMyShare() {
        if (sharingUser == 0 || sharingUser != meeting.getMyUserID()) {
            return;
        }
        sharingUser = 0;
        MeetingActivity screen = meeting.screen();
        if (screen != null) {
            screen.onStopShare();
        }
    }
}
