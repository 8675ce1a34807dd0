/*
 * Holds app-wide settings and session state in a shared instance, spread over MMKV, several named
 * SharedPreferences files and in-memory fields. init must run before any method that calls
 * checkInit or opens a SharedPreferences file, since those need the stored application context and
 * checkInit throws without it. Login state is derived from the token, which is cached in memory on
 * first read, and that state also picks which stored tab-item list is written and read. logout
 * clears the tokens, the users file and other per-user singletons, while MMKV entries such as
 * company IDs, privacy flags and health records stay. Navigation calls go to an optional
 * AppNavigator and are dropped when none is set.
 */
package com.common.base.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.common.base.event.EventBusManager;
import com.common.base.model.AppSettingsV2;
import com.common.base.model.AppTabItem;
import com.common.base.util.AppConfig;
import com.common.base.util.RxUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.lookup.CurrentDoctor;
import com.common.base.util.user.UserInfoManager;
import com.common.base.view.widget.webview.WebViewEngineFactory;
import com.galbetra.android.lib.config.LibConfig;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.MmkvUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;

public class AppPreferences {

    private static final String KEY_APP_PREFS = "key_app";//平台配置项
    private static final String APP_SETTING_KEY = "app_setting";//平台配置项
    private static final String TAB_ITEMS_LOGIN_KEY = "app_tab_items_login"; //登录后导航项
    private static final String TAB_ITEMS_LOGOUT_KEY = "app_tab_items_logout"; //未登录导航项
    private static final String PRIVACY_POLICY_ID_KEY = "privacyPolicyId"; //隐私政策id
    private static final String PRIVACY_POLICY_CONTENT_KEY = "privacyPolicyContent"; //隐私政策内容
    private static final String SIGN_PRIVACY_KEY = "SIGN_PRIVACY_AGREEMENT"; //记录签署隐私协议
    private static final String SIGN_ONLY_BROWSE_KEY = "SIGN_ONLY_BROWSE"; //签署隐私协议时的只能浏览标记
    private static final String HEALTH_TIME_WEIGHT_KEY = "HEALTH_TIME_WEIGHT";//采集的体重记录
    private static final String HEALTH_TIME_BLOOD_GLUCOSE_KEY = "HEALTH_TIME_BLOOD_GLUCOSE";//采集的血糖记录
    private static final String HEALTH_TIME_BLOOD_PRESSURE_KEY = "HEALTH_TIME_BLOOD_PRESSURE";//采集的血压记录

    private static final String FIRST_IN_KEY = "SP_FIRSTIN"; //首次使用应用
    private static final String FIRST_IN_SAME_VCODE_KEY = "SP_FIRSTIN_SAME_VCODE";
    private static final String FIRST_MB_IN_KEY = "SP_IS_FIRST_MB_IN";
    private static final String LONG_CLICK_MESSAGE_KEY = "SP_LONGCLICK_MESSAGE";
    private static final String USERS_PREFS = "users";
    private static final String COOKIES_PREFS = "cookies";
    private static final String COOKIE_KEY = "cookie";
    private static final String IP_PROVINCE_CODE_KEY = "ipProvinceCode";

    private static final String GOVERNMENT_ID_KEY = "governmentId";
    private static final String COMPANY_IDS_KEY = "companyIds";
    private static final String TOKEN_KEY = "token";
    private static final String RUN_AS_TOKEN_KEY = "runAsToken";
    private static final String TREATY_ID_KEY = "treatyId";
    private static final String CARD_TYPE_KEY = "cardType";
    private static final String IP_PREFS = "ip";
    private static final String IP_KEY = "ip";

