/*
 * Wraps the Zhumu meeting SDK behind one lazily created instance. initSdk starts SDK setup with
 * this object as the listener, and onZHUMUSdkInitializeResult then runs the init callback, turns
 * off the customized meeting UI and sets the domain. login registers an authentication listener,
 * signs in with the stored credentials and posts the outcome on EventBus. If the SDK is not yet
 * initialized, login only starts initialization. Each meeting call first writes audio and video
 * defaults into the SDK's shared settings helper and then asks the meeting service to open the
 * meeting, while setJoinOptions stores the flags that joinMeeting applies later.
 */
package com.galbetra.meeting.preferences;

import android.app.Application;

import com.common.base.app.AppPreferences;
import com.common.base.event.meeting.ZhumuLoginResultEvent;
import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.meeting.ApiConstants;
import com.galbetra.meeting.R;
import com.fenratia.zhumu.ZHUMUInstantMeetingOptions;
import com.fenratia.zhumu.ZHUMUJoinMeetingOptions;
import com.fenratia.zhumu.ZHUMUJoinMeetingParams;
import com.fenratia.zhumu.ZHUMUMeetingService;
import com.fenratia.zhumu.ZHUMUMeetingSettingsHelper;
import com.fenratia.zhumu.ZHUMUSDKInitParams;
import com.fenratia.zhumu.ZHUMUSdk;
import com.fenratia.zhumu.ZHUMUSdkAuthenticationListener;
import com.fenratia.zhumu.ZHUMUSdkInitializeListener;
import com.fenratia.zhumu.ZHUMUStartMeetingOptions;
import com.fenratia.zhumu.ZHUMUStartMeetingParams4NormalUser;
import com.belrozo.videobox.ptapp.PTApp;

import org.greenrobot.eventbus.EventBus;

public class MeetingSdkManager implements ApiConstants, ZHUMUSdkInitializeListener {
    public String startMeetingNo;
    public String meetingNumber;
    public String joinPassword;
    public String instantMeetingNo;
    private static MeetingSdkManager instance;

    /**
     * Defaults to true, so joinMeeting turns video off unless setJoinOptions says otherwise.
     */
    private boolean turnOffVideoOnJoin = true;
    /**
     * Applied by joinMeeting as the mute-microphone setting and false until setJoinOptions sets
     * it.
     */
    private boolean muteMicOnJoin;
    public boolean noDisconnectAudio;
    public String zoomDomain;
    /**
     * Set by setCredentials; login signs in only when both this and the password are non-empty.
     */
    private String loginName;
    private String loginPassword;
    public boolean driveModeEnabled;
    public boolean muteOnJoin;
    public boolean autoConnectVoip;
    private final Application application;
    /**
     * Run from onZHUMUSdkInitializeResult only on success, and only if it is set by the time that
     * result arrives.
     */
    private SuccessCallback initCallback;
    /**
     * Creates the instance on the first call, and later calls ignore their argument, so the SDK
     * always gets the first caller's Application.
     */
    public static MeetingSdkManager getInstance(Application application) {
        if (instance == null) {
            instance = new MeetingSdkManager(application);
        }
        return instance;
    }

    private MeetingSdkManager(Application application) {
        this.application = application;
    }

    /**
     * Disable custom UI here
     */
    private void disableCustomizedUi() {
        // Runs from the success branch of the init listener, so the SDK is initialized before its
        // settings helper is used.
        ZHUMUSdk.getInstance().getMeetingSettingsHelper().setCustomizedMeetingUIEnabled(false);
    }

    /**
     * Stores the credentials and then calls initSdk. On an already initialized SDK, initSdk only
     * logs the version, so the new credentials are used at the next login call.
     */
    public void setCredentials(String loginName, String loginPassword) {
        this.loginName = loginName;
        this.loginPassword = loginPassword;
        initSdk();
    }

    public void initSdk() {
        LogUtils.debug("ZHUMUSdk::version", "" + ZHUMUSdk.getInstance().getVersion(application));

        // The guard keeps repeated calls from setCredentials and login from initializing twice.
        // The result comes back later through onZHUMUSdkInitializeResult, not on return.
        if (!ZHUMUSdk.getInstance().isInitialized()) {
            ZHUMUSDKInitParams initParams = new ZHUMUSDKInitParams();
            initParams.domain = "launcher.zhumu.me";
            initParams.appKey = "YOUR_APP_KEY";
            initParams.appSecret = "YOUR_APP_SECRET";
            initParams.enableLog = true;
            initParams.logSize = 5;
            ZHUMUSdk.getInstance().initSDK(application, this, initParams);


        }
    }

