/*
 * Parses each JSON message from the web page into a WebJson holding params and a callback name,
 * runs the native action, and answers by evaluating that callback in the WebView through
 * runScript. Scans and shares finish in other activities, so the request is kept in hardwareJson
 * or shareJson, and the host must pass results to onScanResult and shareResultSyncWeb. needReload
 * and reloadData leave state that the host reads through isNeedReloadOnResume and nativeCallWeb.
 * Bridge calls run off the main thread, so UI work is posted with runOnUiThread. Parse failures
 * are only printed, and the page gets no reply.
 */
package com.lorvario.router.webbridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.common.base.app.AppPreferences;
import com.common.base.event.ShareResultEvent;
import com.common.base.event.cases.CasePublishEvent;
import com.common.base.model.web.DownloadRes;
import com.common.base.model.web.InvokeHardwareFeatures;
import com.common.base.model.web.NativeCallWeb;
import com.common.base.model.web.NeedReload;
import com.common.base.model.web.RedirectApp;
import com.common.base.model.web.WebCallBackResult;
import com.common.base.model.web.WebCallBackVersion;
import com.common.base.model.web.WebCallbackDownloadRes;
import com.common.base.model.web.WebCallbackInvokeHardwareFeatures;
import com.common.base.model.web.WebCaseModel;
import com.common.base.model.web.WebInstallModel;
import com.common.base.model.web.WebInvokeNativeFunction;
import com.common.base.model.web.WebJson;
import com.common.base.model.web.WebShare;
import com.common.base.model.web.WebYsyDownLoad;
import com.common.base.util.ConfirmUtils;
import com.common.base.util.FileUtils2;
import com.common.base.util.ShareHelper;
import com.common.base.util.download.ApkDownloader;
import com.common.base.util.web.WebShareHelper;
import com.common.base.view.widget.webview.WebEngine;
import com.lorvario.router.R;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.certify.AppRouter;
import com.lorvario.router.certify.DoctorCertifyManager;
import com.lorvario.router.certify.MeetingRouter;
import com.lorvario.router.certify.WebRouter;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.FileMd5Utils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;

import javax.annotation.Nonnull;

/**
 * WebView的JsBridge解析及处理
 *
 */

public class WebJsHandler {


    /**
     * onScanResult reacts only to results carrying this code.
     */
    private static final int REQUEST_CODE_SCAN = 0x00000011;


    private WebEngine webView;
    private Activity activity;
    private NativeCallWeb nativeCallWeb;
    private WebJson<WebShare> shareJson;
    /**
     * A value of 0 marks a share waiting for its result, and only then does shareResultSyncWeb
     * reply. Starting a hardware call sets 1, and each share result resets the state to -1.
     */
    private int shareState = -1;
    private WebUiCallback bridgeCallback;
    /**
     * Holds the page URLs that asked to be reloaded on resume. Within this class entries are only
     * ever added.
     */
    private HashSet<String> reloadUrls = new HashSet<>();
    /**
     * Holds the latest hardware request so the later scan result can reach its callback. A newer
     * request replaces it.
     */
    private WebJson<InvokeHardwareFeatures> hardwareJson;


    /**
     * bridgeCallback may be null, and then the UI-related calls are dropped.
     */
    public WebJsHandler(@Nonnull Activity activity, @Nonnull WebEngine webView, WebUiCallback bridgeCallback) {
        this.activity = activity;
        this.webView = webView;
        this.bridgeCallback = bridgeCallback;
    }


    /**
     * Internal codes that informNativeExecuteFunction maps from the page's type strings.
     */
    private static final int ACTION_SCAN_HOME_DOCTOR = 0;
    private static final int ACTION_CLOSE_WEB = 1;

    /**
     * 调用扫码
     */
    private void requestScanPermission() {
        // Asks for storage and camera permissions. Once granted, the user must confirm a prompt
        // before the scanner opens with REQUEST_CODE_SCAN. The request and openSettings overrides
        // only defer to the adapter.
        PermissionUtil.requestStorageAndCameraPermissions(activity, new PermissionListenerAdapter() {
            @Override
            public void request(Activity activity, PermissionListener listener, String... permissions) {
                super.request(activity, listener, permissions);
            }

            @Override
            public void onGranted() {
                // If the user declines the prompt, the scanner is not opened and the page gets no
                // reply.
                if (!ConfirmUtils.confirm(activity, AppPreferences.getInstance().getStringById(R.string.mfu_scan_permission_tip))) {
                    return;
                }
                AppRouter.getResolver().openZxingScan(activity, true, 0, REQUEST_CODE_SCAN);
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }
        });
    }

