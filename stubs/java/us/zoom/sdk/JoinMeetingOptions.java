/*
 * Stand-in for the meeting SDK's JoinMeetingOptions (see MeetingService.joinMeetingWithParams).
 */
package us.zoom.sdk;

public class JoinMeetingOptions extends MeetingOptions {
    public boolean no_audio;
    public String webinar_token;
}
