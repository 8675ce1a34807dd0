/*
 * Bottom bar inflated from common_comment, with a comment entry, a like icon with its count, and a
 * collect icon. Taps on those three views go through ClickHandler to a single
 * CommentClickListener. Public setters let a subclass or host change the like icon, the count
 * colour and visibility, and the collect icon. The only state kept here, besides the views, is
 * likeCountVisible, which gates whether the count can appear.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.TextViewHelper;

public class CommentBottomView extends FrameLayout {


    private CommentClickListener commentClickListener;
    private ImageView likeIcon, collectIcon;
    private TextView commentCountText, likeText, collectText;
    /**
     * Takes effect only at the next setLikeCount call; changing it does not hide a count already
     * on screen.
     */
    private boolean likeCountVisible = true;

    public CommentBottomView(@NonNull Context context) {
        this(context, null);
    }

    public CommentBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {

        View view = FrameLayout.inflate(getContext(), R.layout.common_comment, this);
        TextView message = (TextView) view.findViewById(R.id.tv_comment);
        commentCountText = (TextView) view.findViewById(R.id.tv_like_count);
        likeIcon = (ImageView) view.findViewById(R.id.iv_like);
        likeText = (TextView) view.findViewById(R.id.tv_like);
        collectIcon = (ImageView) view.findViewById(R.id.iv_collect);
        collectText = (TextView) view.findViewById(R.id.tv_collect);
        ClickHandler clickHandler = new ClickHandler();
        message.setOnClickListener(clickHandler);
        likeIcon.setOnClickListener(clickHandler);
        collectIcon.setOnClickListener(clickHandler);


    }

    /**
     * Replaces ClickHandler on the collect icon, so CommentClickListener.onCollectClick stops
     * firing for it.
     */
    public void setCollectClickListener(OnClickListener clickListener) {
        collectIcon.setOnClickListener(clickListener);
    }

    public void setCollectStatus(boolean status) {
        collectIcon.setImageResource(status ? R.drawable.collect_select : R.drawable.collect_unselect);
    }

    public void setCollectVisible(boolean visible) {
        collectIcon.setVisibility(visible ? VISIBLE : GONE);
        collectText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCommentClickListener(CommentClickListener clickListener) {
        commentClickListener = clickListener;
    }

    /**
     * 设置点赞数
     */
    public void setLikeCount(String likeCount) {

        TextViewHelper.setObjectTextSafe(commentCountText, likeCount);

        // For example, "12" with likeCountVisible true is VISIBLE, while "" or null is GONE.
        int visibility = !TextUtils.isEmpty(likeCount) && likeCountVisible ? VISIBLE : GONE;
        commentCountText.setVisibility(visibility);
    }


    public void setLikeCountVisible(boolean visible) {
        likeCountVisible = visible;
    }

    public void setLikeStatus(boolean success) {
        if (success) {
            likeIcon.setImageResource(R.drawable.common_comment_bottom_parise_select);
        } else {
            likeIcon.setImageResource(R.drawable.common_comment_bottom_parise_unselect);
        }
        // The count text colour follows the like state: orange when liked, grey otherwise.
        int color = success ? R.color.common_orange : R.color.common_font_deep_gray;
        commentCountText.setTextColor(getContext().getResources().getColor(color));
    }


    class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Taps before a listener is set are dropped.
            if (commentClickListener == null) {
                return;
            }
            int id = v.getId();
            if (R.id.tv_comment == id) {
                commentClickListener.onCommentClick();
            } else if (R.id.iv_like == id) {
                commentClickListener.onLikeClick();
            } else if (R.id.iv_collect == id) {
                commentClickListener.onCollectClick();
            }
        }


    }

    public interface CommentClickListener {
        void onCommentClick();

        void onLikeClick();

        void onCollectClick();
    }



}