    @JavascriptInterface
    public void onMedBrainReady() {
        // 其它特殊处理
    }

    private void addReloadUrl() {
        // WebView methods must run on the UI thread, which is why needReload posts this method
        // rather than calling it directly.
        String currentUrl = webView.getUrl();
        reloadUrls.add(currentUrl);
    }

    private void callScan() {
        activity.runOnUiThread(this::requestScanPermission);
    }

    private void openUri(String url) {
       MeetingRouter.openMeetingLink(activity, Uri.parse(url));
    }

    /**
     * Opens the link first, then closes the web page.
     */
    private void openUriAndFinish(String url) {
        MeetingRouter.openMeetingLink(activity, Uri.parse(url));
        finishWeb();
    }

    /**
     * Used when the share dialog calls back: logged-in users are sent to chat search with the
     * group share data, and everyone else is sent to the login page.
     */
    private void shareToChat(WebShare shareModel) {
        if (AppPreferences.getInstance().isLoggedIn()) {
            AppRouter.getResolver().openSearchChat(activity, "SHARE_CHAT", shareModel.groupShareData, shareModel.contentType);
        } else {
            WebRouter.openLoginWeb(activity, 0);
        }
    }

    private void runScript(String script, String... arg) {
        // Runs the page function named by script with the given arguments. Every reply to the page
        // passes through here.
        WebShareHelper.evaluateJs(activity, webView, script, arg);
    }

