/*
 * Pairs the meeting home view and presenter. Two presenter calls fetch user info and answer
 * through separate callbacks: loadUserInfo through onUserInfoReady, and loadZhumuUser through
 * onUserInfoLoaded. loadMeetingList answers with a flat list that already mixes date header
 * entries with meeting entries. It echoes isRefresh so the view can tell a reload from an appended
 * page, and checkUpdate answers through onUpdateChecked.
 */
package com.galbetra.meeting.contract;

import com.common.base.model.Update;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.model.meeting.ZhumuUserInfoBean;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * 会议主页面契约
 *
 */
public interface MeetingHomeContract {

    interface MeetingHomeView extends BaseView {

        /** 用户信息获取完成 */
        void onUserInfoReady(ZhumuUserInfoBean user);

        /** 版本更新检查结果 */
        void onUpdateChecked(Update update);

        /** 会议列表加载完成（已转换为 ConvertedMeetingBean，含日期分组） */
        void onMeetingListLoaded(List<ConvertedMeetingBean> list, boolean isRefresh);

        /** 用户信息加载完成（loadZhumuUser 专用） */
        void onUserInfoLoaded(ZhumuUserInfoBean bean);
    }

    interface MeetingHomePresenter extends Presenter<MeetingHomeView> {

        /** 获取并保存用户信息，失败时发送登录失败事件 */
        void loadUserInfo();

        /** 加载会议列表 */
        void loadMeetingList(int pageNum, int pageSize, String keyword, String participantRole, boolean isRefresh);

        /** 版本更新检查 */
        void checkUpdate(String appCode, String versionCode);

        /** 加载当前用户信息 */
        void loadZhumuUser();
    }
}
