/*
 * Stand-in for the meeting SDK's ZoomUIService (see ZoomSDK): switches of the SDK's own meeting
 * screens (active speaker, gallery pages, driving scene, mini window). The stand-in draws no
 * meeting screen of its own (the app's MeetingActivity subclass is the screen), so they change
 * nothing.
 */
package us.zoom.sdk;

public class ZoomUIService {

    ZoomUIService() {
    }

    public void switchToActiveSpeaker() {
    }

    public void switchToVideoWall() {
    }

    public void switchToDriveScene() {
    }

    public void switchToNextPage() {
    }

    public void switchToPreviousPage() {
    }

    public void enableMinimizeMeeting(boolean enable) {
    }

    public void hideMiniMeetingWindow() {
    }

    public void setMiniMeetingViewSize(CustomizedMiniMeetingViewSize size) {
    }

    public void hideDisconnectAudio(boolean hide) {
    }

    public void hideReactionsOnMeetingUI(boolean hide) {
    }

    public void hiddenChangeToAttendee(boolean hide) {
    }

    public void hiddenPromoToPanelist(boolean hide) {
    }

    public void disableFreeMeetingNeedAdminUpgradeTips(boolean disable) {
    }

    public void enableJavaScriptForShareWebView(boolean enable) {
    }

    public void prePopulateWebinarRegistrationInfo(String email, String userName) {
    }

    /**
     * The delegate is not kept, so its hooks never run here; the SDK calls them from its meeting
     * screens.
     */
    public void setZoomUIDelegate(ZoomUIDelegate delegate) {
    }
}
