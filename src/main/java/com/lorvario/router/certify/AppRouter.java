package com.lorvario.router.certify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvario.router.MeetingRouterImpl;
import com.github.mzule.activityrouter.router.Routers;

/**
 * 应用级别的路由入口，解析 dzj:// 链接
 */
public class AppRouter {
    private static final String SCHEME = "dzj://";

    /**
     * A single static instance, created when the class loads and shared by every caller of
     * getResolver.
     */
    private static com.lorvario.router.MeetingRouter resolver = new MeetingRouterImpl();

    public static Intent resolveIntent(Context context, String link) {
        return Routers.resolve(context, SCHEME + link);
    }

    public static com.lorvario.router.MeetingRouter getResolver() {
        return resolver;
    }

    /**
     * 打开指定link
     *
     * @param context
     */
    public static void openLink(Context context, String link) {
        Routers.open(context, SCHEME + link);
    }

    public static void openLinkForResult(Activity activity, String link, int requestCode) {
        Routers.openForResult(activity, SCHEME + link, requestCode);
    }
}
