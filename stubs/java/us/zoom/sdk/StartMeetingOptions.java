/*
 * Stand-in for the meeting SDK's StartMeetingOptions (see MeetingService.startMeetingWithParams).
 */
package us.zoom.sdk;

public class StartMeetingOptions extends MeetingOptions {
    public boolean no_audio;
}
