package com.lorvario.router.certify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.common.base.url.AppConfig;
import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.AppUtils;

public class WebRouter {

    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";

    /**
     * 打开WebView页面
     * 
     * @param context 上下文
     * @param url  链接
     */
    public static void openWebView(Context context, String url) {
        // Only the url extra is set; no title is passed on.
        Intent intent = AppRouter.resolveIntent(context, "webview");
        intent.putExtra( URL_KEY, url);
        context.startActivity(intent);
    }

    /**
     * 打开WebView页面（标题参数已废弃）
     * 
     * @param context 上下文
     * @param title 标题
     * @param url 链接
     * @deprecated 标题参数已废弃，请使用 {@link #openWebView(Context, String)}
     */
    @Deprecated
    public static void openWebViewWithTitle(Context context, String title, String url) {
        // title is dropped here.
        openWebView(context, url);
    }

    /**
     * 构建WebView Intent
     * 
     * @param context 上下文
     * @param url 链接
     * @return Intent
     */
    public static Intent buildWebViewIntent(Context context, String url) {
        Intent intent = AppRouter.resolveIntent(context, "webview");
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    /**
     * 打开WebView页面（标题参数已废弃）
     * 
     * @param context 上下文
     * @param title 标题
     * @param url 链接
     * @deprecated 标题参数已废弃，请使用 {@link #openWebView(Context, String)}
     */
    @Deprecated
    public static void openWebViewCompat(Context context, String title, String url) {
        // ProductRouter still routes through this, so its title arguments never reach the page.
        openWebViewWithTitle(context, title, url);
    }

    /**
     * 打开WebView页面（标题参数已废弃）
     * 
     * @param context 上下文
     * @param title 标题
     * @param url 链接
     * @deprecated 标题参数已废弃，请使用 {@link #openWebView(Context, String)}
     */
    @Deprecated
    public static void openWebViewCompatAlt(Context context, String title, String url) {
        openWebViewWithTitle(context, title, url);
    }

    /**
     * 打开登录页面
     */
    public static void openLoginWeb(Activity activity, int requestCode) {
        // Every parameter starts with "&", so LOGIN_WEB_URL carries its own query already.
        // Booleans are appended as "true" or "false", and the values are appended as they are.
        Intent intent = AppRouter.resolveIntent(activity, "login/loginWeb");
        intent.putExtra("title", "");
        intent.putExtra("url", AppConfig.LoginUrls.LOGIN_WEB_URL
                + "&isInstallWeChat=" + AppUtils.isWeChatInstalled(activity)
                + "&appVersion=" + AppUtils.getVersionName(activity)
                + "&channel=" + AppPreferences.getInstance().getExtraInfo()
        );
        // The result comes back to this activity's onActivityResult under requestCode.
        intent.putExtra("isLogin", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 在Fragment中打开登录页面
     */
    public static void openLoginWebFromFragment(Fragment fragment, int requestCode) {
        // The fragment must be attached, since its context resolves the route and fills the
        // parameters. The result is delivered to the fragment, not to its activity.
        Intent intent = AppRouter.resolveIntent(fragment.getContext(), "login/loginWeb");
        intent.putExtra("title", "");
        intent.putExtra("url", AppConfig.LoginUrls.LOGIN_WEB_URL
                + "&isInstallWeChat=" + AppUtils.isWeChatInstalled(fragment.getContext())
                + "&appVersion=" + AppUtils.getVersionName(fragment.getContext())
                + "&channel=" + AppPreferences.getInstance().getExtraInfo()
        );
        intent.putExtra("isLogin", true);
        fragment.startActivityForResult(intent, requestCode);
    }

}
