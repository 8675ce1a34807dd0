/*
 * Binds comment rows: each Comment fills the avatar, name, author tag, an optional quoted parent
 * comment, content and time in a CommentViewHolder. Taps on the avatar or on the comment area go
 * to the CommentClickListener with the row position and the tapped view, so the caller tells the
 * two apart by view. Every bound view is set in both branches because holders are reused between
 * rows.
 */
package com.common.base.view.base.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.Comment;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewHelper;
import com.common.base.view.widget.EllipsizeLayout;
import com.galbetra.android.lib.util.DateUtils;

import java.util.List;

/**
 * 评论Adapter
 */
public class CommentAdapter2 extends BaseRecyclerAdapter<Comment> {

    private CommentClickListener commentClickListener;

    public CommentAdapter2(List<Comment> items, @NonNull CommentClickListener commentClickListener) {
        super(items);
        this.commentClickListener = commentClickListener;
    }

    public interface CommentClickListener {

        void onItemClick(int position, View view);
    }

    @Override
    public int getItemViewType() {
        return 102;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.common_item_comment;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new CommentViewHolder(view);
    }

    /**
     * 绑定ViewHolder数据
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders made by this adapter's createViewHolder. A position past
        // the end of the list leaves the holder showing whatever it showed before.
        CommentViewHolder commentHolder = (CommentViewHolder) holder;
        if (items.size() > position) {
            Comment comment = items.get(position);
            if (comment != null) {
                Comment.DoctorDetailBean detailBean = comment.getDoctorDetail();
                // Both branches set the avatar, name, tag and avatar click, so a recycled holder
                // never keeps the previous author. With no author, the avatar loads with a null
                // image and gender and its click handler is removed.
                if (detailBean != null) {
                    // 头像
                    ImageLoader2.loadGenderAvatar(
                            context,
                            detailBean.getProfileImage(),
                            commentHolder.avatar,
                            detailBean.getGender());
                    // 名称
                    TextViewHelper.setObjectTextSafe(commentHolder.name, detailBean.getName());
                    // 认证标识
                    TextViewHelper.setDoctorTag(context, commentHolder.type, detailBean.getTags());
                    // The lambda captures the position from this bind; the next bind replaces it.
                    commentHolder.avatar.setOnClickListener(v -> onAvatarClick(position, v));
                }
                else {
                    ImageLoader2.loadGenderAvatar(context, null, commentHolder.avatar, null);
                    commentHolder.name.setText("");
                    TextViewHelper.setDoctorTag(context, commentHolder.type, null);
                    commentHolder.avatar.setOnClickListener(null);
                }

                Comment lastLevelComment = comment.getLastLevelComment();
                if (lastLevelComment != null) {
                    commentHolder.lastCommentLayout.setVisibility(View.VISIBLE);
                    // Builds the reply line as the reply label, then the parent author's name when
                    // present, a space, an opening curly quote and the parent content. For
                    // example, name A and content ok give the label followed by A “ok, with no
                    // closing quote appended.
                    StringBuilder lastName = new StringBuilder(AppPreferences.getInstance().getStringById(R.string.common_reply));
                    if (lastLevelComment.getDoctorDetail() != null) {
                        lastName.append(lastLevelComment.getDoctorDetail().getName());
                    }
                    lastName.append(" \u201c").append(lastLevelComment.getContent());
                    TextViewHelper.setObjectTextSafe(commentHolder.lastComment, lastName);
                }
                else {
                    // GONE removes the quote block from layout, so rows without a parent comment
                    // take no extra height.
                    commentHolder.lastCommentLayout.setVisibility(View.GONE);
                }

                // 评论内容
                TextViewHelper.setObjectTextSafe(commentHolder.content, comment.getContent());
                // 评论时间
                commentHolder.time.setText(DateUtils.formatToDateTime(comment.getCreateTime()));
                // 评论点击事件
                commentHolder.commentLayout.setOnClickListener(v -> onCommentClick(position, v));
            }
        }
    }

    /**
     * Avatar and comment taps call the same callback. The null check covers a listener passed as
     * null despite the annotation.
     */
    private void onAvatarClick(int position, View view) {
        if (commentClickListener != null) {
            commentClickListener.onItemClick(position, view);
        }
    }

    private void onCommentClick(int position, View view) {
        if (commentClickListener != null) {
            commentClickListener.onItemClick(position, view);
        }
    }

    /**
     * Looks up each child view once at creation. Each cast must match the view's type in
     * common_item_comment, or construction throws ClassCastException.
     */
    private static class CommentViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView type;
        LinearLayout userLayout;
        TextView lastComment;
        TextView content;
        TextView time;
        RelativeLayout commentLayout;
        EllipsizeLayout lastCommentLayout;


        CommentViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_user_icon);
            name = (TextView) view.findViewById(R.id.tv_user_name);
            type = (TextView) view.findViewById(R.id.tv_user_type);
            userLayout = (LinearLayout) view.findViewById(R.id.ll_user);
            lastComment = (TextView) view.findViewById(R.id.tv_last_comment);
            content = (TextView) view.findViewById(R.id.tv_evaluate_content);
            time = (TextView) view.findViewById(R.id.tv_evaluate_time);
            commentLayout = (RelativeLayout) view.findViewById(R.id.rl_comment);
            lastCommentLayout = (EllipsizeLayout) view.findViewById(R.id.rl_last_comment);
        }
    }
}
