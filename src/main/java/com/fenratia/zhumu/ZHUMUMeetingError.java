package com.fenratia.zhumu;

/**
 * <p>
 * 会议错误
 */
public interface ZHUMUMeetingError {
    /**
     * Codes are plain ints compared by value; only 0 means success.
     */
    int MEETING_ERROR_SUCCESS = 0;       /**< success */

    /* For startMeeting*/
    /* For joinMeeting*/
    int MEETING_ERROR_INCORRECT_MEETING_NUMBER = 1; /**< parameter for meeting number is invalid. */
    int MEETING_ERROR_TIMEOUT = 2;      /**< wait for internal response timeout */
    int MEETING_ERROR_NETWORK_UNAVAILABLE = 3; /**< can't connect to meeting network */
    int MEETING_ERROR_CLIENT_INCOMPATIBLE = 4; /**< client incompatible */
    int MEETING_ERROR_NETWORK_ERROR = 5;   /**< network error */
    int MEETING_ERROR_MMR_ERROR = 6; /**< Can't retrieve meeting host info */
    int MEETING_ERROR_SESSION_ERROR = 7;/**< Can't get session info */
    int MEETING_ERROR_MEETING_OVER = 8;/**< Meeting already ended */
    int MEETING_ERROR_MEETING_NOT_EXIST = 9;/**< Meeting does not exist   */
    int MEETING_ERROR_USER_FULL = 10;/**< meeting room is full      */
    int MEETING_ERROR_NO_MMR = 11;   /**< no mmr allocated. */
    int MEETING_ERROR_LOCKED = 12;   /**< meeting is locked.(participants can't join) */
    int MEETING_ERROR_RESTRICTED = 13;   /**< meeting is restricted. (cn meeting, can't join while no registered). */
    int MEETING_ERROR_RESTRICTED_JBH = 14;   /**< meeting is restricted. (cn meeting and join before host, can't join while no registered). */
    int MEETING_ERROR_WEB_SERVICE_FAILED = 15;  /**< join web service failed(cn meeting). */
    int MEETING_ERROR_REGISTER_WEBINAR_FULL = 16; /**< too many attendees to join meeting */
    int MEETING_ERROR_DISALLOW_HOST_RESGISTER_WEBINAR = 17;    /**<  host is not allowed to join meeting as a panelist. */
    int MEETING_ERROR_DISALLOW_PANELIST_REGISTER_WEBINAR = 18; /**< panelist is not allowed to join meeting */
    int MEETING_ERROR_HOST_DENY_EMAIL_REGISTER_WEBINAR = 19;   /**< not allowed to join meeting with specified email address */
    int MEETING_ERROR_WEBINAR_ENFORCE_LOGIN = 20;/**< join webinar failed because webinar enables enforce login */
    int MEETING_ERROR_EXIT_WHEN_WAITING_HOST_START = 21; /**< exited while waiting for the host to start */
    int MEETING_ERROR_REMOVED_BY_HOST = 22;
    int MEETING_ERROR_UNKNOWN = 100; /**< Unknown error */
    /**
     * Numbering is not sequential: 99 is listed after 100, 101 follows, and 23 to 98 are unused.
     * New codes must not reuse any existing value.
     */
    int MEETING_ERROR_INVALID_ARGUMENTS = 99; /**< invalid arguments */
    int MEETING_ERROR_INVALID_STATUS = 101;
}
