/*
 * Runs the in-meeting screen on top of the SDK's MeetingActivity. It binds custom top, bottom and
 * interaction bars, sends most of their buttons and those of its dialog and popups to onClick, and
 * mirrors SDK callbacks for audio, video, sharing, host and attendee changes into those views and
 * into an open AttendeeListDialogFragment. Once the status callback reports the meeting as joined,
 * onInMeetingReady reads the meeting number, ID, URL and topic from the in-meeting service, starts
 * a Handler loop that polls interaction counts, and builds the invitation text stored in
 * SdkConstants. The shared MeetingSdkManager instance carries state across this flow:
 * driveModeEnabled is set on join and gates the leave report sent from onMeetingLeaveComplete, and
 * onDestroy resets it. meetingKey starts from MeetingSdkManager, may be replaced by the join API
 * result, and is the key for polling, applause and flower posts and the details page.
 */
package com.galbetra.meeting.view.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.event.meeting.JoinedMeetingEvent;
import com.common.base.event.meeting.RefreshListEvent;
import com.common.base.model.Share;
import com.common.base.model.meeting.JoinMeetingBodyBean;
import com.common.base.model.meeting.JoinMeetingResultBean;
import com.common.base.net.ApiClient;
import com.common.base.url.AppConfig;
import com.common.base.util.NetUtils;
import com.common.base.util.RxUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.user.UserInfoManager;
import com.lorvario.router.certify.WebRouter;
import com.galbetra.android.lib.config.LibConfig;
import com.galbetra.android.lib.util.ClipboardUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.meeting.MeetingApiProvider;
import com.galbetra.meeting.R;
import com.galbetra.meeting.model.CallType;
import com.galbetra.meeting.model.ConferenceConfig;
import com.galbetra.meeting.model.MeetingInfo;
import com.galbetra.meeting.model.SdkConstants;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.galbetra.meeting.preferences.ShareDialogHelper;
import com.galbetra.meeting.view.dialog.AttendeeListDialogFragment;
import com.galbetra.meeting.view.dialog.MeetingConfigDialogFragment;
import com.galbetra.meeting.view.widget.AMeetingInteractionView;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.fenratia.zhumu.ZHUMUInMeetingAudioController;
import com.fenratia.zhumu.ZHUMUInMeetingService;
import com.fenratia.zhumu.ZHUMUInMeetingServiceListener;
import com.fenratia.zhumu.ZHUMUInMeetingUserInfo;
import com.fenratia.zhumu.ZHUMUInMeetingVideoController;
import com.fenratia.zhumu.ZHUMUMeetingServiceListener;
import com.fenratia.zhumu.ZHUMUMeetingStatus;
import com.fenratia.zhumu.ZHUMUSdk;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ShareOptionType;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.MeetingActivity;
import us.zoom.sdk.ZoomSDK;

/**
 * Registers itself with both the in-meeting service and the meeting service in onCreate and
 * removes itself in onDestroy, so every callback below only fires between those two lifecycle
 * points.
 */
public class MyMeetingActivity extends MeetingActivity implements ZHUMUInMeetingServiceListener, ZHUMUMeetingServiceListener {
    private ImageView fullButton;
    private ImageView voiceIcon;
    private ImageView videoIcon;
    private ImageView shareScreenIcon;
    private ImageView loudSpeakerIcon;
    private TextView voiceText;
    private TextView videoText;
    private TextView shareScreenText;
    private TextView overButton;
    private TextView userCountText;
    private RelativeLayout topView;
    private TextView themeText;
    private AMeetingInteractionView interactionView;
    private LinearLayout bottomLayout;
    private LinearLayout interactionLayout;
    private ImageView switchCameraIcon;
    private Chronometer timer;
    private Dialog leaveDialog;
    private ImageView arrowIcon;
    private SmartPopupWindow aboutPopup;
    private SmartPopupWindow morePopup;
    private ImageView sendHandIcon;
    private ImageView sendFlowerIcon;
    private AttendeeListDialogFragment attendeeListFragment;

