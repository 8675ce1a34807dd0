/*
 * Opens UMeng share boards for web content and for bitmaps, and routes each button tap to a
 * platform share, link copy, SMS composer or team-chat callback. Web shares get tracking
 * parameters from buildShareUrl and are reported by trackShare. The default listener posts
 * ShareResultEvent codes on EventBus, and dispatchShareResult maps those codes back to callbacks.
 * anchorView and teamChatCallback are stored on the instance, so once set they also affect later
 * boards opened by the same helper.
 */
package com.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.event.ShareResultEvent;
import org.greenrobot.eventbus.EventBus;
import com.common.base.model.Share;
import com.common.base.util.analyse.AnalyseReporter;
import com.common.base.util.user.UserInfoManager;
import com.galbetra.android.lib.util.ClipboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * @ClassName ShareHelper
 * @Description 分享封装
 */
public class ShareHelper {

    /**
     * Values for the spm query parameter written by buildShareUrl; NONE leaves spm with an empty
     * value.
     */
    private interface ShareChannelKeys {
        String WEIXIN = "weixin";
        String WEIBO = "weibo";
        String NONE = "";
    }

    /**
     * Context for UMeng actions and intents; the board-opening and click methods return early when
     * it is null.
     */
    protected Activity activity;

    /**
     * Optional anchor for the web share board, set only by shareWithAnchor and kept for later
     * boards from this instance.
     */
    protected View anchorView;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 分享图片
     */
    private void shareImage(Bitmap bitmap, SHARE_MEDIA platform, UMShareListener listener) {
        // A null bitmap shares nothing and reaches no listener method, so no ShareResultEvent is
        // posted.
        if (bitmap == null) {
            return;
        }
        UMImage image = new UMImage(activity, bitmap);//本地图片
        // The same bitmap doubles as its own thumbnail.
        image.setThumb(new UMImage(activity, bitmap));
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        new ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(listener).share();
    }


    /**
     * 请求短信权限
     */
    private void requestSmsPermission(final String content) {
        PermissionUtil.requestPermissionsInternal(activity, new PermissionListenerAdapter() {
            @Override
            public void request(Activity activity, PermissionListener permissionListener, String... permissions) {
                super.request(activity, permissionListener, permissions);
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }

            @Override
            public void onGranted() {
            }
        }, "android.permission.SEND_SMS");
    }

