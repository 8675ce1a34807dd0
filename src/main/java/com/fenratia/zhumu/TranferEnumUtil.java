/*
 * Translates enum values from the Zoom SDK (user roles, meeting status and SDK error codes) into
 * the ZHUMU-prefixed enums that this package returns to its callers, so those callers do not
 * handle us.zoom.sdk enum types. Each static method switches on the incoming constant and returns
 * the wrapper constant with the same name. A default branch picks a fallback for any constant that
 * has no case. The class keeps no state, and the audio controller wrapper passes each SDK error
 * result it gets through transformMobileRTCSDKError.
 */
package com.fenratia.zhumu;

import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCSDKError;

public class TranferEnumUtil {

    /**
     * Maps an SDK user role to the wrapper role with the same name. The argument must not be null,
     * because a Java switch on a null enum throws NullPointerException before any case is tried.
     */
    public static ZHUMUInMeetingUserInfo.InMeetingUserRole transformInMeetingUserRole(InMeetingUserInfo.InMeetingUserRole role) {
        switch (role) {
            case USERROLE_HOST:
                return ZHUMUInMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
            case USERROLE_NONE:
                return ZHUMUInMeetingUserInfo.InMeetingUserRole.USERROLE_NONE;
            case USERROLE_COHOST:
                return ZHUMUInMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST;
            case USERROLE_ATTENDEE:
                return ZHUMUInMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
            case USERROLE_PANELIST:
                return ZHUMUInMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST;
            case USERROLE_BREAKOUTROOM_MODERATOR:
                return ZHUMUInMeetingUserInfo.InMeetingUserRole.USERROLE_BREAKOUTROOM_MODERATOR;
            // Any role without a case lands here and becomes USERROLE_NONE, the same result as an
            // explicit USERROLE_NONE, so a caller cannot tell an unlisted role from no role.
            default:
                return  ZHUMUInMeetingUserInfo.InMeetingUserRole.USERROLE_NONE;
        }
    }

    /**
     * Maps an SDK meeting status to the wrapper status with the same name; for example
     * MEETING_STATUS_WAITINGFORHOST returns ZHUMUMeetingStatus.MEETING_STATUS_WAITINGFORHOST. As
     * in the other methods, a null argument throws NullPointerException at the switch.
     */
    public static ZHUMUMeetingStatus transformMeetingStatus(MeetingStatus status) {
        switch (status) {
            case MEETING_STATUS_IDLE:
                return ZHUMUMeetingStatus.MEETING_STATUS_IDLE;
            case MEETING_STATUS_FAILED:
                return ZHUMUMeetingStatus.MEETING_STATUS_FAILED;
            case MEETING_STATUS_UNKNOWN:
                return ZHUMUMeetingStatus.MEETING_STATUS_UNKNOWN;
            case MEETING_STATUS_INMEETING:
                return ZHUMUMeetingStatus.MEETING_STATUS_INMEETING;
            case MEETING_STATUS_CONNECTING:
                return ZHUMUMeetingStatus.MEETING_STATUS_CONNECTING;
            case MEETING_STATUS_RECONNECTING:
                return ZHUMUMeetingStatus.MEETING_STATUS_RECONNECTING;
            case MEETING_STATUS_DISCONNECTING:
                return ZHUMUMeetingStatus.MEETING_STATUS_DISCONNECTING;
            case MEETING_STATUS_WAITINGFORHOST:
                return ZHUMUMeetingStatus.MEETING_STATUS_WAITINGFORHOST;
            case MEETING_STATUS_IN_WAITING_ROOM:
                return ZHUMUMeetingStatus.MEETING_STATUS_IN_WAITING_ROOM;
            case MEETING_STATUS_WEBINAR_PROMOTE:
                return ZHUMUMeetingStatus.MEETING_STATUS_WEBINAR_PROMOTE;
            case MEETING_STATUS_WEBINAR_DEPROMOTE:
                return ZHUMUMeetingStatus.MEETING_STATUS_WEBINAR_DEPROMOTE;
            // Statuses without a case fall back to MEETING_STATUS_UNKNOWN, which is also what an
            // SDK MEETING_STATUS_UNKNOWN maps to, so callers see both the same way.
            default:
                return ZHUMUMeetingStatus.MEETING_STATUS_UNKNOWN;
        }
    }

