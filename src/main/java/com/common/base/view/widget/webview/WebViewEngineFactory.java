package com.common.base.view.widget.webview;

import android.content.Context;

/**
 * Makes the web engines of the web views; init starts a new session (after a logout).
 */
public class WebViewEngineFactory {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
