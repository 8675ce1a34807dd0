/*
 * Fetches meeting history through a report endpoint and turns each report row into a meeting bean
 * by column position. It then flattens the beans into one list, inserting a date header entry
 * wherever the day changes. The lastDate field carries the day of the last emitted item from one
 * response to the next, so an appended page continues the previous page's day group. A refresh
 * resets it to the shifted current time.
 */
package com.galbetra.meeting.presenter;

import androidx.annotation.NonNull;

import com.common.base.model.boss.ReportExecuteBody;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.model.meeting.InfluenceCountBean1;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.lookup.ReportRequests;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.meeting.contract.HistoryListContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryListPresenterImpl extends BasePresenter<HistoryListContract.HistoryListView>
        implements HistoryListContract.HistoryListPresenter {

    /**
     * Day of the most recently emitted item; each incoming item is compared with it to decide
     * whether a header is needed, and it is replaced whenever the day changes.
     */
    private Calendar lastDate = Calendar.getInstance();
    private boolean isLastDateReady = false;

    @Override
    public void loadHistory(int pageNum, int pageSize, String keyword, boolean isRefresh) {
        // With an empty keyword the body is sent as constructed, so page number and size reach the
        // request only through the keyword branch.
        ReportExecuteBody params = new ReportExecuteBody();
        if (!StringFormatUtils.isEmpty(keyword)) {
            params = ReportRequests.buildKeywordParams(keyword, pageSize, pageNum);
        }
        subscribeResponse(getApiService().reportExecute(
                "com.galbetra:conference_history_list", params), new BaseSubscriber<InfluenceCountBean1>(this, false) {
            @Override
            public void onNext(@NonNull InfluenceCountBean1 influenceCountBean) {
                List<MeetingItemBean> dataList = convertRows(influenceCountBean, isRefresh);
                if (dataList == null) {
                    return;
                }
                List<ConvertedMeetingBean> beans = new ArrayList<>();
                // A refresh resets lastDate below to now plus eight hours, the same shifted clock
                // isToday uses, so both day checks agree on what today is.
                isLastDateReady = !isRefresh;

                if (!isLastDateReady) {
                    lastDate.setTimeInMillis(new java.util.Date().getTime() + 8 * 3600 * 1000);
                    isLastDateReady = true;
                }

                if (!CollectionUtils.isEmpty(dataList)) {
                    Calendar date = DateUtils.parseIsoCalendar(dataList.get(0).startTime);
                    // On a refresh whose first item is today, lastDate already falls on today, so
                    // the loop would add no header; this branch adds it. On an appended page it
                    // fires only if the first item is today and the previous page ended on another
                    // day.
                    if ((isToday(date) && !isToday(lastDate)) || (isToday(date) && isRefresh)) {
                        beans.add(ConvertedMeetingBean.convertWithDate(dataList.get(0)));
                    }
                }

                for (int i = 0; i < dataList.size(); i++) {
                    Calendar currentDate = DateUtils.parseIsoCalendar(dataList.get(i).startTime);
                    // Example: items on the 3rd, 3rd and 2nd with lastDate on the 5th yield
                    // header, item, item, header, item. On the next page, a first item on the 2nd
                    // gets no header because lastDate is still the 2nd.
                    if (!isSameDay(lastDate, currentDate)) {
                        beans.add(ConvertedMeetingBean.convertWithDate(dataList.get(i)));
                        lastDate = currentDate;
                    }
                    beans.add(ConvertedMeetingBean.convertHistory(dataList.get(i)));
                }
                // isRefresh is passed back unchanged so the view can decide between replacing its
                // list and appending to it.
                view.onHistoryLoaded(beans, isRefresh);
            }
        });
    }

    private List<MeetingItemBean> convertRows(InfluenceCountBean1 bean, boolean isRefresh) {
        List<MeetingItemBean> list = new ArrayList<>();
        // With no rows, the view gets an empty list right here, and null tells onNext to return,
        // so no second callback follows.
        if (bean.getRows() == null) {
            view.onHistoryLoaded(new ArrayList<>(), isRefresh);
            return null;
        }
        for (InfluenceCountBean1.AdditionalPropBean.RowsBean row : bean.getRows()) {
            // Rows with null, empty or fewer than eight columns are skipped; for example, a
            // seven-column row yields no item. Columns past index 7 are ignored.
            if (CollectionUtils.isEmpty(row.columns) || row.columns.size() < 8) continue;
            MeetingItemBean item = new MeetingItemBean();
            item.id = row.columns.get(0);
            item.name = row.columns.get(1);
            item.zhumuConferenceId = row.columns.get(2);
            item.originatorName = row.columns.get(3);
            item.img = row.columns.get(4);
            item.joinTime = row.columns.get(5);
            item.leaveTime = row.columns.get(6);
            item.startTime = row.columns.get(7);
            list.add(item);
        }
        return list;
    }

    /**
     * Matches on year and day of year only, so time of day is ignored, and day 40 of two different
     * years does not match.
     */
    private boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Today is built from the current time shifted forward eight hours, the same shift applied to
     * lastDate on refresh, and then compared by year and day of year.
     */
    private boolean isToday(Calendar calendar) {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(new java.util.Date().getTime() + 8 * 3600 * 1000);
        return calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR);
    }
}
