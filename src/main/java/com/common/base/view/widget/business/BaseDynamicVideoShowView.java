/*
 * Renders a video post card from either a TreatmentCenterDynamic or an AttentionDynamicModel, each
 * through its own setView overload. The treatment-center path builds a coloured "uploaded ...
 * video" title and sizes the cover to 16:9 of the screen width minus 30dp. It shows visit, like
 * and comment counts only when the TreatmentCenterConfig passed to setCenterConfig enables them.
 * The attention path takes counts straight from the model, always hides the comment count, and
 * wires video and avatar taps to the VideoClickListener. setCenterConfig must therefore come
 * before the treatment-center setView for any count to appear.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.TreatmentCenterDynamic;
import com.common.base.model.treatmentCenter.TreatmentCenterConfig;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;
import com.common.base.view.widget.RatioImageView;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ScreenUtils;

/**
 * 基础动态视频显示view
 */
public class BaseDynamicVideoShowView extends FrameLayout {

    ImageView avatarImage;

    TextView userNameText;

    TextView userTypeText;

    RatioImageView coverImage;

    TextView durationText;

    FrameLayout videoBgLayout;

    TextView titleText;

    TextView timeText;

    TextView visitCountText;

    TextView likeCountText;

    TextView commentCountText;

    RelativeLayout videoLayout;

    LinearLayout durationLayout;

    /**
     * Read only inside click handlers; when it is null, taps do nothing.
     */
    private VideoClickListener clickListener;

    /**
     * Read by the three is...Shown helpers during the TreatmentCenterDynamic bind; the attention
     * bind ignores it.
     */
    private TreatmentCenterConfig centerConfig;

    /**
     * Cover width in pixels, computed on the first treatment-center bind and reused afterwards;
     * zero means not yet computed.
     */
    private int contentWidth;

    public BaseDynamicVideoShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseDynamicVideoShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDynamicVideoShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * With no config set, every count is hidden; the other two helpers below follow the same rule.
     */
    private boolean isLikeCountShown() {
        if (centerConfig != null) {
            return centerConfig.showLikeCount;
        } else {
            return false;
        }
    }

    private boolean isCommentCountShown() {
        if (centerConfig != null) {
            return centerConfig.showCommentCount;
        } else {
            return false;
        }
    }

