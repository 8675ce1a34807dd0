/*
 * Binds a UnifiedCase to a card view. Construction inflates the layout and caches its children,
 * and setView fills the attachment photo strip, the highlight-aware title, content and author
 * name, a flow of featured-reason tags, and the visit, like and date items. Tag taps are reported
 * to the CaseClickListener registered with setOnMyClickListener, which receives this view and the
 * bound case. The listener can be set before or after setView, because it is read only when a tag
 * is tapped.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.model.unifiedModel.UnifiedCase;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;
import com.common.base.view.widget.SingeLinePhotoView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用案例显示view
 */
public class BaseCaseShowView extends FrameLayout {

    TextView titleText;

    TextView contentText;

    SingeLinePhotoView photoView;

    TagFlowLayout tagLayout;

    TextView timeText;

    TextView watchTimesText;

    TextView zanTimesText;

    TextView nameText;

    TextView typeText;

    TextView hospitalText;

    /**
     * May stay null; tag taps are then ignored.
     */
    private CaseClickListener clickListener;

    public BaseCaseShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseCaseShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCaseShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_case_show, this);
        titleText = view.findViewById(R.id.tv_case_title);
        contentText = view.findViewById(R.id.tv_case_content);
        photoView = view.findViewById(R.id.single_line_photo_view);
        tagLayout = view.findViewById(R.id.tag_flow_layout);
        timeText = view.findViewById(R.id.tv_time);
        watchTimesText = view.findViewById(R.id.tv_watch_times);
        zanTimesText = view.findViewById(R.id.tv_zan_times);
        nameText = view.findViewById(R.id.tv_name);
        typeText = view.findViewById(R.id.tv_type);
        hospitalText = view.findViewById(R.id.tv_hospital);
    }

    public void setView(UnifiedCase unifiedCase) {
        // A null case leaves the previous binding on screen.
        if (unifiedCase == null) {
            return;
        }
        List<String> attachments = unifiedCase.attachments;
        // Both null and empty lists hide the photo strip; in that case an empty list, not null, is
        // still passed to the photo view.
        if (attachments == null || attachments.size() == 0) {
            photoView.setVisibility(View.GONE);
            photoView.setImageToView(new ArrayList<>());
        } else {
            photoView.setVisibility(VISIBLE);
            photoView.setImageToView(attachments);
        }
        // Each highlight field wins only when StringFormatUtils.isEmpty reports it non-empty;
        // otherwise the plain field is shown through the helper.
        if (!StringFormatUtils.isEmpty(unifiedCase.titleHighLight)) {
            titleText.setText(Html.fromHtml(unifiedCase.titleHighLight));
        } else {
            TextViewHelper.setObjectTextSafe(titleText, unifiedCase.title);
        }
        if (!StringFormatUtils.isEmpty(unifiedCase.contentHighLight)) {
            contentText.setText(Html.fromHtml(unifiedCase.contentHighLight));
        } else {
            TextViewHelper.setObjectTextSafe(contentText, unifiedCase.content);
        }
        if (!StringFormatUtils.isEmpty(unifiedCase.publishedByNameHighLight)) {
            nameText.setText(Html.fromHtml(unifiedCase.publishedByNameHighLight));
        } else {
            TextViewHelper.setObjectTextSafe(nameText, unifiedCase.publishedByName);
        }
        TextViewHelper.setObjectTextSafe(typeText, unifiedCase.publishedByUserType);
        TextViewHelper.setObjectTextSafe(hospitalText, unifiedCase.publishedByHospitalName);

        // 标签
        List<String> tags = unifiedCase.featuredReasons;
        tagLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // Inflated with attachToRoot false so that TagFlowLayout can add the returned view
                // itself.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_case_tag, tagLayout, false);
                TextView tagText = view.findViewById(R.id.tv_tag);
                // Null entries in the list still produce a tag view, just with empty text.
                TextViewHelper.setObjectTextSafe(tagText, tag == null ? "" : tag);
                return view;
            }
        });
        // The lambda captures this call's unifiedCase, so a tap reports the case bound at that
        // time.
        tagLayout.setOnTagClickListener((view, position, parent) -> onTagClick(unifiedCase, view, position, parent));
        // The adapter is set even when tags is null or empty; only the visibility changes.
        if (tags == null || tags.size() == 0) {
            tagLayout.setVisibility(GONE);
        } else {
            tagLayout.setVisibility(VISIBLE);
        }

        // 其他
        TextViewHelper.setObjectVisibility(watchTimesText, unifiedCase.fuzzyVisitCount);
        TextViewHelper.setObjectVisibility(zanTimesText, unifiedCase.fuzzyLikeCount);
        TextViewHelper.setObjectVisibility(timeText, unifiedCase.publishedTime);
        // These flags run after the helpers above, so a false flag hides the item even when its
        // value is present.
        if (!unifiedCase.showVisitCount) watchTimesText.setVisibility(GONE);
        if (!unifiedCase.showLikeCount) zanTimesText.setVisibility(GONE);
        if (!unifiedCase.showDate) timeText.setVisibility(GONE);
    }

    /**
     * Position and parent are not used; every tag reports the whole case.
     */
    private boolean onTagClick(UnifiedCase unifiedCase, View view, int position, FlowLayout parent) {
        if (clickListener != null) clickListener.onItemClick(this, unifiedCase);
        return false;
    }

    public void setOnMyClickListener(CaseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CaseClickListener {
        void onItemClick(View view, Object data);

        void onTagsChanged(int dataIndex, List<String> tags);
    }
}
