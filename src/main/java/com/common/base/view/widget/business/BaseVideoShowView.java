package com.common.base.view.widget.business;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.unifiedModel.UnifiedVideo;
import com.common.base.util.AppConfig;
import com.common.base.util.HtmlUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;
import com.common.base.view.widget.ScaleImageView;
import com.galbetra.android.lib.util.DateUtils;

/**
 * 视频的布局
 */
public class BaseVideoShowView extends FrameLayout {


    ScaleImageView coverImage;

    TextView durationView;

    FrameLayout coverContainer;

    TextView titleView;

    TextView ownerName;

    TextView ownerHospitalView;

    TextView statusView;

    TextView createTimeView;

    TextView watchTimesView;

    TextView ownerTypeView;
    TextView voteCountView;

    RelativeLayout haveLiveLayout;
    TextView onlineCountView;

    TextView liveTimeView;

    TextView liveStatusView;

    TextView liveWatchTimesView;
    RelativeLayout haveVideoLayout;
    RelativeLayout contentLayout;

    public BaseVideoShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_video_show, this);
        coverImage = view.findViewById(R.id.iv_video_cover);
        durationView = view.findViewById(R.id.tv_video_duration);
        coverContainer = view.findViewById(R.id.fl_video_bg);
        titleView = view.findViewById(R.id.tv_title);
        statusView = view.findViewById(R.id.tv_status);
        createTimeView = view.findViewById(R.id.tv_video_create_time);
        watchTimesView = view.findViewById(R.id.tv_video_watch_times);
        voteCountView = view.findViewById(R.id.tv_video_vote_count);
        ownerName = view.findViewById(R.id.tv_video_owner_name);
        ownerTypeView = view.findViewById(R.id.tv_video_owner_type);
        ownerHospitalView = view.findViewById(R.id.tv_video_owner_hospital);
        haveVideoLayout=view.findViewById(R.id.rl_video_have);
        liveTimeView=view.findViewById(R.id.tv_live_time);
        liveStatusView=view.findViewById(R.id.tv_live_status);
        liveWatchTimesView=view.findViewById(R.id.tv_live_watch_times);
        haveLiveLayout=view.findViewById(R.id.rl_live_have);
        onlineCountView=view.findViewById(R.id.tv_live_online_count);
        contentLayout=view.findViewById(R.id.rl_content);

    }

    public interface ItemClickListener {
        void onItemClick(View view, Object object);
    }

    private ItemClickListener itemClickListener;

    public void hideLiveLayout(){
        haveLiveLayout.setVisibility(GONE);
    }

    public void setOnMyClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void notifyLiveClick(UnifiedVideo unifiedVideo, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, unifiedVideo);
        }
    }
    private void notifyTeachClick(UnifiedVideo unifiedVideo, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, unifiedVideo);
        }
    }
    private String formatTimeRange(String start, String end) {
        StringBuilder sb = new StringBuilder();
        String temp_start = DateUtils.formatUtcToLocal(start, DateUtils.DATE_TIME_FORMAT_MINUTE);
        if (!StringFormatUtils.isEmpty(temp_start)) {
            sb.append(temp_start);
            sb.append(AppPreferences.getInstance().getStringById(R.string.common_to));
        }
        String temp_end = DateUtils.formatUtcToLocal(end, DateUtils.TIME_FORMAT_HM);
        if (!StringFormatUtils.isEmpty(temp_end)) {
            sb.append(temp_end);
        }
        return sb.toString();
    }

    private void updateLiveState(String liveStatus,String startTime,String endTime,Long watchTimes){
        String text;
        int bgState=R.drawable.common_shape_radius_2_999999;
        String liveTime=formatTimeRange(startTime,endTime);
        //初始都需要为隐藏
        liveWatchTimesView.setVisibility(GONE);
        onlineCountView.setVisibility(GONE);
        if (TextUtils.equals("ONLINE",liveStatus)||TextUtils.equals("CREATED",liveStatus)){
            bgState=R.drawable.common_shape_radius_2_27ad9a;
            text=AppPreferences.getInstance().getStringById(R.string.common_advance);
            TextViewHelper.setObjectVisibility(liveTimeView,liveTime);
        }else if (TextUtils.equals("STARTED",liveStatus)||
                TextUtils.equals("PAUSED",liveStatus)){
            text=AppPreferences.getInstance().getStringById(R.string.common_on_live);
            bgState=R.drawable.common_shape_radius_2_orange_f29054;
            onlineCountView.setVisibility(VISIBLE);
            TextViewHelper.setObjectVisibility(onlineCountView,watchTimes);
            //为直播中时，时间是直播时间
            TextViewHelper.setObjectVisibility(liveTimeView, liveTime);
        }else if (TextUtils.equals("ENDED",liveStatus)){
            text=AppPreferences.getInstance().getStringById(R.string.common_over);
            onlineCountView.setVisibility(VISIBLE);
            TextViewHelper.setObjectVisibility(onlineCountView,watchTimes);
        }else if (TextUtils.equals("ARCHIVED",liveStatus)){
            text=AppPreferences.getInstance().getStringById(R.string.common_review);
            liveWatchTimesView.setVisibility(VISIBLE);
            TextViewHelper.setObjectVisibility(liveWatchTimesView,watchTimes);
        }else {
            text=AppPreferences.getInstance().getStringById(R.string.common_un_know_status);
        }
        liveStatusView.setText(text);
        liveStatusView.setBackgroundResource(bgState);

    }

    /**
     * 设置显示数据
     *
     * @param video
     */
    public void setView(UnifiedVideo video) {
        if (video == null) {
            return;
        }
        String videoType = video.type;
        if ("liveVideo".equals(videoType)) {
            durationView.setVisibility(View.GONE);
            haveLiveLayout.setVisibility(GONE);
            haveVideoLayout.setVisibility(GONE);
            contentLayout.setOnClickListener(v -> notifyLiveClick(video,v));
            //若是直播时，其直播信息才展示
            updateLiveState(video.liveStatus,video.startTime,video.endTime,video.liveWatchTimes);
        } else {
            durationView.setVisibility(View.VISIBLE);
            haveLiveLayout.setVisibility(GONE);
            haveVideoLayout.setVisibility(GONE);
            if ("teachVideo".equals(videoType)) {
                contentLayout.setOnClickListener(v -> notifyTeachClick(video,v));
            } else {
                contentLayout.setOnClickListener(null);
                contentLayout.setClickable(false);
            }
            //设置直播观看次数和在线人数
            TextViewHelper.setObjectVisibility(liveWatchTimesView,video.liveWatchTimes);
            TextViewHelper.setObjectVisibility(onlineCountView,video.liveWatchTimes);
        }

        coverImage.loadImage(video.videoBg, true);
        if (!StringFormatUtils.isEmpty(video.titleHighLight)) {
            titleView.setText(HtmlUtils.fromHtml(video.titleHighLight));
        } else
            TextViewHelper.setObjectTextSafe(titleView, video.title);
        if (AppConfig.getInstance().displayDateDcloud) {
            TextViewHelper.setObjectVisibility(createTimeView, DateUtils.formatUtcToLocal(video.createTime, DateUtils.DATE_FORMAT));
        }

        //显示浏览次数
        TextViewHelper.setObjectVisibility(watchTimesView, video.fuzzyWatchTimes);
        //显示点赞数量
        TextViewHelper.setObjectVisibility(voteCountView, video.fuzzyVoteCount);
        //视频时长
        TextViewHelper.setObjectTextSafe(durationView, DateUtils.formatDuration((long) video.videoDuration));
        //作者类型
        TextViewHelper.setObjectVisibility(ownerTypeView, video.ownerType);

        //高亮处理
        if (!StringFormatUtils.isEmpty(video.ownerNameHighLight)) {
            ownerName.setText(Html.fromHtml(video.ownerNameHighLight));
        } else {
            //默认显示
            TextViewHelper.setObjectVisibility(ownerName, video.ownerName);
        }

        //视频医生所在医院
        TextViewHelper.setObjectVisibility(ownerHospitalView, video.ownerHospital);

        //展示未审核通过等标签
        if (video.isMyVideo) {
            switch (video.videoStatus) {
                case "CREATED": {
                    //展示审核中标签
                    statusView.setText(R.string.review_in);
                    watchTimesView.setVisibility(GONE);
                }
                break;
                case "REJECTED": {
                    //展示未通过标签
                    statusView.setText(R.string.un_through);
                    watchTimesView.setVisibility(GONE);
                }
                break;
                case "APPROVED":
                default: {
                    //清除标签
                    statusView.setText("");
                    watchTimesView.setVisibility(VISIBLE);
                }
                break;
            }
        } else {
            statusView.setText("");
            watchTimesView.setVisibility(VISIBLE);
        }

        if (!video.showVoteCount) {
            voteCountView.setVisibility(GONE);
        }
        if (!video.showWatchTimes) {
            watchTimesView.setVisibility(GONE);
        }
        //直播人数和直播观看次数都不展示
        if (!video.showLiveWatchTimes) {
            onlineCountView.setVisibility(GONE);
            liveWatchTimesView.setVisibility(GONE);
        }
        if (!video.showLiveTime) {
            liveTimeView.setVisibility(GONE);
        }
        if (!video.showVideoTime) {
            createTimeView.setVisibility(GONE);
        }
        if (video.isAlbum) {
            durationView.setVisibility(View.VISIBLE);
            //比如：12个视频
            durationView.setText(String.format(getResources().getString(R.string.video_count), video.albumCount + ""));
        }
    }


}
