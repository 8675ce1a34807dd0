/*
 * Stand-in for the meeting SDK's MeetingServiceListener (see ZoomSDK): each change of the meeting
 * status.
 */
package us.zoom.sdk;

public interface MeetingServiceListener {
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
