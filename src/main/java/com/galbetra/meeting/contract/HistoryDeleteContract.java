/*
 * Pairs a view and presenter for one history entry. The presenter loads the entry by id and
 * deletes it by the same id, handing the loaded bean or a completion signal back to the view.
 */
package com.galbetra.meeting.contract;

import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * 历史会议删除页面契约
 *
 */
public interface HistoryDeleteContract {

    interface HistoryDeleteView extends BaseView {

        /** 历史会议数据加载完成 */
        void onHistoryItemLoaded(MeetingItemBean bean);

        /** 删除历史会议成功 */
        void onHistoryDeleted();
    }

    interface HistoryDeletePresenter extends Presenter<HistoryDeleteView> {

        /** 获取历史会议信息 */
        void fetchHistoryItem(String id);

        /** 删除历史会议 */
        void deleteHistory(String id);
    }
}
