/*
 * Wraps Android's WebView and hands every page event to one WebViewCallBack. The constructor turns
 * on scripts, DOM storage and file access, then installs two inner clients that forward
 * navigation, loading, error, title, alert, fullscreen and file-chooser events to callBack
 * whenever one is set. Two platform callbacks, one for a shown fullscreen view and one for a
 * pending file choice, wait in fields until the host answers through hideCustomView or
 * setFileChooseResult. The cookie methods work on the process-wide CookieManager, so syncCookies
 * must run before a page loads for that page to carry the app's cookies.
 */
package com.common.base.view.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.AppUtils;

/**
 * The web engine of the app's pages, on Android's own WebView: it reports the page's events to a
 * {@link WebViewCallBack}.
 */
public class DZJWebView extends WebView implements WebEngine {

    /**
     * Receives every forwarded event; each handler checks it for null, so events are dropped
     * before setWebViewCallBack and after onDestroy.
     */
    private WebViewCallBack callBack;
    /**
     * Last value from onProgressChanged, reset to 0 by onPageStarted; isLoadingFinished compares
     * it with 100.
     */
    private int progress;
    /**
     * Platform callback of the fullscreen view now shown, kept until hideCustomView closes it.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Pending answer to the page's file input; set by onShowFileChooser and used once by
     * setFileChooseResult.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public DZJWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new EngineClient());
        setWebChromeClient(new EngineChromeClient());
        // Downloads are left to the host: the link's details go to callBack, and the view itself
        // fetches nothing.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (callBack != null) {
                callBack.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
            }
        });
    }

    /**
     * The pages' cookies of the last session are dropped.
     */
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * The cookies the app keeps for its server (with the current token) are given to the pages of url.
     */
    public static void syncCookies(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String token = AppPreferences.getInstance().getToken();
        for (String cookie : AppPreferences.getInstance().getCookies()) {
            if (!TextUtils.isEmpty(token)) {
                // A stored cookie with an empty dzj_token value gets the current token; e.g. with
                // token abc, dzj_token=; becomes dzj_token=abc;. Without a token, each cookie is
                // set as stored.
                cookie = cookie.replace("dzj_token=;", String.format("dzj_token=%s;", token));
            }
            cookieManager.setCookie(url, cookie);
        }
        cookieManager.flush();
    }

    @Override
    public void setWebViewCallBack(WebViewCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void hideCustomView() {
        if (customViewCallback != null) {
            // The platform is told the fullscreen view is gone; clearing the field makes a second
            // call do nothing.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    @Override
    public View getWebView() {
        return this;
    }

    @Override
    public void setFileChooseResult(Uri[] results) {
        if (filePathCallback != null) {
            // The platform callback takes one answer only, so it is cleared after use; null
            // results tell the page that nothing was chosen.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    @Override
    public boolean isLoadingFinished() {
        // True only from a reported progress of 100 until the next page starts.
        return progress == 100;
    }

    /**
     * The page sees the system's user agent with the app's name and version; a given agent is added.
     */
    @Override
    public void setUserAgent(String agent) {
        Context context = getContext();
        String userAgent = WebSettings.getDefaultUserAgent(context) + " _DmMeeting_Wireless_App_"
                + AppUtils.getVersionName(context) + "_" + AppUtils.getVersionCode(context);
        if (!TextUtils.isEmpty(agent)) {
            userAgent += " " + agent;
        }
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void onDestroy() {
        // callBack is dropped first, so events fired while the view is torn down reach no host.
        callBack = null;
        destroy();
    }

    @Override
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void stopLoading2() {
        stopLoading();
    }

    @Override
    public void onSaveState(Bundle bundle) {
        saveState(bundle);
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        restoreState(bundle);
    }

    private class EngineClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // With no callBack, or when it returns false, the WebView loads the url itself; true
            // means the host took over the navigation.
            return callBack != null && callBack.shouldOverrideUrl(request.getUrl().toString(), request.isRedirect());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Reset here so isLoadingFinished reads false for the new page until its progress
            // reaches 100.
            progress = 0;
            if (callBack != null) {
                callBack.onPageStarted(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (callBack != null) {
                callBack.onPageFinished();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors of sub-resources such as images or scripts are not reported; only a failing
            // main page reaches the host.
            if (callBack != null && request.isForMainFrame()) {
                callBack.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The host may serve the url's content itself; a null from it, or no callBack, lets
            // the WebView fetch the url over the network.
            WebResponseData data = callBack == null ? null : callBack.interceptRequest(request.getUrl().toString());
            if (data == null) {
                return null;
            }
            return new WebResourceResponse(data.mimeType, data.encoding, data.data);
        }
    }

    private class EngineChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progress = newProgress;
            if (callBack != null) {
                callBack.onProgressChanged(view.getUrl(), newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (callBack != null) {
                callBack.onReceivedTitle(view.getUrl(), title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            customViewCallback = callback;
            if (callBack != null) {
                callBack.onShowCustomView(view);
            }
        }

        @Override
        public void onHideCustomView() {
            if (callBack != null) {
                callBack.onCustomViewHidden();
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // False lets the WebView show its own alert dialog; true means the host handles it and
            // must confirm or cancel result.
            return callBack != null && callBack.onJsAlert(url, message, result);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
            if (callBack == null) {
                return false;
            }
            // An earlier pending request is answered with null first, so the page is not left
            // waiting when a new request replaces it.
            setFileChooseResult(null);
            filePathCallback = callback;
            String[] acceptTypes = params.getAcceptTypes();
            callBack.onShowFileChooser(acceptTypes.length > 0 && !TextUtils.isEmpty(acceptTypes[0]) ? acceptTypes[0] : "*/*");
            return true;
        }
    }
}
