/*
 * Shows a web page in an activity with a title bar and routes the page's navigation, file picks,
 * alerts, downloads and full-screen video back into the app. initData reads the url and h5Data
 * extras. A meeting-scheme link goes to MeetingRouter and closes the activity; any other URL gets
 * a web view, header colour and present flags parsed from its parameters, and a load.
 * WebActivityCallback forwards the web view's events to shouldOverrideUrlLoading and to hooks that
 * subclasses override. Picker and login replies return through onActivityResult, and both the back
 * key and the title bar's left button go through hideKeyboardAndFinish.
 */
package com.lorvario.router.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;

import com.common.base.app.AppPreferences;
import com.common.base.app.SchemeWhiteList;
import com.common.base.event.LoginEvent;
import com.common.base.util.FileUtils2;
import com.common.base.util.ImageFileUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.webview.DZJWebWithTitleView;
import com.common.base.view.widget.webview.EmptyWebViewCallBack;
import com.lorvario.router.R;
import com.lorvario.router.certify.MeetingRouter;
import com.lorvario.router.certify.WebRouter;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BaseWebViewActivity extends BaseActivity<Presenter> {
    /**
     * Header colour set by applyHeaderStyle; it stays white unless the URL carries a headerBgColor
     * that parses.
     */
    public int headerColor = Color.WHITE;
    /**
     * Request code for the login page; a RESULT_OK reply with this code reloads the page in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 1001;
    private static final String KEY_URL = "url";
    private static final String KEY_H5_DATA = "h5Data";
    private static final String KEY_TITLE = "title";
    private static final String KEY_HEADER_BG_COLOR = "headerBgColor";
    private static final String PATH_OAUTH_AUTHORIZE = "/oauth2/authorize";
    private static final String KEY_PRESENT = "present";
    /* 打开文件选择器 */
    private static final int REQUEST_CODE_FILE_CHOOSER = 10000;
    /* 打开图片选择器 */
    private static final int REQUEST_CODE_IMAGE_PICK = 10001;
    /**
     * Replaced from the URL's present parameter by applyHeaderStyle; only a value equal to true,
     * ignoring case, hides the title bar and goes full screen.
     */
    public String present = "false";
    /**
     * Looked up in initData; the helpers below use it without a null check, so they work only
     * after initData.
     */
    private DZJWebWithTitleView webView;
    private WebActivityCallback callback = new WebActivityCallback();
    /**
     * H5返回给原生的参数
     */
    protected String h5Data;

    @Override
    protected int getLayout() {
        return R.layout.router_act_webview;
    }


    /**
     * Converts a picker reply into Uris for the web view. For the system chooser, ClipData items
     * cover several picks and the data string covers one; when both exist the data string wins and
     * yields a single Uri. For the image selector, each path in select_result becomes a Uri. A
     * null intent or an empty list sends null.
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
            webView.onFileChooseResult(results);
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
            webView.onFileChooseResult(results);
        }
    }

    /**
     * Receives the web view's events and sends them into this activity's routing, hooks and window
     * handling.
     */
    private class WebActivityCallback extends EmptyWebViewCallBack {
        /* 页面退出全屏模式 */
        @Override
        public void onCustomViewHidden() {
            // Restores portrait and clears the full-screen flag, undoing onShowCustomView.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public boolean shouldOverrideUrl(String url, boolean isCurrentView) {
            // The timeout call runs before each routing decision.
            resetWebState();
            return BaseWebViewActivity.this.shouldOverrideUrlLoading(url, isCurrentView);
        }

        /* JS页面触发页面文件加载 */
        @Override
        public void onShowFileChooser(final String mimeType) {
            // Storage and camera permissions are requested for both branches. Only once they are
            // granted does an image MIME type open the multi-image selector, with up to nine
            // picks, while any other type opens the system chooser.
            PermissionUtil.requestStorageAndCameraPermissions(BaseWebViewActivity.this, new PermissionListenerAdapter() {
                @Override
                public void request(Activity context, PermissionListener listener, String... permissions) {
                    super.request(context, listener, permissions);
                    webView.onFileChooseResult(null);
                }

                @Override
                public void onGranted() {
                    if (!TextUtils.isEmpty(mimeType) && mimeType.contains("image/")) {
                        me.nereo.multi_image_selector.ImageSelectorBuilder.getInstance()
                                .setMosaic(true)
                                .setMaxSelectCount(9)
                                .setSelectCountMode(1)
                                .startIfPermitted((Activity) BaseWebViewActivity.this.getContext(), REQUEST_CODE_IMAGE_PICK);
                    } else {
                        // 调用当前系统提供的文件选择器
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        // CATEGORY_OPENABLE limits the chooser to content that can be opened as a
                        // stream; the reply returns under REQUEST_CODE_FILE_CHOOSER.
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType(mimeType);
                        String title = AppPreferences.getInstance().getStringById(R.string.select_file);
                        BaseWebViewActivity.this.startActivityForResult(Intent.createChooser(i, title), REQUEST_CODE_FILE_CHOOSER);
                    }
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

        @Override
        public void onPageFinished() {
            // Runs the base callback first, then the onWebPageReady hook.
            super.onPageFinished();
            onWebPageReady();
        }

        @Override
        public void onReceivedTitle(String url, String title) {
            // A title arrival, not load completion, triggers the onPageFinished hook, which gets
            // the web view's current URL and title rather than this callback's arguments.
            BaseWebViewActivity.this.onPageFinished(webView.getCurrentUrl(), webView.getWebTitle());
        }

        /* H5进入全屏模式 */
        @Override
        public void onShowCustomView(View view) {
            // Switches to landscape and full screen for the page's custom view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            // Shows the message natively but confirms the JsResult immediately, so the script does
            // not wait for the OK tap.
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
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Hands the URL to an external ACTION_VIEW handler; if none exists, the exception is
            // swallowed and nothing happens.
            Uri uri = Uri.parse(url);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                //拦截抛出的异常
            }
        }
    }

    protected void addJsInterface(Object object, String name) {
        webView.addJsInterface(object, name);
    }

    protected String getWebUrl() {
        return webView.getWebUrl();
    }

    /**
     * 显示/隐藏titlebar
     */
    public void setHeadLayoutShow(boolean isShow) {
        // Shows or hides the web view's title bar; the full-screen helpers below use it.
        webView.setHeadLayoutShow(isShow);
    }

    protected String getWebTitle() {
        return webView.getWebTitle();
    }

    /**
     * Empty hook run each time the web view reports a finished page.
     */
    public void onWebPageReady() {

    }

    /**
     * 设置title bar 右侧按钮
     */
    protected void setTitleBarButton(Integer resId, View.OnClickListener listener) {
        webView.addHeadItem(resId, listener);
    }

    /**
     * 退出全屏、返回上一页或关闭页面
     */
    @Override
    protected void hideKeyboardAndFinish() {
        // Leaves full screen first, then goes back in the page history, and only when neither
        // applies runs onBeforeFinish and finishes the activity.
        if (webView.isFullScreen()) {
            webView.exitFullScreen();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            onBeforeFinish();
            webView.goBack();
            finish();
        }
    }

    /**
     * 处理onacitvityresult，用户登陆
     */
    protected boolean handleOauthRedirect(String url) {
        // A URL containing /oauth2/authorize clears the stored login, posts a LoginEvent and opens
        // the login page with REQUEST_CODE_LOGIN, whose successful reply reloads the page.
        if (url.contains(PATH_OAUTH_AUTHORIZE)) {
            LogUtils.debug("token", "BaseWebActivity -> clear");
            AppPreferences.getInstance().logout();
            EventBus.getDefault().post(new LoginEvent());
            WebRouter.openLoginWeb(this, REQUEST_CODE_LOGIN);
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
        // Does nothing if initData has not yet found the view.
        if (webView != null)
            webView.reloadPage();
    }

    /**
     * 网络超时请求
     */
    protected void resetWebState() {
        // Called before each navigation decision; here it cancels the web view's timeout.
        webView.cancelTimeout();
    }

    protected void requestPermissions(String message, String... permissions) {
        // Delegates to the web view, passing this activity, the message and the permissions.
        webView.pickImage(this, message, permissions);
    }

    /**
     * 设置标题栏文字
     */
    protected void addTextButton(String strResId, View.OnClickListener listener) {
        webView.addHeadText(strResId, listener);
    }

    /**
     * 设置标题栏文字和图标
     */
    protected void addTextButtonWithIcon(String strResId, View.OnClickListener listener, int iconResId, String iconUrl) {
        webView.addHeadIcon(strResId, listener, iconResId, iconUrl);
    }

    /**
     * 设置标题栏右侧布局
     */
    protected void setRightLayout(View view) {
        webView.setRightLayout(view);
    }

    /**
     * 设置标题栏右侧布局可见
     */
    public void setRightLayoutVisible(boolean isVisible) {
        webView.setRightLayoutShow(isVisible);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void adaptScreenSize(Bundle savedInstanceState) {
        super.adaptScreenSize(savedInstanceState);
        // requestWindowFeature is honoured only before the content view is set. ADJUST_RESIZE
        // shrinks the window when the keyboard opens, and STATE_HIDDEN keeps the keyboard closed
        // when the screen starts.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void exitFullScreen() {
        setHeadLayoutShow(true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void enterFullScreen() {
        // Hides the title bar and sets the window to full screen; initData calls this when present
        // is true.
        setHeadLayoutShow(false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webView = findViewById(R.id.djz_web_with_title_view);
        Intent backIntent = getIntent();
        String url = backIntent.getStringExtra(KEY_URL);
        h5Data = backIntent.getStringExtra(KEY_H5_DATA);
        // A null URL skips the meeting check and takes the web view path.
        if (null != url && (url.startsWith("dmmeeting://com.galbetra") || url.startsWith("dmmeeting://com.galbetra"))) {
            if (url.startsWith("dmmeeting://com.galbetra")) {
                url = url.replace("dmmeeting://com.galbetra", "dmmeeting://com.galbetra");
            }
            // A meeting-scheme URL goes to MeetingRouter and the activity closes without building
            // the web view.
            if (url.startsWith("dmmeeting://com.galbetra")) {
                MeetingRouter.openMeetingLink(this, Uri.parse(url));
                finish();
            }
        } else {
            final String cacheDirPath = getCacheDir().getAbsolutePath() + "/webcache";
            // createWebView receives the same shouldClearCacheOnDestroy value that onDestroy
            // checks. The isLogin extra, false when absent, sets the show animation.
            webView.createWebView(shouldClearCacheOnDestroy())
                    .setTitle(" ")
                    .setLeftClickListener(this::onLeftClick)
                    .setInterceptEnabled(true)
                    .setAnimateShow(getIntent().getBooleanExtra("isLogin", false))
                    .setPageTag(cacheDirPath)
                    .setWebCallBack(callback)
                    .initView();
            // applyHeaderStyle must run before the present check because it sets present from the
            // URL; a URL whose present parameter is true hides the title bar before the page
            // loads.
            applyHeaderStyle(url);
            if ("true".equalsIgnoreCase(present)) {
                enterFullScreen();
            }
            webView.setRootUrl(url).loadUrl(url);
        }
    }

    /**
     * Empty hook, called from onReceivedTitle with the web view's current URL and title.
     */
    protected void onPageFinished(String url, String title) {

    }

    protected boolean shouldClearCacheOnDestroy() {
        // Subclasses return false to keep the web view from being destroyed in onDestroy.
        return true;
    }

    /**
     * 关闭当前页面
     */
    private void onLeftClick(View v) {
        // The title bar's left button takes the same path as the back key.
        hideKeyboardAndFinish();
    }

    public void onBeforeFinish() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login reloads the page, and only the two picker codes reach
        // handleFileChooserResult.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_LOGIN == requestCode) {
            webView.reloadPage();
        }
        if (requestCode == REQUEST_CODE_FILE_CHOOSER || requestCode == REQUEST_CODE_IMAGE_PICK) {
            handleFileChooserResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Containers are always cleared, but the web view is destroyed only when
        // shouldClearCacheOnDestroy allows it.
        webView.clearContainers();
        if (shouldClearCacheOnDestroy()) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is always consumed, so the activity closes only through
                // hideKeyboardAndFinish.
                hideKeyboardAndFinish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view with the activity; onResume resumes it.
        webView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resume();
    }

    /**
     * Reads present and headerBgColor from the URL's parameters. A colour such as #FF0000 is
     * parsed and painted on both the status bar and the header. setStatusBarColor needs Lollipop,
     * hence the version check. An unparsable colour makes parseColor throw before headerColor is
     * assigned, so the colour stays white and nothing is painted.
     */
    private void applyHeaderStyle(String url) {
        headerColor = Color.WHITE;
        Map<String, Object> params = ImageFileUtil.parseParams(url);
        present = ImageFileUtil.getParam(params, KEY_PRESENT);
        String headerColorStr = ImageFileUtil.getParam(params, KEY_HEADER_BG_COLOR);
        if (!TextUtils.isEmpty(headerColorStr) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                headerColor = Color.parseColor(headerColorStr);
                getWindow().setStatusBarColor(headerColor);
                webView.setHeadLayoutBgColor(headerColor);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Routes a navigation by scheme and returns true when the app handled it, or false when the
     * web view should load it itself.
     */
    public boolean shouldOverrideUrlLoading(String url, boolean isCurrentView) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            LogUtils.log("uri.getScheme()=" + uri.getScheme());

            if (url.startsWith("dmmeeting://com.galbetra")) {
                url = url.replace("dmmeeting://com.galbetra", "dmmeeting://com.galbetra");
            }

            // Meeting-scheme URLs never load here. A login/loginWeb path opens the login page,
            // anything else goes to MeetingRouter, and both return true.
            if (url.startsWith("dmmeeting://com.galbetra")) {
                if (url.contains("login/loginWeb")) {
                    WebRouter.openLoginWeb(this, REQUEST_CODE_LOGIN);

                } else {
                    MeetingRouter.openMeetingLink(this, Uri.parse(url));
                }
                return true;
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (!url.toLowerCase().startsWith("http")) {
                // These three schemes open an external app; if none is installed the method
                // returns false and the web view gets the URL.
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
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }

            // A navigation to the URL already shown becomes a back step.
            if (null != webView.getCurrentUrl()) {
                if (url.equals(webView.getCurrentUrl())) {
                    webView.goBack();
                    return true;
                }
            }
            if (handleOauthRedirect(url)) {
                return true;
            }
            // For the current view, the activity records and loads the URL itself; for any other
            // view it returns false.
            if (isCurrentView) {
                LogUtils.info("WebView --> webShouldOverrideUrlLoading current : ");
                LogUtils.info("WebView --> current : " + webView.getCurrentUrl());
                LogUtils.info("WebView --> new : " + url);
                webView.setCurrentUrl(url);
                webView.loadUrl(url);
                return true;
            }
        }
        return false;
    }
}