    private boolean isVisitCountShown() {
        if (centerConfig != null) {
            return centerConfig.showVisitCount;
        } else {
            return false;
        }
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_dynamic_video_show, this);
        avatarImage = view.findViewById(R.id.iv_head_img);
        userNameText = view.findViewById(R.id.tv_user_name);
        userTypeText = view.findViewById(R.id.tv_user_type);
        coverImage = view.findViewById(R.id.riv_video_cover);
        videoBgLayout = view.findViewById(R.id.fl_video_bg);
        durationText = view.findViewById(R.id.tv_video_duration);
        titleText = view.findViewById(R.id.tv_title);
        timeText = view.findViewById(R.id.tv_time);
        visitCountText = view.findViewById(R.id.tv_visit_count);
        likeCountText = view.findViewById(R.id.tv_like_count);
        commentCountText = view.findViewById(R.id.tv_comment_count);
        videoLayout = view.findViewById(R.id.rl_video);
        durationLayout = view.findViewById(R.id.ll_duration);
    }

    public void setView(TreatmentCenterDynamic treatmentCenterDynamic) {

        ImageLoader2.loadCircleAvatarByGender(getContext(), treatmentCenterDynamic.getHeadImg(), avatarImage);
        TextViewHelper.setObjectTextSafe(userNameText, treatmentCenterDynamic.getCreateName());
        TextViewHelper.setDoctorTag(getContext(), userTypeText, treatmentCenterDynamic.getTags());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null video name becomes a single space, so the length used for the span below is never
        // taken from null.
        String videoName = treatmentCenterDynamic.getVideoName() == null ? " " : treatmentCenterDynamic.getVideoName();
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#20817c"));
        String uploadedStr = AppPreferences.getInstance().getStringById(R.string.common_uploaded);
        builder.append(uploadedStr);
        builder.append(videoName);
        // The span covers only the video name: with a 3-character uploaded prefix and the name
        // "Intro", it spans indices 3 to 8, leaving the prefix and suffix uncoloured.
        builder.setSpan(greenSpan, uploadedStr.length(), uploadedStr.length() + videoName.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The suffix is appended after the span is set; EXCLUSIVE_EXCLUSIVE keeps the appended
        // text from taking on the green colour.
        builder.append(AppPreferences.getInstance().getStringById(R.string.of_video));

        titleText.setText(builder);

        String videoImg = treatmentCenterDynamic.getVideoImg();
        ImageLoader2.loadThumbnailWithEmptyPlaceholder(
                getContext(), videoImg, coverImage
        );
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        // The duration row is made visible on every bind, even when no duration is available.
        durationLayout.setVisibility(VISIBLE);
        if (!StringFormatUtils.isEmpty(treatmentCenterDynamic.getVideoDuration())) {
            // The duration string is parsed as a double and truncated to whole units, so "125.7"
            // becomes 125. Text that is not a number makes parseDouble throw
            // NumberFormatException. When the string is empty, the previous text is kept.
            TextViewHelper.setObjectTextSafe(durationText, DateUtils.formatDuration((long) Double.parseDouble(treatmentCenterDynamic.getVideoDuration())));
        }

        if (contentWidth == 0) {
            contentWidth = ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 30.0F);
        }
        // Integer arithmetic gives a 16:9 height: a width of 1050 yields 1050 * 9 / 16 = 590,
        // rounded down.
        layoutParams.height = contentWidth * 9 / 16;
        coverImage.setLayoutParams(layoutParams);
        // The creation time is converted from UTC to local time and shown as year-month-day
        // hour:minute.
        TextViewHelper.setObjectVisibility(timeText, DateUtils.formatUtcToLocal(treatmentCenterDynamic.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // Each count is gated by the config, and visibility is set explicitly in both branches so
        // a reused card never keeps the previous bind's state.
        if (isVisitCountShown()) {
            visitCountText.setVisibility(View.VISIBLE);
            TextViewHelper.setObjectTextSafe(visitCountText, treatmentCenterDynamic.getVisitCount());
        } else {
            visitCountText.setVisibility(View.GONE);
        }

        if (isLikeCountShown()) {
            likeCountText.setVisibility(View.VISIBLE);
            TextViewHelper.setObjectTextSafe(likeCountText, treatmentCenterDynamic.getVoteCount());
        } else {
            likeCountText.setVisibility(View.GONE);
        }

        if (isCommentCountShown()) {
            commentCountText.setVisibility(View.VISIBLE);
            TextViewHelper.setObjectTextSafe(commentCountText, treatmentCenterDynamic.getCommentCount());
        } else {
            commentCountText.setVisibility(View.GONE);
        }

    }

    /**
     * This overload never consults centerConfig and leaves the cover height unchanged. When
     * videoSummary is null, the cover, duration, title and both click listeners are left as any
     * earlier bind set them.
     */
    public void setView(AttentionDynamicModel attentionModel) {
        AttentionDynamicModel.VideoSummaryBean videoSummary = attentionModel.videoSummary;
        durationLayout.setVisibility(VISIBLE);
        TextViewHelper.setObjectTextSafe(userNameText, attentionModel.userName);
        TextViewHelper.setDoctorTag(getContext(), userTypeText, attentionModel.tags);
        TextViewHelper.setObjectVisibility(timeText, DateUtils.formatToDateTime(attentionModel.createTime));
        TextViewHelper.setObjectVisibility(visitCountText, attentionModel.visitCount);
        TextViewHelper.setObjectVisibility(likeCountText, attentionModel.voteCount);
        // Comment counts are never shown for attention items.
        commentCountText.setVisibility(GONE);
        ImageLoader2.loadCircleAvatarByGender(getContext(), attentionModel.userImg, avatarImage);
        if (videoSummary != null) {
            ImageLoader2.loadThumbnailWithEmptyPlaceholder(getContext(), videoSummary.img, coverImage);
            // The duration is cast to long before formatting, as the treatment-center path does
            // with its parsed value.
            TextViewHelper.setObjectTextSafe(durationText, DateUtils.formatDuration((long) videoSummary.duration));
            TextViewHelper.setObjectTextSafe(titleText, videoSummary.name);
            videoLayout.setOnClickListener(v -> onVideoLayoutClick(attentionModel, v));
            // Avatar taps go through onCoverClick, which reports avatarImage as the clicked view
            // along with the model.
            avatarImage.setOnClickListener(v -> onCoverClick(attentionModel, v));
        }
    }

    private void onCoverClick(AttentionDynamicModel attentionModel, View v) {
        if (clickListener != null) clickListener.onItemClick(avatarImage, attentionModel);
    }

    private void onVideoLayoutClick(AttentionDynamicModel attentionModel, View v) {
        // Reports the videoLayout field rather than the lambda's v; both refer to the same view
        // here.
        if (clickListener != null) clickListener.onItemClick(videoLayout, attentionModel);
    }

    public void setOnMyClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only stored here; it takes effect on the next setView(TreatmentCenterDynamic) call.
     */
    public void setCenterConfig(TreatmentCenterConfig centerConfig) {
        this.centerConfig = centerConfig;
    }

    public interface VideoClickListener {
        void onItemClick(View view, Object data);
    }
}
