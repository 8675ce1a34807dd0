package com.common.base.view.widget.webview;

import android.view.View;
import android.webkit.JsResult;

/**
 * Events reported by a WebEngine. DZJWebWithTitleView forwards most of them to a user-supplied
 * implementation.
 */
public interface WebViewCallBack {

    void onProgressChanged(String url, int process);

    boolean shouldOverrideUrl(String url, boolean isRedirect);

    void onPageStarted(String url);

    /**
     * The page asks for a file of the given type (an input of type file); the answer goes back
     * through WebEngine.setFileChooseResult.
     */
    void onShowFileChooser(String acceptType);

    /**
     * fullscreen video
     */
    void onCustomViewHidden();

    void onPageFinished();

    void onReceivedTitle(String url, String title);

    View createFullScreenView();

    void onShowCustomView(View view);

    boolean onJsAlert(String url, String message, JsResult jsResult);

    /**
     * Null means no cached response is available for the url.
     */
    WebResponseData interceptRequest(String url);

    void onReceivedError(int errorCode, String description, String url);

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,long contentLength);
}
