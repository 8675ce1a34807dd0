/*
 * Hosts web pages and answers the calls they make through a JavaScript bridge registered as
 * "appJs". Each bridge method parses a WebJson request with Gson, then does native work: it posts
 * EventBus events, shares, routes links, scans codes, or builds title-bar buttons. Where the
 * request names a callback, the method hands that callback and a JSON result to
 * requestPermissions. Some requests arrive before their reply can be sent, so fields keep that
 * state between calls: callbacks for later replies, the page URLs at which buttons were built, and
 * a flag telling a share result apart from a scan result. The activity also subscribes to EventBus
 * events, so other screens can refresh, notify, or close this page.
 */
package com.galbetra.meeting.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.app.AppPreferences;
import com.common.base.event.ArticlePublishEvent;
import com.common.base.event.CloseWebPageByTagEvent;
import com.common.base.event.CommentEvent;
import com.common.base.event.CreateInviteChatTeamEvent;
import com.common.base.event.DismissChatTeamEvent;
import com.common.base.event.ExitEvent;
import com.common.base.event.HomeDoctorSignEvent;
import com.common.base.event.JsonToWebStringEvent;
import com.common.base.event.LoginEvent;
import com.common.base.event.ParticipateResearchEvent;
import com.common.base.event.PraiseEvent;
import com.common.base.event.RefreshHealthPortrailEvent;
import com.common.base.event.SelectHealthTestTarget;
import com.common.base.event.ShareResultEvent;
import com.common.base.event.SignedHealthyCounselorEvent;
import com.common.base.event.WebRefreshEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.event.cases.CasePublishEvent;
import com.common.base.event.healthRecord.AddProductFeedbackEvent;
import com.common.base.event.medicalScience.RecommendSciencePushPopularEvent;
import com.common.base.model.Share;
import com.common.base.model.boss.BossLink;
import com.common.base.model.web.DownloadRes;
import com.common.base.model.web.InvokeHardwareFeatures;
import com.common.base.model.web.NativeCallWeb;
import com.common.base.model.web.NeedReload;
import com.common.base.model.web.RedirectApp;
import com.common.base.model.web.WebCallBackResult;
import com.common.base.model.web.WebCallBackVersion;
import com.common.base.model.web.WebCallbackDownloadRes;
import com.common.base.model.web.WebCallbackInvokeHardwareFeatures;
import com.common.base.model.web.WebCallbackSyn;
import com.common.base.model.web.WebCaseModel;
import com.common.base.model.web.WebEditToComplete;
import com.common.base.model.web.WebInstallModel;
import com.common.base.model.web.WebInvokeNativeFunction;
import com.common.base.model.web.WebJson;
import com.common.base.model.web.WebLink;
import com.common.base.model.web.WebMenuBtnWithNotice;
import com.common.base.model.web.WebMenuBtns;
import com.common.base.model.web.WebSearch;
import com.common.base.model.web.WebShare;
import com.common.base.model.web.WebYsyDownLoad;
import com.common.base.util.ConfirmUtils;
import com.common.base.util.FileUtils2;
import com.common.base.util.ImageLoader2;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.download.ApkDownloader;
import com.common.base.util.lookup.EventPoster;
import com.common.base.util.lookup.LoginHelper;
import com.common.base.util.user.UserInfoManager;
import com.common.base.util.web.WebShareHelper;
import com.common.base.util.RxUtils;
import com.lorvario.router.base.BaseWebViewActivity;
import com.lorvario.router.certify.AppRouter;
import com.lorvario.router.certify.DoctorCertifyManager;
import com.lorvario.router.certify.MeetingRouter;
import com.lorvario.router.certify.WebRouter;
import com.lorvario.router.webbridge.WebBridgeFactory;
import com.lorvario.router.webbridge.WebJsApi;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.FileMd5Utils;
import com.galbetra.android.lib.util.JsonUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.meeting.R;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.github.mzule.activityrouter.annotation.Router;

@Router("webview")
/**
 * 核心h5容器
 */
public class WebActivity extends BaseWebViewActivity {

    /**
     * Last share request from the page, kept so shareEvent can reply to its callback once the
     * share result event arrives.
     */
    private WebJson<WebShare> shareJson;
    /**
     * Last hardware request, kept so onActivityResult can reply to its callback once the scanner
     * returns.
     */
    private WebJson<InvokeHardwareFeatures> hardwareJson;
    /**
     * Request code for the scanner launch; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_SCAN_CODE = 0x11;
    /**
     * Records which kind of reply is awaited: STATE_PENDING for a hardware request, STATE_IDLE for
     * a share, and -1 for none. One field serves both, so a newer request replaces the older one's
     * state.
     */
    private int pendingAction = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PENDING = 1;
    /**
     * URLs of pages that asked to be reloaded; onResume refreshes the web view when the current
     * URL is in this set, and hideKeyboardAndFinish removes it.
     */
    private HashSet<String> pageTags = new HashSet<>();
    private Share shareData;
    /**
     * URL at which a share header button was last built; it becomes the link of the fallback Share
     * when the page gives no usable share data, and stays null until buildMenuButtons sees a share
     * button.
     */
    private String shareTag;
    private String searchTag;
    /**
     * URL at which header buttons were built; onPageFinished shows the right layout again only
     * when the loaded URL equals it.
     */
    private String headerTag;
    private String linkTag;
    /**
     * URL current when the page last sent a badge menu; onPageFinished redraws the badge button
     * only for this URL.
     */
    private String badgeTag;
    private String editTag;
    /**
     * Callback of the most recent "edit" header button; a later edit button in the same list
     * overwrites it.
     */
    private String editCallback;
    /**
     * Tag the page gave itself through setPageTag; closeWebPageByTag and the
     * CloseWebPageByTagEvent subscriber match against it.
     */
    private String pageTag;
    private WebSearch searchData;
    private WebLink linkData;
    private WebEditToComplete editData;
    /**
     * Badge menu data from menuButtonsWithBadge; updateMenuButton and openMenuLink read it.
     */
    private WebMenuBtnWithNotice menuNotice;
    /**
     * Set by reloadData; the reload and JSON-to-web events only reach the page once this is
     * non-null.
     */
    private NativeCallWeb reloadCall;
    private SmartPopupWindow popupWindow;
    /**
     * Set by loadNativeData; onWebPageReady sends h5Data to its callback, and sends nothing if the
     * page made no such call before it became ready.
     */
    private NativeCallWeb nativeCall;

