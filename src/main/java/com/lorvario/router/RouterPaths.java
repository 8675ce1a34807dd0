/*
 * Holds the string paths the router resolves to screens, grouped into nested interfaces by
 * feature, plus a group of module names. Every field of an interface is implicitly public, static
 * and final, so each value is a compile-time constant read as, for example,
 * RouterPaths.MeetingRoutes.meetingInfo. The router looks targets up by these strings, so each
 * value must stay in step with whatever registers that path.
 */
package com.lorvario.router;

public interface RouterPaths {
    interface MainRoutes {
        String mainPath = "main";
        String launchPath = "launch";
        String advertPath = "advert";
        String cameraPath = "CAMERA";
        String ocrResultEditPath = "OCRResultEdit";
        String imageCropPath = "ImageCrop";
        /**
         * Opened by MeetingRouterImpl.openZxingScan, which waits for a result.
         */
        String zxingScanPath = "zxingScan";
    }

    interface WxLoginRoutes {
        String wxLoginPath = "wxLogin";
    }

    interface FollowUpRoutes {
        String followUpSchedulePath = "followUp/schedule";
    }

    interface LoginRoutes {
        String loginWebPath = "login/loginWeb";
    }

    interface WebViewRoutes {
        String webviewPath = "webview";
    }

    interface CertifyRoutes {
        String certifyChoosePath = "user/certify/choose";
        String applyCertifyPhotoPath = "certify/applyCertifyPhoto";
    }

    interface HomeDoctorRoutes {
        /**
         * Several paths share the user/homeDoctor prefix but are separate literals; none is built
         * from another.
         */
        String homeDoctorPath = "user/homeDoctor";
        String relateHomeDoctorPath = "user/relateHomeDoctor";
        String homeDoctorBootPath = "user/homeDoctor/bootPage";
        String homeDoctorRelatePath = "user/homeDoctor/relate";
        String homepagePath = "user/homepage";
        String fansPath = "doctorShow/fans";
        String concernsPath = "doctorShow/concerns";
    }

    interface SearchRoutes {
        String searchPath = "search";
        String searchChatPath = "search/chat";
    }

    interface MeetingRoutes {
        String meetingStart = "MeetingStart";
        String meetingHistory = "meetingHistory";
        String meetingInfo = "meetingInfo";
        String myMeetingList = "myMeetingList";
        String configScheduleMeeting = "configScheduleMeeting";
        String configJoinMeeting = "configJoinMeeting";
        String configInstantMeeting = "configInstantMeeting";
        String historyInfo = "historyInfo";
        /**
         * Listed under MeetingRoutes and used by openChangePassword, although the path itself lies
         * under peopleCenter.
         */
        String changePasswordPath = "peopleCenter/setting/changePassWord";
    }

    interface ChatRoutes {
        String chatPath = "im/chat";
    }

    /**
     * Module names, not screen paths; MeetingRouterImpl never passes them to AppRouter.
     */
    interface ModuleNames {
        String loginModule = "login";
        String meetingModule = "meeting";
        String imModule = "im";
        String appMeetingModule = "app_meeting";
    }
}
