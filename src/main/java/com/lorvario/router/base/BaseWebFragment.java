/*
 * Hosts a web page inside a fragment and routes the page's navigation, file picks, full-screen
 * video, alerts and downloads back into the app. The start URL comes in through the arguments set
 * by newInstance. lazyLoad builds the web view, loads that URL and attaches a WebJsHandler bridge
 * under the name appJs. WebFragmentCallback receives the web view's events and sends navigation to
 * shouldOverrideUrlLoading, which dispatches by scheme. Picker and login replies return through
 * onActivityResult, and the pause and resume callbacks notify the page through the bridge;
 * loadUrl, getWebUrl and similar helpers need lazyLoad to have run first.
 */
package com.lorvario.router.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;

import androidx.annotation.LayoutRes;

import com.common.base.app.AppPreferences;
import com.common.base.app.SchemeWhiteList;
import com.common.base.event.LoginEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.util.FileUtils2;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.webview.DZJWebNoTitleView;
import com.common.base.view.widget.webview.EmptyWebViewCallBack;
import com.common.base.view.widget.webview.WebEngine;
import com.lorvario.router.R;
import com.lorvario.router.certify.MeetingRouter;
import com.lorvario.router.certify.WebRouter;
import com.lorvario.router.webbridge.WebJsHandler;
import com.galbetra.android.lib.util.CollectionUtils;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 继承该页面后，不需要再添加WebView控件
 */
public class BaseWebFragment extends BaseFragment {
    private static final String KEY_URL = "url";
    private static final String PATH_OAUTH_AUTHORIZE = "/oauth2/authorize";
    private static final String KEY_TITLE = "title";
    /**
     * Request code for the login page opened by handleOauthRedirect or a meeting login link; a
     * RESULT_OK reply with this code reloads the page in onActivityResult.
     */
    private static final int REQUEST_CODE_LOGIN = 1001;
    /* 打开文件选择器 */
    private static final int REQUEST_CODE_FILE_CHOOSER = 10000;
    /* 打开图片选择器 */
    private static final int REQUEST_CODE_IMAGE_PICK = 10001;
    /**
     * Looked up in lazyLoad and null until then; every web operation in this class goes through
     * it.
     */
    private DZJWebNoTitleView webView;
    /**
     * Created with the fragment and attached to the web view in lazyLoad, so the web view's events
     * reach this fragment's hooks.
     */
    private WebFragmentCallback callback = new WebFragmentCallback();
    /**
     * Created in lazyLoad after the web view; it stays null before that or when no URL argument
     * was given, which is why the lifecycle and event methods check it.
     */
    private WebJsHandler nativeBridge;
    /**
     * Holds the last non-empty title the page reported.
     */
    private String pageTitle;

