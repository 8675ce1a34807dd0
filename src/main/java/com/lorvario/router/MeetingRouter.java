/*
 * Declares the navigation calls the app uses to open its screens. Each takes the Context, or an
 * Activity, to start from, plus the values the target screen needs. MeetingRouterImpl turns each
 * call into a route path from RouterPaths.
 */
package com.lorvario.router;

import android.app.Activity;
import android.content.Context;

import com.common.base.model.meeting.ConvertedMeetingBean;

public interface MeetingRouter {
    void openChat(Context context, String targetId, String chatGroupId, String targetType, String targetTitle);

    void openHomeDoctor(Context context, boolean showEmpty);

    void openMain(Context context);

    /**
     * Takes an Activity rather than a Context because the scan result comes back through that
     * activity's onActivityResult under requestCode.
     */
    void openZxingScan(Activity activity, boolean returnResult, int laserMode, int requestCode);

    void openScheduleMeeting(Context context, int from);

    void openInstantMeeting(Context context);

    void openSearch(Context context, String searchType);

    void openMeetingStart(Context context);

    void openMeetingInfo(Context context, String id);

    void openMyMeetingList(Context context);

    void openHistoryInfo(Context context, ConvertedMeetingBean bean);

    /**
     * Reaches the same target as openScheduleMeeting, with a meeting bean passed along as well.
     */
    void openScheduleMeetingWithBean(Context context, int from, ConvertedMeetingBean bean);

    void openCertifyChoose(Context context);

    void openHomeDoctorBootPage(Context context);

    void openHomeDoctorRelate(Context context);

    void openJoinMeeting(Context context);

    void openChangePassword(Context context);

    void openRelateHomeDoctor(Context context);

    void openApplyCertifyPhoto(Context context);

    void openMeetingHistory(Context context);

    void openUserHomepage(Context context, String userId);

    void openSearchChat(Context context, String type, String groupShareData, String contentType);
}
