/*
 * Hosts an in-app WebView browser inside a fragment, starting from a URL passed through
 * newInstance and read back in onCreate. lazyLoad binds the views, configures the WebView and
 * installs two inner clients that forward WebView callbacks to fragment methods. Those methods
 * route links (meeting links, dialer, whitelisted schemes, OAuth redirects), serve images, scripts
 * and styles from an MD5-named disk cache, and switch between the page and a failure layout using
 * loadError and errorCount. File uploads keep the page's callback in uploadMessage or
 * uploadMessageArray and answer it from onActivityResult after the system picker returns.
 * Fullscreen video swaps the page layout for a landscape video container.
 */
package com.lorvario.router.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.common.base.app.AppPreferences;
import com.common.base.app.SchemeWhiteList;
import com.common.base.event.LoginEvent;
import com.common.base.util.callback.Task;
import com.common.base.view.base.Presenter;
import com.lorvario.router.R;
import com.lorvario.router.certify.MeetingRouter;
import com.lorvario.router.certify.WebRouter;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.FileMd5Utils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ThreadUtil;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 内部浏览器
 */
public class WebFragment extends BaseFragment {

    //params
    private static final String KEY_URL = "url";
    //requestCode
    private static final int REQUEST_CODE_FILE_CHOOSER = 0x2710, REQUEST_CODE_LOGIN = 0x3E9;
    /**
     * Both clients are created lazily in lazyLoad, reused if already present, and set to null in
     * onDestroy.
     */
    private FragmentWebViewClient webViewClient;
    private FragmentChromeClient chromeClient;
    //webview
    private WebView webView;
    //webView container
    private FrameLayout webContainer, loadingLayout, fullVideoLayout;
    /**
     * Shown in place of the WebView by onLoadError and by the second error signal in onPageLoaded;
     * hidden again by onRetryClick or a successful onPageLoaded.
     */
    private LinearLayout loadFailLayout;
    // 这个view是loadingLayout布局中的真正显示loading进度的view
    private View loadingView, customView;
    //首次打开画面
    private boolean firstLoad = true;
    /**
     * Kept by enterFullScreen and invoked by exitFullScreen so the WebView learns that the custom
     * video view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    //loading error hint
    private TextView loadFailText;
    //url
    private String currentUrl, cacheDir;
    /**
     * Counts error signals for one load: a failing page reports onLoadError (0 to 1) and then
     * onPageLoaded while hidden (1 to 2), which keeps the failure layout up.
     */
    private int errorCount = 0;
    /**
     * Holds the normal page content; enterFullScreen hides it while a video is shown and
     * exitFullScreen restores it.
     */
    private LinearLayout fullWebViewLayout;
    /**
     * Single-Uri upload callback stored by the openFileChooser overloads; answered in
     * onActivityResult and then cleared so it is answered at most once.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-Uri upload callback stored by onShowFileChooser; handleFileChooserResult answers it
     * and clears it.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * While true, showWebView will not reveal the WebView; set by onLoadError and cleared only by
     * the recovery branch in onPageLoaded.
     */
    private boolean loadError = false;
    // 外部链接授权跳转 path/url
    private static final String OAUTH_AUTHORIZE_PATH = "/oauth2/authorize";

