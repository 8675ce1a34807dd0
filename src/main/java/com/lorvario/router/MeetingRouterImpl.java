/*
 * Implements MeetingRouter by handing each route path from RouterPaths to AppRouter. Calls that
 * carry arguments get an Intent from resolveIntent, put the arguments into it as extras under
 * fixed string keys and start it. Calls without arguments pass the path straight to
 * AppRouter.openLink. The extra keys are plain literals, so they must match the keys the receiving
 * screen reads.
 */
package com.lorvario.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.base.model.meeting.ConvertedMeetingBean;
import com.lorvario.router.certify.AppRouter;

public final class MeetingRouterImpl implements MeetingRouter {
    @Override
    public void openChat(Context ctx, String targetId, String chatGroupId, String targetType, String targetTitle) {
        // A null from resolveIntent means no Intent was produced for the path; every method of
        // this shape then returns quietly and starts nothing.
        android.content.Intent i = AppRouter.resolveIntent(ctx, RouterPaths.ChatRoutes.chatPath);
        if (i == null) return;
        i.putExtra("targetId", targetId);
        i.putExtra("chatGroupId", chatGroupId);
        i.putExtra("targetType", targetType);
        i.putExtra("targetTitle", targetTitle);
        ctx.startActivity(i);
    }

    @Override
    public void openHomeDoctor(Context ctx, boolean empty) {
        android.content.Intent i = AppRouter.resolveIntent(ctx, RouterPaths.HomeDoctorRoutes.homeDoctorPath);
        if (i == null) return;
        // The boolean goes under the key forceShowEmptyHomeDoctor, which differs from the
        // parameter name.
        i.putExtra("forceShowEmptyHomeDoctor", empty);
        ctx.startActivity(i);
    }

    @Override
    public void openMain(Context ctx) { AppRouter.openLink(ctx, RouterPaths.MainRoutes.mainPath); }

    @Override
    public void openZxingScan(Activity activity, boolean returnResult, int laserMode, int requestCode) {
        android.content.Intent i = AppRouter.resolveIntent(activity, RouterPaths.MainRoutes.zxingScanPath);
        if (i == null) return;
        i.putExtra("return_scanner_result", returnResult);
        i.putExtra("laser_line_mode", laserMode);
        // returnResult and laserMode travel as extras. The result arrives at
        // activity.onActivityResult tagged with requestCode, so callers must check for that same
        // code there.
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    public void openScheduleMeeting(Context ctx, int from) {
        // openScheduleMeetingWithBean uses this same path and the same "from" key, so both calls
        // open one screen; only that call also sets the "bean" extra.
        android.content.Intent i = AppRouter.resolveIntent(ctx, RouterPaths.MeetingRoutes.configScheduleMeeting);
        if (i == null) return;
        i.putExtra("from", from);
        ctx.startActivity(i);
    }

    @Override
    public void openInstantMeeting(Context ctx) { AppRouter.openLink(ctx, RouterPaths.MeetingRoutes.configInstantMeeting); }

    @Override
    public void openSearch(Context ctx, String searchType) {
        android.content.Intent i = AppRouter.resolveIntent(ctx, RouterPaths.SearchRoutes.searchPath);
        if (i == null) return;
        i.putExtra("SEARCH_TYPE_KEY", searchType);
        ctx.startActivity(i);
    }

    @Override
    public void openMeetingStart(Context ctx) { AppRouter.openLink(ctx, RouterPaths.MeetingRoutes.meetingStart); }

    @Override
    public void openMeetingInfo(Context ctx, String conferenceId) {
        android.content.Intent i = AppRouter.resolveIntent(ctx, RouterPaths.MeetingRoutes.meetingInfo);
        if (i == null) return;
        // The conference id is stored under the short key "id", not under its parameter name.
        i.putExtra("id", conferenceId);
        ctx.startActivity(i);
    }

    @Override
    public void openMyMeetingList(Context ctx) { AppRouter.openLink(ctx, RouterPaths.MeetingRoutes.myMeetingList); }

    @Override
    public void openHistoryInfo(Context ctx, ConvertedMeetingBean bean) {
        android.content.Intent i = AppRouter.resolveIntent(ctx, RouterPaths.MeetingRoutes.historyInfo);
        if (i == null) return;
        // Because this putExtra overload compiles, ConvertedMeetingBean must be Parcelable or
        // Serializable to travel in the Intent.
        i.putExtra("bean", bean);
        ctx.startActivity(i);
    }

    @Override
    public void openScheduleMeetingWithBean(Context ctx, int from, ConvertedMeetingBean bean) {
        android.content.Intent i = AppRouter.resolveIntent(ctx, RouterPaths.MeetingRoutes.configScheduleMeeting);
        if (i == null) return;
        i.putExtra("from", from);
        i.putExtra("bean", bean);
        ctx.startActivity(i);
    }

    @Override
    public void openCertifyChoose(Context ctx) { AppRouter.openLink(ctx, RouterPaths.CertifyRoutes.certifyChoosePath); }

    @Override
    public void openHomeDoctorBootPage(Context ctx) { AppRouter.openLink(ctx, RouterPaths.HomeDoctorRoutes.homeDoctorBootPath); }

    @Override
    public void openHomeDoctorRelate(Context ctx) { AppRouter.openLink(ctx, RouterPaths.HomeDoctorRoutes.homeDoctorRelatePath); }

    @Override
    public void openJoinMeeting(Context ctx) { AppRouter.openLink(ctx, RouterPaths.MeetingRoutes.configJoinMeeting); }

    @Override
    public void openChangePassword(Context ctx) { AppRouter.openLink(ctx, RouterPaths.MeetingRoutes.changePasswordPath); }

    @Override
    public void openRelateHomeDoctor(Context ctx) { AppRouter.openLink(ctx, RouterPaths.HomeDoctorRoutes.relateHomeDoctorPath); }

    @Override
    public void openApplyCertifyPhoto(Context ctx) { AppRouter.openLink(ctx, RouterPaths.CertifyRoutes.applyCertifyPhotoPath); }

    @Override
    public void openMeetingHistory(Context ctx) { AppRouter.openLink(ctx, RouterPaths.MeetingRoutes.meetingHistory); }

    @Override
    public void openUserHomepage(Context ctx, String userId) {
        android.content.Intent i = AppRouter.resolveIntent(ctx, RouterPaths.HomeDoctorRoutes.homepagePath);
        if (i == null) return;
        i.putExtra("userId", userId);
        ctx.startActivity(i);
    }

    @Override
    public void openSearchChat(Context ctx, String type, String groupShareData, String contentType) {
        android.content.Intent i = AppRouter.resolveIntent(ctx, RouterPaths.SearchRoutes.searchChatPath);
        if (i == null) return;
        // All three strings go in under their own names, and null values are stored as they are.
        i.putExtra("type", type);
        i.putExtra("groupShareData", groupShareData);
        i.putExtra("contentType", contentType);
        ctx.startActivity(i);
    }
}
