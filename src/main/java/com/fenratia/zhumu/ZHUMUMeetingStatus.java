/*
 * Lists the meeting states the wrapper can report, running from IDLE with no meeting through
 * connecting, in meeting and failed, plus UNKNOWN.
 */
package com.fenratia.zhumu;

public enum ZHUMUMeetingStatus {
    MEETING_STATUS_IDLE,                  //默认状态（没有会议）
    MEETING_STATUS_CONNECTING,            //连接中
    MEETING_STATUS_WAITINGFORHOST,
    MEETING_STATUS_INMEETING,             //会议中
    MEETING_STATUS_DISCONNECTING,
    MEETING_STATUS_RECONNECTING,
    MEETING_STATUS_FAILED,
    MEETING_STATUS_IN_WAITING_ROOM,
    MEETING_STATUS_WEBINAR_PROMOTE,
    MEETING_STATUS_WEBINAR_DEPROMOTE,
    MEETING_STATUS_UNKNOWN
}
