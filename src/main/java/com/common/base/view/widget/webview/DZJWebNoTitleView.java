/*
 * Wraps a WebEngine in an inflated layout with a top progress bar, a load-failure panel that
 * retries on tap, and a full-screen area for custom video views. Callers create or fetch the
 * engine first, then call initView, which inflates the layout, attaches the engine's view and
 * registers WebViewCallbackRelay. The relay updates this view's state (current URL, progress,
 * failure flag, custom view) and then forwards each event to the optional external listener.
 * loadUrl and reloadWebView start a 10-second timer that shows the failure panel unless progress
 * reaches 100 first.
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
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.LogUtils;

import java.util.Calendar;
import java.util.Objects;

/**
 * Hosts one WebEngine. Call createWebView first, then initView; initView and setUserAgent
 * throw NullPointerException if no engine has been created.
 */
public class DZJWebNoTitleView extends FrameLayout {

	private FrameLayout webContainer; //webview容器

	//loading 相关
	private View loadingView;
	private FrameLayout loadingLayout;
	/**
	 * Last progress the engine reported, from 0 to 100; timeoutTask reads it to decide whether the
	 * page finished in time.
	 */
	private int loadingProgress = 0;
	/**
	 * Cleared after the first time progress reaches 100. From then on startTimeout posts nothing
	 * and handleProgress returns at once, so the bar stays hidden for later loads.
	 */
	private boolean progressEnabled = true;

	private WebEngine webEngine;

	private TextView loadFailText;
	private LinearLayout loadFailLayout;

	private FrameLayout fullVideoLayout;
	private LinearLayout fullWebLayout;

	private RelativeLayout webViewContainer;

	private View customView;

	private boolean fadeInEnabled = false;//是否有淡入效果
	/**
	 * While true, onPageFinished and a finished progress do not reveal the web view. loadUrl, a
	 * retry tap, or goBack with the failure panel showing sets it back to false.
	 */
	private boolean loadFailed = false;
	/**
	 * Compared with the current URL, after its _k parameter is removed, in canGoBackWithinPage.
	 */
	private String ignoredUrl;

	private WebViewCallBack webViewListener;

	private int customViewState;

	private View.OnClickListener clickListener;

	private WebProgressController progressController;

	private String currentUrl;//当前url

	private boolean interceptEnabled = true;

	/**
	 * Single relay instance registered on the engine in initView and again in resumeWebView, so
	 * engine events always pass through this view's bookkeeping first.
	 */
	private WebViewCallbackRelay webCallback = new WebViewCallbackRelay();

	private long startTime = 0L;

	private String fallbackTitle;

	/**
	 * Holds the user agent set through setUserAgent; it is the lookup key passed to
	 * WebResourceCache.
	 */
	private String interceptorKey;


	/**
	 * Receives every engine callback, updates this view's own state, then forwards to
	 * webViewListener when one is set.
	 */
	public class WebViewCallbackRelay implements WebViewCallBack {

		@Override
		public void onReceivedTitle(String url, String title) {
			// Keeps currentUrl in step with redirects or in-page navigation by adopting the URL
			// the engine reports.
			if (!TextUtils.equals(url, currentUrl)) {
				//都写日志
				LogUtils.log("WebView --> onReceivedTitle : ");
				LogUtils.log("WebView --> now : " + currentUrl);
				LogUtils.log("WebView --> new : " + url);
				currentUrl = url;
			}
			// Empty titles are not forwarded, so the listener never sees a blank title.
			if (TextUtils.isEmpty(title)) {
				return;
			}

			if (webViewListener != null) {
				webViewListener.onReceivedTitle(url, title);
			}
		}

		@Override
		public void onProgressChanged(String url, int progress) {
			// Records the progress before drawing it, so a value of 100 cancels the timeout even
			// after progressEnabled has turned off.
			setLoadingProgress(progress);
			handleProgress(progress);

			if (!TextUtils.equals(url, currentUrl)) {
				//都写日志
				LogUtils.log("WebView --> onProgressChanged : ");
				LogUtils.log("WebView --> current : " + currentUrl);
				LogUtils.log("WebView --> new : " + url);
				currentUrl = url;
			}

			if (webViewListener != null) {
				webViewListener.onProgressChanged(url, progress);
			}
		}

