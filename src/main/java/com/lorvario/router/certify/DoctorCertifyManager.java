/*
 * Decides which home-doctor screen to open from two things: whether the user has a home doctor,
 * and the user's real-name certification state. fetchHomeDoctor asks the API for the user's
 * doctors and caches the first one. If that list is empty, it loads the doctor the user submitted
 * instead, copies its nested information onto the object and marks it custom. The answer reaches
 * callers as a Consumer<Boolean>, which checkCertifyStatus and checkCertifyDelayed turn into
 * navigation through AppRouter. The cached homeDoctor is the state shared by the fetch callbacks,
 * checkResult and getHomeDoctor.
 */
package com.lorvario.router.certify;

import android.content.Context;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.ApiClient;
import com.common.base.net.ApiService;
import com.common.base.util.NetUtils;
import com.common.base.util.RxUtils;
import com.common.base.util.callback.Consumer;
import com.common.base.util.callback.Task;
import com.common.base.util.lookup.CurrentDoctor;
import com.common.base.util.user.UserInfoManager;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.MmkvUtils;

import java.util.List;

public class DoctorCertifyManager {
    /**
     * MMKV boolean read by isGuidePageShown; an absent key reads as false, so openStartPage shows
     * the boot page until true is stored under this key.
     */
    public static String guidePageShownKey = "IS_SHOWED_GUIDE_PAGE_KEY";
    public static String dontCertifyKey = "DONT_CERTIFY_KEY";

    public static DoctorCertifyManager getInstance() {
        return instance;
    }

    /**
     * Eager singleton, built when the class initializes; every caller shares the one homeDoctor
     * cache.
     */
    private static DoctorCertifyManager instance = new DoctorCertifyManager();

    /**
     * Null until a fetch succeeds, and replaced on each success; an empty doctor list or a null
     * submitted doctor leaves the previous value in place.
     */
    private HomeDoctor homeDoctor;

    private void runCallback(Task task) {
        if (task != null) {
            task.call();
        }
    }

    private boolean isDontCertifyKeySet() {
        return MmkvUtils.getBoolean(dontCertifyKey, false);
    }

    private boolean isGuidePageShown() {
        return MmkvUtils.getBoolean(guidePageShownKey, false);
    }

    /**
     * A null response, or one whose information is null, reports false and keeps the cache
     * unchanged. Otherwise the submitted doctor is cached and its display fields (image, name,
     * hospital, gender, title) are lifted from information onto the object itself, so
     * getHomeDoctor callers read them from the same fields as for an assigned doctor. custom marks
     * this source.
     */
    private void applyHomeDoctorInfo(Consumer<Boolean> callback, HomeDoctor homeDoctor) {
        if (homeDoctor == null || homeDoctor.information == null) {
            if (callback != null) {
                callback.accept(false);
            }
            return;
        }

        this.homeDoctor = homeDoctor;

        this.homeDoctor.profileImage = homeDoctor.information.profileImage;
        this.homeDoctor.name = homeDoctor.information.name;
        this.homeDoctor.hospitalName = homeDoctor.information.hospitalName;
        this.homeDoctor.gender = homeDoctor.information.gender;
        this.homeDoctor.jobTitle = homeDoctor.information.jobTitle;

        this.homeDoctor.custom = true;
        if (callback != null) {
            callback.accept(true);
        }
    }

    /**
     * A non-empty list caches element 0 and reports true. The callback is handed on to the
     * fallback request, so the caller still gets its answer from applyHomeDoctorInfo.
     */
    private void onHomeDoctorsLoaded(Consumer<Boolean> callback, ApiService apiService, List<HomeDoctor> doctors) {
        if (!CollectionUtils.isEmpty(doctors)) {
            homeDoctor = doctors.get(0);
            if (callback != null) {
                callback.accept(true);
            }
        } else {
            // No assigned doctor; fall back to the one the user submitted
            NetUtils.subscribe(apiService.getMySubmittedHomeDoctor(), h -> applyHomeDoctorInfo(callback, h));
        }
    }

    /**
     * A null Boolean counts as false. True continues to openHomePage; false opens the
     * relate-home-doctor screen. Each path runs the task once, after navigating.
     */
    private void handleCertifyResult(Context context, Task task, Boolean configured) {
        boolean ok = configured != null && configured;
        if (ok) {
            openHomePage(context, task);
        } else {
            AppRouter.getResolver().openRelateHomeDoctor(context);
            runCallback(task);
        }
    }

    /**
     * A real-name certified doctor goes straight to the home-doctor page; otherwise the
     * certification choice screen opens. The task runs on both paths.
     */
    private void openHomePage(Context context, Task task) {
        boolean certified = CurrentDoctor.getInstance().isRealNameCertified();
        if (certified) {
            AppRouter.getResolver().openHomeDoctor(context, false);
        } else {
            AppRouter.getResolver().openCertifyChoose(context);
        }
        runCallback(task);
    }

    /**
     * Used when no home doctor is configured: the home-doctor page with its flag set to true if
     * the guide was already shown, otherwise the boot page.
     */
    private void openStartPage(Context context) {
        if (isGuidePageShown()) {
            AppRouter.getResolver().openHomeDoctor(context, true);
        } else {
            AppRouter.getResolver().openHomeDoctorBootPage(context);
        }
    }

    public HomeDoctor getHomeDoctor() {
        return homeDoctor;
    }

    /**
     * The same ApiService instance is captured and passed on, so the fallback request in
     * onHomeDoctorsLoaded reuses it.
     */
    public void fetchHomeDoctor(Consumer<Boolean> callback) {
        ApiService apiService = ApiClient.getInstance().getService();
        NetUtils.subscribe(apiService.getMyDoctors(), doctors -> onHomeDoctorsLoaded(callback, apiService, doctors));
    }

    public void checkRealNameCertify(Context context) {
        checkCertifyStatus(context, null);
    }

    /**
     * Doctor info is refreshed first; only once that consumer fires is the home doctor fetched.
     * The DoctorInfo value itself is not read.
     */
    public void checkCertifyStatus(Context context, Task task) {
        UserInfoManager.getInstance().refreshDoctorInfo(new Consumer<DoctorInfo>() {
            // True with a cached doctor opens the home-doctor page and runs the task. True with a
            // null cache returns without navigating or running the task. False or null goes to
            // openStartPage and then runs the task. The early return in the custom branch keeps
            // the task from running a second time.
            private void checkResult(Context context, Task task, Boolean configured) {
                boolean ok = configured != null && configured;
                if (ok) {
                    if (homeDoctor == null) {
                        return;
                    }
                    if (homeDoctor.custom) {
                        AppRouter.getResolver().openHomeDoctor(context, false);
                        runCallback(task);
                        return;
                    }
                    AppRouter.getResolver().openHomeDoctor(context, false);
                } else {
                    openStartPage(context);
                }
                runCallback(task);
            }

            @Override
            public void accept(DoctorInfo doctorInfo) {
                fetchHomeDoctor(b -> checkResult(context, task, b));
            }
        });
    }

    /**
     * With delay set there is no fetch: after the scheduled 1500 wait, openHomePage runs directly.
     * Without it the doctor is fetched and the result goes to handleCertifyResult.
     */
    public void checkCertifyDelayed(Context context, Task task, boolean delay) {
        if (delay) {
            RxUtils.scheduleCallback(1500L, new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    openHomePage(context, task);
                }
            });
        } else {
            fetchHomeDoctor(b -> handleCertifyResult(context, task, b));
        }
    }
}