    @JavascriptInterface
    public void checkDownloadedRes(String data) {
        try {
            Gson gson = new Gson();
            WebJson<DownloadRes> webJson = gson.fromJson(data, new TypeToken<WebJson<DownloadRes>>() {
            }.getType());
            DownloadRes params = webJson.params;
            // The cache file name is the MD5 of the URL, so the page learns whether that exact
            // URL's file is in external cache. The reply carries both the flag and the URL.
            String filename = FileMd5Utils.md5(params.url);
            boolean isDownloaded = FileUtils2.existsInExternalCache(activity, filename);
            WebCallbackDownloadRes res = new WebCallbackDownloadRes(isDownloaded, params.url);
            runScript(webJson.callback, gson.toJson(res));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void checkInstalledApp(String data) {
        try {
            Gson gson = new Gson();
            WebJson<WebInstallModel> webJson = gson.fromJson(data, new TypeToken<WebJson<WebInstallModel>>() {
            }.getType());
            WebInstallModel params = webJson.params;
            boolean isInstall = AppUtils.isAppInstalled(activity, params.key);
            // The installed flag is sent as the string "true" or "false", not as a boolean.
            WebCallBackResult result = new WebCallBackResult(String.valueOf(isInstall));
            runScript(webJson.callback, gson.toJson(result));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void checkPatch(String data) {
        try {
            Gson gson = new Gson();
            // Parsed as a raw WebJson because only the callback is read. The reply is the same
            // version object that getDZJVersion sends.
            WebJson webJson = gson.fromJson(data, new TypeToken<WebJson>() {
            }.getType());
            String versionName = AppUtils.getVersionName(activity);
            runScript(webJson.callback, gson.toJson(new WebCallBackVersion(versionName)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void downLoadYsyApp(String data) {
        try {
            Gson gson = new Gson();
            WebJson<WebYsyDownLoad> webJson = gson.fromJson(data, new TypeToken<WebJson<WebYsyDownLoad>>() {
            }.getType());
            WebYsyDownLoad params = webJson.params;
            // The download is left entirely to ApkDownloader, and no reply is sent to the page.
            new ApkDownloader(activity, params.url, params.version, true, activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void finishWeb() {
        // Only BaseActivity hosts are closed. For any other activity the call does nothing. The
        // finish is posted because this may run on the bridge thread.
        if (activity instanceof BaseActivity) {
            activity.runOnUiThread(((BaseActivity) activity)::finish);
        }
    }

    @JavascriptInterface
    public void getDZJVersion(String data) {
        try {
            Gson gson = new Gson();
            WebJson webJson = gson.fromJson(data, new TypeToken<WebJson>() {
            }.getType());
            String versionName = AppUtils.getVersionName(activity);
            runScript(webJson.callback, gson.toJson(new WebCallBackVersion(versionName)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void informNativeExecuteFunction(String data) {
        try {
            Gson gson = new Gson();
            WebJson<WebInvokeNativeFunction> webJson = gson.fromJson(data, new TypeToken<WebJson<WebInvokeNativeFunction>>() {
            }.getType());
            WebInvokeNativeFunction function = webJson.params;
            int action = -1;
            // Strings are mapped to codes first. An unknown type leaves the action at -1, and
            // nothing happens. A null type throws inside the switch and ends up in the catch.
            switch (function.type) {
                case "scanHomeDoctor":
                    action = ACTION_SCAN_HOME_DOCTOR;
                    break;
                case "closeWebView":
                    action = ACTION_CLOSE_WEB;
                    break;
            }
            switch (action) {
                case ACTION_SCAN_HOME_DOCTOR:
                    // Starts the real-name certify check, then closes the page.
                    DoctorCertifyManager.getInstance().checkRealNameCertify(activity);
                    finishWeb();
                    break;
                case ACTION_CLOSE_WEB:
                    finishWeb();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void invokeHardwareFeatures(String data) {
        try {

            Gson gson = new Gson();
            // Kept in a field because the scan finishes later in another activity, and
            // onScanResult needs the callback from this request.
            hardwareJson = gson.fromJson(data, new TypeToken<WebJson<InvokeHardwareFeatures>>() {
            }.getType());
            InvokeHardwareFeatures hardwareModel = hardwareJson.params;
            // Only scanCode is handled. Other or missing types do nothing, but the request is
            // still stored.
            if (hardwareModel != null && hardwareModel.type != null) {
                switch (hardwareModel.type) {
                    case "scanCode":
                        callScan();
                        break;
                }
            }
            // Moving shareState off 0 means a share result that arrives after this point is not
            // reported to the page.
            shareState = 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The scan page's answer to invokeHardwareFeatures("scanCode") goes back to the page's callback.
     */
    public void onScanResult(int requestCode, int resultCode, Intent data) {
        // The reply is sent only for this handler's request code, a successful result with data,
        // and a stored request. It carries the scanResult extra.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null && hardwareJson != null) {
            WebCallbackInvokeHardwareFeatures result = new WebCallbackInvokeHardwareFeatures(data.getStringExtra("scanResult"));
            runScript(hardwareJson.callback, new Gson().toJson(result));
        }
    }

    /**
     * The host calls this on resume with the page's current URL. A URL flagged earlier by
     * needReload returns true.
     */
    public boolean isNeedReloadOnResume(String currentUrl) {
        return reloadUrls.contains(currentUrl);
    }

    @JavascriptInterface
    public void menuButtonsWithBadge(String data) {
        if (bridgeCallback != null) {
            bridgeCallback.menuButtonsWithBadge(data);
        }
    }

    /**
     * Pushes native data into the page through the callback stored by reloadData. Before
     * reloadData has run, the data is dropped.
     */
    public void nativeCallWeb(String data) {
        if (nativeCallWeb == null) {
            return;
        }
        runScript(nativeCallWeb.callback, data);
    }

    @JavascriptInterface
    public void needReload(String data) {

        try {
            Gson gson = new Gson();
            WebJson<NeedReload> reloadJson = gson.fromJson(data, new TypeToken<WebJson<NeedReload>>() {
            }.getType());
            NeedReload reload = reloadJson.params;
            if (reload.reload) {
                // Posted because webView.getUrl must be called on the UI thread.
                activity.runOnUiThread(this::addReloadUrl);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openDoctorCloudApp(String data) {
        PackageManager packageManager = activity.getPackageManager();
        // The payload is ignored. If that package has no launch intent, for example when it is not
        // installed, nothing happens.
        Intent intent = packageManager.getLaunchIntentForPackage("com.lorvario.dcloud");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void pushAppUrl(String data) {
        try {
            Gson gson = new Gson();
            WebJson<RedirectApp> redirectJson = gson.fromJson(data, new TypeToken<WebJson<RedirectApp>>() {
            }.getType());
            RedirectApp model = redirectJson.params;
            String url = model.url;
            if (!TextUtils.isEmpty(url) && url.startsWith("dmmeeting://meeting.example")) {
                url = url.replace("dmmeeting://meeting.example", "dmmeeting://meeting.example");
            }
            // Links that MeetingRouter.isValidLink rejects are dropped without a reply. A null URL
            // throws here and ends up in the catch.
            if (MeetingRouter.isValidLink(activity, Uri.parse(url))) {
                // The copy is needed because url may be reassigned above, and a lambda can capture
                // only effectively final locals.
                String finalUrl = url;
                activity.runOnUiThread(() -> openUri(finalUrl));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void redirectApp(String data) {
        try {
            Gson gson = new Gson();
            WebJson<RedirectApp> redirectJson = gson.fromJson(data, new TypeToken<WebJson<RedirectApp>>() {
            }.getType());
            RedirectApp model = redirectJson.params;
            String url = model.url;
            if (!TextUtils.isEmpty(url) && url.startsWith("dmmeeting://meeting.example")) {
                url = url.replace("dmmeeting://meeting.example", "dmmeeting://meeting.example");
            }
            if (MeetingRouter.isValidLink(activity, Uri.parse(url))) {
                String finalUrl = url;
                // Unlike pushAppUrl, the page is closed after the link opens.
                activity.runOnUiThread(() -> openUriAndFinish(finalUrl));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void releaseCase(String data) {
        try {
            Gson gson = new Gson();
            WebJson<WebCaseModel> webJson = gson.fromJson(data, new TypeToken<WebJson<WebCaseModel>>() {
            }.getType());
            WebCaseModel model = webJson.params;
            // Announces the published case on the default EventBus and shows a toast. The page
            // gets no reply.
            EventBus.getDefault().post(new CasePublishEvent(model.caseId));
            ToastUtils.showToast(activity, AppPreferences.getInstance().getStringById(R.string.common_apply_publish_success));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void reloadData(String data) {
        try {
            Gson gson = new Gson();
            WebJson<NativeCallWeb> webJson = gson.fromJson(data, new TypeToken<WebJson<NativeCallWeb>>() {
            }.getType());
            // Each call replaces the stored params, so nativeCallWeb always answers the most
            // recent registration.
            nativeCallWeb = webJson.params;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setHeaderButtons(String jsonStr) {
        if (bridgeCallback != null) {
            // The raw JSON is passed unparsed to the UI callback.
            bridgeCallback.setHeaderButtons(jsonStr);
        }
    }

    @JavascriptInterface
    public void share(String jsonStr) {
        try {
            Gson gson = new Gson();
            // Kept so that shareResultSyncWeb can answer this request's callback once the share
            // finishes.
            shareJson = gson.fromJson(jsonStr, new TypeToken<WebJson<WebShare>>() {
            }.getType());
            WebShare shareModel = shareJson.params;
            shareState = 0;
            ShareHelper helper = new ShareHelper(activity);
            // ShareHelper shows the share and runs shareToChat when it invokes the second
            // argument.
            helper.shareWithCallback(WebShareHelper.toShare(shareModel), () -> shareToChat(shareModel));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The host forwards share results here. A reply is sent only while a share is pending: failure
     * and cancel both send "false", and success sends "true".
     */
    public void shareResultSyncWeb(ShareResultEvent shareResult) {

        if (shareState == 0) {
            Gson gson = new Gson();
            WebCallBackResult result = new WebCallBackResult();
            ShareHelper.dispatchShareResult(shareResult, new ShareHelper.ShareResultCallback() {
                @Override
                public void onFailure() {
                    result.result = "false";
                    runScript(shareJson.callback, gson.toJson(result));
                }

                @Override
                public void onCancel() {
                    result.result = "false";
                    runScript(shareJson.callback, gson.toJson(result));

                }

                @Override
                public void onSuccess() {
                    result.result = "true";
                    runScript(shareJson.callback, gson.toJson(result));

                }
            });
        }

        // Reset on every call, so each share is answered at most once and later results are
        // ignored.
        shareState = -1;
    }

    @JavascriptInterface
    public void showMenuButtons(String data) {
        if (bridgeCallback != null) {
            bridgeCallback.showMenuButtons(data);
        }
    }

    @JavascriptInterface
    public void syncState(String data) {
        if (bridgeCallback != null) {
            bridgeCallback.syncState(data);
        }
    }
}