    /**
     * No presenter is supplied for this fragment.
     */
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * 缓存图片、css、js脚本资源
     */
    private WebResourceResponse loadCachedResource(String url) {
        // cacheDir is assigned in lazyLoad before the client that calls this method is installed,
        // so it is set whenever a request arrives.
        File cacheOwnerDir = new File(cacheDir);
        if (!cacheOwnerDir.exists()) {
            // 创建缓存目录
            if (!cacheOwnerDir.mkdirs()) {
                // If the cache directory cannot be created, caching is skipped and the WebView
                // fetches the resource itself.
                return null;
            }
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // The file name is the MD5 of the whole URL, query included, so every distinct URL gets
        // its own file.
        String fileName = FileMd5Utils.md5(url);

        //url匹配是否图片资源，并设置图片mime
        String name = null;
        String mime = null;
        String lowerUrl = url.toLowerCase();
        if (!lowerUrl.startsWith("http")) {
            return null;
        }

        if (url.endsWith(".png")) {
            mime = "image/png";
            name = ".png";
        } else if (url.endsWith(".gif")) {
            mime = "image/gif";
            name = ".gif";
        } else if (url.endsWith(".jpg")) {
            mime = "image/jepg";
            name = ".jpg";
        } else if (url.endsWith(".jepg")) {
            mime = "image/jepg";
            name = ".jepg";
        } else if (url.endsWith(".js")) {
            mime = "text/javascript";
            name = ".js";
        } else if (url.endsWith(".css")) {
            mime = "text/css";
            name = ".css";
        } else {
            return null;
        }

        String filePathStr = cacheDir + File.separator + fileName + name;

        File cachedAvatar = new File(filePathStr);
        // A hit is served from disk. A miss starts a background download and returns null, so this
        // request goes to the network and a later request for the same URL can hit.
        if (cachedAvatar.exists()) {
            //加载图片缓存
            try {
                FileInputStream fileInputStream = new FileInputStream(cachedAvatar);
                return buildResponse(mime, fileInputStream);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
        } else {
            //下载图片
            downloadResource(url, cachedAvatar);
        }
        // Reached on a miss or when the cached file cannot be opened; null lets the WebView load
        // normally.
        return null;
    }

    private WebResourceResponse buildResponse(String mime, FileInputStream fileInputStream) {
        // The WebView reads the resource body from the returned stream; UTF-8 is declared for
        // every type, images included.
        return new WebResourceResponse(mime, "UTF-8", fileInputStream);
    }

    /**
     * The URL is stored in the fragment arguments so that onCreate can read it back, including
     * when the system recreates the fragment.
     */
    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * lazy load
     */
    @Override
    protected void lazyLoad() {

        // rootView is inflated from getLayoutId, so these ids belong to that layout.
        webContainer = (FrameLayout) (rootView.findViewById(R.id.fl_webview));
        webView = rootView.findViewById(R.id.webView);
        // Returning false leaves every touch to the WebView's own handling.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        loadingView = rootView.findViewById(R.id.v_loading);
        loadingLayout = (FrameLayout) (rootView.findViewById(R.id.fl_loading));
        loadFailText = (TextView) rootView.findViewById(R.id.tv_load_fail);
        loadFailLayout = (LinearLayout) rootView.findViewById(R.id.ll_load_fail);
        fullVideoLayout = (FrameLayout) rootView.findViewById(R.id.fl_full_video);
        fullWebViewLayout = (LinearLayout) rootView.findViewById(R.id.ll_full_webview);
        // set title
        setTitle4("");

        // The header and loading overlay start hidden; onProgressChanged2 reveals the WebView when
        // the first load reaches 100.
        headLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        WebSettings webSetting = webView.getSettings();
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setAllowFileAccess(true);                                        //允许文件加载
        webSetting.setJavaScriptEnabled(true);                                      //允许JS代码执行
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);                          //加载模式：默认
        webSetting.setDomStorageEnabled(true);                                      //允许DOM本地缓存
        webSetting.setSupportZoom(true);                                            //支持缩放
        webSetting.setBuiltInZoomControls(true);                                    //设置内置的缩放控制器
        webSetting.setDisplayZoomControls(false);                                   //不显示缩放按钮
        webSetting.setDatabaseEnabled(true);
        webSetting.setUseWideViewPort(true);                                        //采用webview自带的wideviewport
        webSetting.setLoadWithOverviewMode(true);                                   //采用超出画面大小模式
        webSetting.setLoadsImagesAutomatically(true);                               //支持自动加载图片
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The same directory serves the resource cache in loadCachedResource and the WebView's
        // database and app-cache paths.
        cacheDir = getContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSetting.setDatabasePath(cacheDir);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCachePath(cacheDir);
        // The suffix adds the app version name and code, plus a login marker; it is computed once
        // here, so a later login is not reflected until lazyLoad runs again.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "_DmMeeting_Wireless_App_"
                + AppUtils.getVersionName(getContext()) + "_" + AppUtils.getVersionCode(getContext())
                + (AppPreferences.getInstance().isLoggedIn() ? "_isLogin_" : ""));

        // Mixed-content mode exists only from Lollipop on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.requestFocusFromTouch();

        if (chromeClient == null) {
            chromeClient = new FragmentChromeClient();
        }

        if (webViewClient == null) {
            webViewClient = new FragmentWebViewClient();
        }
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        //第一次使用webView加载页面，需要先对链接判断
        if (currentUrl != null && (currentUrl.startsWith("dmmeeting://app.example") || currentUrl.startsWith("dmmeeting://app.example"))) {
            if (currentUrl.startsWith("dmmeeting://app.example")) {
                currentUrl = currentUrl.replace("dmmeeting://app.example", "dmmeeting://app.example");
            }

            if (currentUrl.startsWith("dmmeeting://app.example")) {
                MeetingRouter.openMeetingLink(getContext(), Uri.parse(currentUrl));
                finish();
                return;
            }
        }
        webView.loadUrl(currentUrl);
        // Downloads started by the page are handed to openDownload rather than handled by the
        // WebView.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            openDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });
        // Tapping the failure text reloads the page through onRetryClick.
        loadFailText.setOnClickListener(v -> onRetryClick(v));


    }

