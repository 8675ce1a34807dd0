/*
 * Base for presenter-driven fragments. onCreate attaches a presenter and registers a connectivity
 * receiver, and onDestroy undoes both. onCreateView inflates the layout at most once per instance
 * and binds views. lazyLoad runs a single time, at the first point where the view exists and the
 * fragment is marked visible, whether that is in onCreateView or in a later setUserVisibleHint.
 * Once that load has run, visibility changes and resume/pause are reported through
 * onVisibleToUser/onInvisibleToUser. Loading and error calls are routed to an optional recycler
 * adapter, a lazily built dialog and the host activity.
 */
package com.lorvario.router.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.router.fragment.FragmentNavigator;
import com.galbetra.android.lib.util.ConnectivityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * T is the presenter type. Subclasses must supply createPresenter, getLayoutId and lazyLoad.
 */
public abstract class BaseFragment<T extends Presenter> extends Fragment implements BaseView {

    /**
     * 创建 presenter
     */
    protected abstract T createPresenter();

    /**
     * 获取 页面 布局
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 延迟请求数据
     */
    protected abstract void lazyLoad();

    /**
     * 初始化 页面
     */
    protected void initView() {

    }
    /**
     * Set in onCreate from createPresenter and may be null; every use in this class checks for
     * null first.
     */
    protected T presenter;
    //头部
    protected XItemHeadLayout headLayout;
    /**
     * 根 view
     */
    protected View rootView;
    //ProgressDialog
    private ProgressDialog progressDialog;
    /**
     * Reassigned on each onCreateView and unbound in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Created on the first addDisposable call. disposeRequests uses clear rather than dispose, so
     * the composite keeps accepting new requests afterwards.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * True means the first lazyLoad has not happened yet. So !isLazyLoaded() reads as "initial
     * load done", which gates every visible/invisible callback.
     */
    private boolean lazyLoaded = true;
    /**
     * Starts as the simple class name and is replaced by setTitleWithBack. It is reported to
     * AppPreferences on each resume and pause.
     */
    private String title;

    /**
     * Next key handed out by addAnimator; after Integer.MAX_VALUE it wraps back to 0.
     */
    private int animatorId;
    /**
     * end() in onPause fires onAnimationEnd, which removes the entry while the loop is still
     * iterating. The weakly consistent iterators of ConcurrentHashMap tolerate that removal.
     */
    private final ConcurrentHashMap<Integer, Animator> animators = new ConcurrentHashMap<>();