		@Override
		public void onDownloadStart(final String url, final String userAgent,
									final String contentDisposition, final String mimetype, final long contentLength) {
			if (webViewListener != null) {
				webViewListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
			}
		}

		@Override
		public boolean shouldOverrideUrl(String url, boolean isRedirect) {
			if (webViewListener != null) {
				return webViewListener.shouldOverrideUrl(url, isRedirect);
			}
			// With no listener the engine is told the URL is overridden, so it does not navigate
			// there itself.
			return true;
		}

		@Override
		public void onCustomViewHidden() {
			// Nothing is shown full screen, so there is nothing to undo.
			if (customView == null) {
				return;
			}
			if (webViewListener != null) {
				webViewListener.onCustomViewHidden();
			}
			customView.setVisibility(View.GONE);
			// Order matters: detach the custom view and hide the video area before asking the
			// engine to hide it, then bring the page layout back and clear customView so
			// isFullscreen reports false.
			fullVideoLayout.removeView(customView);
			fullVideoLayout.setVisibility(View.GONE);

			webEngine.hideCustomView();

			fullWebLayout.setVisibility(View.VISIBLE);
			customView = null;
		}

		@Override
		public View createFullScreenView() {
			FrameLayout frameLayout = new FrameLayout(getContext());
			frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			return frameLayout;
		}

		@Override
		public void onShowCustomView(View view) {
			// Only one custom view is kept; a second request while one is showing asks the engine
			// to hide and is not added.
			if (customView != null) {
				webEngine.hideCustomView();
				return;
			}
			if (webViewListener != null) {
				webViewListener.onShowCustomView(view);
			}

			// Swaps the two full-size layouts: video area visible, page layout gone.
			fullVideoLayout.setVisibility(View.VISIBLE);
			fullWebLayout.setVisibility(View.GONE);

			fullVideoLayout.addView(view);

			customView = view;
		}

		@Override
		public void onReceivedError(int errorCode, String description, String failingUrl) {
			// Shows the failure panel right away; the flag then stops a later onPageFinished from
			// showing the web view over it.
			showLoadFail();
			loadFailed = true;
		}

		@Override
		public boolean onJsAlert(String url, String message, JsResult result) {
			if (webViewListener != null) {
				return webViewListener.onJsAlert(url, message, result);
			}
			return true;
		}

		@Override
		public WebResponseData interceptRequest(String url) {
			if (webViewListener != null) {
				// A cached resource is looked up only when a listener is set and interception is
				// enabled; otherwise null is returned. The key is the user agent from
				// setUserAgent.
				if (interceptEnabled) {
					return WebResourceCache.loadCachedResource(interceptorKey, url);
				}
			}
			return null;
		}

		@Override
		public void onPageFinished() {
			updateWebOrFailVisibility();// 未加载失败时显示webview
			if (webViewListener != null) {
				webViewListener.onPageFinished();
			}
		}

		@Override
		public void onPageStarted(String url) {
			if (webViewListener != null) {
				webViewListener.onPageStarted(url);
			}
		}

		@Override
		public void onShowFileChooser(String acceptType) {
			if (webViewListener != null) {
				webViewListener.onShowFileChooser(acceptType);
			}
		}
	}

	public DZJWebNoTitleView(@NonNull Context context) {
		this(context, null);
	}

	public DZJWebNoTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DZJWebNoTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 把webview添加到容器
	 */
	public void attachWebView() {
		// Requires initView to have run, since webViewContainer is assigned there.
		View webView = webEngine.getWebView();

		// The engine's view may still sit in another parent, for example when the shared engine
		// was shown elsewhere; that parent is emptied so the view can be added here.
		if (webView.getParent() != null) {
			ViewGroup parent = (ViewGroup) webView.getParent();

			parent.removeAllViews();
		}
		webViewContainer.addView(webView);
		webView.requestFocusFromTouch();
	}

	public void removeAllViews2() {
		// Clears the full-screen video area and the outer web container; the web view's own
		// container is not touched.
		fullVideoLayout.removeAllViews();
		webContainer.removeAllViews();
	}