    /**
     * The lint suppression covers the context held by a static instance; init stores the
     * application context there, not the caller's own context.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppPreferences INSTANCE = new AppPreferences();

    /**
     * Null until init runs; checkInit and every SharedPreferences getter depend on it.
     */
    private Context appContext;
    /**
     * Optional; while null, navigatePage, navigateWithParams and navigateLink do nothing.
     */
    private AppNavigator navigator;
    /**
     * Starts true and is only read back through isSupported.
     */
    private boolean enabled = true;
    private String extraInfo;
    private String baseUrl;
    private boolean pendingSync;
    /**
     * Typed as Object, but notifyListener casts it to Listener, so anything else stored here fails
     * at notification time.
     */
    private Object listener;
    /**
     * The users file is wiped as a whole by logout, so the treaty ID kept here lasts only for one
     * login session.
     */
    private SharedPreferences getUsersPrefs() {
        return appContext.getSharedPreferences(USERS_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The storage key is chosen from isLoggedIn when the observable runs, not when
     * saveTabItemsAsync was called, so a login or logout in between files the list under the other
     * key.
     */
    private void saveTabItems(List<AppTabItem> list, ObservableEmitter<Object> emitter) throws Exception {
        Gson gson = new Gson();
        String temp = gson.toJson(list);
        MmkvUtils.putString(isLoggedIn() ? TAB_ITEMS_LOGIN_KEY : TAB_ITEMS_LOGOUT_KEY, temp);
    }

    /**
     * Either returns true or throws NullPointerException, so the false branches after each if
     * (checkInit()) are never taken and an uninitialised call throws instead of returning the
     * fallback value.
     */
    private boolean checkInit() {
        if (appContext == null) {
            LogUtils.log("F is not init");
            throw new NullPointerException("must init first");
        }
        return true;

    }

    private SharedPreferences getKeyAppPrefs() {
        return appContext.getSharedPreferences(KEY_APP_PREFS, Context.MODE_PRIVATE);
    }

    private SharedPreferences getCookiesPrefs() {
        return appContext.getSharedPreferences(COOKIES_PREFS, Context.MODE_PRIVATE);
    }

    private SharedPreferences getIpPrefs() {
        return appContext.getSharedPreferences(IP_PREFS, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    // 获取隐私政策内容
    public String getPrivacyPolicyContent() {
        // A stored policy from savePrivacyPolicyContent wins in both builds; DEBUG only picks
        // which built-in HTML default is used when nothing is stored, and the two defaults differ
        // only in the host of their agreement links.
        if (LibConfig.DEBUG) {
            return MmkvUtils.getString(PRIVACY_POLICY_CONTENT_KEY, "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">亲爱的用户，感谢您信任并使用示例平台！</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">我们依据最新的法律要求，我们更新了用户协议、隐私政策，并根据您使用服务的具体功能对您的个人信息进行收集、使用。请您仔细阅读<a href=\"https://test-host.example/idp/page/agreement/service\"><span style=\"text-decoration: underline;\"><span style=\"color: #2dc26b; text-decoration: underline;\">《示例平台用户服务协议》</span></span></a>和<a href=\"https://test-host.example/idp/page/agreement/privacy\"><span style=\"text-decoration: underline; color: #2dc26b;\">《隐私政策》</span></a>，并确认了解我们对您的个人信息处理原则。</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">【划重点】我们将通过《隐私政策》向您说明：</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">1、为了您可以更好的享受我们提供的商品以及服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的位置信息、摄像头、录音、手机存储等）</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">2、您可以对上述信息进行访问、更正、删除以及注销账户，我们也将提供专门的个人信息保护联系方式。</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。</p>");

        } else {
            return MmkvUtils.getString(PRIVACY_POLICY_CONTENT_KEY, "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">亲爱的用户，感谢您信任并使用示例平台！</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">我们依据最新的法律要求，我们更新了用户协议、隐私政策，并根据您使用服务的具体功能对您的个人信息进行收集、使用。请您仔细阅读<a href=\"https://auth-host.example/idp/page/agreement/service\"><span style=\"text-decoration: underline;\"><span style=\"color: #2dc26b; text-decoration: underline;\">《示例平台用户服务协议》</span></span></a>和<a href=\"https://auth-host.example/idp/page/agreement/privacy\"><span style=\"text-decoration: underline; color: #2dc26b;\">《隐私政策》</span></a>，并确认了解我们对您的个人信息处理原则。</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">【划重点】我们将通过《隐私政策》向您说明：</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">1、为了您可以更好的享受我们提供的商品以及服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的位置信息、摄像头、录音、手机存储等）</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">2、您可以对上述信息进行访问、更正、删除以及注销账户，我们也将提供专门的个人信息保护联系方式。</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n" +
                    "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。</p>");
        }
    }

    // 获取隐私政策id
    public int getPrivacyPolicyId() {
        return MmkvUtils.getInt(PRIVACY_POLICY_ID_KEY);
    }

    // 获取签署隐私政策时的只能浏览标志
    public int getSignOnlyBrowse() {
        // Returns 0 until saveSignOnlyBrowse has stored a value.
        return MmkvUtils.getInt(SIGN_ONLY_BROWSE_KEY, 0);
    }

    public Object getListener() {
        return listener;
    }

    /**
     * Read once from MMKV and then served from memory; an absent value is cached as the empty
     * string, which is non-null, so MMKV is not read again until setRunAsToken or logout replaces
     * the cache.
     */
    public String getRunAsToken() {
        if (checkInit()) {
            if (cachedRunAsToken == null) {
                cachedRunAsToken = MmkvUtils.getString(RUN_AS_TOKEN_KEY, "");
            }
            return cachedRunAsToken;
        }
        return "";
    }

    public String getStringById(@StringRes int id) {
        checkInit();
        return appContext.getString(id);
    }

    /**
     * Same lazy cache as getRunAsToken: null means not loaded yet, while the empty string means
     * loaded and absent, which isLoggedIn treats as logged out.
     */
    public String getToken() {
        if (checkInit()) {
            if (cachedToken == null) {
                cachedToken = MmkvUtils.getString(TOKEN_KEY, "");
            }
            return cachedToken;
        }
        return "";
    }

    public long getTreatyId() {
        if (checkInit()) {
            // Falls back to 0 when no treaty ID is stored, for example after clearTreatyId or
            // logout.
            return getUsersPrefs().getLong(TREATY_ID_KEY, 0);
        }
        return 0;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void init(Context appContext, String baseUrl) {
        // Storing the application context keeps the static instance from pinning an activity; this
        // must run before any checkInit-guarded method.
        this.appContext = appContext.getApplicationContext();
        setBaseUrl(baseUrl);
    }

    /**
     * Returns 1 when the top activity of the first task belongs to this package, 2 when only some
     * later task among the first 20 does, and 3 when none do, no tasks are returned, or init has
     * not run. Example: if the first task's top activity is another package and the third task's
     * is this one, the loop returns 2.
     */
    public int getAppForegroundState() {
        if (appContext == null) {
            return 3;
        }
        String packageName = appContext.getPackageName();
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(20);
        if (tasks == null || tasks.isEmpty()) {
            return 3;
        }
        if (tasks.get(0).topActivity != null && tasks.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        } else {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.topActivity != null && task.topActivity.getPackageName().equals(packageName)) {
                    return 2;
                }
            }
        }
        return 3;
    }

    /**
     * 是否调试模式
     */
    @Deprecated
    public boolean isDebug() {
        return LibConfig.DEBUG;
    }

    public boolean isLoggedIn() {
        // getInstance returns the same shared object, so this reads the cached token; any
        // non-empty token counts as logged in.
        return !TextUtils.isEmpty(getInstance().getToken());
    }

    public boolean isPendingSync() {
        return pendingSync;
    }

    public void clearTreatyId() {
        if (checkInit()) {
            getUsersPrefs().edit().remove(TREATY_ID_KEY).apply();
        }
    }

    /**
     * Written to the key_app file, which logout does not clear, so settings outlive a session.
     */
    public void saveAppSettings(List<AppSettingsV2> data) {
        if (checkInit()) {
            Gson gson = new Gson();
            String temp = gson.toJson(data);
            getKeyAppPrefs().edit().putString(APP_SETTING_KEY, temp).apply();
        }
    }

    /**
     * Serialisation and the write happen when the observable runs. It is subscribed once through
     * subscribe(), and nothing reports the outcome to the caller.
     */
    public void saveTabItemsAsync(final List<AppTabItem> list) {
        // checkInit runs on the caller's thread before the stream is built, so an uninitialised
        // call throws here rather than inside the observable.
        if (checkInit()) {
            Observable.create(emitter -> saveTabItems(list, emitter)).compose(RxUtils.ioMainObservable())
                    .subscribe();
        }
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * MMKV entry that logout leaves in place; only the two token keys are removed there.
     */
    public void saveCompanyIds(String companyIds) {
        if (checkInit()) {
            MmkvUtils.putString(COMPANY_IDS_KEY, companyIds);
        }
    }

    /**
     * The given set is stored under a single key and replaces any earlier set.
     */
    public void saveCookies(HashSet<String> cookies) {
        if (checkInit()) {
            getCookiesPrefs().edit().putStringSet(COOKIE_KEY, cookies).apply();
        }
    }

    public void saveGovernmentId(String id) {
        if (checkInit()) {
            MmkvUtils.putString(GOVERNMENT_ID_KEY, id);
        }
    }

    /**
     * The three health savers write to MMKV without calling checkInit.
     */
    public void saveBloodGlucose(String str) {
        MmkvUtils.putString(HEALTH_TIME_BLOOD_GLUCOSE_KEY, str);
    }

    public void saveBloodPressure(String str) {
        MmkvUtils.putString(HEALTH_TIME_BLOOD_PRESSURE_KEY, str);
    }

    /**
     * A null listener is ignored. Any other value must be a Listener, otherwise this throws
     * ClassCastException.
     */
    public void notifyListener(Object data) {
        if (listener == null) {
            return;
        }
        ((Listener) listener).onNotify(data);
    }

    /**
     * The type notifyListener requires of whatever setListener was given.
     */
    public interface Listener {
        void onNotify(Object data);
    }

    public void saveWeight(String str) {
        MmkvUtils.putString(HEALTH_TIME_WEIGHT_KEY, str);
    }

    // 保存用户IP省份信息
    public void saveIpProvinceCode(String code) {
        // Kept in the cookies file under its own key, apart from the cookie set read by
        // getCookies.
        if (checkInit()) {
            getCookiesPrefs().edit().putString(IP_PROVINCE_CODE_KEY, code).apply();
        }
    }

    /**
     * Both cached tokens are set to null before the MMKV keys are removed, so the next getToken
     * rereads storage, finds nothing and isLoggedIn turns false instead of returning a stale
     * token.
     */
    public void logout() {
        LogUtils.d("token", "Clear token -> ");
        EventBusManager.getInstance().clear();
        cachedToken = null;
        cachedRunAsToken = null;
        MmkvUtils.remove(TOKEN_KEY);
        MmkvUtils.remove(RUN_AS_TOKEN_KEY);
        // commit writes synchronously, so the users file is empty on disk before the per-user
        // caches and the web view engine are reset below.
        getUsersPrefs().edit()
                .clear()
                .commit();
        UserInfoManager.getInstance().clearCache();
        CurrentDoctor.getInstance().clear();
        WebViewEngineFactory.init(getContext());
    }

    // 保存隐私政策内容
    public void savePrivacyPolicyContent(String content) {
        MmkvUtils.putString(PRIVACY_POLICY_CONTENT_KEY, content);
    }

    public AppConfig getCommonUtils() {
        return AppConfig.getInstance();
    }

    // 保存隐私政策id
    public void savePrivacyPolicyId(int id) {
        MmkvUtils.putInt(PRIVACY_POLICY_ID_KEY, id);
    }

    /**
     * Returns null both when nothing is stored and when parsing fails, because the parse exception
     * is caught and data stays null; callers must handle null for either case.
     */
    public List<AppSettingsV2> getAppSettings() {
        if (checkInit()) {
            String temp = getKeyAppPrefs().getString(APP_SETTING_KEY, "");
            if (StringFormatUtils.isEmpty(temp)) return null;
            List<AppSettingsV2> data = null;
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AppSettingsV2>>() {
                }.getType();
                data = gson.fromJson(temp, listType);

            } catch (Exception e) {

            }

            return data;
        }
        return null;
    }

    // 保存签署隐私协议时的只能浏览标志
    public void saveSignOnlyBrowse(int onlyBrowse) {
        MmkvUtils.putInt(SIGN_ONLY_BROWSE_KEY, onlyBrowse);
    }

    public void setRunAsToken(String runAsToken) {
        // The cache is updated before checkInit, so the in-memory value changes even when
        // checkInit throws and nothing is persisted.
        cachedRunAsToken = runAsToken;
        if (checkInit()) {
            MmkvUtils.putString(RUN_AS_TOKEN_KEY, runAsToken);
        }
    }

    public List<AppTabItem> getAppTabItems() {
        if (checkInit()) {
            // Chosen from the current login state, so after logout this reads the logged-out list
            // even though the logged-in list is still in MMKV.
            String key = isLoggedIn() ? TAB_ITEMS_LOGIN_KEY : TAB_ITEMS_LOGOUT_KEY;
            String temp = MmkvUtils.getString(key, "");
            if (StringFormatUtils.isEmpty(temp)) return null;
            List<AppTabItem> data = null;
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AppTabItem>>() {
                }.getType();
                data = gson.fromJson(temp, listType);

            } catch (Exception e) {

            }

            // Null when the key is empty or the stored JSON fails to parse.
            return data;
        }
        return null;
    }

    // 保存签署隐私协议标志
    public void saveSignPrivacyAgreed(boolean agreed) {
        MmkvUtils.putBoolean(SIGN_PRIVACY_KEY, agreed);
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Token caches shared by the getters, setters and logout; null means MMKV has not been read
     * since start or since the last logout or null save.
     */
    private String cachedToken;
    private String cachedRunAsToken;

    // 保存token
    public void saveToken(String token) {
        // Only a fixed message is logged, never the token value itself.
        LogUtils.d("token", "Save token -> ");
        cachedToken = token;
        if (checkInit()) {
            MmkvUtils.putString(TOKEN_KEY, token);
        }
    }

    public String getCompanyIds() {
        if (checkInit()) {
            return MmkvUtils.getString(COMPANY_IDS_KEY);
        }
        return "";
    }

    public void saveTreatyId(long treatyId) {
        if (checkInit()) {
            getUsersPrefs().edit().putLong(TREATY_ID_KEY, treatyId).apply();
        }
    }

    public Context getContext() {
        // checkInit throws when init has not run, so callers never see a null context here.
        checkInit();
        return appContext;
    }

    public boolean isSupported() {
        return enabled;
    }

    /**
     * The User-Agent of the app's REST calls: app name, version name and code.
     */
    public String getUserAgent() {
        checkInit();
        // Version name and code are joined after a fixed prefix; for version name 2.3.1 and code
        // 231 the result ends in _2.3.1_231.
        return "DmMeeting_Wireless_App_" + AppUtils.getVersionName(appContext) + "_" + AppUtils.getVersionCode(appContext);
    }

    public void saveIp(String ip) {
        if (checkInit()) {
            getIpPrefs().edit().putString(IP_KEY, ip).apply();
        }
    }

    public HashSet<String> getCookies() {
        if (checkInit()) {
            // The stored set is copied into a new HashSet so callers can change the result without
            // touching the set held by SharedPreferences.
            HashSet<String> cookies = new HashSet<>();
            cookies.addAll(getCookiesPrefs().getStringSet(COOKIE_KEY, new HashSet<String>()));
            return cookies;
        }
        return new HashSet<String>();
    }

    /**
     * Each first-run flag lives in its own file named after its key; writing false makes
     * isFirstIn, whose default is true, return false from then on.
     */
    public void setNotFirstIn() {
        if (checkInit()) {
            final SharedPreferences spf = appContext.getSharedPreferences(FIRST_IN_KEY, Context.MODE_PRIVATE);
            spf.edit().putBoolean(FIRST_IN_KEY, false).apply();
        }
    }


    public void saveFirstInSameVcode() {
        if (checkInit()) {
            final SharedPreferences spf = appContext.getSharedPreferences(FIRST_IN_SAME_VCODE_KEY, Context.MODE_PRIVATE);
            // Records the current version code that isVersionChanged compares against.
            spf.edit().putInt(FIRST_IN_SAME_VCODE_KEY, AppUtils.getVersionCode(appContext)).apply();
        }
    }

    public boolean isDeviceMarked() {
        if (checkInit()) {
            // The user ID itself is the MMKV key, and false is returned when nothing is stored
            // under it; this class never writes that key.
            final String userId = UserInfoManager.getInstance().getUserId();
            return MmkvUtils.getBoolean(userId, false);
        }
        return false;
    }

    public void setLongClickShown() {
        if (checkInit()) {
            final SharedPreferences spf = appContext.getSharedPreferences(LONG_CLICK_MESSAGE_KEY, Context.MODE_PRIVATE);
            // shouldShowLongClickMessage defaults to true, so the message shows until this stores
            // false.
            spf.edit().putBoolean(LONG_CLICK_MESSAGE_KEY, false).apply();
        }
    }


    public String getGovernmentId() {
        if (checkInit()) {
            return MmkvUtils.getString(GOVERNMENT_ID_KEY);
        }
        return "";
    }


    public void setNotFirstMbIn() {
        if (checkInit()) {
            // Same pattern as setNotFirstIn, read back by isFirstMbIn.
            final SharedPreferences spf = appContext.getSharedPreferences(FIRST_MB_IN_KEY, Context.MODE_PRIVATE);
            spf.edit().putBoolean(FIRST_MB_IN_KEY, false).apply();
        }
    }


    public String getBloodGlucose() {
        return MmkvUtils.getString(HEALTH_TIME_BLOOD_GLUCOSE_KEY, "");
    }

    public void setPendingSync(boolean pending) {
        this.pendingSync = pending;
    }


    public String getBloodPressure() {
        return MmkvUtils.getString(HEALTH_TIME_BLOOD_PRESSURE_KEY, "");
    }

    public void setEnabled(boolean enabled) {

        this.enabled = enabled;
    }

    public String getWeight() {
        return MmkvUtils.getString(HEALTH_TIME_WEIGHT_KEY, "");
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }


    public String getIp() {
        if (checkInit()) {
            // Falls back to a fixed default URL when no IP has been saved with saveIp.
            String ipStr = getIpPrefs().getString(IP_KEY, "http://test-host.example/");
            return ipStr;
        }

        return "http://test-host.example/";
    }

    public void setNavigator(AppNavigator navigator) {
        this.navigator = navigator;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean isSignPrivacyAgreed() {
        return MmkvUtils.getBoolean(SIGN_PRIVACY_KEY, false);
    }

    // 获取用户IP省份信息
    public String getIpProvinceCode() {
        if (checkInit()) {
            String cookie = getCookiesPrefs().getString(IP_PROVINCE_CODE_KEY, "");
            return cookie;
        }
        return "";
    }

    /**
     * requestCode and params are passed to the navigator unchanged.
     */
    public void navigateWithParams(Context context, String pageName, String params, int requestCode) {
        if (navigator != null) {
            navigator.openPageWithParams(context, pageName, params, requestCode);
        }
    }

    public boolean isFirstIn() {
        if (checkInit()) {
            return appContext.getSharedPreferences(FIRST_IN_KEY, Context.MODE_PRIVATE).getBoolean(FIRST_IN_KEY, true);
        }
        return true;
    }


    public void navigateLink(Context context, String link) {
        if (navigator != null) {
            navigator.openLink(context, link);
        }
    }


    /**
     * 是否版本变更
     */
    public boolean isVersionChanged() {
        if (checkInit()) {
            // -1 is the default when nothing has been saved, so this reports a change until
            // saveFirstInSameVcode first runs. Example: a saved code of 120 with a current code of
            // 121 returns true, and a saved 121 returns false.
            int vcode = appContext.getSharedPreferences(FIRST_IN_SAME_VCODE_KEY, Context.MODE_PRIVATE).getInt(FIRST_IN_SAME_VCODE_KEY, -1);
            int currentcode = AppUtils.getVersionCode(appContext);
            if (currentcode == vcode) {
                return false;
            }
        }
        return true;
    }

    public void navigatePage(Context context, String pageName) {
        if (navigator != null) {
            navigator.openPage(context, pageName);
        }
    }


    public boolean shouldShowLongClickMessage() {

        if (checkInit()) {
            // Defaults to true when setLongClickShown has never run.
            return appContext.getSharedPreferences(LONG_CLICK_MESSAGE_KEY, Context.MODE_PRIVATE).getBoolean(LONG_CLICK_MESSAGE_KEY, true);
        }
        return true;
    }

    public boolean isFirstMbIn() {
        if (checkInit()) {
            // Defaults to true when setNotFirstMbIn has never run.
            return appContext.getSharedPreferences(FIRST_MB_IN_KEY, Context.MODE_PRIVATE).getBoolean(FIRST_MB_IN_KEY, true);
        }
        return true;
    }


}