    /**
     * CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
     * once. This flag drops that first delivery so that only real changes are handled.
     */
    private boolean ignoreFirstConnectivity = true;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                if (ignoreFirstConnectivity) {
                    ignoreFirstConnectivity = false;
                } else {
                    // The fresh state is stored through setEnabled before updateNetworkState reads
                    // AppPreferences.isSupported to drive the head bar and the callback.
                    boolean connected = ConnectivityUtil.isConnected(context);
                    AppPreferences.getInstance().setEnabled(connected);
                    updateNetworkState();
                }
            }
        }
    };

    public BaseFragment() {
        // Default title, so page reporting has a name even if setTitleWithBack is never called.
        this.title = getClass().getSimpleName();
    }

    /**
     * Swaps children inside this fragment's own child manager rather than the activity's manager.
     */
    protected void replaceChildFragment(int layoutId, BaseFragment fromFragment, BaseFragment toFragment) {
        FragmentNavigator.replaceFragment(layoutId, getChildFragmentManager(), fromFragment, toFragment);
    }

    protected void hideChildFragment(BaseFragment toFragment) {
        FragmentNavigator.replaceFragmentInRoot(getChildFragmentManager(), toFragment,this);
    }

    /**
     * settings 点击
     */
    private void onSettingsClick(View view) {
        goToSettings();
    }

    /**
     * 返回 点击
     */
    private void onBackClick(View view) {
        exitFragment();
    }

    /**
     * 设置 点击事件
     */
    protected final void bindSettingsClick(View view) {
        view.setOnClickListener(this::onSettingsClick);
    }

    /**
     * 无网络 提示 点击
     */
    private void onNoNetworkClick(View view) {
        goToSettings();
    }
    //设置头部 右侧
    public void setHeadRightView(View view) {
        // Looked up lazily from rootView, so this must only be called after onCreateView; with a
        // null rootView, findView throws.
        if (headLayout == null) {
            headLayout = findView(rootView, R.id.xi_head);
        }
        // A layout without xi_head gives null here, and the call is then silently skipped.
        if (headLayout != null) {
            headLayout.setRightLayout(view);
        }
    }

    /**
     * 设置 title 支持返回
     *
     * @param title 标题
     */
    protected void setTitle4(String title) {
        setTitleWithBack(title, true);
    }

    /**
     * 设置 title
     *
     * @param title 标题
     * @param back  支持返回
     */
    protected void setTitleWithBack(String title, boolean back) {
        if (headLayout == null) {
            headLayout = findView(rootView, R.id.xi_head);
        }
        if (headLayout != null) {
            headLayout.setTitle(title);
            if (back) {
                // Back goes to onBackClick, which runs exitFragment: it hides the keyboard, then
                // finishes the whole host activity.
                headLayout.setLeftBackDefault(0, this::onBackClick);
            }
        }
        // Stored even when no head view exists, so page reporting in onResume/onPause still gets
        // the new title.
        this.title = title;
    }

    /**
     * 隐藏头部
     */
    protected void hideHeadLayout() {
        if (headLayout == null) {
            headLayout = findView(rootView, R.id.xi_head);
        }
        headLayout.setVisibility(View.GONE);
    }

    /**
     * 将 头部 变为 共用 标题
     */
    public void resetHeadLayout() {
        if (headLayout == null) {
            headLayout = findView(rootView, R.id.xi_head);
        }
        if (headLayout != null) {
            headLayout.applyWhiteTheme();
        }
    }

    /**
     * 清理请求
     */
    protected void disposeRequests() {
        if (disposables != null) {
            // clear disposes all pending requests but leaves the composite usable for later
            // addDisposable calls.
            disposables.clear();
        }
    }

    @Override
    public void showLoading() {
        // The method actually checks adapter.isBusy(). While the adapter reports busy, no dialog
        // is shown; with no adapter, the dialog path always runs.
        if (isAdapterEmpty()) {
            return;
        }
        // Built once and reused. It cannot be dismissed by an outside touch, only by hideLoading
        // or onDestroy.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(AppPreferences
                    .getInstance().getStringById(R.string.please_waiting));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            // Any exception from show() is swallowed, which leaves the dialog unshown.
            try {
                progressDialog.show();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        // The adapter's refresh is stopped even when no dialog was ever created.
        dismissAdapterLoading();
    }

    @Override
    public void showError(int code, String message) {
        // Load-more is marked failed only when the adapter already holds rows; an empty list is
        // left untouched.
        notifyAdapterIfNotEmpty();
        Activity activity = getActivity();
        // The error is displayed only when the host is a BaseActivity; otherwise it is dropped.
        if (activity instanceof BaseActivity) {
            BaseActivity at = (BaseActivity) activity;
            at.showError(code, message);
        }
    }

    /**
     * 退出 fragment
     */
    protected void finish() {
        //取消加载框
        hideLoading();
        //presenter 销毁
        if (presenter != null) {
            // The presenter is detached before the host activity is finished, so no presenter
            // callback reaches this view during teardown.
            presenter.detachView();
        }
        Activity activity = getActivity();
        if(activity != null){
            activity.finish();
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity, so it is null whenever the fragment is not attached.
        // registerReceiver and unregisterReceiver both go through it.
        return getActivity() ;
    }

    /**
     * 添加 子 fragment
     */
    protected void addChildFragment(int resId, BaseFragment newFragment, BaseFragment currentFragment) {
        // Delegates to FragmentNavigator with this fragment's child manager and currentFragment as
        // the one being covered.
        FragmentNavigator.addFragment(resId, getChildFragmentManager(), newFragment, currentFragment, true, false);
    }

    /**
     * 添加 请求
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            // Created on first use, so a fragment that never adds a request never allocates one.
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 通过 id 返回 view
     */
    protected <V extends View> V findView(View parentView, int id) {
        return parentView.findViewById(id);
    }

    /**
     * 退出 页面
     */
    protected void exitFragment() {
        //收起键盘
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * 删除 fragment
     */
    public void popFromBackStack() {
        // Removes this fragment from its parent manager, not from the child manager.
        FragmentNavigator.removeFragment(getFragmentManager(), this);
    }

    public String getClassName() {
        return getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //不恢复 保存的 子 fragment
        if (savedInstanceState != null) {
            // Dropping the saved child-fragment state before super.onCreate stops child fragments
            // from being restored. After super runs, that state would already have been consumed.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        AppPreferences.getInstance().notifyListener(this);
        // The presenter is attached here, before onCreateView, so presenter calls may arrive
        // before any view is bound.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Paired with unregisterReceiver in onDestroy. Both go through getContext(), which is the
        // activity.
        registerNetworkReceiver();
    }

    /**
     * 注册网络监听
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(networkReceiver, intentFilter);
    }


    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, for example when returning from the
        // back stack. Inflation happens once, but ButterKnife and initView run again every time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }//绑定父类 view
        unbinder = ButterKnife.bind(this, rootView);
        //初始化  子类 初始化 选择 实现
        initView();

        // 这里第一次进入fragment调用
        if (lazyLoaded && getUserVisibleHint()) {
            // First creation while already visible: the load happens here. If the fragment is not
            // yet visible, setUserVisibleHint triggers the load later.
            lazyLoad();
            lazyLoaded = false;
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Teardown order: detach the presenter, unbind views, unregister the receiver, cancel
        // requests, then close the dialog.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        //取消注册 监听器
        getContext().unregisterReceiver(networkReceiver);
        //关闭请求
        disposeRequests();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports leaving this page under its current title.
        AppPreferences.getInstance().navigateLink(getActivity(), getTitle());
        //结束 所有 animator
        for (Map.Entry<Integer, Animator> entry : animators.entrySet()) {
            // Only running animators are ended; each end() removes its own entry through the
            // listener added in addAnimator.
            Animator animator = entry.getValue();
            if (animator != null && animator.isRunning()) {
                animator.end();
            }
        }
        //是否 可见 判断
        if (!isLazyLoaded() && getUserVisibleHint()) {
            // Fires only after the first load, and only if the fragment is still marked visible,
            // so hidden pager pages stay quiet.
            onInvisibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports entering this page under its current title.
        AppPreferences.getInstance().navigatePage(getActivity(), getTitle());
        //是否 可见 判断
        if (!isLazyLoaded() && getUserVisibleHint()) {
            onVisibleToUser();
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean shouldInterceptBack() {
        return false;
    }


    /**
     * The default null disables the adapter hooks in showLoading, hideLoading and showError.
     */
    protected BaseRecyclerViewAdapter getAdapter() {
        return null;
    }

    public boolean isLazyLoaded() {
        return lazyLoaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView != null defers the load when the hint arrives before onCreateView; onCreateView
        // then performs it.
        if (isVisibleToUser && lazyLoaded && rootView != null) {
            lazyLoad();
            lazyLoaded = false;
        }
        // Trace: the first call with true runs lazyLoad and sets lazyLoaded to false. The same
        // call then passes this check and also fires onVisibleToUser.
        if (!isLazyLoaded()) {
            if (isVisibleToUser) {
                onVisibleToUser();
            } else {
                onInvisibleToUser();
            }
        }
    }

    protected void onInvisibleToUser() {

    }

    protected void onVisibleToUser() {

    }

    protected void addAnimator(Animator animator) {
        if (animator == null) {
            return;
        }
        // The current key is captured so the end listener removes the right entry after animatorId
        // has moved on.
        final int id = animatorId;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animators.remove(id);
            }
        });
        animators.put(animatorId, animator);
        // Wraps instead of overflowing to negative keys.
        if (animatorId == Integer.MAX_VALUE) {
            animatorId = 0;
        } else {
            animatorId++;
        }
    }

    /**
     * add child fragment with animation.
     */
    protected void attachChildFragment(BaseFragment fragment) {
        // Adds the child with animation through this fragment's child manager.
        FragmentNavigator.addFragmentWithAnim(getChildFragmentManager(), fragment, this, true);
    }




    /**
     * 网络状态改变回调
     */
    public void onNetworkStateChanged(boolean isConnected){

    }

    /**
     * 网络状态改变
     */
    private void updateNetworkState() {
        // The no-network banner is shown when isSupported is false, and tapping it opens system
        // settings. Without a head view, only the callback runs.
        if (headLayout != null) {
            headLayout.setNoNetworkVisible(!AppPreferences.getInstance().isSupported());
            headLayout.setNoNetworkClick(this::onNoNetworkClick);
        }
        onNetworkStateChanged(AppPreferences.getInstance().isSupported());
    }




    /**
     * adapter 显示 错误
     */
    private void notifyAdapterIfNotEmpty() {
        // Example: with 20 rows loaded, a failed request marks load-more as failed; with 0 rows,
        // nothing changes.
        if (getAdapter() != null) {
            if (getAdapter().getDataCount() != 0) {
                getAdapter().setLoadMoreFailed();
            }
        }
    }

    /**
     * 是否正在 加载数据
     */
    private boolean isAdapterEmpty() {
        // With no adapter the result is false, so showLoading still shows the dialog.
        if (getAdapter() != null) {
            return getAdapter().isBusy();
        } else {
            return false;
        }
    }

    /**
     * 停止 下拉刷新
     */
    private void dismissAdapterLoading() {
        // Runs on every hideLoading call, whether a refresh was active or not.
        if (getAdapter() != null) {
            getAdapter().stopRefresh();
        }
    }

    /**
     * 前往  设置页
     */
    private void goToSettings() {
        Intent intent;
        // Above API level 10 the generic ACTION_SETTINGS intent is used; otherwise an explicit
        // component is targeted.
        if (Build.VERSION.SDK_INT > 10) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings");
            intent.setComponent(comp);
        }
        // Starting the activity needs the fragment to be attached.
        startActivity(intent);
    }

    /**
     * 获取 根 view
     */
    protected View getRootView() {
        return rootView;
    }

    /**
     * 获取 字符串
     */
    protected String getStringById(int id) {
        return AppPreferences.getInstance().getStringById(id);
    }
}