    /**
     * 修改navigationBar 右侧按钮
     */
    private void updateMenuButton() {
        // Does nothing until a badge menu has been received, because badgeTag is only assigned
        // when one arrives. A blank title clears the right button rather than showing an empty
        // one.
        if (badgeTag != null) {
            if (menuNotice != null && !StringFormatUtils.isBlankOrWhitespace(menuNotice.title)) {
                // Shows the title together with the notice number and type; clicks go through
                // openMenuLink, which reads menuNotice at click time, not the value current when
                // the button was built.
                addTextButtonWithIcon(menuNotice.title, v -> openMenuLink(v), menuNotice.number, menuNotice.type);
            } else {
                setTitleBarButton(0, null);
            }
        }
    }

    /**
     * 添加更多菜单
     *
     * @param buttons
     */
    private void showMoreMenu(List<WebMenuBtns.ButtonsBean> buttons) {
        // Posted to the UI thread because callers may run on the bridge's thread, and
        // showThreePointMenu changes the title bar.
        runOnUiThread(() -> showThreePointMenu(buttons));
    }

    /**
     * Runs on the UI thread, posted from showMenuButtons. A null or empty list clears the right
     * button, so the page can remove its header buttons by sending an empty list.
     */
    private void showMenuButtonsOnUi(List<WebMenuBtns.ButtonsBean> buttons) {
        // 添加右侧按钮
        if (buttons != null && buttons.size() > 0) {
            headerTag = getWebUrl();
            buildMenuButtons(buttons);
        } else {
            setTitleBarButton(0, null);
        }
    }

    private void handleShareMenuClick(WebMenuBtns.ButtonsBean button, View v) {
        shareFromMenu(button);
    }

    private void handleEditMenuClick(View v) {
        // Sends only the stored callback name; editCallback belongs to the last edit button built,
        // whichever edit button was clicked.
        requestPermissions(editCallback);
    }

    private void shareFromMenu(WebMenuBtns.ButtonsBean button) {
        // Converts the button's own share payload. When toShare returns null, a NEWS Share is
        // built from two string resources and shareTag, the URL recorded when the share button was
        // built.
        shareData = WebShareHelper.toShare(button.parseWebShare());
        if (shareData == null) {
            shareData = new Share(
                    AppPreferences
                            .getInstance()
                            .getStringById(com.common.base.R.string.case_lorvario),
                    AppPreferences
                            .getInstance()
                            .getStringById(com.common.base.R.string.slogan),
                    shareTag,
                    Share.ShareType.NEWS
            );
        }
        ShareHelper helper = new ShareHelper(this);
        // The callback passed here runs when the share sheet's chat-group option is chosen, and
        // forwards the same button to shareToChatGroup.
        helper.shareWithCallback(shareData,
                () -> shareToChatGroup(button)
        );
    }

    private void shareToChatGroup(WebMenuBtns.ButtonsBean button) {

        // Blank groupShareData means there is nothing to post to a group, so only a toast is
        // shown. This check exists here but not in JsBridge.shareToChat.
        if (StringFormatUtils.isBlankOrWhitespace(button.parseWebShare().groupShareData)) {
            ToastUtils.showToast("该资源暂时不可分享到交流群");
            return;
        }
        // A logged-in user goes to chat search with the "SHARE_CHAT" mode, the group payload and
        // the content type; otherwise the login web page opens with request code 0.
        if (AppPreferences.getInstance().isLoggedIn()) {
            AppRouter.getResolver().openSearchChat(getContext(), "SHARE_CHAT", button.parseWebShare().groupShareData, button.parseWebShare().contentType);
        } else {
            WebRouter.openLoginWeb(WebActivity.this, 0);
        }
    }

    private void showPopupMenu(List<WebMenuBtns.ButtonsBean> moreMenus, View v) {
        showMoreMenuPopup(moreMenus, v);
    }