    public void joinMeeting(String displayName, String meetingNo, String password) {
        // An empty meeting number shows a toast and returns before the SDK is touched.
        if (StringFormatUtils.isEmpty(meetingNo)) {
            ToastUtils.showToast(AppPreferences.getInstance().getStringById(R.string.meeting_number_null));
            return;
        }

        ZHUMUSdk zhuMuSdk = ZHUMUSdk.getInstance();
        // The SDK must be both initialized and logged in. Otherwise the method logs an error and
        // returns.
        if (!zhuMuSdk.isInitialized() || !zhuMuSdk.isLoggedIn()) {
            LogUtils.error("ZHUMUSDK has not been initialized successfully or LoggedIn");
            return;
        }


        ZHUMUMeetingService ms = zhuMuSdk.getMeetingService();
        this.joinPassword = password;


        // Hides the bottom toolbar, the title bar and driving mode. Whether audio can be
        // disconnected follows noDisconnectAudio.
        ZHUMUJoinMeetingOptions opts = new ZHUMUJoinMeetingOptions();
        opts.no_bottom_toolbar = true;
        opts.no_titlebar = true;
        opts.no_disconnect_audio = noDisconnectAudio;
        opts.no_driving_mode = true;

        ZHUMUJoinMeetingParams params = new ZHUMUJoinMeetingParams();

        params.displayName = displayName;
        params.meetingNo = meetingNo;
        params.password = password;
        // The settings helper is SDK-wide, so these values must be set before
        // joinMeetingWithParams. startInstantMeeting and startMeeting overwrite the same settings
        // with their own values.
        ZHUMUMeetingSettingsHelper settingsHelper = zhuMuSdk.getMeetingSettingsHelper();
        settingsHelper.setAutoConnectVoIPWhenJoinMeeting(true);
        settingsHelper.setMuteMyMicrophoneWhenJoinMeeting(muteMicOnJoin);
        settingsHelper.setTurnOffMyVideoWhenJoinMeeting(turnOffVideoOnJoin);
        settingsHelper.disableShowVideoPreviewWhenJoinMeeting(true);

        // The return code is only logged, not returned to the caller.
        int ret = ms.joinMeetingWithParams(application, params, opts);
        LogUtils.verbose("onClickBtnJoinMeeting, ret=" + ret);
    }

    /**
     * Stores flags for the next joinMeeting. muteOnJoin fills muteMicOnJoin, not the public
     * muteOnJoin field.
     */
    public void setJoinOptions(boolean muteOnJoin, boolean noDisconnectAudio, boolean turnOffVideoOnJoin) {
        this.turnOffVideoOnJoin = turnOffVideoOnJoin;
        this.muteMicOnJoin = muteOnJoin;
        this.noDisconnectAudio = noDisconnectAudio;
    }

    public void setInitCallback(SuccessCallback initCallback) {
        this.initCallback = initCallback;
    }

    /**
     * Requires only login. Unlike joinMeeting, it does not check isInitialized.
     */
    public void startInstantMeeting(boolean noVideo) {
        ZHUMUSdk zhuMuSdk = ZHUMUSdk.getInstance();
        if (!zhuMuSdk.isLoggedIn()) {
            LogUtils.error("only logged in  user");
            return;
        }
        ZHUMUInstantMeetingOptions opts = new ZHUMUInstantMeetingOptions();
        opts.no_driving_mode = true;
        // noVideo is passed as a meeting option, while the settings below always leave the
        // microphone and video on.
        opts.no_video = noVideo;
        opts.no_bottom_toolbar = true;
        opts.no_titlebar = true;
        ZHUMUMeetingService ms = zhuMuSdk.getMeetingService();
        ZHUMUMeetingSettingsHelper settingsHelper = zhuMuSdk.getMeetingSettingsHelper();
        settingsHelper.setAutoConnectVoIPWhenJoinMeeting(true);
        settingsHelper.setMuteMyMicrophoneWhenJoinMeeting(false);
        settingsHelper.setTurnOffMyVideoWhenJoinMeeting(false);
        settingsHelper.disableChatUI(false);
        int ret = ms.startInstantMeeting(application,opts);
        LogUtils.warn("code", "code=" + ret);

    }

