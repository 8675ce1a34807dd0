/*
 * Joins an existing meeting from a typed code, name and password. A tap on the join button passes
 * a fast-click guard and an audio-and-camera permission request. validateAndJoin then checks that
 * code and name are not blank and takes the ZHUMU SDK through init and login before asking the
 * presenter to join. The presenter answers in onJoinResult, which requests the meeting detail by
 * code; onMeetingLoaded fills the shared MeetingSdkManager session and starts the SDK join. A
 * JoinedMeetingEvent received over EventBus finishes the screen.
 */
package com.galbetra.meeting.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;

import com.common.base.event.meeting.JoinedMeetingEvent;
import com.common.base.model.meeting.JoinMeetingBodyBean;
import com.common.base.model.meeting.JoinMeetingResultBean;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.util.ClickUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.user.UserInfoManager;
import com.coorchice.library.SuperTextView;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.meeting.R;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.contract.JoinMeetingContract;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.galbetra.meeting.presenter.JoinMeetingPresenterImpl;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;
import com.fenratia.zhumu.ZHUMUSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"UseSwitchCompatOrMaterialCode", "NonConstantResourceId"})
@Router("configJoinMeeting")
public class ConfigJoinMeetingActivity extends BaseActivity<JoinMeetingContract.JoinMeetingPresenter> implements JoinMeetingContract.JoinMeetingView {

    @BindView(R2.id.joinMeeting)
    SuperTextView joinMeeting;
    @BindView(R2.id.etMeetingCode)
    EditText etMeetingCode;
    @BindView(R2.id.tvName)
    EditText etName;
    @BindView(R2.id.switchMic)
    Switch switchMic;
    @BindView(R2.id.switchSpeaker)
    Switch switchSpeaker;
    @BindView(R2.id.switchCamera)
    Switch switchCamera;
    @BindView(R2.id.etMeetingPassword)
    EditText etMeetingPassword;
    // Fetched in initData before the listeners are bound, so every later callback that touches it
    // finds it set.
    private MeetingSdkManager meetingSession;