    /**
     * 显示更多菜单栏
     *
     * @param list
     * @param anchorView
     */
    private void showMoreMenuPopup(List<WebMenuBtns.ButtonsBean> list, View anchorView) {
        // A null or empty list shows nothing. Each entry becomes a centred 16sp text row with 10dp
        // vertical margins, and a 1px divider follows every row except the last.
        if (!CollectionUtils.isEmpty(list)) {
            // Inflated without a parent so it can become the popup's content; each call builds a
            // new view tree.
            RelativeLayout popupContentView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.others_popup_webview_menu, null);
            LinearLayout contentLayout = popupContentView.findViewById(R.id.ll_content_menu);
            contentLayout.removeAllViews();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                WebMenuBtns.ButtonsBean webMenuBtns = list.get(i);
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DensityUtil.dp2px(this, 10);
                layoutParams.bottomMargin = DensityUtil.dp2px(this, 10);
                layoutParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(16);
                textView.setTextColor(getContext().getResources().getColor(R.color.font_deep_black));
                // Share rows use the same fallback as shareFromMenu: the row's own share data,
                // otherwise a default NEWS Share linked to shareTag.
                if (TextUtils.equals(webMenuBtns.menuType, "share")) {

                    textView.setText(R.string.common_share);
                    textView.setOnClickListener(v -> {
                        shareData = WebShareHelper.toShare(webMenuBtns.parseWebShare());
                        if (shareData == null) {
                            shareData = new Share(
                                    AppPreferences
                                            .getInstance()
                                            .getStringById(com.common.base.R.string.case_lorvario),
                                    AppPreferences
                                            .getInstance()
                                            .getStringById(com.common.base.R.string.slogan),
                                    shareTag,
                                    Share.ShareType.NEWS
                            );
                        }
                        ShareHelper helper = new ShareHelper(this);
                        helper.shareWithCallback(shareData,
                                () -> shareToChatGroup(webMenuBtns)
                        );
                    });

                } else if (TextUtils.equals(webMenuBtns.menuType, "linkTo")) {
                    // The lambda captures itemLink, not linkData, so each row opens its own URL
                    // even though linkData ends up holding the last row's link.
                    WebLink itemLink = webMenuBtns.parseWebLink();
                    linkData = itemLink;
                    if (linkData != null) {
                        textView.setText(linkData.title);
                        textView.setOnClickListener(v -> {
                            // Popup links always go through the router (load is false), never into
                            // this web view, and the popup is dismissed after the jump.
                            jumpToUrl(false, itemLink.url);
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                }
                contentLayout.addView(textView);
                // 添加分隔线
                if (i != size - 1) {
                    View line = new View(getContext());
                    LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    lineLayoutParams.leftMargin = DensityUtil.dp2px(this, 12);
                    lineLayoutParams.rightMargin = DensityUtil.dp2px(this, 12);
                    line.setLayoutParams(lineLayoutParams);
                    line.setBackgroundResource(R.color.gray_E7);
                    contentLayout.addView(line);
                }
            }
            // popupContentView was just inflated, so it never equals the old window's content
            // view; a new window with 0.4 background alpha is built on each call.
            if (popupWindow == null || popupWindow.getContentView() != popupContentView) {
                popupWindow = SmartPopupWindow
                        .Builder
                        .build(this, popupContentView)
                        .setAlpha(0.4f)
                        .createPopupWindow();
            }
            // Anchored to the clicked title-bar view with the popup shifted up by 10dp; the two
            // integer arguments are passed as the library expects and are not explained here.
            popupWindow.showAtAnchorView(anchorView,
                    2,
                    4,
                    0,
                    -DensityUtil.dp2px(getContext(), 10));
        }
    }

    /**
     * An empty or null URL does nothing. With load true the URL opens inside this web view; with
     * load false it goes to MeetingRouter.handleLink.
     */
    private void jumpToUrl(boolean load, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (load) {
                loadUrl(url);
            } else {
                String finalUrl = url;
                if (finalUrl.startsWith("dmmeeting://com.galbetra")) {
                    finalUrl = finalUrl.replace("dmmeeting://com.galbetra", "dmmeeting://com.galbetra");
                }
                MeetingRouter.handleLink(this, finalUrl);
            }
        }
    }

    private void requestScanPermission() {
        // The permission dialog and the scanner launch must start from the UI thread, while this
        // is reached from a bridge call.
        runOnUiThread(() -> startScanWithPermission());
    }

    @Override
    protected void adaptScreenSize(Bundle savedInstance) {
        super.adaptScreenSize(savedInstance);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below only run
        // while this activity is alive.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onBeforeFinish() {
        super.onBeforeFinish();
        // 离开页面，通知 h5
        requestPermissions("onbeforeunload");
    }

    @Override
    public void onWebPageReady() {
        super.onWebPageReady();
        // 加载完成，把数据传给h5
        if (nativeCall == null) {
            return;
        }
        // The callback and data are only available after the page has sent loadNativeData, so a
        // page that makes that call after it becomes ready gets nothing here.
        requestPermissions(nativeCall.callback, h5Data);
    }

    /**
     * The object exposed to page scripts. Every method that parses JSON catches every exception,
     * so malformed input or missing params only prints a stack trace and the page gets no reply.
     */
    public class JsBridge implements WebJsApi {