    /**
     * Starts an existing meeting by number without checking initialization or login, and the
     * service's return value is not read.
     */
    public void startMeeting(String meetingNo,boolean turnOffMyVideo) {
        ZHUMUSdk zhuMuSdk = ZHUMUSdk.getInstance();
        ZHUMUMeetingService ms = zhuMuSdk.getMeetingService();
        {
            ZHUMUStartMeetingOptions opts = new ZHUMUStartMeetingOptions();
            opts.no_driving_mode = true;
            opts.no_bottom_toolbar = true;
            opts.no_titlebar = true;

            ZHUMUStartMeetingParams4NormalUser params = new ZHUMUStartMeetingParams4NormalUser();

            params.meetingNo = meetingNo;
            ZHUMUMeetingSettingsHelper settingsHelper = zhuMuSdk.getMeetingSettingsHelper();
            settingsHelper.setAutoConnectVoIPWhenJoinMeeting(true);
            settingsHelper.setMuteMyMicrophoneWhenJoinMeeting(false);
            // Video off is set by the argument, and the microphone is always left unmuted.
            settingsHelper.setTurnOffMyVideoWhenJoinMeeting(turnOffMyVideo);

            ms.startMeetingWithParams(application, params, opts);
        }

    }


    public void login(LoginCallback loginCallback) {

        // On an SDK that is not initialized, this call only starts initialization: no listener is
        // registered, no login is attempted and loginCallback is never called.
        if (!ZHUMUSdk.getInstance().isInitialized()) {
            initSdk();
        } else {
            // A new anonymous listener object is added on each call made while the SDK is
            // initialized.
            ZHUMUSdk.getInstance().addZhuMuAuthenticationListener(new ZHUMUSdkAuthenticationListener() {
                @Override
                public void onZhuMuAuthIdentityExpired() {

                }

                @Override
                public void onZhuMuSDKLoginResult(long resultCode) {
                    LogUtils.debug("resultCode","Login: " + resultCode);

                    // Any nonzero code counts as failure: FAILED is posted and loginCallback is
                    // skipped. Zero posts SUCCESS first and then calls loginCallback with 0.
                    if (resultCode != 0) {
                        EventBus.getDefault().post(new ZhumuLoginResultEvent(ZhumuLoginResultEvent.FAILED));
                    } else {
                        EventBus.getDefault().post(new ZhumuLoginResultEvent(ZhumuLoginResultEvent.SUCCESS));
                        if (loginCallback != null) {
                            loginCallback.onZhuMuSDKLoginResult(resultCode);
                        }
                    }

                }

                @Override
                public void onZhuMuSDKLogoutResult(long resultCode) {
                    LogUtils.debug("resultCode","Logout: " + resultCode);

                }

                @Override
                public void onZhuMuIdentityExpired() {

                }
            });

            // Sign-in needs both stored values to be non-empty. Otherwise the listener stays
            // registered but no login request is made.
            if (!StringFormatUtils.isEmpty(loginName) && !StringFormatUtils.isEmpty(loginPassword)) {
                ZHUMUSdk.getInstance().zmlogin(loginName, loginPassword);
            }
        }


    }


    @Override
    public void onZHUMUSdkInitializeResult(int errorCode, int internalErrorCode) {
        // Error code 0 means success. The init callback runs before the customized UI is turned
        // off.
        if (errorCode == 0) {
            if (initCallback != null) {
                initCallback.onComplete();
            }
            disableCustomizedUi();
            LogUtils.info("SDK 初始化成功 ");
        } else {
            LogUtils.error("SDK 初始化失败. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode);
        }
        // Runs after both success and failure, followed by logging the domain that PTApp reports.
        ZHUMUSdk.getInstance().setDomain("launcher.zhumu.me");
        // 记录注册域名（也就是SDK初始化时使用的域名）
        LogUtils.debug("domain", PTApp.getInstance().getZoomDomain());
    }

    @Override
    public void onZHUMUAuthIdentityExpired() {

    }
}
