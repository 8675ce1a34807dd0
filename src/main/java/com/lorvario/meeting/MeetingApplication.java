/*
 * Sets up process-wide services in onCreate in a fixed order. Utils and MMKV come first, then the
 * preferences (base URL from the stored IP, the channel, the device id), then the HTTP client
 * registered in ServiceRouter, Realm, the web views, start-up analytics, the hot-patch manager,
 * the meeting SDK and the RTC service. Later steps and other screens look services up through
 * ServiceRouter, so each one must be registered before anything asks for it.
 */
package com.lorvario.meeting;

import android.app.Application;
import android.os.Build;
import android.util.DisplayMetrics;

import com.common.base.app.AppPreferences;
import com.common.base.app.DeviceIdStore;
import com.common.base.app.SchemeWhiteList;
import com.common.base.event.PatchReStartEvent;
import com.common.base.http.ContentView;
import com.common.base.http.HttpClient;
import com.common.base.http.impl.HttpClientImpl;
import com.common.base.util.analyse.AnalyseReporter;
import com.common.base.util.analyse.EventCode;
import com.common.base.view.widget.webview.WebViewManager;
import com.galbetra.android.lib.net.ServiceRouter;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.ConnectivityUtil;
import com.galbetra.android.lib.util.WifiUtils;
import com.galbetra.android.lib.util.Utils;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.lorvario.meeting.migration.NoOpMigration;
import com.lorvario.meeting.rtc.RtcServiceImpl;
import com.lorvario.meeting.support.PatchQueryLimiter;
import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixManager;
import com.tencent.mmkv.MMKV;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets up what every screen needs: storage, preferences, the HTTP client and the local database.
 */
public class MeetingApplication extends Application {

    /** The distribution channel, sent with the login page and the update check. */
    public static final String CHANNEL = "official";

    private static final long REALM_SCHEMA_VERSION = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKV.initialize(this);

        AppPreferences preferences = AppPreferences.getInstance();
        preferences.init(this, null);
        preferences.setBaseUrl(preferences.getIp());
        preferences.setExtraInfo(CHANNEL);
        DeviceIdStore.ensureDeviceId();

        HttpClientImpl httpClient = new HttpClientImpl();
        httpClient.init(this);
        // Registered before MeetingSdkManager starts and before any screen builds
        // MeetingApiProvider, whose constructor fetches HttpClient from ServiceRouter.
        ServiceRouter.getInstance().register(HttpClient.class, httpClient);

        Realm.init(this);
        // REALM_SCHEMA_VERSION must be raised whenever the stored model changes; Realm then runs
        // the given migration on older database files.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new NoOpMigration())
                .build());

        WebViewManager.init(this);
        WebViewManager.initInstance(this);
        SchemeWhiteList.refreshLists();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen size is sent as width*height in px, for example "1080*2340".
        AnalyseReporter.getInstance().setupAndTrack(EventCode.eventCode101001, Build.VERSION.RELEASE,
                AppUtils.getVersionName(this), Build.MODEL, metrics.widthPixels + "*" + metrics.heightPixels,
                ConnectivityUtil.getNetworkType(this).toString(), WifiUtils.getWifiBssid(this));

        SophixManager.getInstance().setContext(this)
                .setAppVersion(AppUtils.getVersionName(this))
                .setPatchLoadStatusStub((mode, code, info, patchVersion) -> {
                    // Only the status asking for a relaunch is acted on. It is posted sticky so
                    // that a subscriber registering later still receives the PatchReStartEvent.
                    if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                        EventBus.getDefault().postSticky(new PatchReStartEvent());
                    }
                })
                .initialize();
        PatchQueryLimiter.getInstance().checkAndLoadPatch();

        // The meeting SDK starts with the app; it signs in once the meeting home has the account.
        MeetingSdkManager.getInstance(this).initSdk();

        // The RTC voice channel, looked up through ServiceRouter as ContentView.
        RtcServiceImpl rtcService = new RtcServiceImpl();
        // Initialised before it is registered, so whoever fetches ContentView from ServiceRouter
        // gets a ready service.
        rtcService.init(this);
        ServiceRouter.getInstance().register(ContentView.class, rtcService);
    }
}
