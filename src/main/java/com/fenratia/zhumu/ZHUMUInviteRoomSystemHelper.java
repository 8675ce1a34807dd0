/*
 * Declares how a room system is brought into the meeting: H.323 address and password lookup,
 * pairing by call id and code, device listing, call-out and cancel, and listener registration.
 */
package com.fenratia.zhumu;

import java.util.List;

import us.zoom.sdk.RoomSystemDevice;

public interface ZHUMUInviteRoomSystemHelper {
    String [] getH323Address();
    String getH323Password();
    void addEventListener(ZHUMUInviteRoomSystemListener zhuMuInvliteRoomSystemListener);
    void removeEventListener(ZHUMUInviteRoomSystemListener ysxInvliteRoomSystemListener);
    boolean sendMeetingPairingCode(long callId, String pairingCode);
    List<RoomSystemDevice> getRoomDevices();
    boolean callOutRoomSystem(RoomSystemDevice roomSystemDevice);
    boolean cancelCallOutRoomSystem();
}