	/**
	 * 初始化progress
	 */
	private void initProgressController() {
		progressController = new WebProgressController();
		// The controller reports progress values that are drawn as the bar's width.
		progressController.setOnProgressListener(currentProgress -> updateLoadingWidth(currentProgress));
	}

	//加载失败 刷新回调
	private void onRetryClick(View view) {
		//设置为false
		loadFailed = false;

		if (webEngine != null) {
			// Reloads, which also restarts the timeout, resets the bar, and hides the failure
			// panel; nothing happens before an engine exists.
			reloadWebView();
			progressController.reset();

			loadFailLayout.setVisibility(GONE);
		}
	}

	/**
	 * 更新进度
	 *
	 * @param progress
	 */
	private void updateLoadingWidth(int progress) {
		if (loadingView == null) {
			return;
		}
		int maxWidth = ScreenUtils.getScreenWidth(getContext());
		// Scales screen width by percent, e.g. 1080 px wide at progress 40 gives 1080 * 40 / 100 =
		// 432 px.
		int width = maxWidth * progress / 100;

		ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();
		layoutParams.width = width;
		loadingView.setLayoutParams(layoutParams);
	}

	/**
	 * 打印加载时间
	 */
	private void logTimeConsumed() {
		// Timing is logged only in debug builds, matching recordStartTime, which records a start
		// only in debug.
		if (!AppConfig.DEBUG) {
			return;
		}
		long time = getTimeMillis();
		LogUtils.log("WebView : time consuming " + time);
	}

	/**
	 * 显示webview或者报错信息
	 */
	private void updateWebOrFailVisibility() {
		// 假设加载失败已经显示了，这里就不显示webview了
		if (!loadFailed) {
			// 是否淡入显示webview或者显示
			if (fadeInEnabled) {
				fadeInWebView();
			} else {
				showWebView();
			}
		}
	}

	/**
	 * 开启10s加载超时计时
	 */
	public void startTimeout() {
		if (progressEnabled) {
			loadingProgress = 0;
			// Posted on the web container so cancelTimeout can remove it with removeCallbacks. The
			// progress is zeroed so an earlier 100 does not count for the new load.
			webViewContainer.postDelayed(timeoutTask, 10000);
		}
	}

	/**
	 * 记录url加载开始时间
	 */
	private void recordStartTime() {
		if (!AppConfig.DEBUG) {
			return;
		}
		Calendar now = Calendar.getInstance();
		startTime = now.getTimeInMillis();
	}

	/**
	 * 显示加载失败并隐藏webview
	 */
	private void showLoadFail() {
		if (loadFailLayout.getVisibility() != View.VISIBLE) {
			loadFailLayout.setVisibility(View.VISIBLE);
		}

		if (webViewContainer.getVisibility() != View.GONE) {
			webViewContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示webview并隐藏加载失败图
	 */
	private void showWebView() {
		if (webViewContainer.getVisibility() != View.VISIBLE) {
			webViewContainer.setVisibility(View.VISIBLE);
		}
		if (loadFailLayout.getVisibility() != View.GONE) {
			loadFailLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 淡入效果展现webview
	 */
	private void fadeInWebView() {
		// 如果webview已经显示了，就直接返回
		if (webViewContainer.getVisibility() == View.VISIBLE) {
			return;
		}
		ObjectAnimator alpha = ObjectAnimator.ofFloat(webViewContainer, "alpha", 0f, 1f);
		alpha.setDuration(100);
		alpha.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				// The container must be visible for the alpha tween to show, so it is made visible
				// when the animation starts.
				if (webViewContainer.getVisibility() != View.VISIBLE) {
					webViewContainer.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// At the end, showWebView also hides the failure panel.
				showWebView();
			}
		});
		alpha.start();
	}

	/**
	 * webview容器中是否已有子view
	 *
	 * @return
	 */
	private boolean hasWebChild() {
		return webViewContainer.getChildCount() != 0;
	}

	/**
	 * 获取10s超时runnable
	 */
	private Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			//超时了还没加载完成
			if (loadingProgress != 100) {
				// Any progress below 100 after 10 s counts as a failure; loadFailed is not set
				// here, so a later onPageFinished can still show the web view.
				showLoadFail();
			}
		}
	};

