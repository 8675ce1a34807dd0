/*
 * Shows one past meeting, passed in the "bean" extra, and lets the user delete it. initData copies
 * the title, local start and end times, grouped meeting code and sponsor into the bound views, and
 * keeps the id in meetingId. The header's more icon opens a popup whose delete entry dismisses it
 * and asks the presenter to delete meetingId. On success, onHistoryDeleted posts
 * RefreshHistoryListEvent and closes the page.
 */
package com.galbetra.meeting.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.common.base.event.meeting.RefreshHistoryListEvent;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.meeting.R;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.contract.HistoryDeleteContract;
import com.galbetra.meeting.presenter.HistoryDeletePresenterImpl;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史会议详情页
 * <p>
 * 展示单条历史会议的完整信息（主题、时间、会议码、主持人），
 * 提供删除功能。
 */
@SuppressLint("NonConstantResourceId")
@Router("historyInfo")
public class HistoryInfoActivity extends BaseActivity<HistoryDeleteContract.HistoryDeletePresenter>
        implements HistoryDeleteContract.HistoryDeleteView {

    /**
     * The five text views are assigned by HistoryInfoActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @BindView(R2.id.tvStartTime)
    TextView tvStartTime;

    @BindView(R2.id.tvEndTime)
    TextView tvEndTime;

    @BindView(R2.id.tvMeetingCode)
    TextView tvMeetingCode;

    @BindView(R2.id.tvSponsor)
    TextView tvSponsor;

    /** 当前会议 ID，用于删除操作 */
    private String meetingId;

    @Override
    protected int getLayout() {
        return R.layout.meeting_activity_history_info;
    }

    @Override
    protected HistoryDeleteContract.HistoryDeletePresenter createPresenter() {
        return new HistoryDeletePresenterImpl();
    }

    /** 删除成功回调 */
    @Override
    public void onHistoryDeleted() {
        // Posting before finish lets subscribers of RefreshHistoryListEvent react to the deletion
        // while this page closes.
        EventBus.getDefault().post(new RefreshHistoryListEvent());
        finish();
    }

    /**
     * The view contract requires this method; this page does nothing with a loaded item.
     */
    @Override
    public void onHistoryItemLoaded(MeetingItemBean data) {
    }

    @Override
    public void initData(Bundle bundle) {
        setTitle3("查看详情");
        // Without the extra every view keeps its layout text and meetingId stays null, yet the
        // more button is still added below.
        final ConvertedMeetingBean bean = getIntent().getParcelableExtra("bean");

        if (bean != null) {
            meetingId = bean.id;
            TextViewHelper.setObjectTextSafe(tvTitle, bean.title);
            // Both times use the same pattern, which pads month, day, hour and minute to two
            // digits, e.g. 2023年11月02日 09:05.
            TextViewHelper.setObjectTextSafe(tvStartTime,
                    DateUtils.formatUtcToLocal(bean.startTime, "yyyy年MM月dd日 HH:mm"));
            TextViewHelper.setObjectTextSafe(tvEndTime,
                    DateUtils.formatUtcToLocal(bean.endTime, "yyyy年MM月dd日 HH:mm"));
            TextViewHelper.setObjectTextSafe(tvMeetingCode,
                    formatMeetingCode(bean.zhumuConferenceId));
            TextViewHelper.setObjectTextSafe(tvSponsor, bean.sponsor);
        }

        addMoreButton();
    }

    /**
     * 将会议码格式化为每 3 位一组的显示格式
     * <p>示例：{@code "123456" → "123 456"}</p>
     */
    private String formatMeetingCode(String meetingCode) {
        // Empty input yields an empty string, so the code label is left blank.
        if (StringFormatUtils.isEmpty(meetingCode)) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < meetingCode.length(); i++) {
            // A space goes before every index that is a nonzero multiple of 3. Groups therefore
            // run from the left and the last one may be short: 1234567 becomes 123 456 7.
            if (i != 0 && i % 3 == 0) {
                sb.append(" ");
            }
            sb.append(meetingCode.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 添加右侧"更多"按钮
     * <p>点击弹出包含"删除会议"的 PopupWindow</p>
     */
    private void addMoreButton() {
        // The inflated layout replaces the header's right side, and its ivMore icon is both the
        // click target and the popup anchor.
        final View rightLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_single_imageview, null);
        headLayout.setRightLayout(rightLayout);
        final ImageView ivMore = rightLayout.findViewById(R.id.ivMore);
        ivMore.setOnClickListener((v) -> showMoreMenu(ivMore, v));
    }

    /**
     * 显示"更多"操作菜单
     */
    private void showMoreMenu(ImageView anchorView, View rightLayout) {
        final View moreContent = LayoutInflater.from(getContext()).inflate(R.layout.meeting_pop_history_more, null);
        final TextView tvDelete = moreContent.findViewById(R.id.tvDeleteMeeting);
        final SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build(this, moreContent)
                .setAlpha(0.9f)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        popupWindow.showAtAnchorView(anchorView, 2, 4);

        tvDelete.setOnClickListener((v) -> {
            popupWindow.dismiss();
            onDeleteClicked(v);
        });
    }

    /**
     * 删除按钮点击处理
     */
    private void onDeleteClicked(View v) {
        // Sends the meetingId saved by initData; the page closes only when onHistoryDeleted is
        // called back.
        presenter.deleteHistory(meetingId);
    }
}
