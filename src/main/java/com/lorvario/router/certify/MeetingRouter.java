/*
 * Handles deep links that start with the meeting scheme prefix. The path after the leading slash
 * is used as a route name and resolved through AppRouter, and query parameters become Intent
 * extras. isValidLink is the common gate: handleLink, handleLinkWithFallback and handleHttpLink
 * first normalise the prefix, then open a valid meeting link natively through openMeetingLink. If
 * the link is not valid, they fall back to WebRouter's web view, each with its own rule for which
 * links may fall back.
 */
package com.lorvario.router.certify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/**
 * IM会议系统深层链接处理类
 * 处理深层链接：dmmeeting://com.galbetra/
 *
 */
public class MeetingRouter {
    
    // 路由基础地址
    public static final String MEETING_SCHEME = "dmmeeting://com.galbetra";
    public static final String MEETING_BASE_URL = "dmmeeting://com.galbetra";

    /**
     * 构建完整的深层链接URL，自动加上scheme和host
     * @param path 路径部分，如 "user/123"
     * @return 完整的深层链接，如 "dmmeeting://com.galbetra/user/123"
     */
    public static String buildMeetingUrl(String path) {
        // No slash handling is done, so a path of "/user/123" gives a double slash after the host.
        return MEETING_BASE_URL + "/" + path;
    }

    /**
     * 构建完整的深层链接URL，自动加上scheme和host
     * @param path 路径部分，如 "user/123"
     * @return 完整的深层链接，如 "dmmeeting://com.galbetra/user/123"
     */
    public static String buildMeetingUrlWithPath(String path) {
        return MEETING_BASE_URL + "/" + path;
    }

    /**
     * 构建主页Intent
     *
     * @param context 上下文
     * @param link    附带的额外链接
     * @return Intent
     */
    private static Intent buildMainIntent(Context context, Uri link) {
        // Resolves the "main" route and carries the original link as a string extra named "link"
        // when one is given.
        Intent intent = AppRouter.resolveIntent(context, "main");
        if (link != null) {
            intent.putExtra("link", link.toString());
        }
        return intent;
    }

    /**
     * 检查链接是否有效
     *
     * @param context 上下文
     * @param link    链接对象
     * @return 是否有效
     */
    public static boolean isValidLink(Context context, Uri link) {
        // A null context or link, and a link with no path, are all reported as invalid rather than
        // thrown.
        if (context == null || link == null) {
            return false;
        }

        String path = link.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        try {
            // For example, the path "/meeting/detail" gives the route "meeting/detail". A bare "/"
            // gives an empty route and is rejected on the next check.
            String route = path.substring(1); // 去掉开头的 "/"
            if (TextUtils.isEmpty(route)) {
                return false;
            }

            Intent intent = AppRouter.resolveIntent(context, route);
            // A route counts as valid only when AppRouter resolves it to a non-null Intent. The
            // host and query string play no part in the check.
            return intent != null;
        } catch (Exception e) {
            // Any failure while resolving is also reported as invalid, so callers take their
            // fallback path instead of crashing.
            return false;
        }
    }

