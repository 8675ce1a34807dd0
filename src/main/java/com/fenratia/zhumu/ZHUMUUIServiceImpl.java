/*
 * Forwards each meeting-UI request to the ZoomUIService of the ZoomSDK singleton. Every method
 * goes through getZoomUIService, which yields null until the SDK reports it is initialized. In
 * that case the call is silently dropped: nothing is queued, thrown or reported. The class holds
 * no fields, so settings made before initialization are lost and must be applied again once it
 * completes.
 */
package com.fenratia.zhumu;

import us.zoom.sdk.CustomizedMiniMeetingViewSize;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomUIService;

public class ZHUMUUIServiceImpl implements ZHUMUUIService {

    /**
     * A null result means "not initialized". Each caller treats null as a reason to skip the call,
     * so this lookup is the single place the initialization state is checked.
     */
    private ZoomUIService getZoomUIService() {
        ZoomUIService zoomUIService = null;
        ZoomSDK sdk = ZoomSDK.getInstance();
        if(sdk.isInitialized()) {
             zoomUIService = sdk.getZoomUIService();
        }
        return zoomUIService;
    }


    @Override
    public void disableFreeMeetingNeedAdminUpgradeTips(boolean b) {
        // The lookup runs twice here, once for the test and once for the call, so isInitialized is
        // checked twice.
        if(getZoomUIService() != null){
            getZoomUIService().disableFreeMeetingNeedAdminUpgradeTips(b);
        }
    }

    @Override
    public void enableJavaScriptForShareWebView(boolean b) {
        if(getZoomUIService() != null){
            getZoomUIService().enableJavaScriptForShareWebView(b);
        }
    }

    @Override
    public void enableMinimizeMeeting(boolean b) {
        // Fetching the service once into a local covers both the test and the call with a single
        // lookup.
        ZoomUIService zoomUIService = getZoomUIService();
        if (zoomUIService != null) {
            zoomUIService.enableMinimizeMeeting(b);
        }
    }

    @Override
    public void hiddenChangeToAttendee(boolean b) {
        if(getZoomUIService() != null){
            getZoomUIService().hiddenChangeToAttendee(b);
        }

    }

    @Override
    public void hiddenPromoToPanelist(boolean b) {
        if(getZoomUIService() != null){
            getZoomUIService().hiddenPromoToPanelist(b);
        }
    }

    @Override
    public void hideDisconnectAudio(boolean b) {
        if(getZoomUIService() != null){
            getZoomUIService().hideDisconnectAudio(b);
        }
    }

    @Override
    public void hideMiniMeetingWindow() {
        if (getZoomUIService() != null){
            getZoomUIService().hideMiniMeetingWindow();
        }
    }

    @Override
    public void hideReactionsOnMeetingUI(boolean b) {
        ZoomUIService zoomUIService = getZoomUIService();
        if (zoomUIService != null) {
            zoomUIService.hideReactionsOnMeetingUI(b);
        }
    }

    @Override
    public void prePopulateWebinarRegistrationInfo(String firstName, String lastName) {
        ZoomUIService zoomUIService = getZoomUIService();
        if (zoomUIService != null) {
            // Both names are forwarded unchanged; null or empty values are not checked here.
            zoomUIService.prePopulateWebinarRegistrationInfo(firstName , lastName);
        }
    }

    @Override
    public void setMiniMeetingViewSize(CustomizedMiniMeetingViewSize customizedMiniMeetingViewSize) {
        if(getZoomUIService() != null){
            getZoomUIService().setMiniMeetingViewSize(customizedMiniMeetingViewSize);
        }
    }

    /**
     * ZHUMUUIDelegate extends ZoomUIDelegate, so the delegate is handed over directly without
     * wrapping. Before initialization it is not stored and must be set again later.
     */
    @Override
    public void setZHUMUUIDelegate(ZHUMUUIDelegate zoomUIDelegate){
        if(getZoomUIService() != null){
            getZoomUIService().setZoomUIDelegate(zoomUIDelegate);
        }
    }

    /**
     * Page switches only request a change and return nothing, so a call dropped before
     * initialization leaves no sign to the caller.
     */
    @Override
    public void switchToActiveSpeaker() {
        ZoomUIService zoomUIService = getZoomUIService();
        if (zoomUIService != null) {
            zoomUIService.switchToActiveSpeaker();
        }
    }

    @Override
    public void switchToDriveScene() {
        ZoomUIService zoomUIService = getZoomUIService();
        if (zoomUIService != null) {
            zoomUIService.switchToDriveScene();
        }
    }

    @Override
    public void switchToNextPage() {
        ZoomUIService zoomUIService = getZoomUIService();
        if (zoomUIService != null) {
            zoomUIService.switchToNextPage();
        }
    }

    @Override
    public void switchToPreviousPage() {
        ZoomUIService zoomUIService = getZoomUIService();
        if (zoomUIService != null) {
            zoomUIService.switchToPreviousPage();
        }
    }

    @Override
    public void switchToVideoWall() {
        ZoomUIService zoomUIService = getZoomUIService();
        if (zoomUIService != null) {
            zoomUIService.switchToVideoWall();
        }
    }

}
