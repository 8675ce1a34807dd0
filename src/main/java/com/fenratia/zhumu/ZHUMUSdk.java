package com.fenratia.zhumu;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.belrozo.videobox.ptapp.PTApp;

import java.util.Locale;

import us.zoom.sdk.NetworkConnectionListener;
import us.zoom.sdk.ProxySettingHandler;
import us.zoom.sdk.SSLCertVerificationHandler;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitializeListener;

/**
 * Single entry point that wraps ZoomSDK. It registers itself as the Zoom network and
 * authentication listener and forwards each callback to one caller-supplied listener per kind.
 * Each add call replaces the previous listener rather than adding another.
 */
public class ZHUMUSdk implements ZHUMUSdkInitializeListener, ZoomSDKAuthenticationListener, NetworkConnectionListener {

    private Context mContext;
    /**
     * Counts the runs of initZOOMSDK, including those that find the SDK already initialized. It is
     * only incremented here. It is read by initSDK to choose a delay, and above 1000 initSDK
     * refuses further calls.
     */
    int initCount = 0;
    ZHUMUSDKInitParams mSDKInitParams;
    ZHUMUMeetingService mMeetingService = null;
    ZHUMUPreMeetingService mPreMeetingService = null;
    ZHUMUAccountService mAccountService;
    ZHUMUInMeetingService mInMeetingService = null;
    ZHUMUUIService mZHUMUUIService = null;
    ZHUMUMeetingSettingsHelper mMeetingSettingsHelper = null;
    ZHUMUNetworkConnectionListener mNetworkConnectionListener;
    ZHUMUSdkInitializeListener mSDKInitializeListener;
    ZHUMUSdkAuthenticationListener mSDKAuthenticationListener;
    /**
     * Created lazily by the first initSDK call. new Handler() binds to the calling thread's
     * Looper, so every later delayed init runs on that first thread.
     */
    Handler mHandler;
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object to other threads.
     */
    static volatile ZHUMUSdk mYsxSDK;
    private final static String VERSION = "5.5.1.1314";
    private final static String TAG = ZHUMUSdk.class.getName();


    private ZHUMUSdk() {
    }

    public static ZHUMUSdk getInstance() {
        if (mYsxSDK == null) {
            // The lock is taken on ZoomSDK.class, not this class, so it shares a monitor with any
            // other code that locks ZoomSDK.class.
            synchronized (ZoomSDK.class) {
                if (mYsxSDK == null) {
                    mYsxSDK = new ZHUMUSdk();
                }
            }
        }
        return mYsxSDK;
    }


