/*
 * Hosts the web login page and turns a token handed back by that page into a finished native
 * login. A token arrives either through handleOauthRedirect, when the page navigates to a URL
 * whose fragment carries an id-token, or through the appJs bridge's getMeetingToken. Both paths
 * sign the privacy treaty, store the token and refresh the doctor profile, whose callback stores
 * doctorInfo and runs finishLogin to notify listeners, post a LoginEvent and close with RESULT_OK.
 * The doctorInfo field marks success: leaving by the back key or from the page while it is still
 * null logs the stored session out. EventBus registration in adaptScreenSize and removal in
 * onDestroy let WeChat results reach the page as script calls, and a dialog of preset server
 * addresses saves a choice and ends the process.
 */
package com.lorvario.meeting.login.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Module;
import com.github.mzule.activityrouter.annotation.Router;

import com.common.base.app.AppPreferences;
import com.common.base.event.LoginEvent;
import com.common.base.event.WXEntryEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.user.TreatyBody;
import com.common.base.net.ApiManager;
import com.common.base.util.ImageFileUtil;
import com.common.base.util.NetUtils;
import com.common.base.util.RxUtils;
import com.common.base.util.callback.Consumer;
import com.common.base.util.download.ApkDownloader;
import com.common.base.util.lookup.AuthCallback;
import com.common.base.util.user.UserInfoManager;
import com.common.base.view.widget.webview.WebViewManager;
import com.lorvario.meeting.login.R;
import com.lorvario.router.base.BaseWebViewActivity;
import com.lorvario.router.certify.AppRouter;
import com.lorvario.router.webbridge.WebBridgeFactory;
import com.lorvario.router.webbridge.WebPageCallback;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under the login module's router path so other screens can open it by link instead of
 * by class.
 */
@Module("login")
@Router("login/loginWeb")
public class LoginWebActivity extends BaseWebViewActivity {

    /**
     * A redirect URL must contain this marker and the id-token key as plain substrings before its
     * fragment is parsed at all.
     */
    private static final String NATIVE_REDIRECT_PREFIX = "://native.redirect/#";
    private static final String ID_TOKEN_KEY = "id-token";
    /**
     * Stays null until the profile refresh delivers a result; the back-key and finishWeb paths
     * treat null as an unfinished login and clear the stored session.
     */
    private DoctorInfo doctorInfo;

    private boolean agreementChecked = false;

    @Override
    protected void adaptScreenSize(Bundle savedInstanceState) {
        super.adaptScreenSize(savedInstanceState);
        // Pairs with the unregister in onDestroy; without this registration onEvent never receives
        // a WXEntryEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean handleOauthRedirect(String url) {
        // Cheap substring checks reject ordinary navigations before any parsing; returning false
        // means this override did not consume the URL. For example, a URL ending in
        // '://native.redirect/#id-token=abc' passes both checks.
        if (TextUtils.isEmpty(url) || !url.contains(NATIVE_REDIRECT_PREFIX) || !url.contains(ID_TOKEN_KEY)) {
            return false;
        }

        Map<String, Object> params = ImageFileUtil.parseFragmentParams(url);
        // The substring test could match text outside the parameters, so the parsed map itself
        // must hold the key.
        if (!params.containsKey(ID_TOKEN_KEY)) {
            return false;
        }

        String idToken = (String) params.get(ID_TOKEN_KEY);
        // An empty token is rejected so that no blank token is ever saved.
        if (TextUtils.isEmpty(idToken)) {
            return false;
        }

        // The treaty is signed and the token saved before the profile refresh, because the refresh
        // callback is what completes the login. The treaty result is only logged.
        requestTreatyCheck();
        AppPreferences.getInstance().saveToken(idToken);
        loadDoctorInfo();
        // Returning true reports the redirect as consumed.
        return true;
    }

    private void loadDoctorInfo() {
        // The refresh result goes to onDoctorInfoLoaded, which stores it and calls finishLogin.
        UserInfoManager.getInstance().refreshDoctorInfo(this::onDoctorInfoLoaded);
    }

