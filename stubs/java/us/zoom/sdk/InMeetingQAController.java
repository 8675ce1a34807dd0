/*
 * Stand-in for the meeting SDK's InMeetingQAController (see ZoomSDK): webinar questions and
 * answers. The stand-in has no webinars. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Declares no methods here, unlike the SDK's interface.
 */
public interface InMeetingQAController {
}
