/*
 * Wraps a WebEngine in one layout with a header bar, a progress bar sized by width, a retry page
 * and a fullscreen video container. Setup runs in a fixed order. createWebView picks an engine,
 * the setters store the title, listener and flags, and initView inflates the layout, moves the
 * engine's view into it and installs WebCallBackAdapter as the engine's callback. Engine events
 * pass through the adapter, which updates progress, the timeout, the title and the tracked url,
 * switches between the content and failure pages, and then forwards to the optional user callback.
 */
package com.common.base.view.widget.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.WebProgressController;
import com.common.base.util.web.WebResourceCache;
import com.common.base.util.web.WebShareHelper;
import com.common.base.view.widget.XItemHeadLayout;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ScreenUtils;

import java.util.Calendar;
import java.util.Objects;

public class DZJWebWithTitleView extends FrameLayout {

    private XItemHeadLayout headLayout;
    private FrameLayout webViewContainer;
    private LinearLayout loadFailLayout;
    private FrameLayout fullVideoContainer;
    private LinearLayout fullWebContainer;
    private RelativeLayout webViewLayout;
    private View fullScreenView;

    private View loadingView;
    private FrameLayout loadingContainer;

    private String title;
    private String currentUrl;
    /**
     * Last progress value reported by the engine; the timeout shows the failure page only when
     * this is not 100.
     */
    private int progress = 0;
    /**
     * True until the first progress report of 100, and nothing in this class sets it back, so
     * later loads neither post the timeout nor drive the progress bar.
     */
    private boolean isLoading = true;
    /**
     * When set, initView hides the header and showWebView fades the content in over 100 ms instead
     * of showing it at once.
     */
    private boolean animateShow = false;
    /**
     * Set by onReceivedError so that a later page-finished or 100-progress event does not cover
     * the failure page with the content; retry and loadUrl clear it, and goBack clears it when the
     * failure page is showing.
     */
    private boolean hasError = false;
    /**
     * Only when this is true and a user callback is set does interceptRequest serve resources from
     * WebResourceCache.
     */
    private boolean interceptEnabled = true;

    private WebProgressController progressHelper;
    /**
     * Page at which canGoBack reports false, compared with the current url after the _k parameter
     * is stripped.
     */
    private String rootUrl;
    private int pendingState;
    private View.OnClickListener leftClickListener;
    private TextView loadFailText;

    /**
     * Passed to the engine as its user agent and used as the cache key for intercepted requests.
     */
    private String pageTag;

    /**
     * The only callback given to the engine; the user callback is reached only through it.
     */
    private WebCallBackAdapter callBackAdapter = new WebCallBackAdapter();
    private WebViewCallBack userCallBack;

    private long loadStartTime = 0;