    /**
     * Fetched once in onCreate and used for nearly all in-meeting queries and actions; the leave
     * buttons also call the ZoomSDK in-meeting service directly.
     */
    private ZHUMUInMeetingService meetingService;
    private ZHUMUInMeetingAudioController audioController;
    private ZHUMUInMeetingVideoController videoController;
    /**
     * Last status delivered to onMeetingStatusChanged; showToolbar reads it so that tapping the
     * video area never reveals the bars while in the waiting room.
     */
    private ZHUMUMeetingStatus meetingStatus;
    /**
     * Key passed to the interaction endpoints and the details page URL; onCreate overwrites this
     * initial value from MeetingSdkManager, and handleJoinResult may overwrite it again with the
     * id the join API returns.
     */
    private String meetingKey = "0000";
    private MeetingSdkManager meetingInfo;
    private long meetingNumber;
    private String meetingUrl;
    private String meetingId;
    private String meetingTopic;
    private String compereName;
    /**
     * Created during construction, so it posts to the thread that built the activity; it only
     * drives pollInteractionRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Lets only the first onMeetingUserJoin callback set the leave or end label; later label
     * changes come from onMeetingHostChanged.
     */
    private boolean firstUserJoin = true;
    private boolean isHost;
    /**
     * Starts as passive and is switched to initiative by the leave and close buttons just before
     * leaving, so the report sent by sendLeaveStatus tells a user-started exit apart from any
     * other exit.
     */
    private String leaveType = CallType.TYPE_PASSIVE;
    /**
     * Toggled only by onStartShare and onStopShare; onClick reads it to decide whether the share
     * button stops or starts sharing.
     */
    private boolean isSharing = false;
    /**
     * Copied from MeetingSdkManager.muteOnJoin in onCreate; showMorePopup uses it to pick which
     * settings and detail rows to show.
     */
    private boolean isAttendee = false;
    /**
     * Set in onInMeetingReady; showAboutPopup returns early until then, because the popup shows
     * meetingNumber, which is only filled at that point.
     */
    private boolean isMeetingActive = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_meeting;
    }

    @Override
    public boolean onConfStatusChanged(int conf_show_viewtype) {
        return super.onConfStatusChanged(conf_show_viewtype);
    }

    /**
     * The SDK activity may reset window flags on rotation or other configuration changes, so the
     * fullscreen flag is cleared again each time.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFullScreenFlags();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because the layout returned by getLayout is inflated
        // there; every findViewById below depends on it.
        super.onCreate(savedInstanceState);
        overButton = findViewById(R.id.tv_over);
        fullButton = findViewById(R.id.iv_full);
        voiceIcon = findViewById(R.id.iv_voice);
        videoIcon = findViewById(R.id.iv_video);
        shareScreenIcon = findViewById(R.id.iv_share_screen);
        loudSpeakerIcon = findViewById(R.id.iv_loud_speaker);
        voiceText = findViewById(R.id.tv_voice);
        videoText = findViewById(R.id.tv_video);
        shareScreenText = findViewById(R.id.tv_share_screen);
        userCountText = findViewById(R.id.tv_meeting_use);
        topView = findViewById(R.id.rly_top_view);
        themeText = findViewById(R.id.tv_theme);
        interactionView = findViewById(R.id.interaction_view);
        bottomLayout = findViewById(R.id.lly_bottom_view);
        interactionLayout = findViewById(R.id.lly_interaction);
        switchCameraIcon = findViewById(R.id.iv_switch_camera);
        timer = findViewById(R.id.timer);
        arrowIcon = findViewById(R.id.iv_arrow);
        sendHandIcon = findViewById(R.id.iv_send_hand);
        sendFlowerIcon = findViewById(R.id.iv_send_flower);
        // Shared singleton holding cross-screen meeting state; this activity reads join settings
        // from it and writes the password, drive-mode flag and chat label into it.
        meetingInfo = MeetingSdkManager.getInstance(getApplication());
        meetingService = ZHUMUSdk.getInstance().getInMeetingService();
        // Both controllers are taken from the service fetched on the previous line, so this order
        // must be kept.
        audioController = meetingService.getInMeetingAudioController();
        videoController = meetingService.getInMeetingVideoController();
        ZHUMUSdk.getInstance().getInMeetingService().addListener(this);
        ZHUMUSdk.getInstance().getMeetingService().addListener(this);
        // Runs after all view lookups, since it sets listeners on fields that would otherwise
        // still be null.
        bindClickListeners();

        // Overrides the initial meetingKey with the number stored before the meeting screen
        // opened; it stays the key until a join API result replaces it.
        meetingKey = meetingInfo.meetingNumber;
        isAttendee = meetingInfo.muteOnJoin;
        meetingInfo.zoomDomain = "所有人公屏聊天";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flag that onMeetingStatusChanged set on join, so a later screen does not
        // report a leave for this meeting.
        meetingInfo.driveModeEnabled = false;
        meetingInfo.instantMeetingNo = null;
        meetingInfo.startMeetingNo = null;
        // Removes the pending poll; without this the runnable would keep rescheduling itself and
        // keep calling the API after the screen is gone.
        handler.removeCallbacks(pollInteractionRunnable);
        ZHUMUSdk.getInstance().getInMeetingService().removeListener(this);
        ZHUMUSdk.getInstance().getMeetingService().removeListener(this);
        // 通知页面刷新
        EventBus.getDefault().post(new RefreshListEvent());
    }

    /**
     * Looks up the new host's name for the about popup, then asks the service whether this user is
     * now host and relabels the bottom button as end or leave to match.
     */
    @Override
    public void onMeetingHostChanged(long userId) {
        ZHUMUInMeetingUserInfo userInfoById = meetingService.getUserInfoById(userId);
        compereName = userInfoById.getUserName();
        isHost = meetingService.isMeetingHost();
        if (isHost) {
            overButton.setText(getString(R.string.meeting_over));
        } else {
            overButton.setText(getString(R.string.meeting_leave));
        }
        // Forwards only while the attendee list dialog is attached; the same guard precedes every
        // forward to that fragment, since the field keeps the last shown instance even after it is
        // dismissed.
        if (attendeeListFragment != null && attendeeListFragment.isAdded()) {
            attendeeListFragment.onMeetingHostChanged(userId);
        }
    }


    /**
     * Stops the chronometer and reports the exit with the meeting ID captured in onInMeetingReady;
     * sendLeaveStatus sends nothing unless driveModeEnabled was set by the in-meeting status.
     */
    @Override
    public void onMeetingLeaveComplete(long userId) {
        stopTimer();
        sendLeaveStatus(meetingId);
    }

    // 会议状态
    @Override
    public void onMeetingStatusChanged(ZHUMUMeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
        // Stores the status before branching so showToolbar can see whether the user is in the
        // waiting room.
        LogUtils.debug(meetingStatus.name());
        this.meetingStatus = meetingStatus;
        if (meetingStatus == ZHUMUMeetingStatus.MEETING_STATUS_INMEETING) {
            // 通知页面刷新
            EventBus.getDefault().post(new JoinedMeetingEvent());
            // Marks the meeting as joined in shared state; sendLeaveStatus checks this flag before
            // reporting a leave.
            meetingInfo.driveModeEnabled = true;
            // Stored in shared state because the about popup and the invitation text both read the
            // password from MeetingSdkManager rather than from the service.
            meetingInfo.joinPassword=meetingService.getMeetingPassword();
            startTimer();
            // Must run after the password is stored, since buildInvitationText inside it reads
            // joinPassword.
            onInMeetingReady();

            // The loudspeaker icon starts in the state implied by the noDisconnectAudio setting;
            // onMyAudioSourceTypeChanged updates it afterwards.
            boolean isSpeakerDisable = MeetingSdkManager.getInstance(getApplication()).noDisconnectAudio;
            loudSpeakerIcon.setImageResource(isSpeakerDisable ? R.drawable.meeting_icon_loudspeaker_disabled : R.drawable.meeting_icon_loudspeaker);
            // When enabled, registers the join with the backend using the current meeting number
            // and user id; handleJoinResult then replaces meetingKey with the returned id.
            if (meetingInfo.autoConnectVoip) {
                NetUtils.subscribe(ApiClient.getInstance().getService().joinMeeting(new JoinMeetingBodyBean(Long.toString(meetingService.getCurrentMeetingNumber()), UserInfoManager.getInstance().getUserId(), "")), this::handleJoinResult);
            }
        } else if (meetingStatus == ZHUMUMeetingStatus.MEETING_STATUS_IN_WAITING_ROOM) {
            topView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            interactionLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onMeetingUserJoin(List<Long> userList) {
        if (attendeeListFragment != null && attendeeListFragment.isAdded()) {
            attendeeListFragment.onMeetingUserJoin(userList);
        }

        // The first join callback is used as the point where the host state is read and the button
        // labelled; the flag keeps later joins from repeating it.
        if (firstUserJoin) {
            isHost = meetingService.isMeetingHost();
            if (isHost) {
                overButton.setText(getString(R.string.meeting_over));
            } else {
                overButton.setText(getString(R.string.meeting_leave));
            }
            firstUserJoin = false;
        }
    }

    @Override
    public void onMeetingUserLeave(List<Long> leaveUserList) {
        if (attendeeListFragment != null && attendeeListFragment.isAdded()) {
            attendeeListFragment.onMeetingUserLeave(leaveUserList);
        }
    }

    @Override
    public void onMeetingUserUpdated(long userId) {
        if (attendeeListFragment != null && attendeeListFragment.isAdded()) {
            attendeeListFragment.onMeetingUserUpdated(userId);
        }

    }


    /**
     * A value of 0 shows the active loudspeaker icon and any other value the disabled one.
     */
    @Override
    public void onMyAudioSourceTypeChanged(int i) {
        loudSpeakerIcon.setImageResource(i == 0 ? R.drawable.meeting_icon_loudspeaker : R.drawable.meeting_icon_loudspeaker_disabled);
    }

    @Override
    protected void onMyVideoStatusChanged() {
        // Reads the current state from the controller instead of trusting a cached flag, so the
        // icon, label and attendee list always follow the SDK.
        boolean isVideoOff = videoController.isMyVideoMuted();

        videoIcon.setImageResource(isVideoOff ? R.drawable.meeting_icon_video_disabled : R.drawable.meeting_icon_video);
        // The label names the action the next tap performs: it offers to start video when video is
        // off and to stop it when on.
        videoText.setText(isVideoOff ? "开启视频" : "停止视频");
        if (attendeeListFragment != null && attendeeListFragment.isAdded()) {
            attendeeListFragment.onUserVideoStatusChanged(meetingService.getMyUserID());
        }
    }

    @Override
    protected boolean isSensorOrientationEnabled() {
        return false;
    }

    @Override
    protected boolean isAlwaysFullScreen() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Share callbacks keep isSharing, the share icon and its label in step so the next tap on the
     * share button does the opposite action.
     */
    @Override
    protected void onStartShare() {
        isSharing = true;
        shareScreenIcon.setImageResource(R.drawable.meeting_icon_share_screen_disabled);
        shareScreenText.setText("停止共享");
    }

    @Override
    protected void onStopShare() {
        isSharing = false;
        shareScreenIcon.setImageResource(R.drawable.meeting_icon_share_screen);
        shareScreenText.setText("共享屏幕");
    }

    @Override
    public void onUserAudioStatusChanged(long userId) {
        if (attendeeListFragment != null && attendeeListFragment.isAdded()) {
            attendeeListFragment.onUserAudioStatusChanged(userId);
        }
    }

    @Override
    public void onUserVideoStatusChanged(long userId) {
        if (attendeeListFragment != null && attendeeListFragment.isAdded()) {
            attendeeListFragment.onUserVideoStatusChanged(userId);
        }
    }

    @Override
    protected void onAudioStatusChanged() {
        // The mute button label likewise names the next action: unmute while muted, mute
        // otherwise.
        boolean isSilence = audioController.isMyAudioMuted();
        voiceIcon.setImageResource(isSilence ? R.drawable.meeting_icon_voice_disabled : R.drawable.meeting_icon_voice);
        voiceText.setText(isSilence ? "取消静音" : "静音");
        if (attendeeListFragment != null && attendeeListFragment.isAdded()) {
            attendeeListFragment.onUserAudioStatusChanged(meetingService.getMyUserID());
        }
    }

    /**
     * Single click handler for the bottom bar, the leave dialog, the more popup and the
     * interaction buttons; it dispatches on the clicked view's id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_over) {
            showLeaveDialog();
        } else if (id == R.id.iv_full) {
            // The full screen button has no action.
        } else if (id == R.id.iv_loud_speaker) {
            switchAudioSource();
        } else if (id == R.id.lly_voice) {
            boolean isSilence = audioController.isMyAudioMuted();
            // Toggles mute only when the controller allows self-unmute; when the host has muted
            // the user, no audio change is made and a toast explains it instead.
            if (audioController.canUnmuteMyAudio()) {
                if (isSilence) {
                    audioController.muteMyAudio(false);
                } else {
                    audioController.muteMyAudio(true);
                }
            } else {
                ToastUtils.showToast("您无法自我解除静音，因为主持人已将您静音");
            }
        } else if (id == R.id.lly_video) {
            boolean isVideoOff = videoController.isMyVideoMuted();
            // Video is unmuted only when it is off and unmuting is allowed; every other case,
            // including video already on or off without permission, calls mute.
            if (videoController.canUnmuteMyVideo() && isVideoOff) {
                videoController.muteMyVideo(false);
            } else {
                videoController.muteMyVideo(true);
            }

        } else if (id == R.id.lly_share_screen) {
            if (isSharing) {
                stopShare();
            } else {
                // Sharing starts only when the share controller reports sharing unlocked; a locked
                // share gives a toast worded differently for host and participant.
                boolean isShareLocked = meetingService.getInMeetingShareController().isShareLocked();
                if (isShareLocked) {
                    if (isHost) {
                        ToastUtils.showToast("您无法屏幕共享，因为已禁止屏幕共享。");
                    } else {
                        ToastUtils.showToast("您无法屏幕共享，因为主持人已禁止屏幕共享。");
                    }

                } else {
                    ZMConfComponentMgr.getInstance().selectShareType(ShareOptionType.SHARE_SCREEN);
                }
            }
        } else if (id == R.id.lly_meeting_user) {
            // A new dialog is created on each tap and the field keeps the latest one, so SDK
            // callbacks are forwarded to whichever instance is currently added.
            attendeeListFragment = AttendeeListDialogFragment.newInstance();
            attendeeListFragment.show(getSupportFragmentManager(), "");
        } else if (id == R.id.tv_leave) {
            // leaveType is set before leaving so onMeetingLeaveComplete reports this as a
            // user-started exit; this button passes false to leaveCurrentMeeting.
            leaveType = CallType.TYPE_INITIATIVE;
            ZoomSDK.getInstance().getInMeetingService().leaveCurrentMeeting(false);
            leaveDialog.dismiss();
        } else if (id == R.id.tv_close) {
            // The close button, shown only to the host, passes true to leaveCurrentMeeting on both
            // SDK services.
            leaveType = CallType.TYPE_INITIATIVE;
            meetingService.leaveCurrentMeeting(true);
            ZoomSDK.getInstance().getInMeetingService().leaveCurrentMeeting(true);
            leaveDialog.dismiss();
        } else if (id == R.id.tv_cancel) {
            leaveDialog.dismiss();
        } else if (id == R.id.lly_title) {
            showAboutPopup();
        } else if (id == R.id.lly_more) {
            showMorePopup();
        } else if (id == R.id.lly_invitation || id == R.id.lly_invitation_normal) {
            shareInvitation();
            if (morePopup != null) morePopup.dismiss();
        } else if (id == R.id.lly_details || id == R.id.lly_details_normal) {
            // The details URL is filled in with meetingKey, so it uses the join API id when
            // handleJoinResult has run and the stored meeting number otherwise.
            WebRouter.openWebView(this, String.format(AppConfig.Urls.MEETING_DETAIL, meetingKey));
            if (morePopup != null) morePopup.dismiss();
        } else if (id == R.id.lly_setting || id == R.id.lly_setting_normal || id == R.id.lly_setting_top) {
            MeetingConfigDialogFragment fragment = new MeetingConfigDialogFragment();
            fragment.show(getSupportFragmentManager(), "");
            if (morePopup != null) morePopup.dismiss();
        } else if (id == R.id.lly_chat) {
            // The chat row exists only in the more popup, so morePopup has already been created
            // when this branch runs.
            meetingService.showZHUMUChatUI(this, 1);
            morePopup.dismiss();
        } else if (id == R.id.iv_switch_camera) {
            switchToNextCamera();
        } else if (id == R.id.lly_send_hand) {
            // The applause and flower branches both post the interaction type and play the
            // matching local animation, in opposite order.
            sendInteraction("APPLAUD");
            playHandAnimation();
        } else if (id == R.id.lly_send_flower) {
            playFlowerAnimation();
            sendInteraction("FLOWERS");
        }
    }

    /**
     * Requests the current interaction counts for the given key; a result goes to
     * onInteractionPoll and an error is only logged.
     */
    public void pollInteractionStatus(String meetingNo) {
        NetUtils.subscribeWithError(
                MeetingApiProvider.getInstance().getApi().getInteractionStatus(meetingNo),
                this::onInteractionPoll, error -> {
                    LogUtils.error("MEETING", "getInteractionStatus json----> ERROR");
                });
    }

    public void updateInteractionView(ConferenceConfig result) {
        // Null results and configs with enabled false leave the interaction view unchanged.
        if (result != null && result.enabled) {
            interactionView.setInteractionNumber(result);
        }
    }

    /**
     * Result of the optional join call made on entering the meeting; its id becomes the key for
     * every later interaction request and the details page.
     */
    private void handleJoinResult(JoinMeetingResultBean bean) {
        meetingKey = bean.id;
        LogUtils.info("Join Success: " + bean.name);
    }

    private void copyMeetingNumber(View v) {
        ClipboardUtils.copyText(MyMeetingActivity.this, meetingNumber + "");
    }

    private void copyMeetingUrl(View v) {

        ClipboardUtils.copyText(MyMeetingActivity.this, meetingUrl);
    }

    /**
     * Used as the about popup's dismiss listener, so it reverses the arrow rotation, the hidden
     * buttons and isTitleExpanded set by showAboutPopup.
     */
    private void collapseTitle() {
        arrowIcon.setRotation(0F);
        loudSpeakerIcon.setVisibility(View.VISIBLE);
        switchCameraIcon.setVisibility(View.VISIBLE);
        overButton.setVisibility(View.VISIBLE);
        isTitleExpanded = false;
    }

    /**
     * Builds the leave report with the meeting ID in callerName and the leave type in callerId,
     * then posts it only when driveModeEnabled is true; a success result is ignored and an error
     * is only logged.
     */
    private void sendLeaveStatus(String id) {
        CallType callType = new CallType();
        callType.callerName = id;
        callType.callerId = leaveType;
        if (!meetingInfo.driveModeEnabled) {
            return;
        }
        NetUtils.subscribeWithError(
                MeetingApiProvider.getInstance().getApi().reportLeaveMeeting(callType),
                bean -> {

                }, error -> {
                    LogUtils.error("MEETING", "getInteractionStatus json----> ERROR");
                });
    }

    /**
     * Replaces the flower icon's background with the trigger animation, starts it, and after 800
     * ms restores the static flower image and stops the animation.
     */
    private void playFlowerAnimation() {
        sendFlowerIcon.setBackground(getResources().getDrawable(R.drawable.anim_flower_trigger));
        AnimationDrawable animationDrawable = (AnimationDrawable) sendFlowerIcon.getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
            // The 800 ms delay sets how long the animation is visible before the static image
            // returns.
            RxUtils.scheduleCallback(800L, new com.common.base.util.callback.Consumer<Long>() {
                @Override
                public void accept(Long time) {
                    sendFlowerIcon.setBackground(getResources().getDrawable(R.drawable.meeting_send_flowers));
                    animationDrawable.stop();
                }
            });

        }
    }

    private void refreshUserCount() {
        // Fills the count string resource with the number of users the service lists; a null list
        // leaves the text unchanged.
        List<Long> userList = meetingService.getInMeetingUserList();
        if (userList != null) {
            String countText = userList.size() + "";

            String contentText = String.format(getString(R.string.meeting_in_meeting_user_count), countText);
            userCountText.setText(contentText);
        }
    }

    /**
     * Opens the meeting info dropdown under the top bar, building it on the first call only; the
     * number, password, host name and link shown are therefore those at the first opening.
     */
    private void showAboutPopup() {
        if (!isMeetingActive) {
            return;
        }
        if (aboutPopup == null) {
            View layoutView = LayoutInflater.from(this).inflate(R.layout.meeting_pop_about_layout, null);
            TextView numberText = layoutView.findViewById(R.id.tv_number);
            numberText.setText(meetingNumber + "");
            TextView passwordText = layoutView.findViewById(R.id.tv_password);
            String passwordVal = meetingInfo.joinPassword;
            // The password row is hidden when no password was stored on entering the meeting.
            if (StringFormatUtils.isEmpty(passwordVal)) {
                layoutView.findViewById(R.id.lly_password).setVisibility(View.GONE);
            } else {
                passwordText.setText(passwordVal);
                layoutView.findViewById(R.id.lly_password).setVisibility(View.VISIBLE);
            }

            TextView hostText = layoutView.findViewById(R.id.tv_compere);
            hostText.setText(compereName);
            // The shown link depends only on whether the library runs in debug mode.
            String linkUrl = LibConfig.DEBUG?"https://meeting-link.example/debug":"https://meeting-link.example/release";
            TextView linkUrlText = layoutView.findViewById(R.id.tv_url);
            linkUrlText.setText(linkUrl);

            // Tapping the number or the link copies it to the clipboard through the helper methods
            // rather than through onClick.
            numberText.setOnClickListener(view -> {
                copyMeetingNumber(view);
            });
            linkUrlText.setOnClickListener(view -> {
                copyMeetingUrl(view);
            });
            // Created once and reused; dismissing it by an outside touch runs collapseTitle.
            aboutPopup = SmartPopupWindow.Builder.build(this, layoutView)
                    .setOutsideTouchDismiss(true)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 200F))
                    .setOnDismissListener(this::collapseTitle)
                    .createPopupWindow();
        }
        // While the dropdown is open the arrow points up and the speaker, camera and end buttons
        // are hidden; isTitleExpanded then makes showToolbar keep the top bar visible.
        aboutPopup.showAsDropDown(topView, 80, 0, 0);
        arrowIcon.setRotation(180F);
        loudSpeakerIcon.setVisibility(View.GONE);
        switchCameraIcon.setVisibility(View.GONE);
        overButton.setVisibility(View.GONE);
        isTitleExpanded = true;
    }

    /**
     * Builds the leave dialog on the first call only, so its host or participant content follows
     * isHost as it was at that moment; later calls just show it again.
     */
    private void showLeaveDialog() {
        if (leaveDialog == null) {
            leaveDialog = new Dialog(this, R.style.BottomDialog);
            ConstraintLayout layoutView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.dialog_leave_meeting, null);
            TextView tipText = layoutView.findViewById(R.id.tv_tip);
            TextView closeText = layoutView.findViewById(R.id.tv_close);
            View lineView = layoutView.findViewById(R.id.line1);
            layoutView.findViewById(R.id.tv_leave).setOnClickListener(this);
            layoutView.findViewById(R.id.tv_cancel).setOnClickListener(this);
            closeText.setOnClickListener(this);
            // Only the host gets the close option and its divider, along with a tip about
            // assigning a new host before leaving.
            if (isHost) {
                tipText.setText("如果您不想结束会议， \n 请在离开会议前指定新的主持人。");
                closeText.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                tipText.setText("您确定要离开会议吗？");
                closeText.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
            leaveDialog.setContentView(layoutView);

            Window dialogWindow = leaveDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = 0; // 新位置Y坐标
            // The dialog spans the full screen width and sits at the bottom through the gravity
            // set above.
            lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
            // Passing 0 for both specs measures with UNSPECIFIED mode, so the measured height is
            // the content's natural height, which then becomes the window height.
            layoutView.measure(0, 0);
            lp.height = layoutView.getMeasuredHeight();

            lp.alpha = 9f; // 透明度
            dialogWindow.setAttributes(lp);
        }
        leaveDialog.show();
    }

    /**
     * Unlike the about popup, the more popup is inflated and built anew on every call, so its rows
     * always follow the current isAttendee and isHost values.
     */
    private void showMorePopup() {
        View layoutView = LayoutInflater.from(this).inflate(R.layout.meeting_pop_more_layout, null);
        layoutView.findViewById(R.id.lly_invitation).setOnClickListener(this);
        layoutView.findViewById(R.id.lly_chat).setOnClickListener(this);
        LinearLayout settingLayout = layoutView.findViewById(R.id.lly_setting);
        LinearLayout settingTopLayout = layoutView.findViewById(R.id.lly_setting_top);
        settingLayout.setOnClickListener(this);
        settingTopLayout.setOnClickListener(this);
        LinearLayout detailLayout = layoutView.findViewById(R.id.lly_details);
        detailLayout.setOnClickListener(this);
        // Height in dp before conversion: 100 by default, 150 for a host who is not an attendee,
        // who keeps both settings rows visible.
        int popupHeight = 100;
        // For attendees only the top settings row can show, and only for the host; the bottom
        // settings row and details row are always hidden.
        if (isAttendee) {
            if (isHost) {
                settingTopLayout.setVisibility(View.VISIBLE);
            } else {
                settingTopLayout.setVisibility(View.GONE);
            }
            settingLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
        } else {
            if (isHost) {
                popupHeight = 150;
            } else {
                settingLayout.setVisibility(View.GONE);
                settingTopLayout.setVisibility(View.GONE);
            }
        }
        // The width is fixed at 200 dp and the height comes from popupHeight, both converted to
        // pixels for the current density.
        morePopup = SmartPopupWindow.Builder.build(this, layoutView).setOutsideTouchDismiss(true).setSize(DensityUtil.dp2px(this, 200F), DensityUtil.dp2px(this, popupHeight)).createPopupWindow();
        morePopup.showAtAnchorView(findViewById(R.id.lly_more), 1, 4, -DensityUtil.dp2px(this, 14F), 0);

    }

    /**
     * Same flow as playFlowerAnimation for the applause icon: start the trigger animation, then
     * after 800 ms restore the static hands image.
     */
    private void playHandAnimation() {
        sendHandIcon.setBackground(getResources().getDrawable(R.drawable.anim_hand_trigger));
        AnimationDrawable animationDrawable = (AnimationDrawable) sendHandIcon.getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
            RxUtils.scheduleCallback(800L, new com.common.base.util.callback.Consumer<Long>() {
                @Override
                public void accept(Long time) {
                    sendHandIcon.setBackground(getResources().getDrawable(R.drawable.meeting_hands));
                    animationDrawable.stop();
                }
            });

        }
    }

    // Clears the fullscreen flag of the window.
    private void setFullScreenFlags() {
        // With FLAG_FULLSCREEN as the mask, only that bit is written, and the inverted value has
        // that bit cleared.
        getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Groups the digits in threes with a space before every index divisible by three except 0, so
     * "123456789" becomes "123 456 789" and "1234567890" becomes "123 456 789 0"; an empty input
     * returns an empty string.
     */
    private String formatMeetingNumber(String number) {
        if (StringFormatUtils.isEmpty(number)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            if (i == 0 || i % 3 != 0) {

            } else {
                builder.append(" ");
            }
            builder.append(number.charAt(i));
        }

        return builder.toString();
    }

    /**
     * Returns null for an empty start time; otherwise both times are parsed as ISO text and
     * formatted as a range whose form depends on whether they fall on the same day.
     */
    @Nullable
    private String formatMeetingTime(@Nullable String startTime, @Nullable String endTime) {
        if (StringFormatUtils.isEmpty(startTime)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        Calendar startCalendar = DateUtils.parseIsoCalendar(startTime);
        Calendar endCalendar = DateUtils.parseIsoCalendar(endTime);

        boolean isSameDay = DateUtils.isSameDay(startCalendar, endCalendar);
        // On the same day only the end's hour and minute follow the dash, each padded to two
        // digits, so an end at 9:05 adds "-09:05" after the full start date and time.
        if (isSameDay) {
            builder.append(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(startCalendar.getTime()));
            builder.append("-");

            int endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
            if (endHour < 10) {
                builder.append("0");
            }
            builder.append(endHour);
            builder.append(":");
            int endMinute = endCalendar.get(Calendar.MINUTE);
            if (endMinute < 10) {
                builder.append("0");
            }
            builder.append(endMinute);
        } else {
            // Across days both ends are written in full with the same year-to-minute pattern.
            builder.append(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(startCalendar.getTime()));
            builder.append("-");
            builder.append(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(endCalendar.getTime()));
        }
        return builder.toString();
    }

    /**
     * Wires the views present in the main layout to onClick; the leave dialog and popup rows are
     * wired where those views are inflated.
     */
    private void bindClickListeners() {
        fullButton.setOnClickListener(this);
        loudSpeakerIcon.setOnClickListener(this);
        overButton.setOnClickListener(this);
        findViewById(R.id.lly_voice).setOnClickListener(this);
        findViewById(R.id.lly_video).setOnClickListener(this);
        findViewById(R.id.lly_share_screen).setOnClickListener(this);
        findViewById(R.id.lly_meeting_user).setOnClickListener(this);
        findViewById(R.id.lly_title).setOnClickListener(this);
        findViewById(R.id.lly_more).setOnClickListener(this);
        findViewById(R.id.iv_switch_camera).setOnClickListener(this);
        findViewById(R.id.lly_invitation_normal).setOnClickListener(this);
        findViewById(R.id.lly_details_normal).setOnClickListener(this);
        findViewById(R.id.lly_send_hand).setOnClickListener(this);
        findViewById(R.id.lly_send_flower).setOnClickListener(this);
    }

    /**
     * Builds the invitation text from the user name, the topic or the meeting number when the
     * topic is empty, the link, the meeting number and the password if one is set.
     */
    private void buildInvitationText() {
        String userName = meetingService.getMyUserInfo().getUserName();
        String contentText;
        if (StringFormatUtils.isEmpty(meetingTopic)) {
            contentText = userName + "邀请您加入【" + meetingNumber + "的会议室】";
        } else {
            contentText = userName + "邀请您加入【" + meetingTopic + "】";
        }

        String linkUrl = LibConfig.DEBUG?"https://meeting-link.example/debug":"https://meeting-link.example/release";

        StringBuilder renewContent = new StringBuilder();
        renewContent.append(contentText);
        renewContent.append("\n");

        renewContent.append("点击链接直接加入会议：");
        renewContent.append("\n");
        renewContent.append(linkUrl);
        renewContent.append("\n");
        renewContent.append("会议ID：");
        renewContent.append(meetingNumber);
        renewContent.append("\n");
        String joinPassword = meetingInfo.joinPassword;
        if (!StringFormatUtils.isEmpty(joinPassword)) {
            renewContent.append("入会密码：");
            renewContent.append(joinPassword);
            renewContent.append("\n");
        }
        // Results go to static fields in SdkConstants rather than being returned, so any reader of
        // those fields sees the text of the last meeting entered.
        SdkConstants.defaultTitle = renewContent.toString();
        SdkConstants.defaultHint = "【示例会议】点击" + linkUrl + "加入会议";

    }

    /**
     * Called when the in-meeting status arrives; shows the bars, marks the meeting active and
     * caches the meeting details that the popups, invitation and leave report depend on.
     */
    private void onInMeetingReady() {
        topView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        interactionLayout.setVisibility(View.VISIBLE);
        isMeetingActive = true;
        // The ID is passed through sanitize before being stored; sendLeaveStatus later sends this
        // value.
        meetingId = StringFormatUtils.sanitize(meetingService.getCurrentMeetingID());
        meetingNumber = meetingService.getCurrentMeetingNumber();
        meetingUrl = meetingService.getCurrentMeetingUrl();
        meetingTopic = meetingService.getCurrentMeetingTopic();
        // The title shows the topic, or the meeting number when the topic is empty.
        if (StringFormatUtils.isEmpty(meetingTopic)) {
            themeText.setText(meetingNumber + "");
        } else {
            themeText.setText(meetingTopic);
        }
        List<Long> userList = meetingService.getInMeetingUserList();
        // Scans the user list for the host; users without info are skipped, and if several match,
        // the last one wins.
        for (Long userId : userList) {
            ZHUMUInMeetingUserInfo userInfoById = meetingService.getUserInfoById(userId);
            if (userInfoById != null && meetingService.isHostUser(userId)) {
                compereName = userInfoById.getUserName();
            }
        }
        // Starts the polling loop at once; pollInteractionRunnable then keeps rescheduling itself
        // until onDestroy removes it.
        handler.post(pollInteractionRunnable);

        // Runs last so the invitation uses the meetingNumber and meetingTopic read above.
        buildInvitationText();
    }

    /**
     * Posts an interaction of the given type keyed by meetingKey; the server's reply updates the
     * counts through onInteractionResult, and an error is only logged.
     */
    private void sendInteraction(String type) {
        MeetingInfo info = new MeetingInfo();
        info.name = "LIVE_CONFERENCE";
        info.description = meetingKey;
        info.imageUrl = meetingKey;

        // The interaction type is carried in linkUrl, while description and imageUrl both hold
        // meetingKey.
        info.linkUrl = type;

        NetUtils.subscribeWithError(
                MeetingApiProvider.getInstance().getApi().sendInteraction(meetingKey, info),
                this::onInteractionResult, error -> {
                    LogUtils.error("MEETING", "getInteractionStatus json----> ERROR");
                });
    }

    /**
     * Shares a meeting invitation whose body holds the grouped meeting number and, when
     * instantMeetingNo is set, a time range from instantMeetingNo to startMeetingNo.
     */
    private void shareInvitation() {
        StringBuilder contentBuilder = new StringBuilder();
        contentBuilder.append("会议号:");
        contentBuilder.append(formatMeetingNumber(Long.toString(meetingNumber)));
        // The time line is added only for a non-empty start value, so formatMeetingTime never
        // takes its null-return path here.
        if (!StringFormatUtils.isEmpty(meetingInfo.instantMeetingNo)) {
            contentBuilder.append("\n");
            contentBuilder.append("会议时间:");
            contentBuilder.append(formatMeetingTime(meetingInfo.instantMeetingNo, meetingInfo.startMeetingNo));
        }
        String content = contentBuilder.toString();
        String linkUrl = LibConfig.DEBUG?"https://meeting-link.example/debug":"https://meeting-link.example/release";
        meetingService.getMyUserInfo().getUserName();
        String contentText =  "会议邀请：" + meetingTopic;


        // The title joins a fixed prefix with meetingTopic directly, so an empty topic leaves only
        // the prefix.
        Share shareInfo = new Share(contentText, content, linkUrl, Share.ShareType.MEETING);
        ShareDialogHelper shareDialogHelper = new ShareDialogHelper(this);
        shareDialogHelper.shareWithDefaults(shareInfo);
    }

    /**
     * Both the post result and the poll result feed the same view update, so the counts shown are
     * whichever response arrived last.
     */
    private void onInteractionResult(ConferenceConfig result) {
        updateInteractionView(result);
    }

    private void onInteractionPoll(ConferenceConfig result) {
        updateInteractionView(result);
    }

    /**
     * True while the about dropdown is open; set by showAboutPopup, cleared by collapseTitle, and
     * read by showToolbar.
     */
    private boolean isTitleExpanded = false;
    // Polls the interaction counts every 5 seconds.
    private Runnable pollInteractionRunnable = new Runnable() {
        @Override
        public void run() {
            pollInteractionStatus(meetingKey);
            // The next run is scheduled right after the request is issued, so the interval does
            // not wait for the response and the loop lasts until onDestroy removes the callback.
            handler.postDelayed(pollInteractionRunnable, 5000);
        }
    };

    /**
     * Restarts the chronometer from zero; minutes is computed right after setting the base and so
     * comes out as 0, making the prefix "00:" followed by the chronometer's elapsed text, such as
     * "00:01:05" after 65 seconds.
     */
    public void startTimer() {
        timer.setBase(SystemClock.elapsedRealtime());
        long time = SystemClock.elapsedRealtime() - timer.getBase();
        int minutes = (int) (time / 1000 / 60);
        timer.setFormat("0" + String.valueOf(minutes) + ":%s");
        timer.start();
    }

    public void stopTimer() {
        timer.stop();
    }

    /**
     * Toggles the custom bars together with the SDK toolbar: visible bars are hidden, except that
     * the top bar stays while the about dropdown is open, and hidden bars are shown unless the
     * user is in the waiting room.
     */
    @Override
    public void showToolbar(boolean animation, boolean force) {
        super.showToolbar(animation, force);
        if (topView != null && bottomLayout != null) {
            if (topView.getVisibility() == View.VISIBLE) {
                if (!isTitleExpanded) {
                    topView.setVisibility(View.GONE);
                }
                bottomLayout.setVisibility(View.GONE);
            } else {
                if (meetingStatus == ZHUMUMeetingStatus.MEETING_STATUS_IN_WAITING_ROOM) {

                } else {
                    topView.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The callbacks from here to the end are required by the implemented listener interfaces, and
     * each one ignores its event.
     */
    @Override
    public void onActiveSpeakerVideoUserChanged(long l) {

    }

    @Override
    public void onActiveVideoUserChanged(long l) {

    }


    @Override
    public void onSpotlightVideoChanged(boolean b) {

    }

    @Override
    public void onUserVideoStatusChanged(long l, InMeetingServiceListener.VideoStatus videoStatus) {

    }

    @Override
    public void onUserNetworkQualityChanged(long l) {

    }

    @Override
    public void onHostAskStartVideo(long l) {

    }

    @Override
    public void onHostAskUnMute(long l) {

    }

    @Override
    public void onUserAudioTypeChanged(long l) {

    }

    @Override
    public void onUserAudioStatusChanged(long l, InMeetingServiceListener.AudioStatus audioStatus) {

    }

    @Override
    public void onSinkAllowAttendeeChatNotification(int i) {

    }

    @Override
    public void onSinkAttendeeChatPriviledgeChanged(int i) {

    }

    @Override
    public void onSilentModeChanged(boolean b) {

    }

    @Override
    public void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String s) {

    }

    @Override
    public void onFreeMeetingUpgradeToGiftFreeTrialStart() {

    }

    @Override
    public void onFreeMeetingUpgradeToGiftFreeTrialStop() {

    }

    @Override
    public void onFreeMeetingUpgradeToProMeeting() {

    }

    /**
     * Failures reported here cause no change on this screen; only the status callback above alters
     * the bars.
     */
    @Override
    public void onMeetingFail(int i, int i1) {

    }


    @Override
    public void onRecordingStatus(InMeetingServiceListener.RecordingStatus recordingStatus) {

    }

    @Override
    public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError e) {

    }

    @Override
    public void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {

    }

    @Override
    public void onClosedCaptionReceived(String s) {

    }

    @Override
    public void onUserNameChanged(long l, String s) {

    }

    @Override
    public void onFreeMeetingReminder(boolean b, boolean b1, boolean b2) {

    }

    @Override
    public void onMeetingActiveVideo(long l) {

    }

    @Override
    public void onMeetingCoHostChanged(long l) {

    }

    @Override
    public void onLowOrRaiseHandStatusChanged(long l, boolean b) {

    }

    /**
     * The secure key notification is received but not stored or used.
     */
    @Override
    public void onMeetingSecureKeyNotification(byte[] bytes) {

    }

    @Override
    public void onWebinarNeedRegister() {

    }

    @Override
    public void onMeetingNeedPasswordOrDisplayName(boolean b, boolean b1, InMeetingEventHandler inMeetingEventHandler) {

    }

    @Override
    public void onMeetingNeedColseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {

    }

    /**
     * Webinar prompts for name and email are ignored, so the handler passed in is never used here.
     */
    @Override
    public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {

    }

}
