/*
 * Lists past meetings as a multi-type list, with date header rows (DATE) between meeting rows
 * (NORMAL). Each item's type picks the layout registered in the constructor, and convert fills
 * that layout. LoadMoreModule lets the list page in more items through the library's load-more
 * support.
 */
package com.galbetra.meeting.view.adapter;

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

public class HistoryMeetingsAdapter extends BaseMultiItemQuickAdapter<ConvertedMeetingBean, BaseViewHolder> implements LoadMoreModule {
    public HistoryMeetingsAdapter(@Nullable List<ConvertedMeetingBean> data) {
        super(data);
        // Each item type must have a layout registered here before an item of that type can be
        // bound.
        addItemType(ConvertedMeetingBean.NORMAL, R.layout.item_meeting_history);
        addItemType(ConvertedMeetingBean.DATE, R.layout.item_meeting_history_date);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ConvertedMeetingBean item) {
        switch (holder.getItemViewType()) {
            // 日期分组项
            case ConvertedMeetingBean.DATE:
                holder.setText(R.id.tvDate, item.date);
                // The year label is filled only for headers outside the current year. item.year
                // must be numeric, or parseInt throws NumberFormatException.
                if (Calendar.getInstance().get(Calendar.YEAR) != Integer.parseInt(item.year)) {
                    holder.setText(R.id.tvDateYear, item.year);
                } else {
                    // Cleared explicitly because holders are recycled, and a previous header's
                    // year would otherwise remain visible.
                    holder.setText(R.id.tvDateYear, "");
                }
                break;
            // 会议项
            case ConvertedMeetingBean.NORMAL:
                // The sponsor goes through blankIfInvalid before formatting, and the meeting id is
                // grouped into blocks of three digits.
                holder.setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvDate, String.format(getContext().getString(R.string.history_meeting_date), item.period))
                        .setText(R.id.tvCodeAndSponsor, String.format(getContext().getString(R.string.history_meeting_code_and_sponsor), formatMeetingId(item.zhumuConferenceId), StringFormatUtils.blankIfInvalid(item.sponsor)));

                ImageLoader2.loadImageWithPlaceholderAndFade(getContext(), item.img, (ImageView) holder.getView(R.id.ivAvatar), R.drawable.meeting_default_avatar);
                break;
        }
    }

    /**
     * Inserts a space before every third character counted from the left. For example, "123456789"
     * becomes "123 456 789" and "1234567" becomes "123 456 7". Empty text returns "".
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
