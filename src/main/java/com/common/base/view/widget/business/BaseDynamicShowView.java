/*
 * Binds a UnifiedDynamic feed item. bindDynamic fills the title, content, author and count fields,
 * picks a content-type icon from sourceType (and from category for PRODUCT items), and returns
 * whether the like count should be hidden. Visit counts live in two views, a normal one and a
 * video one, and at most one of them is left visible per bind. setLikeCountVisible and
 * setVisitCountVisible let the caller adjust visibility afterwards.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.model.unifiedModel.UnifiedDynamic;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewHelper;
import com.galbetra.android.lib.util.DateUtils;

public class BaseDynamicShowView extends FrameLayout {

    TextView titleText;
    View bottomLine;
    ImageView contentTypeIcon;
    TextView contentText;
    ImageView avatarImage;
    TextView timeText;
    TextView watchTimesText;
    TextView videoWatchTimesText;
    TextView zanTimesText;
    TextView userNameText;
    TextView userTypeText;
    TextView userHospitalText;
    RelativeLayout contentLayout;
    /**
     * Prepended to every title, so the title text always begins with these five spaces.
     */
    private String titlePrefix = "     ";

    public BaseDynamicShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseDynamicShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDynamicShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_dynamic_show, this);
        titleText = view.findViewById(R.id.tv_title);
        bottomLine = view.findViewById(R.id.v_line_bottom);
        contentTypeIcon = view.findViewById(R.id.iv_content_type);
        contentText = view.findViewById(R.id.tv_content);
        avatarImage = view.findViewById(R.id.iv_user_avatar);
        timeText = view.findViewById(R.id.tv_time);
        watchTimesText = view.findViewById(R.id.tv_watch_times);
        videoWatchTimesText = view.findViewById(R.id.tv_video_watch_times);
        zanTimesText = view.findViewById(R.id.tv_zan_times);
        userNameText = view.findViewById(R.id.tv_user_name);
        userTypeText = view.findViewById(R.id.tv_user_type);
        userHospitalText = view.findViewById(R.id.tv_user_hospital);
        contentLayout = view.findViewById(R.id.rl_content);
    }

    /**
     * Returns true for an unrecognised sourceType, or for PRODUCT whose category is neither CASE
     * nor ARTICLE; otherwise it returns false. The argument is dereferenced without a null check.
     */
    public boolean bindDynamic(UnifiedDynamic unifiedDynamic) {
        // 标题前放置一个占位空格
        TextViewHelper.setObjectTextSafe(titleText, titlePrefix + unifiedDynamic.title);
        TextViewHelper.setObjectTextSafe(contentText, unifiedDynamic.content);
        TextViewHelper.setObjectTextSafe(userNameText, unifiedDynamic.userName);
        TextViewHelper.setObjectTextSafe(userHospitalText, unifiedDynamic.userHospital);
        // Both visit-count views get the same value; the sourceType branch below decides which one
        // stays visible.
        TextViewHelper.setObjectVisibility(videoWatchTimesText, unifiedDynamic.watchTimes);
        TextViewHelper.setObjectVisibility(watchTimesText, unifiedDynamic.watchTimes);
        TextViewHelper.setObjectVisibility(zanTimesText, unifiedDynamic.likeCount);
        TextViewHelper.setObjectTextSafe(userTypeText, unifiedDynamic.userType);
        TextViewHelper.setObjectVisibility(timeText, DateUtils.formatToDateTime(unifiedDynamic.createTime));
        ImageLoader2.loadCircleAvatarByGender(
                getContext(),
                unifiedDynamic.userImg,
                avatarImage
        );
        boolean hideLike = false;
        // Resetting to the non-video layout first matters on reuse: a view last bound to a VIDEO
        // item would otherwise keep the video count showing.
        videoWatchTimesText.setVisibility(View.GONE);
        watchTimesText.setVisibility(VISIBLE);
        // Each comparison calls equals on the literal, so a null sourceType falls through to the
        // final else and returns true.
        if ("CASE".equals(unifiedDynamic.sourceType)) {//病例
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_case);
        } else if ("ARTICLE".equals(unifiedDynamic.sourceType)) {//文章
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_article);
        } else if ("VIDEO".equals(unifiedDynamic.sourceType)) {//视频
            // Example: sourceType VIDEO with showViewCount true shows only videoWatchTimesText,
            // and the normal watchTimesText is hidden.
            videoWatchTimesText.setVisibility(View.VISIBLE);
            watchTimesText.setVisibility(GONE);
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_video);
        } else if ("COMPANYNEWS".equals(unifiedDynamic.sourceType)) {
            //公司动态
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_company);
        } else if ("NEWS".equals(unifiedDynamic.sourceType)) {
            //资讯
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_news);
        } else if (TextUtils.equals(unifiedDynamic.sourceType, "PRODUCT")) {
            // TextUtils.equals accepts null, so a PRODUCT item with a null category sets hideLike.
            if (TextUtils.equals(unifiedDynamic.category, "CASE")) {
                contentTypeIcon.setImageResource(R.drawable.common_icon_attention_case);
            } else if (TextUtils.equals(unifiedDynamic.category, "ARTICLE")) {
                contentTypeIcon.setImageResource(R.drawable.common_icon_attention_article);
            } else {
                hideLike = true;
            }
        } else {
            hideLike = true;
        }
        // The show flags run last, after every helper and branch, so a false flag always hides its
        // item. showViewCount governs only watchTimesText, not the video count.
        if (!unifiedDynamic.showDate) timeText.setVisibility(GONE);
        if (!unifiedDynamic.showViewCount) watchTimesText.setVisibility(GONE);
        if (!unifiedDynamic.showVoteCount) zanTimesText.setVisibility(GONE);
        return hideLike;
    }

    /**
     * Only effective when called after bindDynamic, which sets zanTimesText's visibility itself.
     */
    public void setLikeCountVisible(boolean visible) {
        if (visible) {
            zanTimesText.setVisibility(VISIBLE);
        } else {
            zanTimesText.setVisibility(GONE);
        }
    }

    /**
     * Affects only the normal visit count; videoWatchTimesText is left as bindDynamic set it.
     */
    public void setVisitCountVisible(boolean visible) {
        if (visible) {
            watchTimesText.setVisibility(VISIBLE);
        } else {
            watchTimesText.setVisibility(GONE);
        }
    }
}
