package com.galbetra.meeting.contract;

import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * 历史会议列表页面契约
 *
 */
public interface HistoryListContract {

    /**
     * The list may be empty. isRefresh echoes the flag given to loadHistory.
     */
    interface HistoryListView extends BaseView {

        /** 历史会议列表加载完成 */
        void onHistoryLoaded(List<ConvertedMeetingBean> list, boolean isRefresh);
    }

    /**
     * Pages must be requested in order, because date headers depend on the last day of the
     * previous page.
     */
    interface HistoryListPresenter extends Presenter<HistoryListView> {

        /** 加载历史会议列表 */
        void loadHistory(int page, int pageSize, String keyword, boolean isRefresh);
    }
}
