/*
 * Implements every WebViewCallBack method as a no-op: void methods do nothing, boolean methods
 * return false and the other methods return null. A subclass can override only the events it
 * needs. When set as the user callback it still counts as non-null, so its false answers replace
 * the adapter's true defaults and resource caching stays enabled.
 */
package com.common.base.view.widget.webview;

import android.view.View;
import android.webkit.JsResult;

public class EmptyWebViewCallBack implements WebViewCallBack {

    @Override
    public void onProgressChanged(String url, int process) {

    }

    @Override
    public boolean shouldOverrideUrl(String url, boolean isRedirect) {
        return false;
    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onShowFileChooser(String acceptType) {
    }

    @Override
    public void onCustomViewHidden() {

    }

    @Override
    public void onPageFinished() {

    }

    @Override
    public void onReceivedTitle(String url, String title) {

    }

    @Override
    public View createFullScreenView() {
        return null;
    }

    @Override
    public void onShowCustomView(View view) {

    }

    @Override
    public boolean onJsAlert(String url, String message, JsResult jsResult) {
        return false;
    }

    @Override
    public WebResponseData interceptRequest(String url) {
        return null;
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

    }
}