        @Override
        public void syncState(String json) {
            try {

                Gson gson = new Gson();
                // The TypeToken keeps the generic argument, so params is parsed as WebCallbackSyn
                // and not as a plain map.
                WebJson<WebCallbackSyn> syn = gson.fromJson(json, new TypeToken<WebJson<WebCallbackSyn>>() {
                }.getType());
                WebCallbackSyn callbackSyn = syn.params;

                // With no params there is no type to dispatch on, so the call is ignored.
                if (callbackSyn == null) {
                    return;
                }

                // 需要刷新医生基础信息时，发送刷新基础信息 event
                if (WebCallbackSyn.TYPE_APPLY_MSL.equals(callbackSyn.getType())) {
                    EventPoster.postRefreshBaseInfo();
                } else if (WebCallbackSyn.HISTORY_CASE.equals(callbackSyn.getType())) {
                    if (WebCallbackSyn.ACTION_LIKE.equals(callbackSyn.getAction())) {
                        EventBus.getDefault().post(new PraiseEvent(callbackSyn.getSourceId()));
                    } else if (WebCallbackSyn.ACTION_DISLIKE.equals(callbackSyn.getAction())) {
                        EventBus.getDefault().post(new PraiseEvent(callbackSyn.getSourceId(), false));
                    } else if (WebCallbackSyn.ACTION_COMMENT.equals(callbackSyn.getAction())) {
                        EventBus.getDefault().post(new CommentEvent(callbackSyn.getSourceId()));
                    } else if (WebCallbackSyn.ACTION_DELETE_COMMENT.equals(callbackSyn.getAction())) {
                        EventBus.getDefault().post(new CommentEvent(callbackSyn.getSourceId(), false));
                    }
                } else if (WebCallbackSyn.HOME_DOCTOR.equals(callbackSyn.getType())) {
                    if (WebCallbackSyn.ACTION_APPLY.equals(callbackSyn.getAction())) {
                        // The event carries 1 when the page reports an apply and 0 when it reports
                        // a cancel.
                        EventBus.getDefault().post(new HomeDoctorSignEvent(1));
                    } else if (WebCallbackSyn.ACTION_CANCEL.equals(callbackSyn.getAction())) {
                        EventBus.getDefault().post(new HomeDoctorSignEvent(0));
                    }
                } else if (WebCallbackSyn.PUBLISH_CASE.equals(callbackSyn.getType())) {
                    // 质询发布成功
                    ToastUtils.showToast(getContext(), AppPreferences.getInstance().getStringById(R.string.common_apply_publish_success));
                    EventBus.getDefault().post(new CasePublishEvent(callbackSyn.getSourceId()));

                } else if (WebCallbackSyn.PUBLISH_ARTICLE.equals(callbackSyn.getType())) {
                    // 文章发布成功刷新文章列表
                    EventBus.getDefault().post(new ArticlePublishEvent(callbackSyn.getSourceId()));
                } else if (WebCallbackSyn.PARTICIPATE_RESEARCH.equals(callbackSyn.getType())) {
                    // 是否参与过研究
                    EventBus.getDefault().post(new ParticipateResearchEvent(callbackSyn.getSourceId()));
                } else if (WebCallbackSyn.RECOMMEND_SCIENCE_PUSH_POPULAR.equals(callbackSyn.getType())) {
                    // 科普推荐科室更多小编推荐
                    EventBus.getDefault().post(new RecommendSciencePushPopularEvent(callbackSyn.getSourceId()));
                } else if (WebCallbackSyn.ADD_PRODUCT_FEEDBACK.equals(callbackSyn.getType())) {
                    // 添加产品反馈
                    EventBus.getDefault().post(new AddProductFeedbackEvent());
                } else if (WebCallbackSyn.USER_INFO_CHANGE.equals(callbackSyn.getType())) {
                    // The base-info refresh event is posted only after the doctor info refresh
                    // calls back, so listeners see the new data.
                    UserInfoManager.getInstance().refreshDoctorInfo(doctorInfo -> EventPoster.postRefreshBaseInfo());
                } else if (WebCallbackSyn.HEALTH_CONSULTANT.equals(callbackSyn.getType())) {
                    //签约成功
                    EventBus.getDefault().post(new SignedHealthyCounselorEvent());
                    // Posts the signing event first and then closes this page on the UI thread
                    // through finishWeb.
                    finishWeb();
                } else if (WebCallbackSyn.SWITCH_ACCOUNT.equals(callbackSyn.getType())) {
                    //无感登录成功
                    String runAsToken = callbackSyn.getRunAsToken();

                    // An empty token, or one equal to the stored run-as token, means no switch is
                    // needed, so the logout/login below never runs for it.
                    if (TextUtils.isEmpty(runAsToken) || TextUtils.equals(runAsToken, AppPreferences.getInstance().getRunAsToken())) {
                        return;
                    }
                    String currentToken = AppPreferences.getInstance().getToken();
                    // A run-as token equal to the main token is sent as an empty string. Example:
                    // stored main token "t", incoming "r2": login(t, "r2"); incoming "t": login(t,
                    // "").
                    runAsToken = runAsToken.equals(currentToken) ? "" : runAsToken;
                    // Logout must come first so the new login starts clean. On success the page
                    // waits 800 ms, shows a toast and closes; on failure it only logs.
                    LoginHelper.logout(getContext(), true);
                    LoginHelper.login(getContext(), currentToken, runAsToken, () -> finishAfterDelay(), () -> LogUtils.error("WebActivity : login int fail "));
                } else if (WebCallbackSyn.SELECT_HOME_MEMBER.equals(callbackSyn.getType())) {
                    // getData() is written back to JSON and read again as SelectHealthTestTarget,
                    // so whatever shape Gson gave the data becomes the typed event that is posted.
                    SelectHealthTestTarget target = gson.fromJson(gson.toJson(callbackSyn.getData()), SelectHealthTestTarget.class);
                    EventBus.getDefault().post(target);
                } else if (WebCallbackSyn.EXIT_CHAT_GROUP.equals(callbackSyn.getType())) {
                    EventBus.getDefault().post(new DismissChatTeamEvent(callbackSyn.getDzjUserId()));
                } else if (WebCallbackSyn.CREATE_CHAT_GROUP.equals(callbackSyn.getType())) {
                    // Create and join post the same event type with their two boolean flags
                    // swapped: true,false for create and false,true for join.
                    EventBus.getDefault().post(new CreateInviteChatTeamEvent(callbackSyn.getDzjUserId(), callbackSyn.groupId, true, false));
                } else if (WebCallbackSyn.LOAD_NEW_MESSAGE.equals(callbackSyn.getType())) {

                } else if (WebCallbackSyn.JOIN_CHAT_GROUP.equals(callbackSyn.getType())) {
                    EventBus.getDefault().post(new CreateInviteChatTeamEvent(callbackSyn.getDzjUserId(), callbackSyn.groupId, false, true));
                } else if (WebCallbackSyn.REFRESH_HEALTH_PORTRAIL.equals(callbackSyn.getType())) {
                    // Both portrait-refresh sync types post the same RefreshHealthPortrailEvent.
                    EventBus.getDefault().post(new RefreshHealthPortrailEvent());
                } else if (WebCallbackSyn.REFRESH_HEALTH_PORTRAIL_DATA.equals(callbackSyn.getType())) {
                    EventBus.getDefault().post(new RefreshHealthPortrailEvent());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setPageTag(String pageTag) {
            // Stored exactly as sent; closeWebPageByTag compares it ignoring case, but the event
            // subscriber compares it exactly.
            WebActivity.this.pageTag = pageTag;
        }

        @Override
        public void onMedBrainReady() {

        }

        /**
         * 检查是否下载了APP
         *
         * @param args
         */
        @Override
        public void checkInstalledApp(String args) {
            try {
                Gson gson = new Gson();
                WebJson<WebInstallModel> req = gson.fromJson(args, new TypeToken<WebJson<WebInstallModel>>() {
                }.getType());
                WebInstallModel installModel = req.params;
                // installModel.key is passed as the package to look up. The answer goes back as
                // the string "true" or "false" inside a WebCallBackResult.
                boolean installed = AppUtils.isAppInstalled(getContext(), installModel.key);
                WebCallBackResult res = new WebCallBackResult(String.valueOf(installed));
                requestPermissions(req.callback, gson.toJson(res));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 检查分享到交流群下载过的资源文件
         *
         * @param args
         */
        @Override
        public void checkDownloadedRes(String args) {
            try {
                Gson gson = new Gson();
                WebJson<DownloadRes> req = gson.fromJson(args, new TypeToken<WebJson<DownloadRes>>() {
                }.getType());
                DownloadRes downloadRes = req.params;
                // The MD5 of the download URL is used as the cache file name, so the same URL
                // always maps to the same cache entry.
                String md5Cache = FileMd5Utils.md5(downloadRes.url);
                boolean existsInExternalCache = FileUtils2.existsInExternalCache(getContext(), md5Cache);
                WebCallbackDownloadRes res = new WebCallbackDownloadRes(existsInExternalCache, downloadRes.url);
                requestPermissions(req.callback, gson.toJson(res));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 闭环应用下载
         *
         * @param args
         */
        @Override
        public void downLoadYsyApp(String args) {
            try {
                Gson gson = new Gson();
                WebJson<WebYsyDownLoad> params = gson.fromJson(args, new TypeToken<WebJson<WebYsyDownLoad>>() {
                }.getType());
                WebYsyDownLoad downLoadMode = params.params;
                // Built with the page's URL and version and this activity; the object is not kept
                // after construction.
                ApkDownloader apkDownloader = new ApkDownloader(getContext(), downLoadMode.url, downLoadMode.version, true, WebActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 从h5打开外部应用
         *
         * @param args
         */
        @Override
        public void openDoctorCloudApp(String args) {
            PackageManager packageManager = getPackageManager();
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher entry, and then nothing happens.
            Intent intent = packageManager.getLaunchIntentForPackage("com.lorvario.dcloud");
            if (intent != null) {
                startActivity(intent);
            }
        }

        /**
         * 关闭h5页面
         */
        @Override
        public void finishWeb() {
            // finish is posted to the UI thread, so bridge code calling this while on another
            // thread still closes the activity safely.
            runOnUiThread(() -> finish());
        }

        @Override
        public void wxLogin() {
            AppRouter.openLink(WebActivity.this, "wxLogin");
        }

        /**
         * 获取当前app的版本号
         *
         * @param args
         */
        @Override
        public void getDZJVersion(String args) {
            try {
                Gson gson = new Gson();
                // Parsed without a params type, because only the callback name is needed to return
                // the version.
                WebJson<?> json = gson.fromJson(args, new TypeToken<WebJson>() {
                }.getType());
                String versionName = AppUtils.getVersionName(getContext());
                WebCallBackVersion version = new WebCallBackVersion(versionName);
                requestPermissions(json.callback, gson.toJson(version));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void invokeHardwareFeatures(String args) {
            try {
                Gson gson = new Gson();
                // Stored in the field so onActivityResult can later reply to this request's
                // callback.
                hardwareJson = gson.fromJson(args, new TypeToken<WebJson<InvokeHardwareFeatures>>() {
                }.getType());
                InvokeHardwareFeatures params = hardwareJson.params;
                if (params != null) {
                    String type = params.type;
                    if (type != null) {
                        switch (type) {
                            case "scanCode":
                                // 扫描
                                requestScanPermission();
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Set to STATE_PENDING even when type is missing or not "scanCode", so the next
                // scanner result is sent to this request's callback.
                pendingAction = STATE_PENDING;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void informNativeExecuteFunction(String args) {
            try {
                Gson gson = new Gson();
                WebJson<WebInvokeNativeFunction> json = gson.fromJson(args, new TypeToken<WebJson<WebInvokeNativeFunction>>() {
                }.getType());
                WebInvokeNativeFunction function = json.params;
                // A null params or type makes the switch throw, and the catch below absorbs it;
                // unknown types are ignored.
                switch (function.type) {

                    case "scanHomeDoctor":
                        // Starts the real-name certification check and then closes this page.
                        DoctorCertifyManager.getInstance().checkRealNameCertify(getContext());
                        finishWeb();
                        break;
                    case "closeWebView":
                        // native 关闭
                        finishWeb();
                        break;
                    case "checkCameraAuthority":


                        // Starts as "not_determined" and is replaced by "authorized" or "denied"
                        // from the camera permission check. The reply is always sent, whatever the
                        // state.
                        String authState = "not_determined";
                        int checkCallingOrSelfPermission = getContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA);
                        if (checkCallingOrSelfPermission == PackageManager.PERMISSION_GRANTED) {
                            authState = "authorized";
                        } else if (checkCallingOrSelfPermission == PackageManager.PERMISSION_DENIED) {
                            authState = "denied";
                        }
                        WebCallBackResult res = new WebCallBackResult(authState);
                        requestPermissions(json.callback, gson.toJson(res));
                        break;
                    default:
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void loadNativeData(String json) {
            try {
                Gson gson = new Gson();
                WebJson<NativeCallWeb> reload = gson.fromJson(json, new TypeToken<WebJson<NativeCallWeb>>() {
                }.getType());
                // Only stored; the data is sent later in onWebPageReady, so the order needed is
                // this call first, then page ready.
                nativeCall = reload.params;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void reloadData(String json) {
            try {
                Gson gson = new Gson();
                WebJson<NativeCallWeb> reload = gson.fromJson(json, new TypeToken<WebJson<NativeCallWeb>>() {
                }.getType());
                // Only stored; the web-reload and JSON-to-web events use it later to reach the
                // page.
                reloadCall = reload.params;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void menuButtonsWithBadge(String json) {
            try {
                Gson gson = new Gson();
                WebJson<WebMenuBtnWithNotice> menu = gson.fromJson(json, new TypeToken<WebJson<WebMenuBtnWithNotice>>() {
                }.getType());
                menuNotice = menu.params;
                // The URL must be read on the UI thread when the button is drawn, so
                // onPageFinished can tell later whether the same page is showing again.
                runOnUiThread(() -> {
                    // 必须重新记录TAG
                    badgeTag = getWebUrl();
                    updateMenuButton();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setHeaderButtons(String json) {
            try {
                // Parsed as a plain array of BossLink, not as a WebJson wrapper, unlike the other
                // bridge calls.
                List<BossLink> links = JsonUtils.fromJsonList(json, BossLink[].class);
                showHeaderButtons(links);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void moreMenu(String json) {
            try {
                Gson gson = new Gson();
                WebJson<WebMenuBtns> menu = gson.fromJson(json, new TypeToken<WebJson<WebMenuBtns>>() {
                }.getType());
                // A null params throws and is caught. An empty list posts work that does nothing,
                // so the three-point menu is left as it was.
                List<WebMenuBtns.ButtonsBean> moreMenus = menu.params.buttons;
                runOnUiThread(() -> {
                    if (moreMenus != null && moreMenus.size() > 0) {
                        showMoreMenu(moreMenus);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void needReload(String json) {
            try {
                Gson gson = new Gson();
                WebJson<NeedReload> reload = gson.fromJson(json, new TypeToken<WebJson<NeedReload>>() {
                }.getType());
                NeedReload needed = reload.params;
                // Only a true flag marks the current URL; a false flag does not remove an earlier
                // mark.
                if (needed.reload) {
                    runOnUiThread(() -> {
                        addPageTag();
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void pushAppUrl(String json) {
            try {
                Gson gson = new Gson();
                WebJson<RedirectApp> redirectParams = gson.fromJson(json, new TypeToken<WebJson<RedirectApp>>() {
                }.getType());
                RedirectApp app = redirectParams.params;
                // Missing params or an empty URL stop here, and only links the router accepts as
                // valid are opened.
                if (app != null) {
                    String url = app.url;
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("dmmeeting://com.galbetra")) {
                            url = url.replace("dmmeeting://com.galbetra", "dmmeeting://com.galbetra");
                        }
                        if (!TextUtils.isEmpty(url) && MeetingRouter.isValidLink(getContext(), Uri.parse(url))) {
                            String finalUrl = url;
                            runOnUiThread(() -> {
                                // Opens the link and keeps this page open, unlike redirectApp,
                                // which closes it.
                                openOrLogin(finalUrl);
                            });
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void redirectApp(String json) {
            try {
                Gson gson = new Gson();
                WebJson<RedirectApp> redirectParams = gson.fromJson(json, new TypeToken<WebJson<RedirectApp>>() {
                }.getType());
                RedirectApp app = redirectParams.params;
                if (app != null) {
                    String url = app.url;
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("dmmeeting://com.galbetra")) {
                            url = url.replace("dmmeeting://com.galbetra", "dmmeeting://com.galbetra");
                        }
                        if (!TextUtils.isEmpty(url) && MeetingRouter.isValidLink(getContext(), Uri.parse(url))) {
                            String finalUrl = url;
                            runOnUiThread(() -> {
                                // Opens the link and then closes this page.
                                redirectAndFinish(finalUrl);
                            });
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void closeWebPageByTag(String tag) {
            if (!TextUtils.isEmpty(tag)) {
                // A matching tag closes this page directly. Any other tag is broadcast, and since
                // this activity is also subscribed it gets the event too, but its own tag already
                // failed the check, so nothing happens here.
                if (tag.equalsIgnoreCase(pageTag)) {
                    finishWeb();
                } else {
                    EventBus.getDefault().post(new CloseWebPageByTagEvent(tag));
                }

            }
        }

        @Override
        public void releaseCase(String json) {
            try {
                Gson gson = new Gson();
                WebJson<WebCaseModel> params = gson.fromJson(json, new TypeToken<WebJson<WebCaseModel>>() {
                }.getType());

                WebCaseModel webCaseModel = params.params;
                // A null params throws before the event or toast, and the catch below absorbs it.
                EventBus.getDefault().post(new CasePublishEvent(webCaseModel.caseId));
                // 质询发布成功
                ToastUtils.showToast(getContext(), AppPreferences.getInstance().getStringById(R.string.common_apply_publish_success));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void share(String json) {
            try {
                Gson gson = new Gson();
                // Kept in the field because the share result arrives later through shareEvent,
                // which answers shareJson.callback.
                shareJson = gson.fromJson(json, new TypeToken<WebJson<WebShare>>() {
                }.getType());
                WebShare shareInfo = shareJson.params;
                // Marks a share as the awaited reply, so the next ShareResultEvent is sent to this
                // page's callback.
                pendingAction = STATE_IDLE;
                ShareHelper helper = new ShareHelper(WebActivity.this);
                // The callback runs for the chat-group option; unlike shareToChatGroup, no check
                // for blank groupShareData happens before routing.
                helper.shareWithCallback(WebShareHelper.toShare(shareInfo), () -> {
                    shareToChat(shareInfo);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        private void shareToChat(WebShare webMenuBtns) {

            if (AppPreferences.getInstance().isLoggedIn()) {
                AppRouter.getResolver().openSearchChat(getContext(), "SHARE_CHAT", webMenuBtns.groupShareData, webMenuBtns.contentType);
            } else {
                WebRouter.openLoginWeb(WebActivity.this, 0);
            }
        }

        @Override
        public void showMenuButtons(String json) {
            try {
                Gson gson = new Gson();
                WebJson<WebMenuBtns> menu = gson.fromJson(json, new TypeToken<WebJson<WebMenuBtns>>() {
                }.getType());
                List<WebMenuBtns.ButtonsBean> buttons = menu.params.buttons;
                // The list is read here but applied on the UI thread, where a null or empty list
                // clears the right button.
                runOnUiThread(() -> showMenuButtonsOnUi(buttons));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void addPageTag() {
            String url = getWebUrl();
            // Adds the current URL so onResume refreshes it when the user returns; being a set,
            // repeat requests for the same URL add nothing.
            pageTags.add(url);
        }

        /**
         * 切换账号成功后提示并关闭当前页面
         */
        private void onAccountSwitched(Long time) {
            ToastUtils.showToast(AppPreferences.getInstance().getStringById(R.string.switch_account_success));
            finishWeb();
        }

        private void finishAfterDelay() {
            // Delays closing by 800 ms, so the page is still open when onAccountSwitched runs.
            RxUtils.scheduleCallback(800L, time -> onAccountSwitched(time));
        }

        private Activity getActivity() {
            return WebActivity.this;
        }

        private void openOrLogin(String url){
            // 登录H5
            if (url.contains("login/loginWeb")) {
                WebRouter.openLoginWeb(getActivity(), REQUEST_CODE_LOGIN);
            } else {
                MeetingRouter.openMeetingLink(getContext(), Uri.parse(url));
            }
        }

        private void redirectAndFinish(String url) {
            MeetingRouter.openMeetingLink(getContext(), Uri.parse(url));
            // hideKeyboardAndFinish runs first so this URL also leaves pageTags before the
            // activity closes.
            hideKeyboardAndFinish();
            finish();

        }

    }

    /**
     * EventBus picks a handler by parameter type, so this overload handles LoginEvent and reloads
     * the page after a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitEventBus(LoginEvent loginEvent) {
        refreshWebView();
    }

    @Override
    protected void hideKeyboardAndFinish() {
        // Removing the URL first means a page opened again later does not refresh on resume
        // because of an earlier mark.
        if (pageTags.contains(getWebUrl())) {
            pageTags.remove(getWebUrl());
        }
        super.hideKeyboardAndFinish();
    }

    @Override
    protected void onPageFinished(String url, String title) {
        super.onPageFinished(url, title);
        // Checked in order: the badge URL redraws the badge button, the header URL shows the right
        // layout again, and any other URL clears the right button.
        if (TextUtils.equals(badgeTag, url)) {
            updateMenuButton();
        } else if (TextUtils.equals(url, headerTag)) {
            setRightLayoutVisible(true);
        } else {
            setTitleBarButton(0, null);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the scanner is used, and only while pendingAction is still
        // STATE_PENDING; a share started in between set it to STATE_IDLE, and then the scan result
        // is dropped.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SCAN_CODE) {
            if (pendingAction == STATE_PENDING) {
                // The scanner returns its text in the "scanResult" extra, which is wrapped and
                // sent to the callback of the stored hardware request.
                String content = data.getStringExtra("scanResult");
                WebCallbackInvokeHardwareFeatures webCallback = new WebCallbackInvokeHardwareFeatures(content);
                Gson gson = new Gson();
                requestPermissions(hardwareJson.callback, gson.toJson(webCallback));
                // Reset after the reply, so a second result cannot reach the same callback.
                pendingAction = -1;
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        JsBridge jsBridge = new JsBridge();
        // The bridge object is wrapped by the factory and exposed to page scripts under the name
        // "appJs".
        addJsInterface(WebBridgeFactory.createJsBridge(jsBridge), "appJs");
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base class runs its teardown, matching the register call in
        // adaptScreenSize; the share SDK is then told to release this activity.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes only pages that asked for it through needReload, each time the user comes back
        // to them.
        if (pageTags.contains(getWebUrl())) {
            refreshWebView();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(WebRefreshEvent webRefreshEvent) {
        refreshWebView();
    }

    /**
     * 传递json字符串给h5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMessageToH5(JsonToWebStringEvent event) {
        if (reloadCall == null) {
            return;
        }
        // Forwards the event's content unchanged to the callback the page gave in reloadData.
        requestPermissions(reloadCall.callback, event.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareResultEvent event) {
        // Replies only when a share is awaited; failure and cancel both report "false", and
        // success reports "true".
        if (pendingAction == STATE_IDLE) {
            Gson gson = new Gson();
            final WebCallBackResult result = new WebCallBackResult();
            ShareHelper.dispatchShareResult(event, new ShareHelper.ShareResultCallback() {
                @Override
                public void onFailure() {
                    result.result = "false";
                    requestPermissions(shareJson.callback, gson.toJson(result));
                }

                @Override
                public void onCancel() {
                    result.result = "false";
                    requestPermissions(shareJson.callback, gson.toJson(result));
                }

                @Override
                public void onSuccess() {
                    result.result = "true";
                    requestPermissions(shareJson.callback, gson.toJson(result));
                }
            });
        }
        // Reset in every case, so only the first ShareResultEvent after a share reaches the page.
        pendingAction = -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webReloadEventBus(WebReloadEvent webReloadEvent) {
        // 通知 h5 刷新
        if (reloadCall == null) {
            return;
        }
        // Sends the stored callback with no data.
        requestPermissions(reloadCall.callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitEventBus(ExitEvent exitEvent) {
        // Any ExitEvent closes this page after the keyboard is hidden and its URL is removed from
        // pageTags.
        hideKeyboardAndFinish();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webReloadEventBus(CloseWebPageByTagEvent closeWebPageByTagEvent) {
        // Matched exactly, with case counted, against this page's own tag; an empty tag never
        // matches.
        if (closeWebPageByTagEvent != null && !TextUtils.isEmpty(closeWebPageByTagEvent.pageTag) && closeWebPageByTagEvent.pageTag.equals(pageTag)) {
            finish();
        }
    }


    private void showHeaderButtons(List<BossLink> links) {
        runOnUiThread(() -> {
            buildHeaderLinks(links);
        });
    }

    private void showThreePointMenu(List<WebMenuBtns.ButtonsBean> moreMenus) {

        int normalMenuId = R.drawable.common_three_point;
        // The green icon is used only when the status bar is white and the header is white; any
        // other mix keeps the default icon.
        if (isWhiteStatusBar() && headerColor == Color.WHITE) {
            normalMenuId = R.drawable.common_three_point_green;
        }
        // Clicking the button shows the popup anchored to that view, using the list captured now.
        setTitleBarButton(normalMenuId, v -> showPopupMenu(moreMenus, v));

    }

    private void buildHeaderLinks(List<BossLink> links) {
        // A null or empty list leaves the right layout as it was. Otherwise the URL is recorded
        // and each link becomes a 17sp text button with a 5dp left margin.
        if (links != null && links.size() > 0) {
            headerTag = getWebUrl();
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (BossLink link : links) {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 5);
                textView.setLayoutParams(layoutParams);
                textView.setText(link.name);
                textView.setTextSize(17);
                textView.setTextColor(getContext().getResources().getColor(R.color.common_27ad9a));
                textView.setOnClickListener(v -> {
                    openBossLink(link, v);
                });
                linearLayout.addView(textView);
            }
            setRightLayout(linearLayout);
        }
    }

    private void openBossLink(BossLink link, View view) {
        // Header links always load inside this web view, unlike menu links, which can go to the
        // router.
        loadUrl(link.linkTo);
    }

    private void openMenuLink(View view) {
        // A native URL takes priority and goes to the router; the web URL is used only when no
        // native URL is set, and if both are blank nothing happens.
        if (!StringFormatUtils.isBlankOrWhitespace(menuNotice.nativeUrl)) {
            MeetingRouter.openMeetingLink(getContext(), Uri.parse(menuNotice.nativeUrl));
        } else if (!StringFormatUtils.isBlankOrWhitespace(menuNotice.url)) {
            loadUrl(menuNotice.url);
        }
    }

    private void buildMenuButtons(List<WebMenuBtns.ButtonsBean> menus) {
        headerTag = getWebUrl();
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Buttons are added in list order. Each kind records the current URL in its own tag field,
        // and unknown menu types are skipped.
        for (WebMenuBtns.ButtonsBean menu : menus) {
            if (TextUtils.equals(menu.menuType, "share")) {
                shareTag = getWebUrl();
                int drawableId = R.drawable.common_icon_share;
                // A non-white header gets the white share icon so it stays visible.
                if (headerColor != Color.WHITE) {
                    drawableId = R.drawable.common_icon_share_white;
                }
                ImageView imageView = createIconView();
                imageView.setImageResource(drawableId);
                imageView.setOnClickListener(v -> handleShareMenuClick(menu, v));
                linearLayout.addView(imageView);
            } else if (TextUtils.equals(menu.menuType, "search")) {
                searchTag = getWebUrl();
                searchData = menu.parseWebSearch();
                int drawableRes = R.drawable.common_search_icon_title_right;
                // The other search icon is used unless the status bar and the header are both
                // white.
                if (!isWhiteStatusBar() || headerColor != Color.WHITE) {
                    drawableRes = R.drawable.common_search_title_right;
                }
                ImageView imageView = createIconView();
                imageView.setImageResource(drawableRes);
                imageView.setOnClickListener(v -> {});
                linearLayout.addView(imageView);
            } else if (TextUtils.equals(menu.menuType, "linkTo")) {
                linkTag = getWebUrl();
                WebLink menuLink = menu.parseWebLink();
                linkData = menuLink;
                if (linkData != null) {
                    // With an iconUrl the link shows as an image; otherwise it shows as green text
                    // with the link title. Either way the click passes the link's load flag to
                    // jumpToUrl.
                    if (!TextUtils.isEmpty(linkData.iconUrl)) {
                        ImageView imageView = createIconView();
                        ImageLoader2.loadImageWithEmptyPlaceholder(getContext(), linkData.iconUrl, imageView);
                        imageView.setOnClickListener(v -> jumpToUrl(menuLink.load, menuLink.url));
                        linearLayout.addView(imageView);
                    } else {
                        TextView textView = createTextButton();
                        textView.setText(linkData.title);
                        textView.setTextColor(getContext().getResources().getColor(R.color.common_27ad9a));
                        textView.setOnClickListener(v -> jumpToUrl(menuLink.load, menuLink.url));
                        linearLayout.addView(textView);
                    }
                }
            } else if (TextUtils.equals(menu.menuType, "edit")) {
                editTag = getWebUrl();
                // Each edit button replaces editData and editCallback, so with several edit
                // buttons every click uses the last one's callback.
                editData = menu.parseWebEditToComplete();
                editCallback = menu.callback;
                if (editData != null) {
                    TextView textView = createTextButton();
                    textView.setText(editData.title);
                    textView.setTextColor(getContext()
                            .getResources()
                            .getColor(R.color.common_27ad9a));
                    textView.setOnClickListener(v -> handleEditMenuClick(v));
                    linearLayout.addView(textView);
                }
            }
        }
        // Replaces the whole right layout, even when no entry produced a view.
        setRightLayout(linearLayout);
    }

    private ImageView createIconView() {
        // Each icon is a 25dp square, centred vertically, with a 6dp left margin and a centred
        // image.
        int width = DensityUtil.dp2px(getContext(), 25);
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 6);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    private TextView createTextButton() {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 5);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(17);
        return textView;
    }

    private void startScanWithPermission() {
        // Storage and camera permissions are both requested before the scanner opens.
        PermissionUtil.requestStorageAndCameraPermissions(this, new PermissionListenerAdapter() {
            @Override
            public void request(Activity activity, PermissionListener permissionListener, String... permissions) {
                super.request(activity, permissionListener, permissions);
            }

            @Override
            public void onGranted() {
                // Even after the permissions are granted, the scanner opens only if the user
                // accepts the tip dialog; declining leaves pendingAction set until another request
                // changes it.
                boolean confirmed = ConfirmUtils.confirm(WebActivity.this,
                        AppPreferences
                                .getInstance()
                                .getStringById(R.string.mfu_scan_permission_tip));
                if (!confirmed) return;
                // The scanner result returns with REQUEST_SCAN_CODE, which is the code
                // onActivityResult checks.
                AppRouter
                        .getResolver()
                        .openZxingScan(WebActivity.this,
                                true,
                                0,
                                REQUEST_SCAN_CODE);
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }
        });
    }

}
