/*
 * Stand-in for the meeting SDK's InMeetingWebinarController (see ZoomSDK): webinar controls. The
 * stand-in has no webinars. The app's code only names the type.
 */
package us.zoom.sdk;

public interface InMeetingWebinarController {
}