    /**
     * 打开会议相关链接
     *
     * @param context 上下文
     * @param link    链接
     */
    public static void openMeetingLink(Context context, Uri link) {
        // Validation, route resolution and extra copying all happen in buildIntentFromUri. A null
        // result means nothing is started.
        Intent intent = buildIntentFromUri(context, link);
        
        if (intent != null) {
            // Starting an activity from a non-Activity context, such as an application or service,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 打开URL
     *
     * @param context 上下文
     * @param url     URL字符串
     */
    public static void openMeetingLinkString(Context context, String url) {
        // Uses handleLink's rules, so a non-meeting URL opens in the web view.
        handleLink(context, url);
    }

    /**
     * 构建Intent，查询参数作为extra，逗号分隔的值作为字符串列表
     *
     * @param context 上下文
     * @param link    链接
     * @return Intent或null
     */
    public static Intent buildIntentFromUri(Context context, Uri link) {
        // This repeats the same resolution isValidLink does, so callers that already validated
        // resolve the route twice.
        if (!isValidLink(context, link)) {
            return null;
        }

        try {
            // 处理路径
            String path = link.getPath();
            // The leading slash is stripped exactly as isValidLink does. This keeps the route that
            // is resolved here identical to the one that was validated.
            String resourcePath = path.substring(1);
            
            // 获取参数
            Set<String> paramKeys = link.getQueryParameterNames();
            Intent intent = AppRouter.resolveIntent(context, resourcePath);
            
            // 设置参数
            for (String key : paramKeys) {
                String paramValue = link.getQueryParameter(key);
                if (paramValue != null) {
                    // A value with two or more comma-separated parts becomes a string list, and
                    // anything else stays a single string. For example, tags=a,b gives the list
                    // ["a","b"], while tags=a, gives the plain string "a," because split drops
                    // trailing empty parts. An empty value stays "".
                    String[] valueArray = paramValue.split(",");
                    if (valueArray.length > 1) {
                        intent.putStringArrayListExtra(key, new ArrayList<>(Arrays.asList(valueArray)));
                    } else {
                        intent.putExtra(key, paramValue);
                    }
                }
            }
            
            return intent;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 处理链接（自动判断是会议链接还是网页链接）
     *
     * @param context 上下文
     * @param link    链接
     */
    public static void handleLink(Context context, String link) {
        // The prefix is normalised before the meeting-scheme test below, in every handler that
        // takes a raw string.
        if (!TextUtils.isEmpty(link) && link.startsWith("dmmeeting://com.galbetra")) {
            link = link.replace("dmmeeting://com.galbetra", MEETING_SCHEME);
        }
        
        if (!TextUtils.isEmpty(link)) {
            // A link that is not a resolvable meeting link goes to the web view unchanged,
            // whatever its scheme. This includes meeting links whose route is not registered.
            if (link.startsWith(MEETING_SCHEME) && isValidLink(context, Uri.parse(link))) {
                // IM会议内部跳转
                openMeetingLink(context, Uri.parse(link));
            } else {
                // 打开H5页面
                WebRouter.openWebView(context, link);
            }
        }
    }

    /**
     * 处理链接，应用内无法打开时使用备用链接
     *
     * @param context     上下文
     * @param appLink     应用内部链接（dmmeeting://格式）
     * @param compatLink  备用链接（http://格式）
     */
    public static void handleLinkWithFallback(Context context, String appLink, String compatLink) {
        if (!TextUtils.isEmpty(appLink) && appLink.startsWith("dmmeeting://com.galbetra")) {
            appLink = appLink.replace("dmmeeting://com.galbetra", MEETING_SCHEME);
        }
        
        // The fallback is used only when the app link is missing, lacks the meeting prefix, or
        // fails validation. The return after a native open keeps both from launching.
        if (!TextUtils.isEmpty(appLink) && appLink.startsWith(MEETING_SCHEME)) {
            // 先尝试app内部链接
            if (isValidLink(context, Uri.parse(appLink))) {
                openMeetingLink(context, Uri.parse(appLink));
                return;
            }
        }
        
        // 降级到http链接
        if (!TextUtils.isEmpty(compatLink) && compatLink.startsWith("http")) {
            WebRouter.openWebView(context, compatLink);
        }
    }

    /**
     * 处理链接，仅打开会议链接或HTTP链接
     *
     * @param context 上下文
     * @param link    链接
     */
    public static void handleHttpLink(Context context, String link) {
        // Unlike handleLink, this handler never hands non-http links to the web view. Anything
        // that is neither a valid meeting link nor http(s) is silently dropped.
        if (!TextUtils.isEmpty(link) && link.startsWith("dmmeeting://com.galbetra")) {
            link = link.replace("dmmeeting://com.galbetra", MEETING_SCHEME);
        }
        
        if (!TextUtils.isEmpty(link)) {
            if (link.startsWith(MEETING_SCHEME) && isValidLink(context, Uri.parse(link))) {
                // IM会议内部跳转
                openMeetingLink(context, Uri.parse(link));
            } else if (link.startsWith("http")) {
                // 打开H5页面
                WebRouter.openWebView(context, link);
            }
        }
    }

}
