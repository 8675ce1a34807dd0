/*
 * Stand-in for the meeting SDK's InMeetingCloudRecordController (see ZoomSDK): cloud recording.
 * The stand-in records nothing. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Declares no methods here, unlike the SDK's interface.
 */
public interface InMeetingCloudRecordController {
}
