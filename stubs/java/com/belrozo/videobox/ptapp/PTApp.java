/*
 * Stand-in for com.belrozo.videobox.ptapp.PTApp, an internal of the meeting SDK (a vendor binary
 * that can't be had; see us.zoom.sdk.ZoomSDK): the SDK's application state as the wrapper reads
 * it: whether the account is signed in, the domain, and the meeting helper.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.sdk.ZoomSDK;

public class PTApp {

    private static final PTApp INSTANCE = new PTApp();
    private final MeetingHelper meetingHelper = new MeetingHelper();

    private PTApp() {
    }

    public static PTApp getInstance() {
        return INSTANCE;
    }

    public boolean isWebSignedOn() {
        return ZoomSDK.getInstance().isLoggedIn();
    }

    public String getZoomDomain() {
        return ZoomSDK.getInstance().getDomain();
    }

    /** null until the SDK is initialized. */
    public MeetingHelper getMeetingHelper() {
        return ZoomSDK.getInstance().isInitialized() ? meetingHelper : null;
    }
}
