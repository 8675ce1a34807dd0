/*
 * Forwards to WebViewManager's static methods; init destroys the old shared engine before creating
 * the next one.
 */
package com.common.base.view.widget.webview;

import android.content.Context;

/**
 * Makes the web engines of the web views: a new one per page, or the shared one that
 * WebViewManager keeps. init starts the shared one over for a new session (after a logout).
 */
public class WebViewEngineFactory {

    public static void init(Context context) {
        WebViewManager.destroy();
        // The application context is passed so the long-lived shared engine holds no activity.
        WebViewManager.initInstance(context.getApplicationContext());
    }

    public static WebEngine newInstance(Context context) {
        return WebViewManager.createWebView(context);
    }

    public static WebEngine getShared() {
        return WebViewManager.getInstance();
    }
}
