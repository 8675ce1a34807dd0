/*
 * Builds the share board for a Share and routes the button the user taps. openShareBoard shows
 * WeChat plus custom copy-link and SMS buttons, and adds Weibo and work-group buttons only when
 * the app config enables them. The click callback captures the original arguments and passes them,
 * with the chosen platform, to handleShareAction. There the button keyword decides the action:
 * copy link puts SdkConstants.defaultTitle on the clipboard, SMS sends defaultHint, and any other
 * button goes to shareWeb.
 */
package com.galbetra.meeting.preferences;

import android.app.Activity;
import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.Share;
import com.common.base.util.AppConfig;
import com.common.base.util.ShareHelper;
import com.galbetra.android.lib.util.ClipboardUtils;
import com.galbetra.meeting.model.SdkConstants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * 分享DialogHelper
 */
public class ShareDialogHelper extends ShareHelper {

    public ShareDialogHelper(Activity activity) {
        super(activity);

    }


    /**
     * Dispatches on snsPlatform.mKeyword, which for custom buttons is the second argument given to
     * addButton. The Weibo and work-group buttons use their localized label as the keyword, so
     * they match neither branch and go to shareWeb.
     */
    private void handleShareAction(Share share, String contentMsg, UMImage imageUrl,
                                   UMShareListener umShareListener, SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Checked again at click time because this runs from the board callback after
        // openShareBoard has returned.
        if (activity == null) {
            return;
        }
        if (TextUtils.equals(snsPlatform.mKeyword, "common_copy_link")) {
            // For shares that are not of type MEETING, the copy button does nothing.
            if (share.getShareType() == Share.ShareType.MEETING) {
                ClipboardUtils.copyText(activity, SdkConstants.defaultTitle);
            }

        } else if (TextUtils.equals(snsPlatform.mKeyword, "common_send_sms")) {
            //短信
            shareBySms(SdkConstants.defaultHint);

        } else {
            shareWeb(share, contentMsg, imageUrl, share_media, umShareListener);

        }
    }



    /**
     * 打开分享面板
     *
     * @param shareContent    分享内容
     * @param contentMsg      对外文本内容
     * @param imageUrl        图片
     * @param umShareListener 分享回调
     */
    @Override
    public void openShareBoard(Share shareContent, String contentMsg, UMImage imageUrl,
                               UMShareListener umShareListener) {
        // A null activity or null content leaves the board unopened.
        if (activity == null || shareContent == null) {
            return;
        }
        // A null config hides both optional buttons, Weibo and work group.
        AppConfig appConfig = AppPreferences.getInstance().getCommonUtils();
        ShareAction shareAction = new ShareAction(activity);
        // WeChat is the only built-in platform; every other entry is a custom button added below.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN);

        if (null != appConfig && appConfig.weiboAppEnabled) {
            shareAction.addButton(AppPreferences.getInstance().getStringById(R.string.sina_weibo),
                    AppPreferences.getInstance().getStringById(R.string.sina_weibo),
                    "umeng_socialize_sina", "umeng_socialize_sina");
        }


        //复制链接
        shareAction.addButton(
                AppPreferences.getInstance().getStringById(R.string.common_copy_link),
                "common_copy_link",
                "common_icon_copy_link",
                "common_icon_copy_link");

        if (null != appConfig && appConfig.allowShareWorkingGroup) {
            shareAction.addButton(AppPreferences.getInstance().getStringById(R.string.team_work_chat),
                    AppPreferences.getInstance().getStringById(R.string.team_work_chat),
                    "common_work_chat_team", "common_work_chat_team");
        }

        //邀请短信
        shareAction.addButton(AppPreferences.getInstance().getStringById(R.string.common_sms),
                "common_send_sms",
                "common_icon_send_sms",
                "common_icon_send_sms");
        // The lambda captures this call's arguments, so each board dispatches with the content it
        // was opened for.
        shareAction.setShareboardclickCallback(
                (snsPlatform, share_media) -> handleShareAction(shareContent, contentMsg,
                        imageUrl, umShareListener,
                        snsPlatform, share_media));

        // With an anchor view, the board opens relative to it; otherwise it opens in the default
        // position.
        if (anchorView != null) {
            shareAction.withShareBoardDirection(anchorView, 0)
                    .open();
        } else {
            shareAction.open();
        }

    }

}
