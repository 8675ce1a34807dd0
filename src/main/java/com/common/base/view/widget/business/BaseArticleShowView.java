/*
 * Shows one UnifiedArticle as a card. The constructors inflate a fixed layout and cache its child
 * views, then setData fills the title, subject tags, the time/visit/like row and the author
 * details. Highlighted title and name text is parsed as HTML when present; otherwise the plain
 * field is used. Tapping a tag is forwarded to the card's own click listener.
 */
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
import com.common.base.model.unifiedModel.UnifiedArticle;
import com.common.base.util.HtmlUtils;
import com.common.base.util.TextViewHelper;
import com.common.base.view.widget.TagAdapter;
import com.galbetra.android.lib.util.DateUtils;
import com.hhl.library.FlowTagLayout;

public class BaseArticleShowView extends FrameLayout {

    private TextView titleText;
    private FlowTagLayout tagLayout;
    private View timeAndMoreLayout;
    private TextView timeText;
    private TextView visitCountText;
    private TextView likeCountText;
    private TextView nameText;
    private TextView userTypeText;
    private TextView hospitalText;

    public BaseArticleShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseArticleShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseArticleShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout inside the FrameLayout, so every lookup
        // below finds views in that attached tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_base_article, this);
        titleText = view.findViewById(R.id.tv_title);
        tagLayout = view.findViewById(R.id.flow_tag);
        timeAndMoreLayout = view.findViewById(R.id.ll_time_and_more);
        timeText = view.findViewById(R.id.tv_time);
        visitCountText = view.findViewById(R.id.tv_visit_count);
        likeCountText = view.findViewById(R.id.tv_like_count);
        nameText = view.findViewById(R.id.tv_name);
        userTypeText = view.findViewById(R.id.tv_user_type);
        hospitalText = view.findViewById(R.id.tv_hospital);
    }

    public void setData(UnifiedArticle unifiedArticle) {
        // A null article leaves every view showing its previous content.
        if (unifiedArticle == null) {
            return;
        }
        // Only a null highlight falls back to the plain title; an empty highlight string is still
        // parsed and shown.
        if (unifiedArticle.titleHighLight != null) {
            titleText.setText(HtmlUtils.fromHtml(unifiedArticle.titleHighLight));
        } else {
            TextViewHelper.setObjectTextSafe(titleText, unifiedArticle.title);
        }

        //标签
        TagAdapter tagAdapter = new TagAdapter(getContext(), unifiedArticle.subjectList);
        tagLayout.setAdapter(tagAdapter);
        // Every tag tap is routed through onTagClick, which ignores which tag was hit.
        tagLayout.setOnTagClickListener((parent, view, position) -> onTagClick(parent, view, position));

        // The whole row is hidden only when all three show flags are false; if any one is set, the
        // row appears and each item is then shown or hidden on its own.
        if (!(unifiedArticle.showTime || unifiedArticle.showVisitCount || unifiedArticle.showLikeCount)) {
            timeAndMoreLayout.setVisibility(GONE);
        } else {
            timeAndMoreLayout.setVisibility(VISIBLE);
            TextViewHelper.setObjectTextSafe(timeText, DateUtils.formatToDate(unifiedArticle.time));
            setTimeVisible(unifiedArticle.showTime);
            // The helper runs first and the show flag after it, so the flag decides the final
            // visibility; for example, showVisitCount false hides the count even when
            // fuzzyVisitCount has a value.
            TextViewHelper.setObjectVisibility(visitCountText, unifiedArticle.fuzzyVisitCount);
            setVisitCountVisible(unifiedArticle.showVisitCount);
            TextViewHelper.setObjectVisibility(likeCountText, unifiedArticle.fuzzyLikeCount);
            setLikeCountVisible(unifiedArticle.showLikeCount);
        }

        if (unifiedArticle.nameHighLight != null) {
            nameText.setText(HtmlUtils.fromHtml(unifiedArticle.nameHighLight));
        } else {
            TextViewHelper.setObjectTextSafe(nameText, unifiedArticle.name);
        }
        TextViewHelper.setObjectTextSafe(userTypeText, unifiedArticle.type);
        TextViewHelper.setObjectTextSafe(hospitalText, unifiedArticle.hospital);
    }

    private void onTagClick(FlowTagLayout parent, View view, int position) {
        // callOnClick invokes the OnClickListener set on this view, so a tag tap behaves like a
        // tap on the whole card.
        callOnClick();
    }

    public void setLikeCountVisible(boolean visible) {
        setViewVisible(visible, likeCountText);
    }

    public void setTimeVisible(boolean visible) {
        setViewVisible(visible, timeText);
    }

    /**
     * Hidden views use GONE, not INVISIBLE, so they give up their space in the row.
     */
    public void setViewVisible(boolean visible, View view) {
        if (visible) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    public void setVisitCountVisible(boolean visible) {
        setViewVisible(visible, visitCountText);
    }
}