    private void bindListeners() {
        joinMeeting.setOnClickListener(this::onJoinClick);
        etMeetingCode.setOnEditorActionListener(this::onMeetingCodeEditorAction);
        etMeetingPassword.setOnEditorActionListener(this::onPasswordEditorAction);

        // The join button is dimmed until both meeting code and name are filled in
        etMeetingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                // Each watcher sees only its own field, so it also reads the other field's current
                // text. Code "123" with an empty name gives the same teal with alpha 0x7f; only
                // two non-empty fields give the opaque color.
                int cl = Color.parseColor(len > 0 && etName.getText().length() > 0 ? "#00BDB9" : "#7f00BDB9");
                joinMeeting.setSolid(cl);
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                int cl = Color.parseColor(len > 0 && etMeetingCode.getText().length() > 0 ? "#00BDB9" : "#7f00BDB9");
                joinMeeting.setSolid(cl);
            }
        });
    }

    // A blank code or name stops with a toast before any SDK work. The SDK steps follow the same
    // init, login, join order, and each early return leaves the join request to a callback.
    private void validateAndJoin() {
        if (StringFormatUtils.isBlank(etMeetingCode.getText().toString())) {
            ToastUtils.showToast(getString(R.string.hint_meeting_num));
            return;
        }

        if (StringFormatUtils.isBlank(etName.getText().toString())) {
            ToastUtils.showToast(getString(R.string.input_your_name_in_meeting));
            return;
        }

        if (!ZHUMUSdk.getInstance().isInitialized()) {
            MeetingSdkManager.getInstance(getApplication()).setInitCallback(this::joinAfterInit);
            MeetingSdkManager.getInstance(getApplication()).initSdk();
            return;
        }

        if (!ZHUMUSdk.getInstance().isLoggedIn()) {
            MeetingSdkManager.getInstance(getApplication()).login(this::joinAfterLogin);
            return;
        }

        // The typed password is not sent with this request; it is passed only to the SDK join in
        // onMeetingLoaded.
        presenter.joinMeeting(new JoinMeetingBodyBean(etMeetingCode.getText().toString(), UserInfoManager.getInstance().getUserId(), ""));
    }

    private void onJoinClick(View v) {
        if (ClickUtils.isFastClick()) return;
        checkPermissionAndJoin();
    }

    // Done hides the keyboard, drops focus and returns true to consume the action; any other
    // action returns false so the default handling runs.
    private boolean onMeetingCodeEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(etMeetingCode, this);
            etMeetingCode.clearFocus();
            return true;
        }
        return false;
    }

    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(etMeetingPassword, this);
            etMeetingPassword.clearFocus();
            return true;
        }
        return false;
    }

    // After initialization the SDK still has to log in, and the join request is sent from that
    // login's callback.
    private void joinAfterInit() {
        MeetingSdkManager.getInstance(getApplication()).login(this::joinAfterInitLogin);
    }

    // The meeting code is read when this callback runs, not when the join was tapped, so text
    // edited during init or login is what gets sent.
    private void joinAfterInitLogin(long zhumuUserId) {
        presenter.joinMeeting(new JoinMeetingBodyBean(etMeetingCode.getText().toString(), UserInfoManager.getInstance().getUserId(), ""));
    }

    private void joinAfterLogin(long zhumuUserId) {
        presenter.joinMeeting(new JoinMeetingBodyBean(etMeetingCode.getText().toString(), UserInfoManager.getInstance().getUserId(), ""));
    }

    private void checkPermissionAndJoin() {
        // Only onGranted adds behavior, so validation and joining start only once audio and camera
        // are granted.
        PermissionUtil.requestAudioAndCamera(this, new PermissionListenerAdapter() {
            @Override
            public void request(Activity activity, PermissionListener permissionListener, String... permissions) {
                super.request(activity, permissionListener, permissions);
            }

            @Override
            public void onGranted() {
                validateAndJoin();
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }
        });
    }

    @Override
    protected JoinMeetingContract.JoinMeetingPresenter createPresenter() {
        return new JoinMeetingPresenterImpl();
    }

    // A null bean skips the field copy but still joins, so the session keeps whatever meeting
    // number, mute flag and times the singleton held before. Join options invert the switches: a
    // checked mic switch passes false as the first option. The SDK join uses the typed code as the
    // conference id, together with the typed name and password.
    @Override
    public void onMeetingLoaded(MeetingItemBean meetingItemBean) {
        // 把信息存好
        if (meetingItemBean != null) {
            meetingSession.meetingNumber = meetingItemBean.id;
            // Mute on join is on only for "FAST" meetings; a null conferenceType gives false.
            meetingSession.muteOnJoin="FAST".equals(meetingItemBean.conferenceType);
            meetingSession.instantMeetingNo = meetingItemBean.startTime;
            meetingSession.startMeetingNo = meetingItemBean.endTime;
        }

        meetingSession.setJoinOptions(!switchMic.isChecked(), !switchSpeaker.isChecked(), !switchCamera.isChecked());
        meetingSession.joinMeeting(etName.getText().toString(), etMeetingCode.getText().toString(), etMeetingPassword.getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(JoinedMeetingEvent event) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_config_join_meeting;
    }

    @Override
    public void onJoinResult(JoinMeetingResultBean zhumuMeerntingRoomBeans) {
        // The result bean is not read. Any reported result turns on auto VoIP and loads the
        // meeting detail for the typed code, which leads to onMeetingLoaded.
        meetingSession.autoConnectVoip = true;
        presenter.loadMeetingDetail(etMeetingCode.getText().toString());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needed for finishActivity to receive JoinedMeetingEvent.
        EventBus.getDefault().register(this);
        setTitle3(getString(R.string.join_meeting));

        meetingSession = MeetingSdkManager.getInstance(getApplication());

        // The name is filled before bindListeners adds the watchers, so this prefill does not
        // recolor the join button; its color first changes on a later edit.
        etName.setText(UserInfoManager.getInstance().getNickName());

        bindListeners();
        etMeetingCode.requestFocus();
    }
}
