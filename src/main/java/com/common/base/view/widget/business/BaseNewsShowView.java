package com.common.base.view.widget.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.model.unifiedModel.UnifiedNews;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;
import com.common.base.view.widget.ScaleImageView;

/**
 * 统一数据展示布局
 */
public class BaseNewsShowView extends FrameLayout {

    private TextView timeView, titleView, typeView, visitCountView, likeCountView;
    private ScaleImageView coverImage;
    private View topLine;

    public BaseNewsShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseNewsShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNewsShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_news_show, this);
        coverImage = view.findViewById(R.id.iv_news_bg);
        titleView = view.findViewById(R.id.tv_title);
        timeView = view.findViewById(R.id.tv_time);
        typeView = view.findViewById(R.id.tv_type);
        visitCountView = view.findViewById(R.id.tv_live_watch_times);
        likeCountView = view.findViewById(R.id.tv_zan_times);
        topLine = view.findViewById(R.id.v_top_line);
    }

    public void bind(UnifiedNews unifiedNews, boolean isLineVisible) {
        if (unifiedNews == null) {
            return;
        }

        //设置分割线
        if (isLineVisible) {
            topLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.GONE);
        }

        coverImage.loadImage(unifiedNews.imgUrl, true);
        TextViewHelper.setObjectTextSafe(titleView, unifiedNews.title);
        TextViewHelper.setObjectVisibility(visitCountView, unifiedNews.watchTimes);
        TextViewHelper.setObjectVisibility(likeCountView, unifiedNews.likeCount);
        if (!StringFormatUtils.isEmpty(unifiedNews.time)) {
            TextViewHelper.setObjectVisibility(timeView, StringFormatUtils.formatStrings(unifiedNews.time, "yyyy-MM-dd HH:mm"));
        } else {
            TextViewHelper.setObjectVisibility(timeView, unifiedNews.pusherName);
        }
        //推送者类型
        TextViewHelper.setObjectVisibility(typeView, unifiedNews.pusherType);

        if (!unifiedNews.showVoteCount) {
            likeCountView.setVisibility(GONE);
        }
        if (!unifiedNews.showViewCount) {
            visitCountView.setVisibility(GONE);
        }
        if (!unifiedNews.showDate) {
            timeView.setVisibility(GONE);
        }
    }


    public void setLikeCountVisible(boolean visible) {
        if (visible) {
            likeCountView.setVisibility(VISIBLE);
        } else {
            likeCountView.setVisibility(GONE);
        }
    }

    public void setVisitCountVisible(boolean visible) {
        if (visible) {
            visitCountView.setVisibility(VISIBLE);
        } else {
            visitCountView.setVisibility(GONE);
        }
    }
}