    // Shows the failure page if loading has not completed in time
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // progress is written by setLoadingProgress, and a report of 100 also removes this
            // runnable through cancelTimeout.
            if (progress != 100) {
                showLoadFail();
            }
        }
    };

    public DZJWebWithTitleView(@NonNull Context context) {
        this(context, null);
    }

    private WebEngine webView;

    // Removes the "_k=" query parameter from the url
    private String stripQueryKey(String url) {
        try {
            if (url == null) {
                return null;
            }
            // For a?_k=1&b=2 the key starts at index 2 and the & is at index 6, giving a?b=2. For
            // a?_k=1, which has no &, the text is cut one character before the key, giving a. Any
            // exception returns the url unchanged.
            if (url.contains("_k=")) {
                int keyStart = url.indexOf("_k=");
                int next = url.indexOf("&");
                if (next != -1) {
                    url = url.substring(0, keyStart) + url.substring(next + 1, url.length());
                } else {
                    url = url.substring(0, keyStart - 1);
                }
            }
        } catch (Exception e) {
        }
        return url;
    }

    private void initProgressHelper() {
        progressHelper = new WebProgressController();
        // The controller reports a percentage, and applyLoadingWidth turns it into the bar's
        // width.
        progressHelper.setOnProgressListener(percent -> applyLoadingWidth(percent));
    }

    private void onRetryClick(View view) {
        // Cleared first so that the reload's completion is allowed to show the content again.
        hasError = false;
        if (webView != null) {
            reloadPage();
            progressHelper.reset();
            // A single space holds the title's place until onReceivedTitle supplies a new one.
            headLayout.setTitle(" ");
            loadFailLayout.setVisibility(View.GONE);
        }
    }

    private void applyLoadingWidth(int percent) {
        if (loadingView == null) {
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The width scales with the screen, not with this view: on a 1080 px screen, 40 percent
        // gives 432 px.
        int viewWidth = screenWidth * percent / 100;
        ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();
        layoutParams.width = viewWidth;
        loadingView.setLayoutParams(layoutParams);
    }

    private void logLoadTime() {
        if (!AppConfig.DEBUG) return;
        LogUtils.log("WebView : time consuming " + getTimeMillis());
    }

    public DZJWebWithTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DZJWebWithTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void showWebView() {
        if (!hasError) {
            if (animateShow) {
                fadeInWebContent();
            } else {
                showWebContent();
            }
        }
    }

    private void startTimeout() {
        // progress is zeroed so that a value left over from an earlier load cannot make the
        // pending check pass.
        if (isLoading) {
            progress = 0;
            // Fires after 10 seconds unless a progress report of 100 removes it first.
            webViewLayout.postDelayed(timeoutRunnable, 10000);
        }
    }

    private void startTimeCount() {
        // Timing is recorded only in debug builds; logLoadTime reports the elapsed time through
        // getTimeMillis.
        if (!AppConfig.DEBUG) return;
        loadStartTime = Calendar.getInstance().getTimeInMillis();
    }

    private void showLoadFail() {
        if (loadFailLayout.getVisibility() != View.VISIBLE) {
            loadFailLayout.setVisibility(View.VISIBLE);
        }

        if (webViewLayout.getVisibility() != View.GONE) {
            webViewLayout.setVisibility(View.GONE);
        }
    }

    private long getTimeMillis() {
        return Calendar.getInstance().getTimeInMillis() - loadStartTime;
    }

    private void showWebContent() {
        if (webViewLayout.getVisibility() != View.VISIBLE) {
            webViewLayout.setVisibility(View.VISIBLE);
        }

        if (loadFailLayout.getVisibility() != View.GONE) {
            loadFailLayout.setVisibility(View.GONE);
        }
    }

    private void fadeInWebContent() {
        // Does nothing when the content is already visible. Otherwise the layout becomes visible
        // when the animation starts, and its alpha goes from 0 to 1 over 100 ms.
        if (webViewLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(webViewLayout, "alpha", 0f, 1f);
        animator.setDuration(100);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (webViewLayout.getVisibility() != View.VISIBLE) {
                    webViewLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end of the animation the failure page is hidden as well.
                showWebContent();
            }
        });
        animator.start();
    }

    private boolean hasWebViewAttached() {
        // Any child counts. After the shared engine's view has been moved into another layout,
        // this layout is left empty.
        return webViewLayout.getChildCount() != 0;
    }

    private void setLoadingProgress(int progress) {
        this.progress = progress;
        // A report of 100 cancels the pending timeout even after isLoading has turned false.
        if (progress == 100) {
            cancelTimeout();
        }
    }

    private void updateProgress(int newProgress) {
        if (isLoading) {
            progressHelper.setProgress(newProgress);
            // The first report of 100 finishes and hides the bar, shows the content and ends the
            // loading phase; later reports skip all of this.
            if (newProgress == 100) {
                progressHelper.finish();
                loadingContainer.setVisibility(View.GONE);
                showWebView();
                isLoading = false;
            }
        }
    }

    public void destroy() {
        if (null != webView) {
            webView.onDestroy();
        }
    }

    public void goBack() {
        // Hides the failure page, clears hasError and shows the content again.
        webView.goBack();
        if (loadFailLayout.getVisibility() == View.VISIBLE) {
            hasError = false;
            showWebContent();
        }
    }

    public void exitFullScreen() {
        // Runs the same teardown the engine triggers on leaving fullscreen, and does nothing when
        // no view is shown.
        callBackAdapter.onCustomViewHidden();
    }

    public void loadUrl(String url) {
        LogUtils.log("WebView --> set mCurrentUrl : " + url);
        currentUrl = url;
        hasError = false;
        // hasError is cleared before loading so that the new page can replace the failure page.
        webView.loadUrl(url);
        startTimeout();
    }

    public boolean isFullScreen() {
        // True only while onShowCustomView has stored a view that onCustomViewHidden has not yet
        // cleared.
        return fullScreenView != null ? true : false;
    }

    public void clearContainers() {
        if (null != fullVideoContainer) {
            fullVideoContainer.removeAllViews();
        }
        if (null != webViewContainer) {
            webViewContainer.removeAllViews();
        }
    }

    public void pause() {
        webView.onPause();
        webView.stopLoading2();
    }

    public boolean checkWebState() {
        return webView.isLoadingFinished();
    }

    public void onFileChooseResult(Uri[] results) {
        webView.setFileChooseResult(results);
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
            // The engine's view may have been taken by another layout through attachWebView, so it
            // is attached again here, and the adapter is installed again as the engine's callback.
            if (!hasWebViewAttached()) {
                attachWebView();
            }
            webView.setWebViewCallBack(callBackAdapter);
        }
    }

    public void reloadPage() {
        webView.reload();
        // A timeout is posted only while isLoading is still true.
        startTimeout();
    }

    public void cancelTimeout() {
        if (null != webViewLayout) {
            webViewLayout.removeCallbacks(timeoutRunnable);
        }
    }

    public void pickImage(Activity activity, String path, String... data) {
        WebShareHelper.evaluateJs(activity, webView, path, data);
    }

    public DZJWebWithTitleView setLeftClickListener(View.OnClickListener clickListener) {
        this.leftClickListener = clickListener;
        // Before initView the listener is only stored, and initView applies it to the header.
        if (headLayout != null) {
            headLayout.setLeftBackDefault(0, clickListener);
        }
        return this;
    }

    /**
     * 自定义WebView回调
     */
    public DZJWebWithTitleView setWebCallBack(WebViewCallBack callBack) {
        this.userCallBack = callBack;
        return this;
    }

    /**
     * 是否需要加载动画
     */
    public DZJWebWithTitleView setAnimateShow(boolean animateShow) {
        this.animateShow = animateShow;
        return this;
    }

    /**
     * 设置WebView首页，以便回退用
     */
    public DZJWebWithTitleView setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
        return this;
    }

    /**
     * 设置webview标识TAG
     */
    public DZJWebWithTitleView setPageTag(String pageTag) {
        // createWebView must run first, because the tag is passed straight to the engine as its
        // user agent.
        Objects.requireNonNull(webView, "must call createWebView first");
        this.pageTag = pageTag;
        webView.setUserAgent(pageTag);
        return this;
    }

    public void addHeadItem(@Nullable Integer resId, View.OnClickListener clickListener) {
        if (headLayout != null) {
            headLayout.setRightIcon(resId, clickListener);
        }
    }

    public void addHeadText(String name, View.OnClickListener clickListener) {
        if (headLayout != null) {
            headLayout.setRightTextClick(name, clickListener);
        }
    }

    public void addHeadIcon(String name, View.OnClickListener clickListener, int resId, String badge) {
        if (headLayout != null) {
            headLayout.setRightBadgeText(name, clickListener, resId, badge);
        }
    }

    public DZJWebWithTitleView setTitle(String title) {
        // Before initView the title is only stored, and initView applies it to the header.
        this.title = title;
        if (headLayout != null) {
            headLayout.setTitle(title);
        }
        return this;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getWebTitle() {
        return webView.getTitle();
    }

    public String getWebUrl() {
        return webView.getUrl();
    }

    public WebEngine getmIWebView() {
        return webView;
    }

    public DZJWebWithTitleView setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
        return this;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setHeadLayoutBgColor(int colorId) {
        if (headLayout != null) {
            headLayout.setDarkTheme(colorId);
        }
    }

    public void setHeadLayoutShow(boolean show) {
        if (headLayout != null) {
            headLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightLayout(View rightLayout) {
        if (headLayout != null) {
            headLayout.setRightLayout(rightLayout);
        }
    }

    public void setRightLayoutShow(boolean show) {
        if (headLayout != null) {
            headLayout.setRightLayoutShow(show);
        }
    }

    public void addJsInterface(Object object, String name) {
        if (webView != null) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public void attachWebView() {
        View webVew = webView.getWebView();
        // A view can have only one parent, so every child of the old parent is removed before the
        // web view is added here.
        if (null != webVew.getParent()) {
            ((ViewGroup) webVew.getParent()).removeAllViews();
        }
        webViewLayout.addView(webVew);
        webVew.requestFocusFromTouch();
    }

    public DZJWebWithTitleView initView() {
        // createWebView must have run, and initView must run before any method that uses the
        // layout's views.
        Objects.requireNonNull(webView, "must call createWebView first");
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_web_view_with_title, this);

        headLayout = findViewById(R.id.xi_head);
        webViewContainer = findViewById(R.id.fl_webview);
        loadingView = findViewById(R.id.v_loading);
        loadingContainer = findViewById(R.id.fl_loading);
        loadFailText = findViewById(R.id.tv_load_fail);
        loadFailLayout = findViewById(R.id.ll_load_fail);

        fullVideoContainer = findViewById(R.id.fl_full_video);
        fullWebContainer = findViewById(R.id.ll_full_webview);
        webViewLayout = findViewById(R.id.rl_web_view);
        // Needs webViewLayout, which is looked up just above.
        attachWebView();

        if (animateShow) {
            headLayout.setVisibility(GONE);
        }

        headLayout.setTitle(title);
        headLayout.setLeftBackDefault(0, leftClickListener);
        // From here the adapter receives every engine event.
        webView.setWebViewCallBack(callBackAdapter);
        loadFailText.setOnClickListener(view -> onRetryClick(view));
        initProgressHelper();
        return this;
    }

    public boolean canGoBack() {
        // With rootUrl a?b=2 and currentUrl a?_k=1&b=2, the stripped url matches the root, so back
        // is refused even when the engine has history.
        String url = stripQueryKey(currentUrl);
        return webView.canGoBack() && !TextUtils.equals(rootUrl, url);
    }

    public DZJWebWithTitleView createWebView(boolean pureNew) {
        // true builds a separate engine. false reuses WebViewManager's shared one, which
        // initInstance must already have created.
        if (pureNew) {
            webView = WebViewManager.createWebView(getContext());
        } else {
            webView = WebViewManager.getInstance();
        }
        return this;
    }

    public class WebCallBackAdapter implements WebViewCallBack {

        @Override
        public void onProgressChanged(String url, int process) {
            // Runs before updateProgress so that a report of 100 cancels the timeout before the
            // content is shown.
            setLoadingProgress(process);
            updateProgress(process);

            // The tracked url follows the engine, so redirects update currentUrl.
            if (!TextUtils.equals(url, currentUrl)) {
                LogUtils.log("WebView --> webOnProgressChanged : ");
                LogUtils.log("WebView --> current : " + currentUrl);
                LogUtils.log("WebView --> new : " + url);
                currentUrl = url;
            }

            if (null != userCallBack) {
                userCallBack.onProgressChanged(url, process);
            }
        }

        @Override
        public boolean shouldOverrideUrl(String url, boolean isRedirect) {
            // Without a user callback the answer is true.
            if (null != userCallBack) {
                return userCallBack.shouldOverrideUrl(url, isRedirect);
            }
            return true;
        }

        @Override
        public void onPageStarted(String url) {
            if (null != userCallBack) {
                userCallBack.onPageStarted(url);
            }
        }

        @Override
        public void onShowFileChooser(String acceptType) {
            if (null != userCallBack) {
                userCallBack.onShowFileChooser(acceptType);
            }
        }

        @Override
        public void onCustomViewHidden() {
            // There is nothing to undo unless a view is fullscreen. The user callback hears of it
            // before the teardown.
            if (fullScreenView == null) return;
            if (null != userCallBack) {
                userCallBack.onCustomViewHidden();
            }
            fullScreenView.setVisibility(View.GONE);
            fullVideoContainer.removeView(fullScreenView);
            fullVideoContainer.setVisibility(View.GONE);
            webView.hideCustomView();
            fullWebContainer.setVisibility(View.VISIBLE);
            // Cleared so that isFullScreen turns false and a later onShowCustomView is accepted.
            fullScreenView = null;
        }

        @Override
        public void onPageFinished() {
            // Shows the content unless hasError is set; it does not change isLoading or the
            // progress bar.
            showWebView();
            if (null != userCallBack) {
                userCallBack.onPageFinished();
            }
        }

        @Override
        public void onReceivedTitle(String url, String title) {
            if (!TextUtils.equals(url, currentUrl)) {
                LogUtils.log("WebView --> webOnReceivedTitle : ");
                LogUtils.log("WebView --> now : " + currentUrl);
                LogUtils.log("WebView --> new : " + url);
                currentUrl = url;
            }
            // An empty title stops here, so the user callback is not told of it.
            if (TextUtils.isEmpty(title)) return;
            DZJWebWithTitleView.this.title = title;
            // The header keeps its old text when the title appears inside the url, for example
            // when the title is the url itself.
            if (currentUrl != null && !currentUrl.contains(DZJWebWithTitleView.this.title)) {
                setTitle(DZJWebWithTitleView.this.title);
            }
            if (null != userCallBack) {
                userCallBack.onReceivedTitle(url, title);
            }
            return;
        }

        @Override
        public View createFullScreenView() {
            FrameLayout frameLayout = new FrameLayout(getContext());
            // -1 is MATCH_PARENT for both width and height.
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view) {
            // A second request while a view is shown is refused by hiding the custom view at once.
            if (fullScreenView != null) {
                webView.hideCustomView();
                return;
            }
            if (null != userCallBack) {
                userCallBack.onShowCustomView(view);
            }

            fullVideoContainer.setVisibility(View.VISIBLE);
            fullWebContainer.setVisibility(View.GONE);
            fullVideoContainer.addView(view);
            fullScreenView = view;
        }

        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            if (null != userCallBack) {
                return userCallBack.onJsAlert(url, message, result);
            }
            // Without a user callback the answer is true.
            return true;
        }

        @Override
        public WebResponseData interceptRequest(String url) {
            // Any non-null user callback enables the cache lookup, even one that ignores requests.
            // null means no cached response is offered.
            if (null != userCallBack && interceptEnabled) {
                return WebResourceCache.loadCachedResource(pageTag, url);
            }
            return null;
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            // The failure page is shown and hasError is set, so later finish events leave it
            // visible.
            showLoadFail();
            hasError = true;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            if (null != userCallBack) {
                userCallBack.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
            }
        }
    }
}
