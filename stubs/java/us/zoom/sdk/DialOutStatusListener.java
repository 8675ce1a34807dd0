/*
 * Stand-in for the meeting SDK's DialOutStatusListener (see ZoomSDK and MeetingService.dialOutUser):
 * the status of a call out to a phone.
 */
package us.zoom.sdk;

public interface DialOutStatusListener {
    void onDialOutStatusChanged(int status);
}