    /**
     * Calls to hideLoading are ignored here. The loader is closed only through super.hideLoading,
     * in finishLogin and showError.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int code,String msg) {
        // The parent's hideLoading is called directly because this class's own version does
        // nothing. The stored session is then cleared and the page is told through its
        // getUserInfoFailed function.
        super.hideLoading();
        super.showError(code, msg);
        AppPreferences.getInstance().logout();
        loadUrl("javascript:getUserInfoFailed()");
    }

    @SuppressLint("CheckResult")
    private void finishLogin() {
        // A null profile leaves the page open with nothing notified.
        if (doctorInfo != null){
            super.hideLoading();
            AuthCallback.getInstance().notifyLogin(doctorInfo.getUserId());
            // fetchUserInfo clears the base URL's web cache and emits the profile once, and
            // LoginEvent is posted when that value arrives. The subscription is discarded, which
            // is why CheckResult is suppressed.
            Observable.create(this::fetchUserInfo).compose(RxUtils.ioMainObservable()).subscribe(o -> EventBus.getDefault().post(new LoginEvent()));
            // RESULT_OK is set before closing so the launching screen can tell a completed login
            // from a back-out.
            setResult(Activity.RESULT_OK);
            closeLoginPage();
        }

    }

    /**
     * Emitter body for finishLogin. It emits the current doctorInfo exactly once and never
     * completes.
     */
    private void fetchUserInfo(ObservableEmitter<DoctorInfo> e) throws Exception {
        String baseUrl = ApiManager.getApiProvider().getBaseUrl();
        WebViewManager.clearCache(getContext().getApplicationContext(), baseUrl);
        e.onNext(doctorInfo);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The web cache for the API base URL is cleared before the page is used, and the bridge is
        // exposed to page scripts under the name appJs.
        String baseUrl = ApiManager.getApiProvider().getBaseUrl();
        syncWebCookies(getContext().getApplicationContext(), baseUrl);
        addJsInterface(WebBridgeFactory.createPageBridge(new MeetingJsInterface()), "appJs");
    }


    private void syncWebCookies(Context context, String baseUrl) {
        // Only delegates to WebViewManager.clearCache for the given base URL.
        WebViewManager.clearCache(context, baseUrl);
    }

