/*
 * Stand-in for com.belrozo.videobox.confapp.component.ZMConfComponentMgr, an internal of the
 * meeting SDK (see us.zoom.sdk.ZoomSDK): the meeting screen's parts; here, starting a share from
 * it. A share starts when this device is in a meeting and sharing is not locked to the host.
 */
package com.belrozo.videobox.confapp.component;

import com.belrozo.videobox.confapp.meeting.confhelper.ShareOptionType;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.ZoomSDK;

public class ZMConfComponentMgr {

    private static final ZMConfComponentMgr INSTANCE = new ZMConfComponentMgr();

    private ZMConfComponentMgr() {
    }

    public static ZMConfComponentMgr getInstance() {
        return INSTANCE;
    }

    public boolean selectShareType(ShareOptionType type) {
        InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        return type == ShareOptionType.SHARE_SCREEN && inMeetingService != null
                && inMeetingService.getInMeetingShareController().startMyShare();
    }
}
