/*
 * Creates DZJWebView engines and holds one shared instance in a static field. initInstance must
 * run before getInstance, which otherwise returns the field's initial null. destroy releases only
 * that shared engine.
 */
package com.common.base.view.widget.webview;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import javax.annotation.Nonnull;

public class WebViewManager {

    private static WebEngine instance;
    public static final String CACHE_PATH = "/webcache";

    public static void init(Context context) {
        DZJWebView.clearCookies(context);
    }

    public static void destroy() {
        if (null != instance) {
            instance.onDestroy();
        }
    }

    @Nonnull
    public static WebEngine getInstance() {
        return instance;
    }

    public static void initInstance(Context context) {
        instance = createWebView(context);
    }

    /**
     * Uses the platform's webViewStyle attribute as the default style, and makes the view fill its
     * parent.
     */
    private static DZJWebView buildDZJWebView(Context context) {
        DZJWebView webView = new DZJWebView(context,
                null,
                Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    public static WebEngine createWebView(Context context) {
        return buildDZJWebView(context);
    }

    /**
     * Delegates to DZJWebView.syncCookies for the given url.
     */
    public static void clearCache(Context context, String url) {
        DZJWebView.syncCookies(context, url);
    }
}
