/*
 * Serves as the common base for the app's FragmentActivity screens, tying a presenter, a header
 * bar, a loading dialog and a network watcher to the activity lifecycle. The final onCreate fixes
 * the setup order: status-bar choice, orientation, screen scaling, layout, presenter attach, view
 * binding, then the subclass's initData, and only after that network registration and the first
 * header update. The presenter is detached in both finish and onDestroy, and the receiver
 * registered in onCreate is unregistered in onDestroy. List pages can supply an adapter through
 * getAdapter, which the loading and error paths consult.
 */
package com.lorvario.router.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.util.analyse.AnalyseReporter;
import com.common.base.util.callback.Consumer;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.router.certify.AppRouter;
import com.lorvario.router.fragment.FragmentNavigator;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.ConnectivityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.WifiUtils;

import java.util.List;

/**
 * T is the presenter type returned by createPresenter. The public presenter field holds it after
 * onCreate and stays null when createPresenter returns null.
 */
public abstract class BaseActivity<T extends Presenter> extends FragmentActivity implements BaseView {

    /**
     * Stays null until addDisposable first runs, which is why clearDisposables checks it first.
     */
    protected io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Looked up lazily by the id xi_head in the header setters. Until one of them runs, or a
     * subclass assigns it, it is null and updateNetworkState leaves the header alone.
     */
    protected XItemHeadLayout headLayout;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    /**
     * Cached from isWhiteStatusBar in onCreate so that setTitle2 gives the header the same white
     * theme as the status bar.
     */
    private boolean statusBarWhite;
    public T presenter;
    // 注册网络广播后首次会收到一次广播  忽略第一次通知后再去提示用户网络情况
    private boolean skipNextNetworkEvent = true;

    /**
     * Despite its name, returns true only when an adapter exists and reports isBusy; showLoading
     * uses it to skip the dialog.
     */
    private boolean isAdapterEmpty() {
        return getAdapter() != null && getAdapter().isBusy();
    }

    /**
     * 页面对应的adapter
     */
    protected BaseRecyclerViewAdapter getAdapter() {
        return null;
    }

    private void refreshAdapter() {
        // Marks load-more as failed only when the list already holds data. A list with a count of
        // 0, or no adapter at all, is left untouched.
        if (getAdapter() != null && getAdapter().getDataCount() != 0) {
            getAdapter().setLoadMoreFailed();
        }
    }

    /**
     * Called from updateNetworkState with the state cached in AppPreferences. When connected, the
     * default reports the network type and the Wi-Fi BSSID to AnalyseReporter; an override that
     * skips super drops that reporting.
     */
    protected void onNetworkChanged(boolean connected) {
        if (connected) {
            AnalyseReporter.setNetwork(ConnectivityUtil.getNetworkType(this).toString());
            AnalyseReporter.setBssid(WifiUtils.getWifiBssid(getApplication()));
        }
    }

    /**
     * Changes density only on tablets: width-based with 360 by default, or height-based with 667
     * when useTabletScale returns false. Phones keep the system density, and savedInstanceState is
     * not read.
     */
    protected void adaptScreenSize(Bundle savedInstanceState) {
        if (ScreenUtils.isTablet(getContext())) {
            if (useTabletScale()) {
                ScreenUtils.setDensityByWidth(this, 360);
            } else {
                ScreenUtils.setDensityByHeight(this, 667);
            }
        }
    }

    /**
     * 平板上是否按宽度进行适配换算，返回false时按高度进行适配换算
     */
    protected boolean useTabletScale() {
        return true;
    }

    /**
     * 没有网络点击后触发的事件
     */
    private void onNoNetworkClick(View view) {
        openNetworkSettings();
    }

    /**
     * Lets a subclass turn any view into a shortcut to the system settings screen.
     */
    protected final void bindSettingsClick(View view) {
        view.setOnClickListener(this::onSettingsClick);
    }

    /**
     * 点击后跳转系统设置
     */
    private void onSettingsClick(View view) {
        openNetworkSettings();
    }

    /**
     * 标题左侧点击后触发的事件
     */
    private void onBackClick(View view) {
        hideKeyboardAndFinish();
    }

    protected void setHeader(String title, String headTitle, Consumer callback) {
        setHeaderWithTitle(title, headTitle, true, callback);
    }

    /**
     * The select title is always set with true and the caller's callback; isClickBtn only decides
     * whether the left button is wired to close the page.
     */
    protected void setHeaderWithTitle(String title, String headTitle, boolean isClickBtn, Consumer callback) {
        if (headLayout == null) {
            headLayout = (XItemHeadLayout) findViewById(R.id.xi_head);
        }
        headLayout.setSelectTitle(title, headTitle, true, callback);
        if (isClickBtn) {
            headLayout.setLeftBackDefault(0, this::onBackClick);
        }
    }

    protected void setTitle3(String title) {
        setTitle2(title, true);
    }

