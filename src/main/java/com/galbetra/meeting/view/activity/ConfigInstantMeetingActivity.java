/*
 * Creates an instant meeting and joins it through the ZHUMU SDK. A tap on tvIntoMeeting passes a
 * fast-click guard and an audio-and-camera permission request, then asks the presenter to create a
 * "FAST" meeting. onMeetingCreated fills the shared MeetingSdkManager singleton from the returned
 * bean and takes the SDK through init, then login, then join, each stage resuming from a callback.
 * The activity registers with EventBus in initData and finishes itself when a JoinedMeetingEvent
 * arrives.
 */
package com.galbetra.meeting.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import lib.im.sdk.ImSdkInitializer;

import com.common.base.event.meeting.JoinedMeetingEvent;
import com.common.base.event.meeting.RefreshListEvent;
import com.common.base.model.meeting.CreateMeetingPostBody;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.util.ClickUtils;
import com.common.base.util.user.UserInfoManager;
import com.coorchice.library.SuperTextView;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.meeting.ApiConstants;
import com.galbetra.meeting.R;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.contract.MeetingCreateContract;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.galbetra.meeting.presenter.MeetingCreatePresenterImpl;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;
import com.fenratia.zhumu.ZHUMUSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"UseSwitchCompatOrMaterialCode", "NonConstantResourceId"})
@Router("configInstantMeeting")
public class ConfigInstantMeetingActivity extends BaseActivity<MeetingCreateContract.MeetingCreatePresenter> implements ApiConstants, MeetingCreateContract.MeetingCreateView {

    @BindView(R2.id.switchVideo)
    Switch switchVideo;
    @BindView(R2.id.ivCodeInfo)
    ImageView ivCodeInfo;
    @BindView(R2.id.tvMeetingCode)
    TextView tvMeetingCode;
    @BindView(R2.id.switchPersonalCode)
    Switch switchPersonalCode;
    @BindView(R2.id.tvIntoMeeting)
    SuperTextView tvIntoMeeting;
    @BindView(R2.id.tvTips)
    TextView tvTips;

    // Set at the top of startMeeting and read by joinMeetingNow; every path into joinMeetingNow
    // goes through startMeeting first, so the field is filled before any join.
    private MeetingSdkManager meetingSession;

    private void bindClickListeners() {
        tvIntoMeeting.setOnClickListener(this::onIntoMeetingClick);
        ivCodeInfo.setOnClickListener(this::onCodeInfoClick);
    }

    // Copies id, password, start time and end time from the created meeting into the singleton
    // session and turns on auto VoIP and mute on join before any SDK step. The last join option is
    // the inverse of the video switch: checked passes false, unchecked passes true.
    private void startMeeting(MeetingItemBean data) {
        meetingSession = MeetingSdkManager.getInstance(getApplication());
        meetingSession.meetingNumber = data.id;
        meetingSession.joinPassword = data.password;
        meetingSession.autoConnectVoip = true;
        meetingSession.muteOnJoin = true;
        meetingSession.instantMeetingNo = data.startTime;
        meetingSession.startMeetingNo = data.endTime;
        meetingSession.setJoinOptions(true, true, !switchVideo.isChecked());

        // Init, login and join are gated in order: an uninitialized SDK inits and then logs in, a
        // logged-out one only logs in, and a ready one joins at once. The early returns keep the
        // join from running before its callback.
        if (!ZHUMUSdk.getInstance().isInitialized()) {
            // The callback is registered before initSdk so it is already in place when
            // initialization reports back.
            MeetingSdkManager.getInstance(getApplication()).setInitCallback(() -> enterMeetingAfterInit(data));
            MeetingSdkManager.getInstance(getApplication()).initSdk();
            return;
        }

        if (!ZHUMUSdk.getInstance().isLoggedIn()) {
            MeetingSdkManager.getInstance(getApplication()).login(zhumuUserId -> enterMeetingAfterLogin(data, zhumuUserId));
            return;
        }

        joinMeetingNow(data);
    }

    private void onIntoMeetingClick(View v) {
        if (ClickUtils.isFastClick()) return;
        checkPermissionAndCreate();
    }

    private void onCodeInfoClick(View v) {
        // Inflates the code-info layout into a popup at 0.9 alpha that closes on an outside touch
        // and is shown anchored to the tapped icon.
        SmartPopupWindow.Builder.build(this, LayoutInflater.from(getContext()).inflate(R.layout.meeting_pop_code_info, null))
                .setOutsideTouchDismiss(true)
                .setAlpha(0.9f)
                .createPopupWindow()
                .showAtAnchorView(v, 1, 0);
    }

    private void enterMeetingAfterLogin(MeetingItemBean data, long zhumuUserId) {
        joinMeetingNow(data);
    }

    // Initialization alone is not enough to join; the SDK must still log in, and only that login's
    // callback triggers the join.
    private void enterMeetingAfterInit(MeetingItemBean data) {
        MeetingSdkManager.getInstance(getApplication()).login(zhumuUserId -> enterMeetingAfterInitLogin(data, zhumuUserId));
    }

    private void enterMeetingAfterInitLogin(MeetingItemBean data, long zhumuUserId) {
        joinMeetingNow(data);
    }

    private void checkPermissionAndCreate() {
        // The request and openSettings overrides only delegate to the adapter; onGranted is the
        // one added behavior, so no meeting is created here until the permissions are granted.
        PermissionUtil.requestAudioAndCamera(this, new PermissionListenerAdapter() {
            @Override
            public void request(Activity activity, PermissionListener listener, String... permissions) {
                super.request(activity, listener, permissions);
            }

            @Override
            public void onGranted() {
                presenter.createMeeting(new CreateMeetingPostBody("FAST"));
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }
        });
    }

    // Joins with the user's nickname, the bean's zhumuConferenceId (not its id) and its password,
    // then posts a second RefreshListEvent after the one sent on creation.
    private void joinMeetingNow(MeetingItemBean data) {
        meetingSession.joinMeeting(UserInfoManager.getInstance().getNickName(), data.zhumuConferenceId, data.password);
        EventBus.getDefault().post(new RefreshListEvent());
    }

    @Override
    protected MeetingCreateContract.MeetingCreatePresenter createPresenter() {
        return new MeetingCreatePresenterImpl();
    }

    @Override
    public void onMeetingCreated(MeetingItemBean meetingItemBean) {
        // A null bean means creation failed: only a toast is shown and no SDK step starts.
        if (meetingItemBean != null) {
            EventBus.getDefault().post(new RefreshListEvent());
            startMeeting(meetingItemBean);
        } else {
            ImSdkInitializer.showToast(getString(R.string.meeting_instant_error));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishWhenStartMeetingSuccessfully(JoinedMeetingEvent event) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_config_instant_meeting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lets the @Subscribe method above receive JoinedMeetingEvent and close this
        // screen.
        EventBus.getDefault().register(this);
        setTitle3(getString(R.string.instant_meeting));
        // The tip is shown only for the "NORMAL" user type; with the constant on the left, a null
        // type leaves the tip as the layout set it.
        if ("NORMAL".equals(UserInfoManager.getInstance().getZhumuUserInfo().systemUserType)) {
            tvTips.setVisibility(View.VISIBLE);
        }

        bindClickListeners();

    }
}
