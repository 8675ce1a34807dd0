/*
 * Lists the user's own meetings as a multi-type list, with date header rows (DATE) and meeting
 * rows (NORMAL) that also show a status label. Each item's type picks the layout registered in the
 * constructor, and convert fills it. LoadMoreModule enables paged loading through the library's
 * load-more support.
 */
package com.galbetra.meeting.view.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.galbetra.meeting.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Calendar;
import java.util.List;

public class MyMeetingListAdapter extends BaseMultiItemQuickAdapter<ConvertedMeetingBean, BaseViewHolder> implements LoadMoreModule {
    public MyMeetingListAdapter(@Nullable List<ConvertedMeetingBean> data) {
        super(data);
        addItemType(ConvertedMeetingBean.NORMAL, R.layout.item_my_meeting_list);
        // Both item types need a registered layout before any item of that type is bound.
        addItemType(ConvertedMeetingBean.DATE, R.layout.item_my_meeting_list_date);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ConvertedMeetingBean item) {
        switch (holder.getItemViewType()) {
            // 日期分组项
            case ConvertedMeetingBean.DATE:
                holder.setText(R.id.tvDate, item.date);

                // The year is shown only for headers outside the current year. A non-numeric
                // item.year makes parseInt throw.
                if (Calendar.getInstance().get(Calendar.YEAR) != Integer.parseInt(item.year)) {
                    holder.setText(R.id.tvDateYear, item.year);
                } else {
                    // Set to "" rather than skipped, because a recycled holder could still show an
                    // earlier header's year.
                    holder.setText(R.id.tvDateYear, "");
                }
                break;
            // 会议项
            case ConvertedMeetingBean.NORMAL:
                // Only the not-yet-started and in-progress status strings change the label color.
                // One comes from a color resource and the other from a fixed hex value. Any other
                // status leaves the color the view already had.
                switch (item.status) {
                    case "待开始":
                        holder.setTextColorRes(R.id.tvStatus, R.color.common_feb625);
                        break;
                    case "进行中":
                        holder.setTextColor(R.id.tvStatus, Color.parseColor("#19cf98"));
                        break;
                }
                // The period and the grouped meeting id share one label, built from the
                // meeting_list_date_and_code format string.
                holder.setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvDateAndCode, String.format(getContext().getString(R.string.meeting_list_date_and_code), item.period, formatMeetingId(item.zhumuConferenceId)))
                        .setText(R.id.tvStatus, StringFormatUtils.isEmptyText(item.status) ? "" : item.status);
                ImageLoader2.loadImageWithPlaceholderAndFade(getContext(), item.img, (ImageView) holder.getView(R.id.ivAvatar), R.drawable.meeting_default_avatar);
                break;
        }
    }

    /**
     * Uses the same grouping as the history list: a space is added before indexes 3, 6, 9 and so
     * on, so "12345678" becomes "123 456 78". Empty text gives "".
     */
    private String formatMeetingId(String meetingId) {
        if (StringFormatUtils.isEmptyText(meetingId)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < meetingId.length(); i++) {
            if (i != 0 && i % 3 == 0) {
                builder.append(" ");
            }
            builder.append(meetingId.charAt(i));
        }
        return builder.toString();
    }
}