    @Override
    protected boolean shouldClearCacheOnDestroy() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // presenter comes from the parent and may be null. It is detached before EventBus
        // unregistration and before super.onDestroy.
        if (presenter != null) presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXEntryEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN. The auth code is quoted as a string
        // and the error code is left unquoted, e.g. code abc with error 0 gives
        // wxloginCallBack('abc',0).
        loadUrl("javascript:wxloginCallBack('" + event.authCode + "'," + event.errorCode + ")");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every other key goes to the parent.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        // Backing out before a profile arrives clears any token already saved, so a half-finished
        // login does not persist.
        if (doctorInfo == null) {
            AppPreferences.getInstance().logout();
        }
        hideKeyboardAndFinish();
        // Returning true consumes the event so the default back handling does not also run.
        return true;
    }

    private void onDoctorInfoLoaded(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
        finishLogin();
    }

    private void closeLoginPage() {
        finish();
    }


    /**
     * Marks the privacy agreement as accepted locally, then posts the stored policy id to the
     * treaty endpoint. Success and failure are both only logged, so the login goes on either way.
     */
    public void requestTreatyCheck() {
        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        TreatyBody treatyBody = new TreatyBody();
        treatyBody.treatyId =  AppPreferences.getInstance().getPrivacyPolicyId();
        NetUtils.subscribeWithError(TreatyApiProvider.getInstance().getService().signTreaty(treatyBody), new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                LogUtils.d("requestCheckAgreement", "requestCheckAgreement---->" + aBoolean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.d("requestCheckAgreement", "requestCheckAgreement----> ERROR");
            }
        });
    }


    /**
     * Only one dialog exists at a time; showIpDialog returns early while it is showing.
     */
    private Dialog ipDialog;


    private EditText ipEditText;
    private TextView env1Button;
    private TextView env2Button;
    private TextView env3Button;
    private TextView env4Button;
    private TextView env5Button;
    private TextView env6Button;
    private TextView sureButton;
    private TextView updateDebugApkButton;
    private Switch mockSwitch;
    private Switch logSwitch;

    /**
     * Inflates the server-switch dialog at window offset 0,0, fills the edit box with the saved
     * address and labels five preset buttons. The sixth preset button is looked up but gets no
     * text or listener, and all other buttons share envClickListener.
     */
    public void showIpDialog() {
        if (ipDialog != null && ipDialog.isShowing()) {
            return;
        }

        ipDialog = new Dialog(LoginWebActivity.this, R.style.dialog);
        View view = LayoutInflater.from(LoginWebActivity.this).inflate(R.layout.login_dialog_change_ip, null);
        ipDialog.setContentView(view);
        Window mWindow = ipDialog.getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        mWindow.setAttributes(layoutParams);
        ipDialog.show();

        ipEditText = findView(view, R.id.et_ip);
        env1Button = findView(view, R.id.tv_1);
        env2Button = findView(view, R.id.tv_2);
        env3Button = findView(view, R.id.tv_3);
        env4Button = findView(view, R.id.tv_4);
        env5Button = findView(view, R.id.tv_5);
        env6Button = findView(view, R.id.tv_6);
        sureButton = findView(view, R.id.tv_sure);
        updateDebugApkButton = findView(view, R.id.tv_update_debug_apk);


        ipEditText.setText(AppPreferences.getInstance().getIp());

        env1Button.setText("https://rbac.platform-one.example/");

        env2Button.setText("http://172.29.28.9/");
        env3Button.setText("http://test.platform-one.example/");
        env4Button.setText("http://172.29.28.26/");
        env5Button.setText("https://idc.platform-one.example/");

        env1Button.setOnClickListener(envClickListener);
        env2Button.setOnClickListener(envClickListener);
        env3Button.setOnClickListener(envClickListener);
        env4Button.setOnClickListener(envClickListener);
        env5Button.setOnClickListener(envClickListener);

        sureButton.setOnClickListener(envClickListener);
        updateDebugApkButton.setOnClickListener(envClickListener);
    }

    /**
     * Saves the tapped preset's address, or the trimmed edit-box text for the confirm button.
     * After one second it dismisses the dialog, logs out and ends the process. The download button
     * instead starts an ApkDownloader, shows a toast and only dismisses the dialog.
     */
    private View.OnClickListener envClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isDownloadApk = false;
            if (v.getId() == R.id.tv_1) {
                AppPreferences.getInstance().saveIp("https://rbac.platform-one.example/");
            } else if (v.getId() == R.id.tv_2) {
                AppPreferences.getInstance().saveIp("http://172.29.28.9/");
            } else if (v.getId() == R.id.tv_3) {
                AppPreferences.getInstance().saveIp("http://test.platform-one.example/");
            } else if (v.getId() == R.id.tv_4) {
                AppPreferences.getInstance().saveIp("http://172.29.28.26/");
            } else if (v.getId() == R.id.tv_5) {
                AppPreferences.getInstance().saveIp("https://idc.platform-one.example/");
            } else if (v.getId() == R.id.tv_sure) {
                AppPreferences.getInstance().saveIp(ipEditText.getText().toString().trim());
            } else if (v.getId() == R.id.tv_update_debug_apk) {
                isDownloadApk = true;
                new ApkDownloader(getContext(), "http://172.29.46.5:8090/new/doctorCloud-debug.apk", "debug", LoginWebActivity.this);
            }
            if (isDownloadApk) {
                ToastUtils.showToast(getContext(), getString(R.string.start_download_can_look_progress));
                ipDialog.dismiss();
            } else {
                // Restart the app after a short delay so the new server address takes effect
                RxUtils.scheduleCallback(1000L, aLong -> {
                    ipDialog.dismiss();
                    LogUtils.d("token", "MainActivity -> clear");
                    AppPreferences.getInstance().logout();
                    finish();
                    // System.exit ends the whole process, not just this activity.
                    System.exit(0);

                });
            }
        }


    };

    /**
     * Page scripts call these methods through the appJs bridge. Each public method moves to the UI
     * thread with runOnUiThread before touching preferences, routing or finish.
     */
    public class MeetingJsInterface implements WebPageCallback {

        private void closeFromWeb() {
            // Same rule as the back key: closing before a profile arrives clears the stored
            // session.
            if (doctorInfo == null) {
                AppPreferences.getInstance().logout();
            }
            closeLoginPage();
        }

        private void handleMeetingToken(String meetingToken) {
            // An empty token is ignored silently. Otherwise it runs the same treaty, save and
            // refresh sequence as handleOauthRedirect.
            if (!TextUtils.isEmpty(meetingToken)) {
                requestTreatyCheck();
                AppPreferences.getInstance().saveToken(meetingToken);
                loadDoctorInfo();
            }
        }

        private void startWxLogin() {
            // Opens the wxLogin route by link from this activity.
            AppRouter.openLink(LoginWebActivity.this, "wxLogin");
        }

        @Override
        public void getMeetingToken(String meetingToken) {
            runOnUiThread(() -> handleMeetingToken(meetingToken));
        }

        @Override
        public void finishWeb() {
            runOnUiThread(this::closeFromWeb);
        }

        @Override
        public void wxLogin() {
            runOnUiThread(this::startWxLogin);
        }
    }

}