	/**
	 * 获取加载时间
	 *
	 * @return
	 */
	private long getTimeMillis() {
		Calendar now = Calendar.getInstance();
		// Milliseconds since the last recordStartTime.
		return now.getTimeInMillis() - startTime;
	}

	/**
	 * 设置progress进度，如果progrss是100就取消超时runnable
	 *
	 * @param progress
	 */
	private void setLoadingProgress(int progress) {
		this.loadingProgress = progress;
		if (progress == 100) {
			cancelTimeout();
		}
	}

	/**
	 * 处理progress进度更新
	 *
	 * @param progress
	 */
	private void handleProgress(int progress) {
		if (!progressEnabled) {
			return;
		}
		// On 100 the controller finishes, the loading layout is hidden, and the web view or
		// failure panel is chosen; after that, progress handling is switched off for good.
		progressController.setProgress(progress);
		if (progress == 100) {
			progressController.finish();

			loadingLayout.setVisibility(GONE);

			updateWebOrFailVisibility();

			progressEnabled = false;
		}
	}

	/**
	 * 去掉url中的_k字段
	 *
	 * @param url
	 * @return
	 */
	private String stripTokenParam(String url) {
		try {
			// Removes the _k parameter: "a?_k=abc&x=1" has _k at index 2 and its first '&' at 8,
			// giving "a?" + "x=1" = "a?x=1". With no '&' it cuts one character before _k, so
			// "a?_k=abc" gives "a". Any exception returns the URL unchanged.
			if (url == null) {
				return null;
			}
			if (url.contains("_k=")) {
				int keyStart = url.indexOf("_k=");
				int indexOfNextArg = url.indexOf("&");
				if (indexOfNextArg != -1) {
					return url.substring(0, keyStart) + url.substring(indexOfNextArg + 1, url.length());
				} else {
					return url.substring(0, keyStart - 1);
				}
			}
		} catch (Exception e) {
			return url;
		}
		return url;
	}

	/////////////////外部方法/////////////////////
	//回退
	public void goBack() {
		// Going back after a failure clears the flag and shows the web view again, since the
		// previous page is expected to load.
		webEngine.goBack();
		//假设显示了加载失败，就需要显示出webview
		if (loadFailLayout.getVisibility() == View.VISIBLE) {
			loadFailed = false;
			showWebView();
		}
	}

	//退出全屏播放
	public void hideFullscreen() {
		// Goes through the relay so the listener and layouts are updated just as when the engine
		// ends full screen itself.
		webCallback.onCustomViewHidden();
	}

	//加载url
	public void loadUrl(String aUrl) {
		LogUtils.log("WebView --> set mCurrentUrl : " + aUrl);
		currentUrl = aUrl;
		loadFailed = false;
		webEngine.loadUrl(aUrl);
		startTimeout();
	}

	//全屏播放
	public boolean isFullscreen() {
		return customView != null;
	}

	public void pauseWebView() {
		webEngine.onPause();
		webEngine.pauseTimers();
	}

	//webView后退
	public boolean canGoBackInWeb() {
		// Returns what the engine's back handling reports.
		return webEngine.onBackPressed();
	}

	//选择文件
	public void onFileChooserResult(Uri[] results) {
		webEngine.setFileChooseResult(results);
	}

	//webView重新开始
	public void resumeWebView() {
		if (webEngine != null) {
			webEngine.onResume();
			// Reattaches the engine's view only when the container is empty, then registers the
			// relay again so callbacks come back to this view.
			if (!hasWebChild()) {
				attachWebView();
			}
			webEngine.setWebViewCallBack(webCallback);
		}
	}

	//重新加载
	public void reloadWebView() {
		webEngine.reload();
		startTimeout();
	}

	public void cancelTimeout() {
		// Null before initView; in that case no timeout can have been posted.
		if (webViewContainer != null) {
			webViewContainer.removeCallbacks(timeoutTask);
		}
	}

	public void openFileChooser(Activity ctx, String result, String... args) {
		// Forwards the activity, result and arguments to WebShareHelper.evaluateJs together with
		// this view's engine.
		WebShareHelper.evaluateJs(ctx, webEngine, result, args);
	}