    /**
     * Besides showing the title, stores it in pageTitle, so later onResume and onPause calls
     * report this title as the page name unless getPageName is overridden.
     */
    protected void setTitle2(String title, boolean isShowBack) {
        if (headLayout == null) {
            headLayout = (XItemHeadLayout) findViewById(R.id.xi_head);
        }
        headLayout.setTitle(title);
        if (statusBarWhite) {
            headLayout.applyWhiteTheme();
        }
        //设置是否显示返回按钮
        if (isShowBack)
            headLayout.setLeftBackDefault(0, this::onTitleBackClick);
        pageTitle = title;
    }

    /**
     * 标题左侧点击后触发的事件
     */
    private void onTitleBackClick(View view) {
        hideKeyboardAndFinish();
    }

    /**
     * Unlike the setters, this method checks the lookup result, so it does nothing on a layout
     * without xi_head.
     */
    public void resetHead() {
        if (headLayout == null) {
            headLayout = (XItemHeadLayout) findViewById(R.id.xi_head);
        }
        if (headLayout != null)
            headLayout.applyWhiteTheme();
    }

    /**
     * 清除异步逻辑
     */
    protected void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Skips when the adapter is busy or a dialog is already showing, so repeated calls never stack
     * dialogs. The dialog cannot be dismissed by a touch outside it.
     */
    @Override
    public void showLoading() {
        if (isAdapterEmpty()) return;
        if (progressDialog != null && progressDialog.isShowing()) return;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(AppPreferences.getInstance().getStringById(R.string.please_waiting));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Also stops the adapter's refresh, so one call ends both the dialog and any list refresh.
     */
    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        resetAdapter();
    }

