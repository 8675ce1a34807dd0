/*
 * Stand-in for the meeting SDK's JoinMeetingParams (see MeetingService.joinMeetingWithParams): who
 * joins which meeting.
 */
package us.zoom.sdk;

public class JoinMeetingParams {
    public String displayName;
    public String meetingNo;
    public String password;
}
