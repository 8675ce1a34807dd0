/*
 * Stand-in for com.belrozo.videobox.ptapp.MeetingHelper, an internal of the meeting SDK (see
 * PTApp): the account's room systems and calls out to them. The stand-in's accounts list no room
 * systems; a call out to an address goes through the current meeting's InviteRoomSystemHelper.
 */
package com.belrozo.videobox.ptapp;

import java.util.List;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.ZoomSDK;

public class MeetingHelper {

    MeetingHelper() {
    }

    /** Fills the list with the account's room systems: none. */
    public boolean getRoomDevices(List<RoomDevice> out) {
        out.clear();
        return true;
    }

    public boolean callOutRoomSystem(String address, int deviceType, int encrypt) {
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        return meetingService != null && meetingService.getInviteRoomSystemHelper().callOut(address);
    }

    public boolean cancelRoomDevice() {
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        return meetingService != null && meetingService.getInviteRoomSystemHelper().cancelCallOut();
    }
}
