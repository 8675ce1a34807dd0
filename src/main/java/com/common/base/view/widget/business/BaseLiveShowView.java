package com.common.base.view.widget.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.medicalScience.Live;
import com.common.base.util.TextViewHelper;
import com.common.base.view.widget.ScaleImageView;
import com.galbetra.android.lib.util.DateUtils;

import java.util.Calendar;

public class BaseLiveShowView extends FrameLayout {


    private ScaleImageView coverImage;
    private TextView statusView;
    private TextView watchView;
    private FrameLayout coverContainer;
    private TextView titleView;
    private TextView timeView;

    public BaseLiveShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseLiveShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLiveShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_live_show, this);
        coverImage = view.findViewById(R.id.riv_live_bg);
        statusView = view.findViewById(R.id.tv_live_status);
        watchView = view.findViewById(R.id.tv_live_watch);
        coverContainer = view.findViewById(R.id.fl_live_bg);
        titleView = view.findViewById(R.id.tv_live_title);
        timeView = view.findViewById(R.id.tv_live_time);
    }

    protected StatusInfo getStatusInfo(String status, Long watchTimes, String fuzzyWatchTimes) {
        String text = "";
        String watchText = "";
        int backgroundRes = R.drawable.common_shape_radius_2_999999;
        int visibility = View.GONE;
        String watchTimesValue = "";
        if (watchTimes != null) {
            watchTimesValue += watchTimes;//注意！！！接口给到的坑，直播数量是 Long 类型
        }
        if (TextUtils.equals("ONLINE", status) || TextUtils.equals("CREATED", status)) {
            backgroundRes = R.drawable.common_shape_radius_2_27ad9a;
            text = AppPreferences.getInstance().getStringById(R.string.common_advance);
        } else if (TextUtils.equals("STARTED", status) ||
                TextUtils.equals("PAUSED", status)) {
            backgroundRes = R.drawable.common_shape_radius_2_orange_f29054;
            text = AppPreferences.getInstance().getStringById(R.string.common_on_live);
            watchText = AppPreferences.getInstance().getStringById(R.string.common_see_num) + watchTimesValue;
            visibility = View.VISIBLE;
        } else if (TextUtils.equals("ENDED", status)) {
            watchText = AppPreferences.getInstance().getStringById(R.string.common_see_num) + fuzzyWatchTimes;
            visibility = View.VISIBLE;
            text = AppPreferences.getInstance().getStringById(R.string.common_over);
        } else if (TextUtils.equals("ARCHIVED", status)) {
            text = AppPreferences.getInstance().getStringById(R.string.common_review);
            watchText = AppPreferences.getInstance().getStringById(R.string.common_playback) + fuzzyWatchTimes;
            visibility = View.VISIBLE;
        }
        return new StatusInfo(text, backgroundRes, visibility, watchText);
    }

    protected String formatTimeRange(String start, String end) {
        String text = DateUtils.formatToDateTime(start);
        String end_temp;
        //起始时间和结束时间是否属于同一天，是，结束时间只展示时间，否，结束时间展示日期和时间
        Calendar startTime = DateUtils.parseIsoCalendar(start);
        Calendar endTime = DateUtils.parseIsoCalendar(end);
        if (DateUtils.isSameDay(startTime, endTime)) {
            end_temp = DateUtils.formatUtcToLocal(end, DateUtils.TIME_FORMAT_HM);
        } else {
            end_temp = DateUtils.formatToDateTime(end);
        }
        text += AppPreferences.getInstance().getStringById(R.string.common_to) + end_temp;
        return text;
    }

    /**
     * 设置显示数据
     *
     * @param live
     */
    public void setView(Live live) {
        coverImage.setImageUrl(live.bigImgUrl);
        TextViewHelper.setObjectTextSafe(titleView, live.title);
        TextViewHelper.setObjectTextSafe(timeView, formatTimeRange(live.startTime, live.endTime));
        StatusInfo statusInfo = getStatusInfo(live.status, live.watchTimes, live.fuzzyWatchTimes);
        statusView.setBackgroundResource(statusInfo.backgroundRes);
        statusView.setText(statusInfo.text);
        watchView.setVisibility(statusInfo.visibility);
        if (statusInfo.visibility == View.VISIBLE)
            TextViewHelper.setObjectTextSafe(watchView, statusInfo.watchText);
    }

    public class StatusInfo {
        public String text;
        public int backgroundRes;
        public int visibility;
        public String watchText;

        public StatusInfo(String text, int backgroundRes, int visibility, String watchText) {
            this.text = text;
            this.backgroundRes = backgroundRes;
            this.visibility = visibility;
            this.watchText = watchText;
        }
    }
}