    /**
     * For receivers of ShareResultEvent: only a failure is shown, as an error toast, while success
     * and cancel stay silent.
     */
    public static void showShareResult(Context context, ShareResultEvent event) {
        dispatchShareResult(event, new ShareResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure() {
                ToastUtils.showErrorToast(context, AppPreferences.getInstance().getStringById(R.string.share_fail));
            }
        });
    }

    public static ShareHelper create(Activity activity) {
        return new ShareHelper(activity);
    }

    /**
     * With no activity there is no listener; openShareBoard and openImageShareBoard return early
     * in that case anyway, so nothing is shared.
     */
    private UMShareListener createShareListener() {
        if (activity == null) {
            return null;
        }
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            // The result also goes to whoever waits for it (a web page's share call).
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Codes 0, 1 and 2 posted here are the ones dispatchShareResult decodes into
                // success, failure and cancel.
                EventBus.getDefault().post(new ShareResultEvent(0));
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showErrorToast(activity, AppPreferences.getInstance().getStringById(R.string.share_fail));
                EventBus.getDefault().post(new ShareResultEvent(1));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                EventBus.getDefault().post(new ShareResultEvent(2));
            }
        };
    }

    /**
     * Called from the board with the tapped button's keyword. Custom buttons match the keyword
     * given to addButton in openShareBoard: two are fixed strings and two are localized strings.
     * Anything else, such as the built-in WeChat entry, falls through to a web share on the
     * platform the board reports.
     */
    private void onPlatformClick(String url, Share share, UMImage umImage, UMShareListener umShareListener,
                                 SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        if (activity == null) {
            return;
        }
        if (TextUtils.equals(snsPlatform.mKeyword, "common_copy_link")) {
            // The platform is null here, so spm is empty: "/a" becomes "/a?spm=&app=ysy", plus
            // shareUserId when logged in. No listener runs and nothing is tracked.
            ClipboardUtils.copyText(activity, buildShareUrl(url, null));
        } else if (TextUtils.equals(snsPlatform.mKeyword, AppPreferences.getInstance().getStringById(R.string.sina_weibo))) {
            // The custom Weibo button is routed explicitly to SINA rather than to the media the
            // board passes.
            shareWeb(share, url, umImage, SHARE_MEDIA.SINA, umShareListener);
        } else if (TextUtils.equals(snsPlatform.mKeyword, AppPreferences.getInstance().getStringById(R.string.team_work_chat))) {
            // Without a callback supplied through shareWithCallback, tapping team chat does
            // nothing.
            if (null != teamChatCallback) {
                teamChatCallback.onTeamChatClick();
            }
        } else if (TextUtils.equals(snsPlatform.mKeyword, "common_send_sms")) {
            // Only the share's content text goes into the SMS, not the URL.
            shareBySms(share.getContent());
        } else {
            shareWeb(share, url, umImage, share_media, umShareListener);
        }
    }

    private void onImagePlatformClick(Bitmap bitmap, UMShareListener umShareListener, SnsPlatform snsPlatform,
                                      SHARE_MEDIA share_media) {
        if (activity == null) {
            return;
        }
        // Same Weibo routing as in onPlatformClick; any other button shares the bitmap on the
        // platform the board passes.
        if (TextUtils.equals(snsPlatform.mKeyword, AppPreferences.getInstance().getStringById(R.string.sina_weibo))) {
            shareImage(bitmap, SHARE_MEDIA.SINA, umShareListener);
        } else {
            shareImage(bitmap, share_media, umShareListener);
        }
    }

    /**
     * Maps the share type to a report label, of which two differ from the enum name: VIDEO_DETAIL
     * is sent as VIDEO and LIVE as LIVE_VIDEO. A null type, or a type not listed, sends no report.
     */
    private void trackShare(Share share, String url) {
        if (share == null || share.getShareType() == null) {
            return;
        }
        String shareType = null;
        switch (share.getShareType()) {
            case CASE:
                shareType = "CASE";
                break;
            case ARTICLE:
                shareType = "ARTICLE";
                break;
            case NEWS:
                shareType = "NEWS";
                break;
            case ACTIVITY:
                shareType = "ACTIVITY";
                break;
            case SYS_NOTICE:
                shareType = "SYS_NOTICE";
                break;
            case MEDICAL_POPULAR_MATERIAL:
                shareType = "MEDICAL_POPULAR_MATERIAL";
                break;
            case VIDEO_DETAIL:
                shareType = "VIDEO";
                break;
            case LIVE:
                shareType = "LIVE_VIDEO";
                break;
            case TOPIC:
                shareType = "TOPIC";
                break;
            case CASE_DISCUSSION:
                shareType = "CASE_DISCUSSION";
                break;
            case BRANCH_CENTER:
                shareType = "BRANCH_CENTER";
                break;
            default:
                break;
        }
        if (shareType != null) {
            String resourceId = share.getResourceId();
            // Reported with a fixed event code, the resource id, and the URL as rewritten by
            // buildShareUrl.
            AnalyseReporter.getInstance().reportShare("120001", shareType, resourceId, url);
        }
    }

    /**
     * Any code other than 0, 1 or 2 invokes no callback; event and callback must both be non-null.
     */
    public static void dispatchShareResult(ShareResultEvent event, ShareResultCallback callback) {
        // 0 成功，1 失败，2 取消
        switch (event.resultCode) {
            case 0:
                callback.onSuccess();
                break;
            case 1:
                callback.onFailure();
                break;
            case 2:
                callback.onCancel();
                break;
        }
    }

    public interface ShareResultCallback {
        void onSuccess();

        void onCancel();

        void onFailure();
    }

    protected void shareWeb(Share share, String appendShareId, UMImage umImage, SHARE_MEDIA platform, UMShareListener listener) {
        if (share == null) {
            return;
        }
        // appendShareId is the page URL (share.getId() when called from onPlatformClick), and the
        // platform picks the spm channel.
        final String realUrl = buildShareUrl(appendShareId, platform);
        LogUtils.log("real url : " + realUrl);
        UMWeb umWeb = new UMWeb(realUrl);
        umWeb.setTitle(share.getTitle());
        umWeb.setThumb(umImage);
        umWeb.setDescription(share.getContent());
        new ShareAction(activity).setPlatform(platform).withText(share.getTitle()).withMedia(umWeb).setCallback(listener).share();
        // Tracking is not tied to the listener, so the share is reported whatever its outcome.
        trackShare(share, realUrl);
    }

    /**
     * Hands off to the messaging app with the body prefilled, so the user chooses the recipient
     * and sends from there; activity must be non-null.
     */
    protected void shareBySms(String message) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        mIntent.putExtra("sms_body", message);
        mIntent.setType("vnd.android-dir/mms-sms");
        activity.startActivity(mIntent);
    }

    /**
     * 拼接固定参数
     */
    protected String buildShareUrl(String url, SHARE_MEDIA platform) {
        // A null or empty URL is returned unchanged, without parameters.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        String channel;
        // Only SINA, WEIXIN and WEIXIN_CIRCLE get a channel name; a null platform (copy link) and
        // every other platform get an empty one.
        if (SHARE_MEDIA.SINA == platform) {
            channel = ShareChannelKeys.WEIBO;
        } else if (SHARE_MEDIA.WEIXIN == platform || SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
            channel = ShareChannelKeys.WEIXIN;
        } else {
            channel = ShareChannelKeys.NONE;
        }
        StringBuilder sb = new StringBuilder(url);
        // Example: "/a?id=3" shared to WeChat becomes "/a?id=3&spm=weixin&app=ysy", and "/a"
        // becomes "/a?spm=weixin&app=ysy".
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("spm=").append(channel).append("&app=ysy");
        //添加分享人的id进行分享
        if (AppPreferences.getInstance().isLoggedIn() && !StringFormatUtils.isBlank(UserInfoManager.getInstance().getUserId())) {
            // Appended last, and only for a logged-in user with a non-blank id; otherwise the URL
            // ends at app=ysy.
            sb.append("&shareUserId=").append(UserInfoManager.getInstance().getUserId());
        }
        return sb.toString();
    }

    /**
     * Still opens at any anchor left by an earlier shareWithAnchor call on this instance.
     */
    public void shareWithDefaults(final Share share) {
        shareWithListener(share, createShareListener());
    }

    /**
     * 以指定控件为锚点打开分享面板
     *
     * @param share
     */
    public void shareWithAnchor(final Share share, View anchorView) {
        // Stored on the instance, so later boards from this helper open at the same anchor until
        // another call replaces it.
        this.anchorView = anchorView;
        shareWithListener(share, createShareListener());
    }

    public void shareWithListener(final Share share, final UMShareListener listener) {
        if (share == null) {
            return;
        }
        // The share's id is used as the page URL for both the web share and copy link.
        final String url = share.getId();
        UMImage localBBImage = new UMImage(activity, share.getLocalImage());//本地图片
        UMImage netBBImage;
        // The network image is the thumbnail when an image URL exists; otherwise the local image
        // is used.
        if (!TextUtils.isEmpty(share.getImageUrl())) {
            netBBImage = new UMImage(activity, share.getImageUrl());
        } else {
            netBBImage = localBBImage;
        }
        openShareBoard(share, url, netBBImage, listener);
    }

    /**
     * Builds the web board: WeChat as the only built-in platform, then custom buttons in this
     * order: Weibo when config enables it, copy link, team chat when allowed, and SMS. A null
     * config hides both optional buttons.
     */
    public void openShareBoard(final Share share, final String url, UMImage netBBImage, final UMShareListener listener) {
        if (activity == null || share == null) {
            return;
        }
        AppConfig appConfig = AppPreferences.getInstance().getCommonUtils();
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN);
        if (appConfig != null && appConfig.weiboAppEnabled) {
            shareAction.addButton(AppPreferences.getInstance().getStringById(R.string.sina_weibo), AppPreferences.getInstance().getStringById(R.string.sina_weibo), "umeng_socialize_sina", "umeng_socialize_sina");
        }
        shareAction.addButton(AppPreferences.getInstance().getStringById(R.string.common_copy_link), "common_copy_link", "common_icon_copy_link", "common_icon_copy_link");
        if (appConfig != null && appConfig.allowShareWorkingGroup) {
            shareAction.addButton(AppPreferences.getInstance().getStringById(R.string.team_work_chat), AppPreferences.getInstance().getStringById(R.string.team_work_chat), "common_work_chat_team", "common_work_chat_team");
        }
        shareAction.addButton(AppPreferences.getInstance().getStringById(R.string.common_sms), "common_send_sms", "common_icon_send_sms", "common_icon_send_sms");
        // The click lambda captures url, share, image and listener; onPlatformClick decides the
        // action from the tapped button.
        shareAction.setShareboardclickCallback((sharePlatform, shareMedium) ->
                onPlatformClick(url, share, netBBImage, listener, sharePlatform, shareMedium));
        // With an anchor the board opens against that view; otherwise it opens in its default
        // position.
        if (anchorView != null) {
            shareAction.withShareBoardDirection(anchorView, 0).open();
        } else {
            shareAction.open();
        }

    }

    /**
     * 回调有团队聊天的点击事件
     */
    TeamChatCallback teamChatCallback;

    public void shareWithCallback(final Share share, final TeamChatCallback listener) {
        // Replaces any earlier callback and stays on the instance, so later boards from this
        // helper use it too.
        this.teamChatCallback = listener;
        shareWithListener(share, createShareListener());
    }

    /**
     * 分享回调接口
     */
    public interface TeamChatCallback {
        void onTeamChatClick();
    }

    /*----------------------------------------------自定义内容分享----------------------------------------------*/

    /**
     * 分享图片
     */
    public void shareImageDefault(Bitmap bitmap) {
        // Uses the default listener, so results reach EventBus as ShareResultEvent codes.
        openImageShareBoard(bitmap, createShareListener());
    }

    /**
     * The image board offers WEIXIN, WEIXIN_CIRCLE and optional Weibo only: no copy link, SMS or
     * team chat, and image shares are not tracked.
     */
    public void openImageShareBoard(Bitmap bitmap, UMShareListener listener) {
        if (activity == null || bitmap == null) {
            return;
        }
        AppConfig appConfig = AppPreferences.getInstance().getCommonUtils();
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (appConfig != null && appConfig.weiboAppEnabled) {
            shareAction.addButton(AppPreferences.getInstance().getStringById(R.string.sina_weibo), AppPreferences.getInstance().getStringById(R.string.sina_weibo), "umeng_socialize_sina", "umeng_socialize_sina");
        }
        shareAction.setShareboardclickCallback((sharePlatform, shareMedium) ->
                onImagePlatformClick(bitmap, listener, sharePlatform, shareMedium)).open();
    }
}
