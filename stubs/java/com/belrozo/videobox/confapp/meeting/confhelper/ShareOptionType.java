/*
 * Stand-in for com.belrozo.videobox.confapp.meeting.confhelper.ShareOptionType, an internal of the
 * meeting SDK (see us.zoom.sdk.ZoomSDK): what a share shows. The stand-in shares the screen only.
 */
package com.belrozo.videobox.confapp.meeting.confhelper;

public enum ShareOptionType {
    SHARE_SCREEN
}