	public DZJWebNoTitleView setWebViewListener(WebViewCallBack l) {
		webViewListener = l;
		return this;
	}

	public DZJWebNoTitleView setFadeInEnabled(boolean enableFadeInWebView) {
		fadeInEnabled = enableFadeInWebView;
		return this;
	}

	//忽略的url 用来获取是否需要canback
	public DZJWebNoTitleView setIgnoredUrl(String url) {
		ignoredUrl = url;
		return this;
	}

	/**
	 * 使用该userAgent来设置是否请求本地资源
	 *
	 * @param userAgent 拦截userAgent
	 * @return
	 */
	public DZJWebNoTitleView setUserAgent(String userAgent) {
		// The user agent is also the key for cached resources in interceptRequest.
		Objects.requireNonNull(webEngine, "must call createWebView first");

		interceptorKey = userAgent;

		webEngine.setUserAgent(userAgent);
		return this;
	}

	/**
	 * 设置是否走缓存
	 *
	 * @param enable
	 * @return
	 */
	public DZJWebNoTitleView setInterceptEnabled(boolean enable) {
		// Takes effect on the next interceptRequest call; when false every request returns null
		// from the relay.
		this.interceptEnabled = enable;
		return this;
	}

	public String getCurrentUrl() {
		return currentUrl;
	}

	public String getWebTitle() {
		return webEngine.getTitle();
	}

	public String getWebUrl() {
		return webEngine.getUrl();
	}

	public WebEngine getmIWebView() {
		return webEngine;
	}


	public void addJavascriptInterface(Object object, String name) {
		webEngine.addJavascriptInterface(object, name);
	}

	public void setCurrentUrl(String currentUrl) {
		this.currentUrl = currentUrl;
	}

	///////////////////内置方法///////////////////////

	public DZJWebNoTitleView initView() {
		// Inflates into this FrameLayout, so the layout's views become children of this view.
		Objects.requireNonNull(webEngine, "must call createWebView first");

		LayoutInflater.from(getContext()).inflate(R.layout.common_layout_web_view_no_title, this);

		webContainer = (FrameLayout) this.findViewById(R.id.fl_webview);

		loadingView = (View) this.findViewById(R.id.v_loading);
		loadingLayout = (FrameLayout) this.findViewById(R.id.fl_loading);

		loadFailText = (TextView) this.findViewById(R.id.tv_load_fail);//加载失败文案
		loadFailLayout = (LinearLayout) this.findViewById(R.id.ll_load_fail);//加载失败layout

		fullVideoLayout = (FrameLayout) this.findViewById(R.id.fl_full_video); //全屏播放视频布局
		fullWebLayout = (LinearLayout) this.findViewById(R.id.ll_full_webview);//全屏布局

		webViewContainer = (RelativeLayout) this.findViewById(R.id.rl_web_view);


		// The web view is attached before the relay is registered and the retry handler is set.
		attachWebView();
		webEngine.setWebViewCallBack(webCallback);

		loadFailText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onRetryClick(view);
			}
		});

		// Created last, so progress callbacks that arrive before this point would find the
		// controller null.
		initProgressController();

		return this;
	}

	/**
	 * 网页能否后退（去掉_k参数后与忽略的url相同时不能）
	 *
	 * @return
	 */
	public boolean canGoBackWithinPage() {
		String currentUrlNoToken = stripTokenParam(currentUrl);
		// TextUtils.equals treats two nulls as equal, so a null ignoredUrl with a null currentUrl
		// also blocks going back.
		return webEngine.canGoBack() && !TextUtils.equals(ignoredUrl, currentUrlNoToken);
	}

	/**
	 * 创建网页
	 *
	 * @param isolated true表示用当前context创建 false表示使用共享的
	 * @return
	 */
	public DZJWebNoTitleView createWebView(boolean isolated) {
		if (isolated) {
			// true builds a new engine from this view's context; false takes the factory's shared
			// engine, which attachWebView may take from another parent.
			webEngine = WebViewEngineFactory.newInstance(getContext());
		} else {
			webEngine = WebViewEngineFactory.getShared();
		}
		return this;
	}

	public void destroyWebView() {
		// Destroys the engine; with a shared engine this affects every view using it.
		webEngine.onDestroy();
	}
}
