/*
 * Routes a tapped banner to a destination. A native meeting link that resolves to a registered
 * route comes first. Otherwise a "NEWS" resource goes to a news-detail page built from its
 * resource id, and anything else opens the banner's own URL in the web view.
 */
package com.lorvario.router.certify;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.common.base.url.AppConfig;
import com.common.base.model.CommonBanner;
import com.common.base.util.ImageFileUtil;

import java.util.List;

public class BannerRouter {

    /**
     * 打开广告
     *
     * @param context
     * @param banner
     */
    public static void openBanner(Context context, CommonBanner banner) {
        // A null banner is ignored and nothing opens.
        if (banner == null) {
            return;
        }
        // 获取nativeUrl字段，检查是否以dmmeeting://com.dzj开头
        String nativeUrl = banner.getNativeUrl();
        if (!TextUtils.isEmpty(nativeUrl) && nativeUrl.startsWith("dmmeeting://com.galbetra")) {
            nativeUrl = nativeUrl.replace("dmmeeting://com.galbetra", MeetingRouter.MEETING_SCHEME);
        }
        // The native link wins over the resource type only if it carries the meeting prefix and
        // isValidLink finds a route for its path. Otherwise the code drops through to the NEWS or
        // plain-URL branches.
        if (!TextUtils.isEmpty(nativeUrl) && nativeUrl.startsWith(MeetingRouter.MEETING_SCHEME) && MeetingRouter.isValidLink(context, Uri.parse(nativeUrl))) {
            // IM会议内部链接，使用MeetingRouter处理
            MeetingRouter.openMeetingLink(context, Uri.parse(nativeUrl));
        } else if (TextUtils.equals(banner.getResourceType(), "NEWS")) {
            // NEWS_DETAIL_FORMAT receives the resource id as its only argument.
            String url = String.format(AppConfig.ServerUrl.NEWS_DETAIL_FORMAT, banner.getResourceId());
            WebRouter.openWebView(context, url);
        } else {
            WebRouter.openWebView(context, ImageFileUtil.processUrl(banner.getUrl()));
        }
    }

    public static void openBannerAt(Context context, List<CommonBanner> list, int position) {
        // Positions at or past the end are ignored; for example, with 3 banners, position 3 does
        // nothing.
        if (list.size() > position) {
            CommonBanner bySort = list.get(position);
            // The banner's url must be non-null even when its nativeUrl would end up handling the
            // tap, so a banner with only a nativeUrl is skipped here.
            if (bySort.getUrl() != null) {
                openBanner(context, list.get(position));
            }
        }
    }
}
