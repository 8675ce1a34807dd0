/*
 * Two callbacks carrying the SDK's own InviteRoomSystemHelper types: the call-out status as it
 * changes, and the pairing result with its room tracker id.
 */
package com.fenratia.zhumu;

import us.zoom.sdk.InviteRoomSystemHelper;

/**
 * Hears a call out to a room system and a pairing with one, as the SDK reports them; see
 * ZHUMUInviteRoomSystemHelper.addEventListener.
 */
public interface ZHUMUInviteRoomSystemListener {
    void onCallOutRoomSystemStatusChanged(InviteRoomSystemHelper.CallOutRoomSystemStatus status);

    void onParingRoomSystemResult(InviteRoomSystemHelper.PairingRoomSystemResult result, long roomTrackerId);
}