    /**
     * The URL is stored under KEY_URL, where lazyLoad reads it to decide what to load.
     */
    public static BaseWebFragment newInstance(String webUrl) {
        Bundle args = new Bundle();
        args.putString(BaseWebFragment.KEY_URL, webUrl);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns a picker reply into the Uri array the web view's file chooser expects. The system
     * chooser returns several picks as ClipData items and a single pick as the data string; when
     * both are present the data string replaces the clip list, so three clip items plus a data
     * string give one Uri. The image selector returns file paths in the select_result extra, each
     * converted to a Uri. A null intent or an empty path list sends null to the web view.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] results = null;
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            String dataString;
            ClipData clipData;
            if (data != null) {
                dataString = data.getDataString();
                clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            webView.onFileChooserResult(results);
        } else if (requestCode == REQUEST_CODE_IMAGE_PICK) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                if (!CollectionUtils.isEmpty(pathList)) {
                    int pathSize = pathList.size();
                    results = new Uri[pathSize];
                    for (int i = 0; i < pathSize; i++) {
                        results[i] = FileUtils2.getUri(pathList.get(i));
                    }
                }
            }
            webView.onFileChooserResult(results);
        }
    }

    /**
     * Receives the web view's events. It forwards navigation to shouldOverrideUrlLoading and
     * progress and errors to the overridable hooks, and it handles full screen, file picking,
     * alerts and downloads itself.
     */
    private class WebFragmentCallback extends EmptyWebViewCallBack {
        /* 页面退出全屏模式 */
        @Override
        public void onCustomViewHidden() {
            // getActivity() returns null once the fragment is detached; the try block swallows the
            // resulting exception instead of crashing.
            try {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
            }
        }

        @Override
        public boolean shouldOverrideUrl(String url, boolean isCurrentView) {
            // The timeout call runs before every routing decision, whether or not the URL ends up
            // handled by the app.
            resetWebState();
            return BaseWebFragment.this.shouldOverrideUrlLoading(url, isCurrentView);
        }

        /* JS页面触发页面文件加载 */
        @Override
        public void onShowFileChooser(final String mimeType) {
            // Image MIME types such as image/png open the multi-image selector, with up to nine
            // picks and its reply under REQUEST_CODE_IMAGE_PICK. Any other type, including an
            // empty one, first asks for storage permission and then opens the system chooser.
            if (!TextUtils.isEmpty(mimeType) && mimeType.contains("image/")) {
                me.nereo.multi_image_selector.ImageSelectorBuilder.getInstance()
                        .setMosaic(true)
                        .setMaxSelectCount(9)
                        .setSelectCountMode(1)
                        .startIfPermitted((Activity) getContext(), REQUEST_CODE_IMAGE_PICK);
            } else {
                PermissionUtil.requestStoragePermissions(getActivity(), new PermissionListenerAdapter() {
                    @Override
                    public void request(Activity context, PermissionListener listener, String... permissions) {
                        super.request(context, listener, permissions);
                        webView.onFileChooserResult(null);
                    }

                    // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be
                    // opened as a stream, filtered by the page's MIME type; the reply returns
                    // under REQUEST_CODE_FILE_CHOOSER.
                    @Override
                    public void onGranted() {
                        // 调用当前系统提供的文件选择器
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType(mimeType);
                        String title = AppPreferences.getInstance().getStringById(R.string.select_file);
                        BaseWebFragment.this.startActivityForResult(Intent.createChooser(i, title), REQUEST_CODE_FILE_CHOOSER);
                    }

                    @Override
                    public void openSettings(Activity context) {
                        super.openSettings(context);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
            }
        }

        @Override
        public void onProgressChanged(String url, int progress) {
            // Passes each progress value to the onProgressChanged hook, which does nothing unless
            // a subclass overrides it.
            BaseWebFragment.this.onProgressChanged(progress);
        }

        @Override
        public void onReceivedTitle(String url, String title) {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            pageTitle = title;
            if (url != null && !url.contains(pageTitle)) {
                setTitle4(pageTitle);
            }
        }

        /* H5进入全屏模式 */
        @Override
        public void onShowCustomView(View view) {
            try {
                // Switches the activity to landscape and full screen for the page's custom view;
                // onCustomViewHidden reverses both.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {

            }
        }

        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            // Shows the message in a native dialog but confirms the JsResult at once, so the
            // script continues before the user taps OK; the button only dismisses the dialog.
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setTitle(AppPreferences.getInstance().getStringById(R.string.tip))
                    .setPositiveButton("OK", (dialog1, which) -> {
                    })
                    .create();
            dialog.show();
            // 注意:
            // 必须要这一句代码:result.confirm()表示:
            // 处理结果为确定状态同时唤醒WebCore线程
            // 否则不能继续点击按钮
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            // Every load error reaches the argument-less onReceivedError hook, so the code,
            // description and failing URL are dropped.
            BaseWebFragment.this.onReceivedError();
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Hands the download URL to whichever app handles ACTION_VIEW; if none does, the
            // exception is swallowed and the download is skipped.
            Uri uri = Uri.parse(url);
            try {
                BaseWebFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                //拦截抛出的异常
            }
        }
    }

    protected void addJsInterface(Object object, String name) {
        // lazyLoad uses this to expose the bridge to pages under the name appJs.
        webView.addJavascriptInterface(object, name);
    }

    /**
     * H5页面的布局
     */
    @LayoutRes
    protected int getContentLayoutId() {
        // An overriding layout must still contain the view with id djz_web_no_title_view, because
        // lazyLoad looks that view up.
        return R.layout.router_fragment_webview;
    }

    protected String getWebUrl() {
        return webView.getWebUrl();
    }

    protected String getWebTitle() {
        return webView.getWebTitle();
    }

    public WebEngine getWebView() {
        // Returns the engine inside the wrapper view; lazyLoad passes it to WebJsHandler.
        return webView.getmIWebView();
    }

    /**
     * 用户登陆
     */
    protected boolean handleOauthRedirect(String url) {
        // Any URL containing /oauth2/authorize is treated as a login requirement: the stored login
        // is cleared, a LoginEvent is posted, and the login page opens with REQUEST_CODE_LOGIN so
        // that a successful login reloads this page.
        if (url.contains(PATH_OAUTH_AUTHORIZE)) {
            AppPreferences.getInstance().logout();
            EventBus.getDefault().post(new LoginEvent());
            WebRouter.openLoginWebFromFragment(this, REQUEST_CODE_LOGIN);
            return true;
        }
        return false;
    }

    /**
     * 加载页面
     *
     * @param url 需要加载的URL
     */
    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * 页面刷新
     */
    protected void refreshWebView() {
        // Does nothing if lazyLoad has not yet found the view.
        if (webView != null)
            webView.reloadWebView();
    }

    /**
     * 网络超时请求
     */
    protected void resetWebState() {
        // Called from the callback before each navigation decision; here it starts the web view's
        // timeout.
        webView.startTimeout();
    }

    protected void requestPermissions(String message, String... permissions) {
        // Delegates to the web view, passing the host activity, the message and the permissions.
        webView.openFileChooser(getActivity(), message, permissions);
    }

    /**
     * Empty hook for subclasses; it receives each progress value from the callback.
     */
    protected void onProgressChanged(int progress) {

    }

    /**
     * Empty hook for subclasses, called on every load error.
     */
    protected void onReceivedError() {

    }

    protected void onPageFinished(String url, String title) {

    }

    @Override
    protected void exitFragment() {
        // Back handling runs in order: leave full screen first, then step back within the page,
        // and only when neither applies run onBeforeFinish and close the fragment.
        if (webView.isFullscreen()) {
            webView.hideFullscreen();
        } else if (webView.canGoBackWithinPage()) {
            webView.goBack();
        } else {
            onBeforeFinish();
            webView.goBack();
            finish();
        }
    }

    /**
     * Empty hook that runs just before exitFragment closes the fragment.
     */
    public void onBeforeFinish() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * webview滑动时禁止拦截事件
     */
    public void disableEdgeTouchIntercept() {
        //记录屏幕的尺寸，即整个应用系统桌面
        DisplayMetrics metric = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    // On each ACTION_DOWN, a touch within 50 pixels of either screen edge lets the
                    // parent intercept, as for an edge swipe, and any other touch keeps the
                    // gesture in the web view. On a 1080-pixel-wide screen, x = 30 or x = 1050
                    // allows interception and x = 500 blocks it.
                    if (x > 0 && x < 50 || x > metric.widthPixels - 50 && x < metric.widthPixels) {
                        webView.requestDisallowInterceptTouchEvent(false);
                    } else {
                        webView.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Returning false leaves the touch to the web view's normal handling.
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login reloads the page. Every reply is also offered to the bridge, and only
        // the two picker codes reach handleFileChooserResult.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_LOGIN == requestCode) {
            webView.reloadWebView();
        }
        if (nativeBridge != null) {
            nativeBridge.onScanResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_CODE_FILE_CHOOSER || requestCode == REQUEST_CODE_IMAGE_PICK) {
            handleFileChooserResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Child views are always removed, but the web view is destroyed only when
        // shouldClearCacheOnDestroy allows it. The EventBus unregistration pairs with the
        // registration in lazyLoad.
        if (webView != null) {
            webView.removeAllViews2();
            if (shouldClearCacheOnDestroy()) {
                webView.destroyWebView();
            }
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected boolean shouldClearCacheOnDestroy() {
        // Subclasses return false to keep the web view from being destroyed in onDestroy.
        return true;
    }

    /**
     * Delivered on the main thread while registered; it forwards the reload to the page through
     * the bridge and does nothing before lazyLoad has created the bridge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webReloadEventBus(WebReloadEvent webReloadEvent) {
        if (nativeBridge != null)
            nativeBridge.nativeCallWeb("");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != webView) {
            // Pauses the engine and tells the page with pagePause; onResume resumes it and sends
            // pageShow the same way.
            webView.pauseWebView();
            if (nativeBridge != null)
                nativeBridge.nativeCallWeb("pagePause");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.resumeWebView();
            if (nativeBridge != null)
                nativeBridge.nativeCallWeb("pageShow");
        }
    }

    /**
     * 拦截重定向，判断协议
     *
     * @param url           页面地址
     * @param isCurrentView 是否当前webview
     * @return 是否跳转
     */
    public boolean shouldOverrideUrlLoading(String url, boolean isCurrentView) {

        if (url != null) {
            Uri uri = Uri.parse(url);

            if (url.startsWith("dmmeeting://com.galbetra")) {
                url = url.replace("dmmeeting://com.galbetra", "dmmeeting://com.galbetra");
            }

            // Meeting-scheme URLs never load in the web view. A login/loginWeb path opens the
            // login page with REQUEST_CODE_LOGIN, anything else goes to MeetingRouter, and both
            // cases return true.
            if (url.startsWith("dmmeeting://com.galbetra")) {
                if (url.contains("login/loginWeb")) {
                    WebRouter.openLoginWebFromFragment(this, REQUEST_CODE_LOGIN);

                } else {
                    MeetingRouter.openMeetingLink(getContext(), Uri.parse(url));
                }
                return true;
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (!url.toLowerCase().startsWith("http")) {
                // These three schemes go straight to an external app. If no app is installed, the
                // exception makes the method return false and leaves the URL to the web view.
                if (url.startsWith("upwrp://") || url.startsWith("alipays://") || url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        //拦截抛出的异常
                        return false;
                    }
                    return true;
                } else if (SchemeWhiteList.isSchemeAllowed(uri.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }
                // Schemes that are neither listed nor allowed are left to the web view.
                return false;
            }

            // A navigation to the URL already shown is turned into a back step.
            if (null != webView.getCurrentUrl()) {
                if (url.equals(webView.getCurrentUrl())) {
                    webView.goBack();
                    return true;
                }
            }
            if (handleOauthRedirect(url)) {
                return true;
            }
            // For the current view, the fragment records the URL and loads it itself, then returns
            // true; for any other view it returns false.
            if (isCurrentView) {
                webView.setCurrentUrl(url);
                webView.loadUrl(url);
                return true;
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    protected void lazyLoad() {
        // The isRegistered guard avoids a second register call, which EventBus rejects, if
        // lazyLoad runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        webView = rootView.findViewById(R.id.djz_web_no_title_view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString(KEY_URL);
            // With no URL argument the method stops here, so the web view is never built and
            // nativeBridge stays null.
            if (TextUtils.isEmpty(url)) return;
            if (url.startsWith("dmmeeting://com.galbetra") || url.startsWith("dmmeeting://com.galbetra")) {
                if (url.startsWith("dmmeeting://com.galbetra")) {
                    url = url.replace("dmmeeting://com.galbetra", "dmmeeting://com.galbetra");
                }
                // A meeting-scheme start URL goes to MeetingRouter, and the fragment closes
                // without building a web view.
                if (url.startsWith("dmmeeting://com.galbetra")) {
                    MeetingRouter.openMeetingLink(getContext(), Uri.parse(url));
                    finish();
                    return;
                }
            }
            final String cacheDirPath = getActivity().getCacheDir().getAbsolutePath() + "/webcache";
            if (null != webView) {
                // Builds the view with interception on and the start URL marked as ignored,
                // attaches the callback, then loads the URL.
                webView.createWebView(true)
                        .setInterceptEnabled(true)
                        .setIgnoredUrl(url)
                        .setFadeInEnabled(false)
                        .setUserAgent(cacheDirPath)
                        .setWebViewListener(callback)
                        .initView()
                        .loadUrl(url);
            }
            // The bridge is built after the web view so that getWebView returns a live engine.
            nativeBridge = new WebJsHandler(getActivity(), getWebView(), null);
            addJsInterface(nativeBridge, "appJs");

        }
    }
}
