/*
 * Stand-in for the meeting SDK's InviteRoomSystemListener (see InviteRoomSystemHelper): the status
 * of a call out to a room system and the result of pairing with one.
 */
package us.zoom.sdk;

public interface InviteRoomSystemListener {
    void onCallOutRoomSystemStatusChanged(InviteRoomSystemHelper.CallOutRoomSystemStatus status);

    void onParingRoomSystemResult(InviteRoomSystemHelper.PairingRoomSystemResult result, long roomTrackerId);
}
