/*
 * Exposes any WebJsApi to page script. Every method carries @JavascriptInterface and only passes
 * its argument, unchanged, to the delegate. The delegate can therefore stay a plain implementation
 * while only the forwarder is given to the page. WebBridgeFactory.createJsBridge builds one.
 */
package com.lorvario.router.webbridge;

import android.webkit.JavascriptInterface;

import javax.annotation.Nonnull;

public class WebJsForwarder implements WebJsApi {

    /**
     * Receives every call. The field is never checked for null, so a null delegate fails with
     * NullPointerException on the first call from the page rather than at construction.
     */
    private WebJsApi delegate;

    public WebJsForwarder(@Nonnull WebJsApi delegate) {
        this.delegate = delegate;
    }

    @JavascriptInterface
    @Override
    public void checkDownloadedRes(String jsonStr) {
        // Calls arrive on WebView's background thread and are passed on from that same thread. The
        // forwarder does no thread switch, so the delegate must post UI work itself.
        delegate.checkDownloadedRes(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void checkInstalledApp(String jsonStr) {
        delegate.checkInstalledApp(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void closeWebPageByTag(String jsonStr) {
        delegate.closeWebPageByTag(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void downLoadYsyApp(String jsonStr) {
        delegate.downLoadYsyApp(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void finishWeb() {
        delegate.finishWeb();
    }

    @JavascriptInterface
    @Override
    public void getDZJVersion(String jsonStr) {
        delegate.getDZJVersion(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void informNativeExecuteFunction(String jsonStr) {
        delegate.informNativeExecuteFunction(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void invokeHardwareFeatures(String jsonStr) {
        delegate.invokeHardwareFeatures(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void loadNativeData(String jsonStr) {
        delegate.loadNativeData(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void menuButtonsWithBadge(String jsonStr) {
        delegate.menuButtonsWithBadge(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void moreMenu(String jsonStr) {
        delegate.moreMenu(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void needReload(String jsonStr) {
        delegate.needReload(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void onMedBrainReady() {
        delegate.onMedBrainReady();
    }

    @JavascriptInterface
    @Override
    public void openDoctorCloudApp(String jsonStr) {
        delegate.openDoctorCloudApp(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void pushAppUrl(String jsonStr) {
        delegate.pushAppUrl(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void redirectApp(String jsonStr) {
        delegate.redirectApp(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void releaseCase(String jsonStr) {
        delegate.releaseCase(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void reloadData(String jsonStr) {
        delegate.reloadData(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void setHeaderButtons(String jsonStr) {
        delegate.setHeaderButtons(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void setPageTag(String jsonStr) {
        delegate.setPageTag(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void share(String jsonStr) {
        delegate.share(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void showMenuButtons(String jsonStr) {
        delegate.showMenuButtons(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void syncState(String jsonStr) {
        delegate.syncState(jsonStr);
    }

    @JavascriptInterface
    @Override
    public void wxLogin() {
        delegate.wxLogin();
    }
}
