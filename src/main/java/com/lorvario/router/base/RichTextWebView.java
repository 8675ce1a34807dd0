/*
 * Configures a rich-text WebView that exposes a WebJsHandler to page scripts as "appJs" and
 * decides natively what each clicked URL does. attach(Activity) must run before any link is
 * handled, because every intent the handler starts uses the stored activity. UrlHandlerClient
 * tries its rules in a fixed order: meeting links, then tel:, then whitelisted non-http schemes,
 * then a click on the current URL, then foreign hosts, and finally app-host links from JS.
 * onResume re-installs the handler, and onDestroy drops it along with any customer callback.
 */
package com.lorvario.router.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.common.base.app.SchemeWhiteList;
import com.common.base.url.AppConfig;
import com.common.base.view.widget.webview.DZJWebView;
import com.common.base.view.widget.webview.EmptyWebViewCallBack;
import com.lorvario.router.certify.MeetingRouter;
import com.lorvario.router.webbridge.WebJsHandler;

/**
 * webview用于富文本
 */
public class RichTextWebView extends DZJWebView {
    /**
     * Assigned only by attach(). Every native launch in UrlHandlerClient goes through it, so a
     * link handled before attach fails on a null activity.
     */
    private Activity activity;
    private EmptyWebViewCallBack customerWebViewCallBack;
    private WebJsHandler jsInterface;
    /**
     * Built together with the view so that attach and every onResume can install the same
     * instance. onDestroy nulls it, so a resume after destroy installs null.
     */
    private UrlHandlerClient webViewCallBack = new UrlHandlerClient(this);

    public RichTextWebView(Context context) {
        this(context, null);
    }

    public RichTextWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDestroy() {
        webViewCallBack = null;
        customerWebViewCallBack = null;
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        stopLoading2();

    }

    @Override
    public void onResume() {
        super.onResume();
        setWebViewCallBack(webViewCallBack);

    }

    public void attach(Activity activity) {
        this.activity = activity;
        setUserAgent(null);
        // The bridge gets this activity and this view, and is registered under the script name
        // "appJs" on the next line. callWeb stays silent until this runs.
        jsInterface = new WebJsHandler(this.activity, this, null);
        addJavascriptInterface(jsInterface, "appJs");
        setWebViewCallBack(webViewCallBack);
    }

    /**
     * Passes the JSON to the page through the bridge. Before attach there is no bridge, and the
     * call is dropped without error.
     */
    public void callWeb(String json) {
        if (jsInterface != null) {
            jsInterface.nativeCallWeb(json);
        }
    }

    public void setCustomerWebViewCallBack(EmptyWebViewCallBack customerWebViewCallBack) {
        this.customerWebViewCallBack = customerWebViewCallBack;
    }

    /**
     * Inner, non-static class, so it reads the enclosing view's activity and
     * customerWebViewCallBack at call time rather than copying them.
     */
    private class UrlHandlerClient extends EmptyWebViewCallBack {
        private RichTextWebView owner;

        public UrlHandlerClient(RichTextWebView owner) {
            this.owner = owner;
        }

        @Override
        public boolean shouldOverrideUrl(String url, boolean fromJs) {
            if (url != null) {
                // Parsed from the URL as received, so the scheme and host checks below use the
                // unmodified address.
                Uri uri = Uri.parse(url);
                if (url.startsWith("dmmeeting://app.example")) {
                    url = url.replace("dmmeeting://app.example", "dmmeeting://app.example");
                }

                if (url.startsWith("dmmeeting://app.example")) {
                    MeetingRouter.openMeetingLink(activity, Uri.parse(url));
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    activity.startActivity(intent);
                    return true;
                } else if (!url.toLowerCase().startsWith("http")) {
                    // 白名单Scheme
                    if (SchemeWhiteList.isSchemeAllowed(uri.getScheme())) {
                        // A whitelisted scheme is always consumed (returns true), even when no app
                        // resolves it, so the WebView never tries to load it itself. A scheme off
                        // the whitelist returns false.
                        Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (deepLinkIntent.resolveActivity(activity.getPackageManager()) != null) {
                            deepLinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            activity.startActivity(deepLinkIntent);
                        }
                        return true;
                    }
                    return false;
                } else if (!TextUtils.isEmpty(owner.getUrl()) && url.equals(owner.getUrl())) {
                    // 自身链接动作为goBack,拦截
                    owner.goBack();
                    // A click whose URL equals the page already shown is treated as a back action
                    // instead of a reload.
                    return true;
                } else if (!isAppPage(uri)) {
                    openInBrowser(url);
                    return true;
                } else if (fromJs) {
                    owner.loadUrl(url);
                    return true;
                } else {
                    return false;
                }

            }

            return super.shouldOverrideUrl(url, fromJs);

        }

        /** The app's own H5 pages stay in this view with its bridge; other sites open in the browser. */
        private boolean isAppPage(Uri uri) {
            return uri.getHost() != null && uri.getHost().equalsIgnoreCase(Uri.parse(AppConfig.H5_HOST).getHost());
        }

        private void openInBrowser(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // With no matching app the link is silently dropped, but the caller has already
            // returned true.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }

        @Override
        public void onPageFinished() {

            // A customer callback replaces the default page-finished handling rather than running
            // alongside it.
            if (customerWebViewCallBack != null) {
                customerWebViewCallBack.onPageFinished();
            } else {
                super.onPageFinished();
            }

        }


    }
}
