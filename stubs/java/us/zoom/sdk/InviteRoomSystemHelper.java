/*
 * Stand-in for the meeting SDK's InviteRoomSystemHelper (see MeetingService): inviting a room
 * system (H.323/SIP) into the current meeting. The stand-in has no room-system gateway of its own,
 * so it gives no H.323 addresses and pairs with no room; a call out to a room's address (through
 * the SDK's MeetingHelper) is answered at once and the room joins, unless cancelled first.
 */
package us.zoom.sdk;

import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class InviteRoomSystemHelper {

    public enum CallOutRoomSystemStatus {
        CALLING,
        JOINED,
        CANCELED
    }

    /** No room pairs with the stand-in, so no result is ever given. */
    public enum PairingRoomSystemResult {
    }

    private final InMeetingService meeting;
    private final Set<InviteRoomSystemListener> listeners = new CopyOnWriteArraySet<>();
    private boolean calling;

    InviteRoomSystemHelper(InMeetingService meeting) {
        this.meeting = meeting;
    }

    public void addEventListener(InviteRoomSystemListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(InviteRoomSystemListener listener) {
        listeners.remove(listener);
    }

    public String[] getH323Address() {
        return new String[0];
    }

    /** A room joins with the meeting's password. */
    public String getH323Password() {
        return meeting.getMeetingPassword();
    }

    public boolean sendMeetingPairingCode(long roomTrackerId, String pairingCode) {
        return false;
    }

    /** SDK-internal (MeetingHelper): calls the room at the address into the meeting. */
    public boolean callOut(String address) {
        if (!meeting.isMeetingConnected() || calling || TextUtils.isEmpty(address)) {
            return false;
        }
        calling = true;
        tell(CallOutRoomSystemStatus.CALLING);
        ZoomSDK.post(() -> {
            if (calling) {
                calling = false;
                meeting.addCalledUser(address, true);
                tell(CallOutRoomSystemStatus.JOINED);
            }
        });
        return true;
    }

    /** SDK-internal (MeetingHelper): the call not answered yet is cancelled. */
    public boolean cancelCallOut() {
        if (!calling) {
            return false;
        }
        calling = false;
        tell(CallOutRoomSystemStatus.CANCELED);
        return true;
    }

    void meetingLeft() {
        calling = false;
    }

    private void tell(CallOutRoomSystemStatus status) {
        for (InviteRoomSystemListener listener : listeners) {
            listener.onCallOutRoomSystemStatusChanged(status);
        }
    }
}
