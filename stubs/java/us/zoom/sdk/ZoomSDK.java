/*
 * Stand-in for the video-meeting SDK (us.zoom.sdk.*, a vendor binary with native code that can't
 * be had) that the wrapper com.fenratia.zhumu drives. Only the types and members the app's code
 * uses, written from its callers. It keeps its state in this process: whether it is initialized,
 * the domain, the signed-in account, the current meeting (MeetingService, InMeetingService), the
 * scheduled meetings (PreMeetingService) and the settings (MeetingSettingsHelper). It talks to no
 * server: initialization succeeds for any key, as an SDK without a licence server would, and a
 * login takes the e-mail and password the app's own server handed out, checking only that both
 * are given. Results that the SDK reports through listeners arrive on the main thread.
 */
package us.zoom.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ZoomSDK {

    /** The version of this stand-in. */
    private static final String VERSION = "stand-in 1.0";
    /** The login result for a refused login. */
    static final long LOGIN_REFUSED = 1;

    private static ZoomSDK instance;

    /**
     * Only login and logout results are posted to these listeners from this class; the
     * identity-expiry callbacks, which the SDK sends when a signed-in identity runs out, are not
     * called here.
     */
    private final Set<ZoomSDKAuthenticationListener> authenticationListeners = new CopyOnWriteArraySet<>();
    private final Set<NetworkConnectionListener> networkConnectionListeners = new CopyOnWriteArraySet<>();
    private final MeetingSettingsHelper settingsHelper = new MeetingSettingsHelper();
    private final InMeetingService inMeetingService = new InMeetingService(this);
    private final MeetingService meetingService = new MeetingService(this, inMeetingService);
    private final PreMeetingService preMeetingService = new PreMeetingService(this);
    private final AccountService accountService = new AccountService(this);
    private final ZoomUIService uiService = new ZoomUIService();

    private Context context;
    private boolean initialized;
    private String domain;
    private String account;
    private Locale locale;

    private ZoomSDK() {
    }

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        initialize(context, params.appKey, params.appSecret, params.domain, listener, params.enableLog, params.logSize);
    }

    public void initialize(Context context, String appKey, String appSecret, String webDomain,
                           boolean bindApplicationContext, ZoomSDKInitializeListener listener) {
        initialize(context, appKey, appSecret, webDomain, listener, false, 0);
    }

    public void initialize(Context context, String appKey, String appSecret, String webDomain,
                           ZoomSDKInitializeListener listener, boolean enableLog, int logSize) {
        this.context = context.getApplicationContext();
        this.domain = webDomain;
        initialized = true;
        // The listener is called at once, before initialize returns, and enableLog and logSize are
        // ignored; the SDK checks the keys, reports the result later, and writes log files when
        // logging is on.
        listener.onZoomSDKInitializeResult(0, 0);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getVersion(Context context) {
        // A fixed string whatever the context, where the SDK gives its own version.
        return VERSION;
    }

    public boolean isDeviceSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public Locale getSdkLocale(Context context) {
        return locale != null ? locale : context.getResources().getConfiguration().locale;
    }

    public void setSdkLocale(Context context, Locale locale) {
        this.locale = locale;
    }

    /** The keys under which an app may keep what the SDK verified last. */
    public String getPreferenceKeyIsAppVerified() {
        return "sdk_app_verified";
    }

    public String getPreferenceKeyLastVerifiedAppKey() {
        return "sdk_last_verified_app_key";
    }

    public String getPreferenceKeyLastVerifiedAppSecret() {
        return "sdk_last_verified_app_secret";
    }

    public String getPreferenceKeyLastVerifiedJwtToken() {
        return "sdk_last_verified_jwt_token";
    }

    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authenticationListeners.add(listener);
    }

    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authenticationListeners.remove(listener);
    }

    public void addNetworkConnectionListener(NetworkConnectionListener listener) {
        networkConnectionListeners.add(listener);
    }

    public void removeNetworkConnectionListener(NetworkConnectionListener listener) {
        networkConnectionListeners.remove(listener);
    }

    /**
     * Signs the account in. 0 means the request was taken; its result comes later through
     * onZoomSDKLoginResult: 0 when both the e-mail and the password are given, else a refusal.
     */
    public int loginWithZoom(String userName, String password) {
        if (!initialized) {
            return (int) LOGIN_REFUSED;
        }
        boolean given = userName != null && !userName.isEmpty() && password != null && !password.isEmpty();
        if (given) {
            account = userName;
        }
        postLoginResult(given ? 0 : LOGIN_REFUSED);
        return 0;
    }

    /** Signs in with a token from the app's own single sign-on; only a given token is taken. */
    public int loginWithSSOToken(String token) {
        if (!initialized) {
            return (int) LOGIN_REFUSED;
        }
        boolean given = token != null && !token.isEmpty();
        if (given) {
            account = token;
        }
        postLoginResult(given ? 0 : LOGIN_REFUSED);
        return 0;
    }

    /** Nothing is remembered between runs: only a session that is still signed in goes on. */
    public int tryAutoLoginZoom() {
        if (!isLoggedIn()) {
            return (int) LOGIN_REFUSED;
        }
        postLoginResult(0);
        return 0;
    }

    public boolean logoutZoom() {
        if (!isLoggedIn()) {
            return false;
        }
        account = null;
        post(() -> {
            for (ZoomSDKAuthenticationListener listener : authenticationListeners) {
                listener.onZoomSDKLogoutResult(0);
            }
        });
        return true;
    }

    public boolean isLoggedIn() {
        return account != null;
    }

    public MeetingService getMeetingService() {
        return initialized ? meetingService : null;
    }

    public InMeetingService getInMeetingService() {
        return initialized ? inMeetingService : null;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return initialized ? settingsHelper : null;
    }

    public ZoomUIService getZoomUIService() {
        return initialized ? uiService : null;
    }

    /** Scheduling and account details belong to a signed-in account. */
    public PreMeetingService getPreMeetingService() {
        return isLoggedIn() ? preMeetingService : null;
    }

    public AccountService getAccountService() {
        return isLoggedIn() ? accountService : null;
    }

    /** The signed-in account's e-mail, null when signed out. */
    String account() {
        return account;
    }

    Context context() {
        return context;
    }

    MeetingSettingsHelper settings() {
        return settingsHelper;
    }

    PreMeetingService scheduledMeetings() {
        return preMeetingService;
    }

    private void postLoginResult(long result) {
        post(() -> {
            for (ZoomSDKAuthenticationListener listener : authenticationListeners) {
                listener.onZoomSDKLoginResult(result);
            }
        });
    }

    /** Runs a listener call on the main thread, after the call that caused it has returned. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