    @Deprecated
    private void initZOOMSDK(Context context, String appKey, String appSecret, String webDomain, boolean bindApplicationContext, ZHUMUSdkInitializeListener listener) {
        initCount++;
        // The listener is replaced before the already-initialized branch runs. That way the caller
        // of this run, not an earlier one, receives the result.
        this.mSDKInitializeListener = listener;
        ZoomSDK sdk = ZoomSDK.getInstance();
        if (!sdk.isInitialized()) {
            sdk.initialize(context,appKey, appSecret, webDomain,
                                bindApplicationContext,
                                new ZoomSDKInitializeListener() {
                                    @Override
                                    public void onZoomAuthIdentityExpired() {
                                        // An auth-identity expiry during init goes to the
                                        // authentication listener. onZHUMUAuthIdentityExpired is
                                        // not reached from here.
                                        ZHUMUSdk.this.onZoomAuthIdentityExpired();
                                    }

                                    /**
                                     * @param errorCode          if {@link ZoomError#ZOOM_ERROR_SUCCESS}, the init SDKService is success,
                                     *                           otherwise init SDK service failed.
                                     */
                                    @Override
                                    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
                                        ZHUMUSdk.this.onZHUMUSdkInitializeResult(errorCode, internalErrorCode);
                                    }
                                }
                                );
        }
        else {
            // No re-initialization takes place. The caller is told errorCode 0 and
            // internalErrorCode 0 directly and synchronously, which skips the logging in
            // onZHUMUSdkInitializeResult.
            Log.w(TAG, "SDK is already initialized :!!!");
            this.mSDKInitializeListener.onZHUMUSdkInitializeResult(0, 0);
        }
    }

    //zoom sdk network proxy setting listener
    public void addNetworkConnectionListener(ZHUMUNetworkConnectionListener listener) {
        // Holds only one listener, and a second call replaces the first. This object, not the
        // given listener, is what gets registered with ZoomSDK.
        this.mNetworkConnectionListener = listener;
        if(ZoomSDK.getInstance() != null) {
            ZoomSDK.getInstance().addNetworkConnectionListener(this);
        }
    }

    public void addZhuMuAuthenticationListener(ZHUMUSdkAuthenticationListener listener) {
        // Holds only one listener, and a later call replaces it. ZoomSDK sees this object and
        // forwards through onZoom* below.
        this.mSDKAuthenticationListener = listener;
        ZoomSDK sdk = ZoomSDK.getInstance();
        if (sdk != null) {
            sdk.addAuthenticationListener(this);
        }
    }

    /**
     * @return Account service, if SDK is not initialized or user is not login in,
     *                  it  will return null.
     */
    public ZHUMUAccountService getAccountService() {
        // Both checks run on every call. An instance created earlier is kept after logout but is
        // not returned until the user is signed on again.
        if(!isInitialized() || !PTApp.getInstance().isWebSignedOn()) {
            Log.e(TAG, "ZoomSdk not initialized or User not login!");
            return null;
        }
        if (mAccountService == null) {
            mAccountService = new ZHUMUAccountServiceImpl();
        }
        return mAccountService;
    }


    /**
     * Get webSDKService domain
     *
     * @return domain If the SDK has not been initialized, it will return null,
     *         or will return the domain of ZOOM.
     */
    public String getDomain() {
        String result = null;
        ZoomSDK sdk = ZoomSDK.getInstance();
        if (sdk.isInitialized()) {
            result = sdk.getDomain();
        }
        return result;
    }



    /**
     * Get {@link ZHUMUInMeetingService} object, then user can use object's APIs.
     * The object is created on first use, whether or not the sdk is initialized.
     */
    public ZHUMUInMeetingService getInMeetingService() {
        if(mInMeetingService == null){
            mInMeetingService = new ZHUMUInMeetingServiceImpl();
        }
        return mInMeetingService;
    }



    /**
     * Get meeting service, if it SDk is not initialized, it  will return null.
     * otherwise it  will return a non-null ZHUMUMeetingService object.
     */
    public ZHUMUMeetingService getMeetingService() {
        if (!isInitialized()) {
            return null;
        }
        if (mMeetingService == null) {
            // The meeting service receives this wrapper, not ZoomSDK, so it can reach the other
            // services through it.
            mMeetingService = new ZHUMUMeetingServiceImpl(this);
        }
        return mMeetingService;
    }

    /**
     * To get an instance of {@link ZHUMUMeetingSettingsHelper}
     */
    public ZHUMUMeetingSettingsHelper getMeetingSettingsHelper() {
        // Created with no initialization check, unlike the meeting and pre-meeting services.
        if (mMeetingSettingsHelper == null) {
            mMeetingSettingsHelper  = new ZHUMUMeetingSettingsHelperImpl();
        }
        return mMeetingSettingsHelper;
    }

    /**
     * Pre Meeting API, if SDK is not initialized or user is not login in,
     * it will return null.
     */
    public ZHUMUPreMeetingService getPreMeetingService() {
        // Same rule as getAccountService: null unless the SDK is initialized and the user is
        // web-signed-on, and a cached instance is kept but withheld otherwise.
        if(!isInitialized() || !PTApp.getInstance().isWebSignedOn()) {
            Log.e(TAG, "ZoomSdk not initialized or User not login!");
            return null;
        }
        if (mPreMeetingService == null) {
            mPreMeetingService = new ZHUMUPreMeetingServiceImpl();
        }
        return mPreMeetingService;
    }


    /**
     * Get whether the app is verified, the application should store this feature value
     *
     * @return the key of boolean feature which indicate whether the app is verified before
     *         if SDK is not initialized, it will return null.
     */
    public String getPreferenceKeyIsAppVerified() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        if(sdk.isInitialized()) {
            return sdk.getPreferenceKeyIsAppVerified();
        }
        return null;
    }



    /**
     * Get the app key which is verified last time, the application should store this feature value
     *
     * @return the key of string feature which indicate the app key which is verified last time
     *         if SDK is not initialized, it will return null.
     */
    public String getPreferenceKeyLastVerifiedAppKey() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        if(sdk.isInitialized()) {
            return sdk.getPreferenceKeyLastVerifiedAppKey();
        }
        return null;
    }

    /**
     * Get the app secret which is verified last time, the application should store this feature value
     *
     * @return the key of string feature which indicate the app secret which is verified last time
     *         if SDK is not initialized, it will return null.
     */
    public String getPreferenceKeyLastVerifiedAppSecret() {

        ZoomSDK sdk = ZoomSDK.getInstance();
        if(sdk.isInitialized()) {
            return sdk.getPreferenceKeyLastVerifiedAppSecret();
        }
        return null;
    }


    /**
     * Get the jwt token which is verified last time, the application should store this feature value
     *
     * @return the key of string feature which indicate the jwt token which is verified last time
     *         if SDK is not initialized, it will return null.
     */
    public String getPreferenceKeyLastVerifiedJwtToken() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        if(sdk.isInitialized()) {
            return sdk.getPreferenceKeyLastVerifiedJwtToken();
        }
        return null;
    }



    /**
     * No initialization check here, unlike the getters above, so the call goes straight to
     * ZoomSDK.
     */
    public Locale getSdkLocale(Context context) {
        return ZoomSDK.getInstance().getSdkLocale(context);
    }

    /**
     * Get the sdk version
     * @param context the context of caller
     * @return sdk version, or null if the SDK is not initialized
     */
    public String getVersion(Context context) {
        String version = null;
        ZoomSDK sdk = ZoomSDK.getInstance();
        if(sdk.isInitialized()) {
            version = sdk.getVersion(context);
        }
        return version;
    }

    /**
     * Get the UI service, created on first use.
     */
    public ZHUMUUIService getZHUMUUIService() {
        if(mZHUMUUIService == null){
            mZHUMUUIService = new ZHUMUUIServiceImpl();
        }
        return mZHUMUUIService;
    }

    /**
     * Returns false while the SDK is uninitialized, whatever the device. A false result therefore
     * does not prove the device is unsupported.
     */
    public boolean isDeviceSupported(Context context) {
        boolean result = false;
        ZoomSDK sdk = ZoomSDK.getInstance();
        if(sdk.isInitialized()) {
            result = sdk.isDeviceSupported(context);
        }

        return result;
    }

    /**
     * Test whether the current SDK is initialized.
     *
     * @return true if State is initialized or launched
     *         otherwise return false.
     */
    public boolean isInitialized() {
        return ZoomSDK.getInstance().isInitialized();
    }

    /**
     * Test whether a user is logged in
     *
     * @return true if a user is logged in, else return false.
     */
    public boolean isLoggedIn() {
        return ZoomSDK.getInstance().isLoggedIn();
    }

    @Override
    public void onProxySettingNotification(ProxySettingHandler handler) {
        if(mNetworkConnectionListener != null) {
            mNetworkConnectionListener.onProxySettingNotification(handler);
        }
    }

    @Override
    public void onSSLCertVerifyNotification(SSLCertVerificationHandler handler) {
        if(mNetworkConnectionListener != null) {
            mNetworkConnectionListener.onSSLCertVerifyNotification(handler);
        }
    }

    @Override
    public void onZHUMUAuthIdentityExpired() {
        // Without an init listener the expiry is dropped.
        if(mSDKInitializeListener != null) {
            mSDKInitializeListener.onZHUMUAuthIdentityExpired();
        }
    }

    @Override
    public void onZHUMUSdkInitializeResult(int errorCode, int internalErrorCode) {
        // Logged before forwarding, so the result is logged even when no listener is set.
        Log.i(TAG, "SDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);
        if(mSDKInitializeListener != null) {
            mSDKInitializeListener.onZHUMUSdkInitializeResult(errorCode, internalErrorCode);
        }
    }

    @Override
    public void onZoomAuthIdentityExpired() {
        // Fed both by ZoomSDK's authentication callbacks and by the init listeners in initZOOMSDK.
        if(mSDKAuthenticationListener != null) {
            mSDKAuthenticationListener.onZhuMuAuthIdentityExpired();
        }
    }

    @Override
    public void onZoomIdentityExpired() {
        if(mSDKAuthenticationListener != null) {
            mSDKAuthenticationListener.onZhuMuIdentityExpired();
        }
    }

    @Override
    public void onZoomSDKLoginResult(long result) {
        if(mSDKAuthenticationListener != null) {
            mSDKAuthenticationListener.onZhuMuSDKLoginResult(result);
        }
    }

    @Override
    public void onZoomSDKLogoutResult(long result) {
        if(mSDKAuthenticationListener != null) {
            mSDKAuthenticationListener.onZhuMuSDKLogoutResult(result);
        }
    }

    public void removeNetworkConnectionListener(ZHUMUNetworkConnectionListener listener) {
        this.mNetworkConnectionListener = null;
        if(ZoomSDK.getInstance() != null) {
            ZoomSDK.getInstance().removeNetworkConnectionListener(this);
        }
    }

    public void removeZhuMuAuthenticationListener(ZHUMUSdkAuthenticationListener listener) {
        this.mSDKAuthenticationListener = null;
        ZoomSDK sdk = ZoomSDK.getInstance();
        if (sdk != null) {
            sdk.removeAuthenticationListener(this);
        }
    }

    /**
     * Set domain name. Has no effect if the SDK is not initialized.
     *
     * @param domain The domain name.
     */
    public void setDomain(String domain) {
        ZoomSDK sdk = ZoomSDK.getInstance();
        if(sdk.isInitialized()) {
            sdk.setDomain(domain);
        }
    }



    /**
     * No initialization check, same as getSdkLocale.
     */
    public void setSdkLocale(Context context,Locale locale) {
        ZoomSDK.getInstance().setSdkLocale(context,locale);
    }

    /**
     * Try auto-login
     *
     * @return ZOOM_ERROR_SUCCESS will return if the function calls successfully.
     *         If not, please refer to {@link ZoomSDKAuthError} for detailed error information.
     */
    public int tryAutoLogin() {
        // No initialization check. The login and logout calls below likewise go straight to
        // ZoomSDK.
        return ZoomSDK.getInstance().tryAutoLoginZoom();
    }


    /**
     * Login by using SSO token
     *
     * @param token use this token can login in ZOOM, it can not be {@code null}
     * @return ZOOM_ERROR_SUCCESS will return if the function calls successfully.
     *         If not, please refer to {@link ZoomSDKAuthError} for detailed error information.
     */
    public int zmLoginWithSSO(String token) {
        return ZoomSDK.getInstance().loginWithSSOToken(token);
    }


    /**
     * Login by using username and password
     *
     * @param userName use account name login in ZOOM, it can not be {@code null}
     * @param password use account password loginin ZOOM, it can not be {@code null}
     * @return ZOOM_ERROR_SUCCESS will return if the function calls successfully.
     *         If not, please refer to {@link ZoomSDKAuthError} for detailed error information.
     */
    public int zmlogin(String userName, String password) {
       return ZoomSDK.getInstance().loginWithZoom(userName, password);
    }


    /**
     * Logout the login user
     *
     * @return true if the current sdk is logout , else return false
     */
    public boolean zmlogout() {
       return ZoomSDK.getInstance().logoutZoom();
    }

    @Deprecated
    public void initSDK(Context context, String appKey, String appSecret, String domain, ZHUMUSdkInitializeListener listener) {
        // The delayed runnable reads this field when it runs, not the argument. If initSDK is
        // called twice within the delay, both runs use the second context.
        mContext = context;
        // initCount grows only when a delayed run executes. Calls made inside the delay window all
        // see the same count and all get scheduled.
        if (initCount > 1000) {
            Log.w(TAG, "SDK is initialized " + initCount + " times !!!");
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Backs off after repeated attempts. For example, with initCount at 4 the run waits 200
        // ms, and with initCount at 5 it waits 1000 ms.
        if (initCount >= 5) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initZOOMSDK(mContext, appKey, appSecret, domain, true, listener);
                }
            }, 1000);
        } else if (initCount < 5) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initZOOMSDK(mContext, appKey, appSecret, domain, true, listener);
                }
            }, 200);
        }
    }

    @Deprecated
    private void initZOOMSDK(Context context, String appKey, String appSecret, String webDomain,
                            ZHUMUSdkInitializeListener listener, boolean enableLog,int logSize) {
        // Same flow as the overload that takes bindApplicationContext, but passes enableLog and
        // logSize through to ZoomSDK.initialize.
        initCount++;
        this.mSDKInitializeListener = listener;
        ZoomSDK sdk = ZoomSDK.getInstance();
        if (!sdk.isInitialized()) {
            sdk.initialize(context, appKey, appSecret, webDomain,
                    new ZoomSDKInitializeListener() {
                        @Override
                        public void onZoomAuthIdentityExpired() {
                            ZHUMUSdk.this.onZoomAuthIdentityExpired();
                        }

                        /**
                         * @param errorCode          if {@link ZoomError#ZOOM_ERROR_SUCCESS}, the init SDK is success,
                         *                           otherwise init SDK failed.
                         */
                        @Override
                        public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
                            ZHUMUSdk.this.onZHUMUSdkInitializeResult(errorCode, internalErrorCode);
                        }
                    },enableLog,logSize);
        }
        else{
            Log.w(TAG, "SDK is already initialized :!!!");
            // Reports success without re-initializing. The enableLog and logSize of this call are
            // not applied.
            this.mSDKInitializeListener.onZHUMUSdkInitializeResult(0, 0);
        }
    }

    @Deprecated
    public void initSDK(Context context, String appKey, String appSecret, String domain, ZHUMUSdkInitializeListener listener,boolean enableLog,int logSize) {
        // Same scheduling rules as the other initSDK: the runnable reads the latest mContext,
        // initCount above 1000 stops it, and the delay is 1000 ms from the fifth run on, 200 ms
        // before.
        mContext = context;

        if (initCount > 1000) {
            Log.w(TAG, "SDK is initialized " + initCount + " times !!!");
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }

        if (initCount >= 5) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initZOOMSDK(mContext, appKey, appSecret, domain, listener,enableLog,logSize);
                }
            }, 1000);
        } else if (initCount < 5) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initZOOMSDK(mContext, appKey, appSecret, domain, listener,enableLog,logSize);
                }
            }, 200);

        }

    }
    private void initZOOMSDK(Context context,  ZHUMUSdkInitializeListener listener, ZHUMUSDKInitParams sdkInitParams) {
        initCount++;
        this.mSDKInitializeListener = listener;
        // Kept in a field and passed to ZoomSDK.initialize. A later call overwrites it even if the
        // SDK is already initialized.
        this.mSDKInitParams = sdkInitParams;

        ZoomSDK sdk = ZoomSDK.getInstance();
        if (!sdk.isInitialized()) {
            sdk.initialize(context,
                    new ZoomSDKInitializeListener() {
                        @Override
                        public void onZoomAuthIdentityExpired() {
                            ZHUMUSdk.this.onZoomAuthIdentityExpired();
                        }

                        /**
                         * @param errorCode          if {@link ZoomError#ZOOM_ERROR_SUCCESS}, the init SDKService is success,
                         *                           otherwise init SDK service failed.
                         */
                        @Override
                        public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
                            ZHUMUSdk.this.onZHUMUSdkInitializeResult(errorCode, internalErrorCode);
                        }
                    }, mSDKInitParams);
        }else {
            Log.w(TAG, "SDK is already initialized :!!!");
            // Reports success without re-initializing, so the params of this call are stored but
            // not applied.
            this.mSDKInitializeListener.onZHUMUSdkInitializeResult(0, 0);
        }
    }

    public void initSDK(Context context,  ZHUMUSdkInitializeListener listener, ZHUMUSDKInitParams params) {
        // The runnable reads mContext when it runs. initCount is raised only when initZOOMSDK
        // runs, so calls made within the delay each schedule their own attempt.
        mContext = context;

        if (initCount > 1000) {
            Log.w(TAG, "SDK is initialized " + initCount + " times !!!");
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // Delay grows from 200 ms to 1000 ms once five attempts have run.
        if (initCount >= 5) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initZOOMSDK(mContext,  listener, params);
                }
            }, 1000);
        } else if (initCount < 5) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initZOOMSDK(mContext,  listener, params);
                }
            }, 200);
        }
    }
}
