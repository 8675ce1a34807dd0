/*
 * Drives the meeting home screen: it loads and caches the current user, checks for an app update,
 * and pages through meetings that have not ended. The meetings become a flat list with a date
 * header entry before each new day. The lastDate field links successive list responses, so an
 * appended page continues the last day group, while a refresh restarts it from the shifted current
 * time. A list error still produces an empty callback, so the view hears back even on failure.
 */
package com.galbetra.meeting.presenter;

import androidx.annotation.NonNull;

import com.common.base.event.meeting.ZhumuLoginResultEvent;
import com.common.base.model.Update;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.model.meeting.ZhumuUserInfoBean;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.user.UserInfoManager;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.meeting.contract.MeetingHomeContract;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MeetingHomePresenterImpl extends BasePresenter<MeetingHomeContract.MeetingHomeView>
        implements MeetingHomeContract.MeetingHomePresenter {

    /** 最近一次加载结果，用于分页时判断跨天 */
    private Calendar lastDate = Calendar.getInstance();

    /**
     * Set from isRefresh on every list response, and true once the reset check has run; only a
     * refresh resets lastDate.
     */
    private boolean isLastDateReady = false;

    @Override
    public void loadUserInfo() {
        subscribeResponse(getApiService().getZhumuUser(), new BaseSubscriber<ZhumuUserInfoBean>(this, false) {
            @Override
            public void onNext(@NonNull ZhumuUserInfoBean userInfo) {
                // The user is cached before the view is notified, so anything the view triggers
                // can already read it from UserInfoManager.
                UserInfoManager.getInstance().saveZhumuUserInfo(userInfo);
                view.onUserInfoReady(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Failure does not call the view; instead, a FAILED login result is posted on the
                // default EventBus after base error handling.
                super.onError(e);
                EventBus.getDefault().post(new ZhumuLoginResultEvent(ZhumuLoginResultEvent.FAILED));
            }
        });
    }

    @Override
    public void loadMeetingList(int pageNum, int pageSize, String keyword, String participantRole, boolean isRefresh) {
        subscribeResponse(getApiService().getNotEndMeetings(pageNum, pageSize, keyword, participantRole),
                new BaseSubscriber<List<MeetingItemBean>>(this, false) {
                    @Override
                    public void onNext(@NonNull List<MeetingItemBean> list) {
                        List<ConvertedMeetingBean> convertedList = new ArrayList<>();
                        isLastDateReady = !isRefresh;

                        // A refresh resets lastDate to now shifted forward eight hours, matching
                        // isToday, so meetings starting today compare as the same day.
                        if (!isLastDateReady) {
                            lastDate.setTimeInMillis(new java.util.Date().getTime() + 8 * 3600 * 1000);
                            isLastDateReady = true;
                        }

                        if (!CollectionUtils.isEmpty(list)) {
                            Calendar date = DateUtils.parseIsoCalendar(list.get(0).startTime);
                            // On a refresh whose first meeting starts today, lastDate is already
                            // today, so the loop would skip the header; this adds it. On an
                            // appended page it adds one only if the first item is today and the
                            // previous page ended on another day.
                            if ((isToday(date) && !isToday(lastDate)) || (isToday(date) && isRefresh)) {
                                convertedList.add(ConvertedMeetingBean.convertWithDate(list.get(0)));
                            }
                        }

                        for (int i = 0; i < list.size(); i++) {
                            Calendar currentDate = DateUtils.parseIsoCalendar(list.get(i).startTime);
                            // Example: meetings on the 5th, 5th and 6th after a lastDate of the
                            // 4th give header, item, item, header, item, and lastDate ends on the
                            // 6th for the next page.
                            if (!isSameDay(lastDate, currentDate)) {
                                convertedList.add(ConvertedMeetingBean.convertWithDate(list.get(i)));
                                lastDate = currentDate;
                            }
                            // Unlike the history list, meeting entries here are built with convert
                            // rather than convertHistory.
                            convertedList.add(ConvertedMeetingBean.convert(list.get(i)));
                        }
                        view.onMeetingListLoaded(convertedList, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets an empty list with the same isRefresh before base error
                        // handling runs, so a failed page is still answered.
                        view.onMeetingListLoaded(new ArrayList<>(), isRefresh);
                        super.onError(e);
                    }
                });
    }

    @Override
    public void checkUpdate(String appCode, String version) {
        // The platform argument is fixed to ANDROID; the Update result, not marked NonNull, goes
        // to the view unchanged.
        subscribeResponse(getApiService().checkUpdate(appCode, "ANDROID", version),
                new BaseSubscriber<Update>(this, false) {
                    @Override
                    public void onNext(Update update) {
                        view.onUpdateChecked(update);
                    }
                });
    }

    @Override
    public void loadZhumuUser() {
        // Uses the same endpoint as loadUserInfo, but nothing is cached, no event is posted on
        // failure, and the bean goes to onUserInfoLoaded.
        subscribeResponse(getApiService().getZhumuUser(), new BaseSubscriber<ZhumuUserInfoBean>(this, false) {
            @Override
            public void onNext(@NonNull ZhumuUserInfoBean bean) {
                view.onUserInfoLoaded(bean);
            }
        });
    }

    /**
     * Matches on year and day of year only, so 09:00 and 23:00 on the same date compare equal.
     */
    private boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Today is computed from the current time shifted forward eight hours, the same shift applied
     * to lastDate on refresh.
     */
    private boolean isToday(Calendar calendar) {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(new java.util.Date().getTime() + 8 * 3600 * 1000);
        return calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR);
    }
}