    /**
     * Only the URL is used: it is opened with ACTION_VIEW in whatever app handles it, and if none
     * does the exception is printed and nothing else happens.
     */
    private void openDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers first store the page's callback in uploadMessage or uploadMessageArray; once storage
     * permission is granted the system picker opens, and its result comes back to onActivityResult
     * under REQUEST_CODE_FILE_CHOOSER.
     */
    private void openFileChooser() {
        PermissionUtil.requestStoragePermissions(getActivity(), new PermissionListenerAdapter() {
            @Override
            public void request(Activity activity, PermissionListener listener, String... permissions) {
                super.request(activity, listener, permissions);
                // Refused: the page's file input is answered with nothing, as a cancelled chooser.
                onActivityResult(REQUEST_CODE_FILE_CHOOSER, Activity.RESULT_CANCELED, null);
            }

            @Override
            public void onGranted() {
                //通过隐式意图调用系统文件管理器选择文件
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, AppPreferences.getInstance().getStringById(R.string.select_file)), REQUEST_CODE_FILE_CHOOSER);

            }
        });

    }

    /**
     * Only during the first load, reaching 100 hides the loading overlay and shows the WebView
     * once. Every call also syncs currentUrl with the page's URL, which handleUrlLoading compares
     * against.
     */
    public void onProgressChanged2(WebView view, int newProgress) {
        if (firstLoad) {
            if (newProgress == 100) {
                loadingLayout.setVisibility(View.GONE);
                showWebView();
                firstLoad = false;
            }
        }

        String url = view.getUrl();
        if (!TextUtils.equals(url, currentUrl)) {
            LogUtils.log("nowUrl->" + url);
            LogUtils.log("lastUrl->" + currentUrl);
            currentUrl = url;
        }
    }

    /**
     * Keeps currentUrl in step with the page whenever a title arrives, as onProgressChanged2 does
     * for progress.
     */
    public void onTitleReceived(WebView view, String title) {
        String url = view.getUrl();
        if (!TextUtils.equals(url, currentUrl)) {
            currentUrl = url;
        }
        LogUtils.log("lastUrl2->" + currentUrl);
    }

    /**
     * Swaps to the failure layout, sets loadError so showWebView or the fade-in cannot undo it,
     * and counts this signal in errorCount.
     */
    public void onLoadError(WebView view, int errorCode, String description, String failingUrl) {
        loadFailLayout.setVisibility(View.VISIBLE);
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        loadError = true;
        errorCount++;
    }

    /**
     * Acts only while the WebView is hidden. After onLoadError the count goes 1 to 2 and the
     * failure stays; a hidden page with count 0 goes to 1, takes the else branch, and is shown
     * with loadError and errorCount reset.
     */
    public void onPageLoaded(WebView view, String url) {
        if (webView != null && webView.getVisibility() == View.GONE) {
            errorCount++;
            if (errorCount == 2) {
                loadFailLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
                loadFailLayout.setVisibility(View.GONE);
                loadError = false;
                errorCount = 0;
            }
        }
    }

    /**
     * Empty hook; nothing in this class calls it.
     */
    public void onPageReset() {

    }

    /**
     * Shared by both shouldInterceptRequest overloads; a null result means the WebView fetches the
     * resource itself.
     */
    public WebResourceResponse interceptRequest(WebView view, String url) {
        WebResourceResponse response = loadCachedResource(url);
        if (response != null) {
            return response;
        }
        return null;
    }

    /**
     * url重定向拦截
     */
    public boolean handleUrlLoading(WebView view, String url) {
        // The checks run in order and the first match wins; returning true stops the WebView from
        // loading the URL itself.
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (url.startsWith("dmmeeting://app.example")) {
                url = url.replace("dmmeeting://app.example", "dmmeeting://app.example");
            }

            if (url.startsWith("dmmeeting://app.example")) {
                MeetingRouter.openMeetingLink(getContext(), Uri.parse(url));
                return true;
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (!url.toLowerCase().startsWith("http")) {
                // 白名单Scheme
                if (SchemeWhiteList.isSchemeAllowed(uri.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Checking resolveActivity first avoids ActivityNotFoundException when no app
                    // handles the scheme.
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            } else if (currentUrl != null && url.equals(currentUrl)) {
                // 自身链接动作为goBack,拦截
                webView.goBack();
                return true;
            } else if (view.getHitTestResult() == null) {
                currentUrl = url;
                view.loadUrl(url);
                return true;
            } else {
                // An OAuth authorize URL is never loaded here; handleAuthRedirect starts the login
                // flow instead, and true is returned either way.
                if (handleAuthRedirect(url)) {
                    currentUrl = url;
                    view.loadUrl(url);
                }
                return true;
            }
        }

        // A null URL is left to the WebView's default handling.
        return false;
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
        if (webView != null) {
            // pauseTimers applies to every WebView in the process, not only this one;
            // onVisibleToUser resumes them.
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    /**
     * 处理认证拦截
     */
    protected boolean handleAuthRedirect(String url) {
        // Substring match anywhere in the URL, so "/oauth2/authorize" in a query string also
        // triggers logout. A successful login returns RESULT_OK under REQUEST_CODE_LOGIN, and
        // onActivityResult then reloads the page.
        if (url.contains(OAUTH_AUTHORIZE_PATH)) {
            LogUtils.d("token", "WebFragment -> clear");
            AppPreferences.getInstance().logout();
            //通知
            EventBus.getDefault().post(new LoginEvent());
            WebRouter.openLoginWeb(getActivity(), REQUEST_CODE_LOGIN);
            return false;
        }
        return true;
    }


    /**
     * When the result carries both clip data and a data string, the data string replaces the clip
     * list, so only one URI is returned. A cancelled result or missing intent gives null, which
     * the WebView treats as no file chosen.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER && uploadMessageArray != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            uploadMessageArray.onReceiveValue(results);
            // Clearing the callback prevents answering the same file chooser twice.
            uploadMessageArray = null;
        }
    }

    /**
     * Handles two request codes: a successful login reloads the page, and a file chooser result is
     * routed to whichever upload callback is pending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录页面跳转重新加载
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            webView.reload();
        }
        Uri uri = null;
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // No page is waiting for a file, so there is nothing to answer.
            if (uploadMessage == null && uploadMessageArray == null)
                return;
            if (data == null || resultCode != Activity.RESULT_OK) {
                uri = null;
            } else {
                uri = data.getData();
            }

            // The multi-Uri callback takes priority; the single-Uri callback gets data.getData(),
            // or null when cancelled.
            if (uploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        }

    }

    /**
     * setFlags masks only FLAG_FULLSCREEN: true passes 0 and clears it, showing the status bar;
     * false sets it, hiding the status bar.
     */
    private void setFullScreenFlag(boolean isEnable) {
        int flag = isEnable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * width is a percentage of the screen width; multiplying before dividing gives 33 of 1080px as
     * 35640 / 100 = 356px.
     */
    private void setLoadingWidth(int width) {
        if (loadingView == null)
            return;

        int targetWidth = ScreenUtils.getScreenWidth(getContext()) * width / 100;

        ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();
        layoutParams.width = targetWidth;
        loadingView.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_webview;
    }

    /**
     * The header's close button is enabled only when the WebView has back history; task is passed
     * through either way.
     */
    protected void notifyCanGoBack(Task task) {
        if (webView.canGoBack()) {
            headLayout.setCloseButton(true, task);
        } else {
            headLayout.setCloseButton(false, task);
        }
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    protected void onCustomEvent(String action, String value) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments currentUrl stays null until a page callback assigns it.
            currentUrl = args.getString(KEY_URL);
        }

    }

    @Override
    public void onDestroy() {
        fullVideoLayout.removeAllViews();
        if (chromeClient != null) {
            chromeClient = null;
        }

        if (webViewClient != null) {
            webViewClient = null;
        }

        // The WebView is removed from its container and its clients detached before destroy;
        // setting the field to null makes the null checks in later callbacks skip it.
        if (webView != null) {
            webContainer.removeAllViews();
            webView.stopLoading();
            webView.removeAllViews();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * If a custom view is already showing, the new one is dismissed at once through its own
     * callback. Otherwise the screen turns landscape and fullscreen, the video replaces the page
     * layout, and view and callback are kept for exitFullScreen.
     */
    private void enterFullScreen(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        //内部锁住竖屏，此处需改变横屏显示
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //隐藏状态栏!
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullVideoLayout.setVisibility(View.VISIBLE);
        fullWebViewLayout.setVisibility(View.GONE);
        fullVideoLayout.addView(view);
        customView = view;
        // With false this also sets FLAG_FULLSCREEN, matching the window flag set just above.
        setFullScreenFlag(false);
        this.customViewCallback = customViewCallback;
    }

    /**
     * Does nothing unless enterFullScreen stored a view; otherwise restores portrait and the
     * status bar, removes the video, notifies the WebView and shows the page layout again.
     */
    private void exitFullScreen() {
        if (customView == null) return;
        //返回原方向
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setFullScreenFlag(true);

        customView.setVisibility(View.GONE);
        fullVideoLayout.removeView(customView);
        customView = null;
        fullVideoLayout.setVisibility(View.GONE);
        customViewCallback.onCustomViewHidden();
        fullWebViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the copy on a ThreadUtil background thread, writing the stream straight into the cache
     * file in 1 KB chunks; any exception is printed and whatever was written stays on disk.
     */
    private void downloadResource(String url, File cachedAvatar) {
        if (TextUtils.isEmpty(url) || cachedAvatar == null) {
            return;
        }

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL r = new URL(url);
                    InputStream is = r.openConnection().getInputStream();

                    FileOutputStream fileOutputStream = new FileOutputStream(cachedAvatar);
                    byte[] buffer = new byte[1024];

                    int cur_len;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((cur_len = is.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, cur_len);
                    }

                    fileOutputStream.close();
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Fades the WebView in over 300 ms and then calls showWebView, which makes it visible only
     * while loadError is false.
     */
    private void fadeInWebView() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(webView, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                showWebView();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        alpha.start();
    }

    private void showWebView() {
        // Keeps the failure state in charge: after an error the view is shown again only by the
        // recovery branch in onPageLoaded.
        if (webView != null && !loadError) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * loadError stays true after a retry. On success onPageLoaded sees the hidden view with count
     * 0 and shows it; on another failure onLoadError and onPageLoaded take the count to 2 and the
     * failure layout stays.
     */
    private void onRetryClick(View view) {
        if (webView != null) {
            webView.reload();
            loadFailLayout.setVisibility(View.GONE);
            errorCount = 0;
            fadeInWebView();
        }

    }

    /**
     * Forwards progress, title, file chooser and fullscreen video callbacks from the WebView to
     * the fragment.
     */
    private class FragmentChromeClient extends WebChromeClient {

        /**
         * Decoded once on first request and reused for later calls.
         */
        private Bitmap defaultVideoPoster;

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            onTitleReceived(view, title);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is ignored while the host activity is finishing.
            if (getActivity().isFinishing()) {
                return;
            }
            onProgressChanged2(view, newProgress);
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageArray = filePathCallback;
            WebFragment.this.openFileChooser();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            WebFragment.this.openFileChooser();
        }


        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            WebFragment.this.openFileChooser();
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            WebFragment.this.openFileChooser();
        }

        @Override
        public void onHideCustomView() {
            exitFullScreen();
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (defaultVideoPoster == null) {
                defaultVideoPoster = BitmapFactory.decodeResource(getResources(), R.drawable.common_ic_empty);
            }
            return defaultVideoPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is shown while the video loads.
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            enterFullScreen(view, callback);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Asks the user with the page's origin and requested resources: OK grants every
            // requested resource and Cancel denies. Because the dialog cannot be cancelled, every
            // request gets an answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(String.valueOf(request.getOrigin()))
                        .setMessage(TextUtils.join(", ", request.getResources()))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                        .setCancelable(false)
                        .show();
            } else {
                super.onPermissionRequest(request);
            }
        }
    }

    /**
     * Forwards navigation, resource, page-finished and error callbacks from the WebView to the
     * fragment's methods.
     */
    private class FragmentWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return interceptRequest(view, url);
        }


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageLoaded(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load; no case lets it proceed.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This four-argument error callback drives the failure layout through onLoadError.
            onLoadError(view, errorCode, description, failingUrl);


        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The request's URL is converted to a string so that both overloads share
            // interceptRequest and its cache.
            return interceptRequest(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    }
}
