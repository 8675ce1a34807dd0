/*
 * Shows the signed-in user's upcoming meetings as a paged, pull-to-refresh list and keeps the
 * meeting SDK logged in while the screen is open. initData wires up the list and buttons, starts
 * the first load and decides whether to fetch user info or log in with stored credentials. The
 * presenter answers through the MeetingHomeView callbacks. Login results arrive as EventBus
 * events: success dismisses the shared progress dialog, and failure shows a reusable load-failed
 * dialog whose retry button stays disabled for a while. Other events refresh the list or mark a
 * pending hot-fix restart, which onStop carries out.
 */
package com.galbetra.meeting.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Module;
import com.github.mzule.activityrouter.annotation.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.app.AppPreferences;
import com.common.base.url.AppConfig;
import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.event.PatchReStartEvent;
import com.common.base.event.meeting.RefreshListEvent;
import com.common.base.event.meeting.ZhumuLoginResultEvent;
import com.common.base.model.Update;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.model.meeting.ZhumuUserInfoBean;
import com.common.base.util.ImageLoader2;
import com.common.base.util.RxUtils;
import com.common.base.util.lookup.AuthCallback;
import com.common.base.util.lookup.DoctorRoleUtils;
import com.common.base.util.user.UserInfoManager;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.dialog2.ActionCallback;
import com.common.base.view.widget.dialog2.PopupDialogs;
import com.common.base.view.widget.pop.VersionUpdatePopup;
import com.coorchice.library.SuperTextView;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.certify.AppRouter;
import com.lorvario.router.certify.WebRouter;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.ConnectivityUtil;
import com.galbetra.android.lib.util.NotificationHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ThreadUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.meeting.R;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.contract.MeetingHomeContract;
import com.galbetra.meeting.presenter.MeetingHomePresenterImpl;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.galbetra.meeting.view.adapter.MyMeetingListAdapter;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;
import com.fenratia.zhumu.ZHUMUSdk;
import com.taobao.sophix.SophixManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Module("meeting")
@Router("myMeetingList")
@SuppressLint("NonConstantResourceId")
public class MyMeetingListActivity extends BaseActivity<MeetingHomeContract.MeetingHomePresenter> implements MeetingHomeContract.MeetingHomeView {
    @BindView(R2.id.rvList)
    RecyclerView rvList;
    @BindView(R2.id.ivAvatar)
    ImageFilterView ivAvatar;
    @BindView(R2.id.tvWelcomeWords)
    TextView tvWelcomeWords;
    @BindView(R2.id.tvHistoryMeeting)
    TextView tvHistoryMeeting;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R2.id.viewInfoClickArea)
    View viewInfoClickArea;
    @BindView(R2.id.tvInstantMeeting)
    TextView tvInstantMeeting;
    @BindView(R2.id.tvScheduleMeeting)
    TextView tvScheduleMeeting;
    @BindView(R2.id.tvJoinMeeting)
    TextView tvJoinMeeting;
    @BindView(R2.id.tvIconInstantMeeting)
    SuperTextView tvIconInstantMeeting;
    @BindView(R2.id.tvIconScheduleMeeting)
    SuperTextView tvIconScheduleMeeting;
    @BindView(R2.id.tvIconJoinMeeting)
    SuperTextView tvIconJoinMeeting;
    /**
     * Each request asks for this many items. onMeetingListLoaded also uses it as the threshold for
     * whether another page may follow.
     */
    private final int pageSize = 10;
    /**
     * Holds meeting rows together with other item types, but only NORMAL rows count for paging
     * offsets and for clicks.
     */
    private MyMeetingListAdapter adapter;
    /**
     * A sticky PatchReStartEvent sets this flag, and onStop only reads it.
     */
    private boolean needRestart;
    /**
     * showLoading creates this dialog, and handleLoginSdkResult and onUserInfoReady dismiss it.
     * When a new one is needed it is replaced, not reused.
     */
    private ProgressDialog progressDialog2;
    /**
     * showLoadFailedDialog creates these four lazily, so they stay null until the first failure.
     * handleLoginSdkResult null-checks them for that reason.
     */
    private TextView tvRetryText;
    private LinearLayout retryButton;
    private View loadFailedView;
    private Dialog loadFailedDialog;

    /**
     * getCurrentUserId fills this on its first call.
     */
    private String cachedUserId;

    @Override
    protected MeetingHomeContract.MeetingHomePresenter createPresenter() {
        return new MeetingHomePresenterImpl();
    }

    private void onChangePasswordClick(View view) {
        AppRouter.getResolver().openChangePassword(getContext());
    }

    private void onInfoAreaClick(View view) {
        showLogoutPopup();
    }

    private void onHistoryClick(View view) {
        AppRouter.getResolver().openMeetingHistory(getContext());
    }

    /**
     * The icon and the text label of each action open the same screen, so each pair of handlers
     * must be changed together.
     */
    private void onIconJoinClick(View view) {
        AppRouter.getResolver().openJoinMeeting(getContext());
    }

    private void onJoinClick(View view) {
        AppRouter.getResolver().openJoinMeeting(getContext());

    }

    private void onIconInstantMeetingClick(View view) {
        AppRouter.getResolver().openInstantMeeting(getContext());
    }

    private void onInstantMeetingClick(View view) {
        AppRouter.getResolver().openInstantMeeting(getContext());
    }

    private void onIconScheduleMeetingClick(View view) {
        AppRouter.getResolver().openScheduleMeeting(getContext(), 861);
    }

    private void onScheduleMeetingClick(View view) {
        AppRouter.getResolver().openScheduleMeeting(getContext(), 861);
    }

    /**
     * A refresh starts at offset 0. Loading more uses the number of meeting rows (type NORMAL, not the
     * date headers) already in the adapter as the offset. Example: after two pages of 10, the next
     * request starts at 20.
     */
    private void loadMeetings(boolean refresh) {
        if (refresh) {
            presenter.loadMeetingList(0, pageSize, "", "NOT_END", true);
        } else {
            presenter.loadMeetingList((int) adapter.getData().stream().filter(bean -> bean.getItemType() == ConvertedMeetingBean.NORMAL).count(), pageSize, "", "NOT_END", false);
        }
    }

    @Override
    public void onMeetingListLoaded(List<ConvertedMeetingBean> list, boolean refresh) {
        // Only items of type NORMAL count toward a full page, so other item types in the list never
        // keep paging going. Example: 10 such items plus one of another type gives count 10, which
        // reaches pageSize.
        int count = 0;
        for (ConvertedMeetingBean meetingBean : list) {
            if (meetingBean.getItemType() == ConvertedMeetingBean.NORMAL) {
                count++;
            }
        }
        // initList turns the empty view off and only this line turns it on, so the empty-state
        // layout never appears before the first response arrives.
        adapter.setUseEmpty(true);
        if (refresh) {
            swipeLayout.setRefreshing(false);
            // A refresh replaces all rows, while load-more appends the new page after the existing
            // ones.
            adapter.setNewInstance(list);
        } else {
            adapter.addData(list);
        }
        // a full page means more items may follow
        if (count >= pageSize) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is made only when none is showing, so repeated calls never stack dialogs.
        // The field then points at the newest dialog.
        if (progressDialog2 == null || !progressDialog2.isShowing()) {
            progressDialog2 = new ProgressDialog(this);
            progressDialog2.setMessage(AppPreferences.getInstance().getStringById(com.common.base.R.string.please_waiting));
            progressDialog2.setCancelable(false);
            progressDialog2.setCanceledOnTouchOutside(false);
            progressDialog2.show();
        }
    }

    @Override
    public void onUpdateChecked(Update update) {
        // A null update means there is nothing to offer, and no popup is shown.
        if (update != null) {
            VersionUpdatePopup versionUpdatePopup = new VersionUpdatePopup(getContext(), update,this);
            versionUpdatePopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
        }


    }

    /**
     * Runs when the first disabled period of the retry button ends. It enables the button and
     * replaces the grey text color set in showLoadFailedDialog with the active color.
     */
    private void styleRetryButton(Long l) {
        retryButton.setEnabled(true);
        tvRetryText.setTextColor(getResources().getColor(R.color.common_common_item_head_background));
    }

    private void onLogoutClick(View view) {
        // The first callback is empty, and only the second one runs the logout.
        PopupDialogs.showConfirmDialog(getContext(), "确认退出？", new ActionCallback() {
            @Override
            protected void doInvoke(Object... objects) {
            }
        }, new ActionCallback() {
            @Override
            protected void doInvoke(Object... objects) {
                // Logout order: leave the meeting SDK, notify auth listeners, cancel
                // notifications, clear stored preferences, post the login and exit events, then
                // open the main screen.
                ZHUMUSdk.getInstance().zmlogout();
                AuthCallback.getInstance().notifyLogout();
                NotificationHelper.cancelNotification(getContext());
                AppPreferences.getInstance().logout();
                EventBus.getDefault().post(new LoginEvent());
                EventBus.getDefault().post(new ExitEvent());
                AppRouter.getResolver().openMain(getContext());
                // The activity is finished through scheduleCallback with 200L rather than at once,
                // after openMain has already been called.
                RxUtils.scheduleCallback(200L, this::finishActivity);
            }

            private void finishActivity(Long l) {
                MyMeetingListActivity.this.finish();
            }
        });
    }

    private void onRetryClick(View view) {
        // The button stays disabled and shows the reconnecting text until handleLoginSdkResult
        // gets an event. A failure re-enables it and restores the label. A success dismisses the
        // whole dialog.
        presenter.loadUserInfo();
        retryButton.setEnabled(false);
        tvRetryText.setText("重新连接中...");
    }

    private void onAboutClick(View view) {
        WebRouter.openWebView(getContext(), AppConfig.Url.ABOUT_URL);
    }

    private void onDeleteAccountClick(View view) {
        WebRouter.openWebView(getContext(), AppConfig.Url.DELETE_ACCOUNT_URL);
    }

    private void onSwipeRefresh() {
        loadMeetings(true);
    }

    @Override
    public void onUserInfoLoaded(ZhumuUserInfoBean zhumuUserInfo) {
        // The stored info is the baseline for comparison, and the incoming object replaces it only
        // when something has changed.
        ZhumuUserInfoBean info = UserInfoManager.getInstance().getZhumuUserInfo();

        // only a non-null value that differs from the stored one counts as a change
        if ((zhumuUserInfo.email != null && !zhumuUserInfo.email.equals(info.email))
                || (zhumuUserInfo.zhumuPassword != null && !zhumuUserInfo.zhumuPassword.equals(info.zhumuPassword))) {
            // A changed email or password also forces a new SDK session: log out, set the new
            // credentials, log in, and show a toast when the login callback runs.
            UserInfoManager.getInstance().saveZhumuUserInfo(zhumuUserInfo);
            ZHUMUSdk.getInstance().zmlogout();
            MeetingSdkManager.getInstance(getApplication()).setCredentials(zhumuUserInfo.email, zhumuUserInfo.zhumuPassword);
            MeetingSdkManager.getInstance(getApplication()).login(b -> {
                ToastUtils.showToast("您的信息出现变更，已为您重新加载");
            });
        }
        // A changed user type on its own is saved without touching the SDK session. Example: the
        // same email and password with a new systemUserType saves once, while a new password plus
        // a new type saves twice.
        if (zhumuUserInfo.systemUserType != null && !zhumuUserInfo.systemUserType.equals(info.systemUserType)) {
            UserInfoManager.getInstance().saveZhumuUserInfo(zhumuUserInfo);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_meeting_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginSdkResult(ZhumuLoginResultEvent loginResultEvent) {
        // Success closes the failure dialog and the loading dialog, whichever of them is up.
        if (loginResultEvent.type == ZhumuLoginResultEvent.SUCCESS) {
            if (loadFailedDialog != null) {
                loadFailedDialog.dismiss();
            }
            if (progressDialog2 != null && progressDialog2.isShowing()) {
                progressDialog2.dismiss();
            }
        } else {
            // On the first failure these views are still null, so nothing is scheduled here.
            // showLoadFailedDialog then creates them and schedules styleRetryButton itself.
            if (retryButton != null) {
                RxUtils.scheduleCallback(4000L, this::enableRetryDelayed);
            }
            if (tvRetryText != null) {
                RxUtils.scheduleCallback(4000L, this::resetRetryText);
            }
            // Does not call show again on a dialog that is already visible. After a retry, the
            // existing dialog is reused.
            if (loadFailedDialog == null || !loadFailedDialog.isShowing()) {
                showLoadFailedDialog();
            }
        }
    }

    private void enableRetryDelayed(Long l) {
        retryButton.setEnabled(true);
    }

    private void resetRetryText(Long l) {
        tvRetryText.setText("重新连接");
    }

    @Override
    public void initData(Bundle bundle) {
        // Registering first means events posted during the rest of setup, including a sticky
        // PatchReStartEvent, reach this activity.
        EventBus.getDefault().register(this);
        initList();
        bindClickListeners();
        updateWelcomeWords();
        // The update check is deferred so it does not run inside this setup pass.
        postLoginCheck();
        ImageLoader2.loadImageWithPlaceholderAndFade(getContext(), UserInfoManager.getInstance().getDoctorInfo().headImg, ivAvatar, R.drawable.common_doctor);
        // The loading dialog stays up until a successful login event arrives or onUserInfoReady
        // finds the SDK logged in.
        if (!ZHUMUSdk.getInstance().isLoggedIn()) {
            showLoading();
        }
        // With no cached user info, the presenter loads it. With cached info and no network, the
        // failure dialog appears at once. Otherwise the cached credentials are used to log in and
        // loadZhumuUser is also called.
        if (UserInfoManager.getInstance().getZhumuUserInfo() == null) {
            presenter.loadUserInfo();
        } else {
            if (!ConnectivityUtil.isConnected(getContext())) {
                showLoadFailedDialog();
            } else {
                onUserInfoReady(UserInfoManager.getInstance().getZhumuUserInfo());
                presenter.loadZhumuUser();
            }
        }
        // The meeting list loads whatever the login state is.
        loadMeetings(true);
        requestPermissions();
    }

    /**
     * Registered as the SDK init callback by onUserInfoReady, which sets the credentials on the
     * manager right after registering it.
     */
    private void initMeetingSdk() {
        MeetingSdkManager.getInstance(getApplication()).login(b -> {
        });
    }

    @Override
    public void onUserInfoReady(ZhumuUserInfoBean loginBean) {
        // Three cases. If the SDK is initialized but logged out, log in with the given
        // credentials. If it is already logged in, only close the loading dialog. If it is not
        // initialized yet, defer the login to the init callback.
        if (ZHUMUSdk.getInstance().isInitialized()) {
            if (!ZHUMUSdk.getInstance().isLoggedIn()) {
                MeetingSdkManager.getInstance(getApplication()).setCredentials(loginBean.email, loginBean.zhumuPassword);
                MeetingSdkManager.getInstance(getApplication()).login(b -> {
                });
            } else {
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
            }
        } else {
            // log in once the SDK has finished initializing
            MeetingSdkManager.getInstance(getApplication()).setInitCallback(this::initMeetingSdk);
            MeetingSdkManager.getInstance(getApplication()).setCredentials(loginBean.email, loginBean.zhumuPassword);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ConvertedMeetingBean convertedMeetingBean = (ConvertedMeetingBean) adapter.getItem(position);
        // Only items of type NORMAL open the detail screen. Taps on other types are ignored.
        if (convertedMeetingBean.getItemType() == ConvertedMeetingBean.NORMAL) {
            AppRouter.getResolver().openMeetingInfo(getContext(), convertedMeetingBean.id);
        }
    }

    private void onLoadMore() {
        loadMeetings(false);
    }

    private void requestPermissions() {
        // The listener only forwards to the adapter's default behavior, and a grant triggers
        // nothing here.
        PermissionUtil.requestAudioAndCamera(MyMeetingListActivity.this, new PermissionListenerAdapter() {
            @Override
            public void onGranted() {
            }

            @Override
            public void request(Activity activity, PermissionListener listener, String... permissions) {
                super.request(activity, listener, permissions);
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }
        });
    }

    private void bindClickListeners() {
        tvHistoryMeeting.setOnClickListener(this::onHistoryClick);
        tvIconJoinMeeting.setOnClickListener(this::onIconJoinClick);
        tvJoinMeeting.setOnClickListener(this::onJoinClick);
        tvIconInstantMeeting.setOnClickListener(this::onIconInstantMeetingClick);
        tvInstantMeeting.setOnClickListener(this::onInstantMeetingClick);
        tvIconScheduleMeeting.setOnClickListener(this::onIconScheduleMeetingClick);
        tvScheduleMeeting.setOnClickListener(this::onScheduleMeetingClick);
        swipeLayout.setOnRefreshListener(this::onSwipeRefresh);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @org.jetbrains.annotations.NotNull RecyclerView recyclerView, int newState) {
                // pull-to-refresh only when the list is scrolled to the top
                swipeLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        viewInfoClickArea.setOnClickListener(this::onInfoAreaClick);
    }

    /**
     * Doctors get a title suffix chosen in priority order: academician tag, then a job title
     * containing 主任, then one containing 医生, else the name alone. Example: tags without 院士 and a
     * jobTitle containing 主任 give 欢迎您，<name>主任！. Non-doctors see their nickName only when
     * certified, else the bare greeting.
     */
    private void updateWelcomeWords() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        String s;
        if (DoctorRoleUtils.isDoctor()) {
            if (UserInfoManager.getInstance().getDoctorInfo().getTags().contains("院士")) {
                s = String.format("欢迎您，%s%s！", doctorInfo.name, "院士");
            } else if (doctorInfo.jobTitle != null && doctorInfo.jobTitle.contains("主任")) {
                s = String.format("欢迎您，%s%s！", doctorInfo.name, "主任");
            } else if (doctorInfo.jobTitle != null && doctorInfo.jobTitle.contains("医生")) {
                s = String.format("欢迎您，%s%s！", doctorInfo.name, "医生");
            } else {
                s = String.format("欢迎您，%s！", doctorInfo.name);
            }
        } else {
            if (DoctorRoleUtils.isCertified()) {
                s = String.format("欢迎您，%s！", doctorInfo.nickName);
            } else {
                s = "欢迎您";
            }
        }
        tvWelcomeWords.setText(s);
    }

    private void postLoginCheck() {
        // Waits 100 through ThreadUtil, then moves to the UI thread before calling the presenter.
        ThreadUtil.postDelayed(this::loginZhumuOnMain, 100);
    }

    private void loginZhumuOnMain() {
        runOnUiThread(this::loginZhumuSdk);
    }

    private void loginZhumuSdk() {
        // Skips the check if the context is already gone when the delayed task runs.
        if (getContext() != null) {
            // Kept in a field as well as passed to checkUpdate.
            zhumuAccount = AppPreferences.getInstance().getExtraInfo();
            presenter.checkUpdate(getCurrentUserId(), zhumuAccount);
        }
    }

    private void initList() {
        adapter = new MyMeetingListAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        adapter.setUseEmpty(false);
        adapter.setEmptyView(R.layout.meeting_empty_view);
        adapter.setOnItemClickListener(this::onItemClick);
        // Reaching the end of the list calls onLoadMore, which pages using the count of NORMAL
        // rows already loaded.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    public void showLogoutPopup() {
        // A fresh content view is inflated on every call, so each popup shows the current profile
        // values.
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.meeting_pop_logout, null);
        TextView tvAbout = contentView.findViewById(R.id.tvAbout);
        ImageView ivAvatar = contentView.findViewById(R.id.ivAvatar);
        TextView tvName = contentView.findViewById(R.id.tvName);
        TextView tvPhone = contentView.findViewById(R.id.tvPhoneNum);
        ImageLoader2.loadImageWithPlaceholderAndFade(getContext(), UserInfoManager.getInstance().getDoctorInfo().headImg, ivAvatar, R.drawable.common_doctor);
        tvPhone.setText(UserInfoManager.getInstance().getDoctorInfo().phoneNumber);
        tvName.setText(UserInfoManager.getInstance().getDoctorInfo().name);
        // anchored to the avatar in the activity's header
        SmartPopupWindow.Builder
                .build(this, contentView)
                .setAlpha(0.8f)
                .setOutsideTouchDismiss(true)
                .setSize(-1, -2)
                .createPopupWindow()
                .showAtAnchorView(this.ivAvatar, 2, 3, -1 * DensityUtil.dp2px(getContext(), 5.0F), 0);
        // Click listeners are attached after the popup is shown, and each one targets a view
        // inside this popup's own content.
        SuperTextView tvLogout = contentView.findViewById(R.id.tvLogout);
        TextView tvDeleteAccount = contentView.findViewById(R.id.tvDeleteAccount);
        tvLogout.setOnClickListener(this::onLogoutClick);
        tvDeleteAccount.setOnClickListener(this::onDeleteAccountClick);
        tvAbout.setOnClickListener(this::onAboutClick);
        contentView.findViewById(R.id.tvChangePassword).setOnClickListener(this::onChangePasswordClick);
    }

    /**
     * Caches the value of AppUtils.getVersionName on the first call, and the lock keeps concurrent
     * first calls from computing it twice. Its result is the first argument of checkUpdate.
     */
    private synchronized String getCurrentUserId() {
        if (cachedUserId == null) {
            cachedUserId = AppUtils.getVersionName(getContext());
        }
        return cachedUserId;
    }

    @Override
    protected void onStop() {
        // a received patch is applied by killing the process once the app is in the background
        if (!AppUtils.isAppInForeground(getApplicationContext())) {
            if (needRestart) {
                System.out.println("hotfix: kill process");
                SophixManager.getInstance().killProcessSafely();
            }
        }
        super.onStop();
    }

    /**
     * Being sticky, this also receives a PatchReStartEvent posted before this activity registered,
     * at the moment of registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void patchRestartApp(PatchReStartEvent patchReStartEvent) {
        needRestart = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshListEvent refreshListEvent) {
        // Any RefreshListEvent reloads from offset 0 and replaces the current rows.
        loadMeetings(true);
    }

    /**
     * Holds the last value loginZhumuSdk read from AppPreferences.getExtraInfo.
     */
    private String zhumuAccount;

    private void showLoadFailedDialog() {
        // The view, its retry widgets and the dialog are each built only once and then reused by
        // later calls.
        if (loadFailedView == null) {
            loadFailedView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_load_failed, null);
        }
        if (tvRetryText == null) {
            tvRetryText = loadFailedView.findViewById(R.id.text_left);
        }
        // First-time setup of the retry button: it starts disabled and grey, and styleRetryButton
        // enables it after the 4000L delay.
        if (retryButton == null) {
            retryButton = loadFailedView.findViewById(R.id.leftBtn);
            retryButton.setEnabled(false);
            tvRetryText.setTextColor(getResources().getColor(R.color.common_font_secondary));
            RxUtils.scheduleCallback(4000L, this::styleRetryButton);
            retryButton.setOnClickListener(this::onRetryClick);
        }
        // Title and button text are reset on every call, which undoes the reconnecting text set by
        // onRetryClick.
        TextView tvTitle = loadFailedView.findViewById(R.id.message_content);
        tvTitle.setText("服务器登录失败，请重新连接");
        tvRetryText.setText("重新连接");
        // The dialog is created only on the first call and shown again on each later one.
        if (loadFailedDialog == null) {
            loadFailedDialog = new Dialog(this, R.style.LoadFailedDialog);
            loadFailedDialog.setContentView(loadFailedView);
            loadFailedDialog.setCancelable(false);
        }
        loadFailedDialog.show();
    }
}
