package com.fenratia.zhumu;

import us.zoom.sdk.CustomizedMiniMeetingViewSize;

/**
 * Meeting UI controls. In ZHUMUUIServiceImpl every call is dropped silently while the SDK is
 * uninitialized, so settings made before the init result arrives are lost and must be applied
 * again afterwards.
 */
public interface ZHUMUUIService {

    /**
     * use switch meeting page to active speaker page.
     */
    public void switchToActiveSpeaker();

    /**
     * use switch meeting page to drive scene page.
     */
    public void switchToDriveScene();
    /**
     * use switch meeting page to next share page
     */
    public void switchToNextPage();
    /**
     * use switch meeting page to previous share page
     */
    public void switchToPreviousPage();
    /**
     *  use switch meeting page to video wall page.
     */
    public void switchToVideoWall();


    /**
     * set Mini Meeting View Size
     * @param customizedMiniMeetingViewSize
     */
    void setMiniMeetingViewSize(CustomizedMiniMeetingViewSize customizedMiniMeetingViewSize);

    /**
     * Enable the app to disable & enable minimize meeting
     * @param bEnable
     */
    public void enableMinimizeMeeting(boolean bEnable);

    /**
     * The delegate is handed to ZoomUIService.setZoomUIDelegate. Set before initialization, it is
     * dropped like the other calls.
     */
    public void setZHUMUUIDelegate(ZHUMUUIDelegate zoomUIDelegate);

    /**
     * Hide Disconnect Audio
     * @param bEnable
     */
    public void hideDisconnectAudio(boolean bEnable);

    /**
     * Enable JavaScript for the share web view
     * @param b
     */
    void enableJavaScriptForShareWebView(boolean b);

    /**
     * hide change to attendee
     * @param b
     */
    void hiddenChangeToAttendee(boolean b);

    /**
     * hide Promo to panelist
     * @param b
     */
    void hiddenPromoToPanelist(boolean b);

    /**
     * hide Reactions On Meeting UI
     * @param b
     */
    void hideReactionsOnMeetingUI(boolean b);

    /**
     * prePopulate Webinar Registration
     * @param firstName
     * @param lastName
     */
    void prePopulateWebinarRegistrationInfo(String firstName, String lastName);

    /**
     * Disable free meeting limit tip
     * @param b
     */
    void disableFreeMeetingNeedAdminUpgradeTips(boolean b);

    /**
     * hide the minimum window
     */
    void hideMiniMeetingWindow();
}