    /**
     * Maps an SDK result code to the wrapper error enum, first the general SDKERR_ codes and then
     * the raw-data codes, each by name; for example SDKERR_NO_PERMISSION comes back as
     * ZHUMUMobileRTCSDKError.SDKERR_NO_PERMISSION. A constant added to the wrapper enum is never
     * returned here until a matching case is added.
     */
    public static ZHUMUMobileRTCSDKError transformMobileRTCSDKError(MobileRTCSDKError e) {
        switch (e) {
            case SDKERR_SUCCESS:
                return ZHUMUMobileRTCSDKError.SDKERR_SUCCESS;
            case SDKERR_WRONG_USEAGE:
                return ZHUMUMobileRTCSDKError.SDKERR_WRONG_USEAGE;
            case SDKERR_INVALID_PARAMETER:
                return ZHUMUMobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            case SDKERR_UNINITIALIZE:
                return ZHUMUMobileRTCSDKError.SDKERR_UNINITIALIZE;
            case SDKERR_UNAUTHENTICATION:
                return ZHUMUMobileRTCSDKError.SDKERR_UNAUTHENTICATION;
            case SDKERR_NO_PERMISSION:
                return ZHUMUMobileRTCSDKError.SDKERR_NO_PERMISSION;
            case SDKERR_SERVICE_FAILED:
                return ZHUMUMobileRTCSDKError.SDKERR_SERVICE_FAILED;
            case SDKERR_TOO_FREQUENT_CALL:
                return ZHUMUMobileRTCSDKError.SDKERR_TOO_FREQUENT_CALL;
            case SDKERR_OTHER_ERROR:
                return ZHUMUMobileRTCSDKError.SDKERR_OTHER_ERROR;

            // for MobileRTCRawDataError
            case SDKRawDataError_UNINITIALIZED:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_UNINITIALIZED;
            case SDKRawDataError_MALLOC_FAILED:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_MALLOC_FAILED;
            case SDKRawDataError_WRONGUSAGE:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_WRONGUSAGE;
            case SDKRawDataError_INVALID_PARAM:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_INVALID_PARAM;
            case SDKRawDataError_NOT_IN_MEETING:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_NOT_IN_MEETING;
            case SDKRawDataError_NO_LICENSE:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_NO_LICENSE;
            case SDKRawDataError_VIDEO_MODULE_NOT_READY:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_VIDEO_MODULE_NOT_READY;
            case SDKRawDataError_VIDEO_MODULE_ERROR:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_VIDEO_MODULE_ERROR;
            case SDKRawDataError_VIDEO_DEVICE_ERROR:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_VIDEO_DEVICE_ERROR;
            case SDKRawDataError_NO_VIDEO_DATA:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_NO_VIDEO_DATA;
            case SDKRawDataError_SHARE_MODULE_NOT_READY:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_SHARE_MODULE_NOT_READY;
            case SDKRawDataError_SHARE_MODULE_ERROR:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_SHARE_MODULE_ERROR;
            case SDKRawDataError_NO_SHARE_DATA:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_NO_SHARE_DATA;
            case SDKRawDataError_AUDIO_MODULE_NOT_READY:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_AUDIO_MODULE_NOT_READY;
            case SDKRawDataError_AUDIO_MODULE_ERROR:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_AUDIO_MODULE_ERROR;
            case SDKRawDataError_NO_AUDIO_DATA:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_NO_AUDIO_DATA;
            case SDKRawDataError_PREPROCESS_RAWDATA_ERROR:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_PREPROCESS_RAWDATA_ERROR;
            case SDKRawDataError_NO_DEVICE_RUNNING:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_NO_DEVICE_RUNNING;
            case SDKRawDataError_INIT_DEVICE:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_INIT_DEVICE;
            case SDKRawDataError_VIRTUAL_DEVICE:
                return ZHUMUMobileRTCSDKError.SDKRawDataError_VIRTUAL_DEVICE;

            // Every SDK code without a case is reported as SDKERR_OTHER_ERROR, so SDKERR_SUCCESS
            // is returned only for an explicit SDK success.
            default:
                return ZHUMUMobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    }

}