    @Override
    public void showError(int type, String msg) {
        refreshAdapter();
        // Only the screen on top shows a message: the top activity's simple class name must equal
        // this one's. A background screen's errors are dropped, after refreshAdapter has already
        // run.
        Activity activity = AppUtils.getTopActivity();
        if (activity != null && activity.getClass().getSimpleName().equals(getClass().getSimpleName())) {
            // Each code picks a toast. 2115 and the default show msg as an error toast only when
            // it is non-empty. 2116 uses a plain toast. 2114 falls back to a fixed string when msg
            // is empty. 2112 passes msg to showDataErrorToast as it is. 2111 and 2113 ignore msg
            // and show a fixed string resource.
            switch (type) {
                case 2115:
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showErrorToast(this, msg);
                    }
                    break;
                case 2116:
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(this, msg);
                    }
                    break;
                case 2111:
                    ToastUtils.showErrorToast(this, AppPreferences.getInstance().getStringById(R.string.common_network_error_retry));
                    break;
                case 2112:
                    ToastUtils.showDataErrorToast(this, msg);
                    break;
                case 2113:
                    ToastUtils.showErrorToast(this, AppPreferences.getInstance().getStringById(R.string.un_know_exception));
                    break;
                case 2114:
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showErrorToast(this, msg);
                    } else {
                        ToastUtils.showErrorToast(this, AppPreferences.getInstance().getStringById(R.string.session_overdue_tip));
                    }
                    // After the toast, 2114 logs the user out, passes on an ExitEvent followed by a
                    // LoginEvent and opens the main screen.
                    LogUtils.d("token", "BaseActivity -> clear");
                    AppPreferences.getInstance().logout();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ExitEvent());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());
                    // As a logout from the menu does, the main screen then shows the login page.
                    AppRouter.getResolver().openMain(this);
                    break;
                default:
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showErrorToast(this, msg);
                    }
                    break;
            }
        }
    }


    /**
     * Hides the dialog and detaches the presenter before finishing. onDestroy repeats both steps,
     * which covers activities the system destroys without finish being called.
     */
    @Override
    public void finish() {
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.finish();
    }

    private void resetAdapter() {
        if (getAdapter() != null) {
            getAdapter().stopRefresh();
        }
    }

    /**
     * Creates the container on first use. Disposables added here are disposed by clearDisposables,
     * which runs in onDestroy, and the container stays usable after clear.
     */
    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 隐藏软键盘并且结束当前Activity
     */
    protected void hideKeyboardAndFinish() {
        // The keyboard is hidden while this window still holds focus, before finish starts tearing
        // the page down.
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * 创建一个该 Activity 对应的 Presenter，并返回。在 onCreate 时绑定
     *
     * @return presenter
     */
    protected abstract T createPresenter();

    /**
     * 返回一个该 Activity 对应的布局 Id，在onCreate时初始化
     *
     * @return layout id
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 初始化数据
     *
     * @param savedInstanceState bundle
     */
    public abstract void initData(Bundle savedInstanceState);
    /**
     * Set to the runtime subclass name when the instance is built, so getPageName has a value even
     * if no title is ever set; setTitle2 overwrites it.
     */
    private String pageTitle = getClass().getSimpleName();

    /**
     * 获取主题色，默认会作用于状态栏颜色
     *
     * @return 返回一个颜色 Color Int
     */
    @ColorInt
    protected int getThemeColor() {
        return getResources().getColor(R.color.common_theme_color);
    }

    /**
     * 是否保持竖屏，需要在Activity OnCreate setContentView之前调用，如果不想强制竖屏，可以通过复写此方法返回false。
     */
    public boolean isForcePortrait() {
        return true;
    }

    /**
     * 是否将状态栏改为白色，并设置状态栏文字颜色为黑色
     */
    protected boolean isWhiteStatusBar() {
        return true;
    }

    /**
     * 页面名称，在onResume/onPause时使用，可以通过复写此方法进行修改。
     */
    protected String getPageName() {
        return pageTitle;
    }

    /**
     * Final so every subclass gets the same setup order; screens plug in through getLayout,
     * createPresenter and initData instead. Orientation is requested before setContentView, and a
     * layout id of 0 skips setContentView.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarWhite = isWhiteStatusBar();
        AppPreferences.getInstance().notifyListener(this);
        if (isForcePortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        adaptScreenSize(savedInstanceState);
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (statusBarWhite) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                StatusBarUtil.enableLightStatusBar(this);
            } else {
                getWindow().setStatusBarColor(getThemeColor());
            }
        }
        // The presenter is attached and ButterKnife binds the views before initData, so initData
        // can use both.
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        // Runs after initData so that a header set up there already shows the cached network state
        // at once.
        registerNetworkReceiver();
        updateNetworkState();
    }


    @Override
    protected void onDestroy() {
        hideLoading();
        if (null != presenter) {
            presenter.detachView();
        }
        if (unbinder != null) unbinder.unbind();
        clearDisposables();
        // Pairs with the registration at the end of onCreate.
        unregisterReceiver(networkReceiver);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page through hideKeyboardAndFinish and returns false instead of passing
        // the key on to the framework.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboardAndFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        AppPreferences.getInstance().navigateLink(this, getPageName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppPreferences.getInstance().navigatePage(this, getPageName());
    }

    /**
     * 设置在activity界面非键盘区域点击时，将键盘隐藏
     *
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent sees only touches that no view consumed. On such a press it closes
        // the keyboard and calls onKeyboardHidden, but does neither when no focused view has a
        // window token.
        InputMethodManager manager = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                onKeyboardHidden();
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 键盘隐藏的回调
     */
    protected void onKeyboardHidden() {

    }

    /**
     * Cleared after the first focus change, whether or not focus was gained, so the fragment log
     * below runs at most once.
     */
    private boolean firstFocus = true;

    /**
     * 打印fragment调试日志
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFocus) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            LogUtils.d("D_TAG", "fragmentList--Size" + fragmentList.size());
            // Logs only when there is more than one fragment. The index counts every fragment,
            // including the invisible and helper ones that are skipped.
            if (fragmentList.size() > 1) {
                String names = " / ";
                int index = 0;
                for (Fragment fragment : fragmentList) {
                    if (fragment.getUserVisibleHint()
                            && !"RxPermissionsFragment".equals(fragment.getClass().getSimpleName())
                            && !"SupportRequestManagerFragment".equals(fragment.getClass().getSimpleName())) {
                        names = StringFormatUtils.concatNonNull(StringFormatUtils.concatNonNull(names, fragment.getClass().getSimpleName()),
                                fragment.getClass().getSimpleName(), "[", String.valueOf(index), "]");
                        LogUtils.d("D_TAG", "fragment--name--" + names);
                    }
                    index++;
                }
            }
        }
        firstFocus = false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * On each connectivity broadcast after the first, stores the fresh connected state in
     * AppPreferences, then refreshes the header and onNetworkChanged from it.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // The flag is only ever cleared, so just the first delivery per activity is
                // skipped.
                if (skipNextNetworkEvent) {
                    skipNextNetworkEvent = false;
                    return;
                }
                boolean isNetworkAvailable = ConnectivityUtil.isConnected(context);
                AppPreferences.getInstance().setEnabled(isNetworkAvailable);
                updateNetworkState();
            }
        }
    };

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Reads the state from AppPreferences.isSupported rather than asking the system. The
     * no-network banner shows when it is false, and a click on the banner opens system settings.
     */
    private void updateNetworkState() {
        if (headLayout != null) {
            headLayout.setNoNetworkVisible(!AppPreferences.getInstance().isSupported());
            headLayout.setNoNetworkClick(v -> {
                onNoNetworkClick(v);
            });
        }
        onNetworkChanged(AppPreferences.getInstance().isSupported());
    }

    /**
     * 跳转系统设置
     */
    private void openNetworkSettings() {
        Intent intent = null;
        /** 判断手机系统的版本  即API大于10 就是3.0或以上版本 **/
        if (android.os.Build.VERSION.SDK_INT > 10) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        } else {
            intent = new Intent();
            intent.setClassName("com.android.settings", "com.android.settings");
        }
        startActivity(intent);
    }

    protected void showFragment(BaseFragment fragment) {
        // Adds the fragment at the root of this activity's support fragment manager, passing false
        // as the last argument of addFragmentToRoot.
        FragmentNavigator.addFragmentToRoot(getSupportFragmentManager(), fragment, false);
    }

    public void onPageVisible() {

    }

    protected <V extends View> V findView(View hostView, int id) {
        // The generic return type hands callers a typed view without a cast; the result is null
        // when hostView has no view with that id.
        return hostView.findViewById(id);
    }
}
