/*
 * Binds each CommentV2 into a row that shows the root comment's author, hospital, text, time and
 * like state, with its replies stacked underneath as styled, tappable text lines.
 * bindItemViewHolder reads the root comment and its owner with empty defaults. It then rebuilds
 * the reply container through buildChildCommentView, which uses createColorSpan and createUserSpan
 * for the names. Every tap is routed to the single CommentActionListener given to
 * setActionListener. Before a content or reply-icon callback, clickedView and isReply are written,
 * so the listener can read them back through getClickedView and isReply while handling the call.
 * measureText separately measures a spannable off-screen and stores its width for getMeasuredSize.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.ChildComment;
import com.common.base.model.CommentV2;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表的recyclerview的adapter
 *
 */
public class CommentAdapter extends BaseRecyclerViewAdapter<CommentV2> {

    /**
     * Receiver of all row and reply callbacks; while it is null, every tap is silently ignored.
     */
    private CommentActionListener listener;
    /**
     * True only after the reply icon of a root row was tapped; taps on root or reply content set
     * it back to false.
     */
    private    boolean isReply = false;
    /**
     * The view whose tap triggered the latest onCommentClick or onContentClick, assigned just
     * before the callback so the listener can anchor UI to it.
     */
    public  View clickedView;

    public CommentAdapter(Context context, @NonNull List<CommentV2> data) {
        super(context, data);
    }

    /**
     * Caches the row's subviews, looked up once from common_item_comment_v2 when the holder is
     * created.
     */
    private static class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView userName;
        TextView userType;
        TextView hospital;
        RelativeLayout userLayout;
        TextView content;
        TextView time;
        TextView praise;
        ImageView comment;
        LinearLayout replyLayout;

        CommentViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_user_icon);
            userName = (TextView) view.findViewById(R.id.tv_user_name);
            userType = (TextView) view.findViewById(R.id.tv_user_type);
            hospital = (TextView) view.findViewById(R.id.tv_hospital);
            userLayout = (RelativeLayout) view.findViewById(R.id.ll_user);
            content = (TextView) view.findViewById(R.id.tv_evaluate_content);
            time = (TextView) view.findViewById(R.id.tv_evaluate_time);
            praise = (TextView) view.findViewById(R.id.tv_praise);
            comment = (ImageView) view.findViewById(R.id.iv_comment);
            replyLayout = (LinearLayout) view.findViewById(R.id.ll_reply);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.common_item_comment_v2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new CommentViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        // Guards against a bind for a position past the current list; it returns before listeners
        // are rebound.
        if (data.size() <= position) {
            return;
        }
        CommentV2 model = data.get(position);
        if (model != null) {
            // Defaults so that a missing rootComment or owner produces a row with empty text, no
            // like count and no hospital.
            String content = null;
            String time_ms = null;
            int likeCount = 0;
            String showingLikeCount = "";
            boolean currentUserVoted = false;
            String name = null, pictureUrl = null, hospital = null;
            List<String> types = new ArrayList<>();

            ChildComment rootComment = model.rootComment;
            if (rootComment != null) {
                content = rootComment.content;
                time_ms = rootComment.createTime;
                likeCount = rootComment.likeCount;
                showingLikeCount = rootComment.fuzzyLikeCount;
                currentUserVoted = rootComment.currentUserVoted;

                ChildComment.CommentOwner owner = rootComment.owner;
                if (owner != null) {
                    name = owner.name;
                    pictureUrl = owner.profileImage;
                    types = owner.tags;
                    // Anonymous owners never show a hospital; the empty string makes the hospital
                    // view GONE below.
                    hospital = owner.anonymous ? "" : owner.hospitalName;
                }

            }
            //评论用户头像
            ImageLoader2.loadGenderAvatar(context, pictureUrl, viewHolder.avatar, rootComment != null ? rootComment.content : null);
            TextViewHelper.setObjectTextSafe(viewHolder.userName, name);
            TextViewHelper.setDoctorTag(context, viewHolder.userType, types);
            // GONE for null or empty text, so the row collapses instead of leaving a blank line.
            int hospitalVisibility = TextUtils.isEmpty(hospital) ? View.GONE : View.VISIBLE;
            viewHolder.hospital.setVisibility(hospitalVisibility);
            TextViewHelper.setObjectTextSafe(viewHolder.hospital, hospital);
            TextViewHelper.setObjectTextSafe(viewHolder.content, content);
            viewHolder.time.setText(DateUtils.formatToDateTime(time_ms));
            // A like count of zero shows no number, only the icon; otherwise the preformatted
            // fuzzyLikeCount text is shown, not the raw likeCount.
            String praiseText = likeCount > 0 ? showingLikeCount : "";
            TextViewHelper.setObjectTextSafe(viewHolder.praise, praiseText);
            // Orange text and the selected icon mark comments the current user has already liked.
            int colorRes = currentUserVoted ? R.color.common_orange : R.color.common_font_deep_gray;
            viewHolder.praise.setTextColor(context.getResources().getColor(colorRes));
            int likeRes = currentUserVoted ? R.drawable.common_comment_praise_select : R.drawable.common_comment_praise_sunelect;
            viewHolder.praise.setCompoundDrawablesWithIntrinsicBounds(likeRes, 0, 0, 0);
            // A recycled holder still carries the reply views of its previous item, so they are
            // cleared before this item's replies are added.
            viewHolder.replyLayout.removeAllViews();
            List<ChildComment> childComments = model.childComments;

            if (!CollectionUtils.isEmpty(childComments)) {

                int count = childComments.size();
                for (int i = 0; i < count; i++) {
                    final int index = i;
                    ChildComment childComment = childComments.get(i);
                    // position and index are passed so a tap on this reply reports both the root
                    // row and the reply's place in the list.
                    View view = buildChildCommentView(childComment, position, index);
                    viewHolder.replyLayout.addView(view);
                }
            }

        }
        // Listeners are rebound on every bind because they capture position; this also runs when
        // the model is null.
        bindClickListeners(viewHolder, position);
    }

    /**
     * 构造二级评论的 view
     */
    private View buildChildCommentView(ChildComment childComment, int position, int subPosition) {
        // Builds one reply line as sender name, then optionally the reply word and receiver name,
        // then a full-width colon and the content. Each part is its own span, inside a TextView
        // with 7dp side and 3dp vertical margins.
        TextView contentText = new TextView(context);
        contentText.setLineSpacing(1, 1.18f);
        LinearLayout.LayoutParams CBParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int topMargin = DensityUtil.dp2px(context, 3.0f);
        int rightMargin = DensityUtil.dp2px(context, 7.0f);
        CBParams.setMargins(rightMargin, topMargin, rightMargin, topMargin);
        contentText.setLayoutParams(CBParams);
        contentText.setTextColor(context.getResources().getColor(R.color.common_font_light_black));

        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        if (childComment != null) {

            // Anonymity changes both the name colour and whether tapping the name does anything.
            boolean isSenderAnonymous = childComment.owner != null && childComment.owner.anonymous;
            //发表评论者
            String senderName = childComment.owner == null ? "" : childComment.owner.name;
            // A null owner or empty name omits the sender span, so the line starts with the colon.
            if (!StringFormatUtils.isEmpty(senderName)) {
                ForegroundColorSpan senderColor = createColorSpan(isSenderAnonymous);
                ClickableSpan senderListener = createUserSpan(childComment.owner != null ? childComment.owner.userId : "", isSenderAnonymous);
                SpannableString senderSpan = new SpannableString(senderName);
                senderSpan.setSpan(senderColor, 0, senderName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                senderSpan.setSpan(senderListener, 0, senderName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentBuilder.append(senderSpan);
            }

            // Only replies with a level above 2 name the person replied to; level 2 or lower shows
            // just the sender.
            if (childComment.level > 2) {
                boolean isReceiverAnonymous = childComment.replyTo != null && childComment.replyTo.anonymous;
                String replyText = AppPreferences.getInstance().getStringById(R.string.common_space_reply_space);
                String receiverName = childComment.replyTo == null ? "" : childComment.replyTo.name;
                if (!StringFormatUtils.isEmpty(receiverName)) {
                    ForegroundColorSpan receiverColor = createColorSpan(isReceiverAnonymous);
                    ClickableSpan receiverListener = createUserSpan(childComment.replyTo != null ? childComment.replyTo.userId : "", isReceiverAnonymous);
                    // Colour and click spans start after replyText, so the connecting word keeps
                    // the default colour and is not tappable. For example, a replyText of length 4
                    // and the receiver "Li" give spans over 4..6.
                    SpannableString receiverSpan = new SpannableString(replyText + receiverName);
                    receiverSpan.setSpan(receiverColor, replyText.length(), receiverSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    receiverSpan.setSpan(receiverListener, replyText.length(), receiverSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentBuilder.append(receiverSpan);
                }
            }
            // The colon is appended even when the content is null or both names were omitted.
            contentBuilder.append("：");

            if (childComment.content != null) {
                // Tapping the reply text reports (position, subPosition) and marks the action as
                // not coming from the reply icon.
                ClickableSpan commentListener = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            isReply = false;
                            clickedView = widget;
                            listener.onContentClick(position, subPosition);
                        }
                    }

                    // Left empty so ClickableSpan's default underline and link colour are not
                    // applied, and the plain content colour stays.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                };

                SpannableString commentString = new SpannableString(childComment.content);
                commentString.setSpan(commentListener, 0, childComment.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentBuilder.append(commentString);
            }
        }

        contentText.setText(contentBuilder);
        // Without LinkMovementMethod, the ClickableSpans in this TextView would never receive
        // taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        return contentText;
    }


    /**
     * 构造用户色span
     */
    private ForegroundColorSpan createColorSpan(boolean isAnonymous) {
        // Anonymous users are drawn grey; everyone else uses the common_27ad9a colour.
        int senderColorRes = isAnonymous ? R.color.common_font_deep_gray : R.color.common_27ad9a;
        return new ForegroundColorSpan(context.getResources().getColor(senderColorRes));
    }


    /**
     * 构造用户span
     */
    private ClickableSpan createUserSpan(String userId, boolean isAnonymous) {
        // The returned span draws nothing itself; createColorSpan supplies the colour separately.
        ClickableSpan senderListener = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Anonymous names swallow the tap, so their userId never reaches the listener.
                if (isAnonymous) {
                    return;
                }

                if (listener != null) {
                    listener.onUserClick(userId);
                }
            }

            // Empty for the same reason as the content span: no underline or link colour over the
            // user colour.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        return senderListener;
    }

    /**
     * A single listener is shared by the five row views and dispatches on the tapped view's id.
     */
    private void bindClickListeners(CommentViewHolder viewHolder, final int position) {


        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                int viewId = v.getId();
                if (viewId == R.id.ll_user || viewId == R.id.iv_user_icon) {
                    // The data is read at tap time with a bounds check, since the list may have
                    // changed after binding; an anonymous root author produces no callback.
                    if (data.size() > position && data.get(position).isRootAnonymous()) {
                        return;
                    }

                    // An empty userId is sent if the position is no longer in the list.
                    String userId = data.size() > position ? data.get(position).getUserId() : "";
                    listener.onUserClick(userId);
                } else if (viewId == R.id.tv_praise) {
                    listener.onPraiseClick(position);
                } else if (viewId == R.id.iv_comment) {
                    // The reply icon marks the action as a reply; the content branch below makes
                    // the same callback with isReply false.
                    isReply = true;
                    clickedView = v;
                    listener.onCommentClick(position);
                } else if (viewId == R.id.tv_evaluate_content) {
                    isReply = false;
                    clickedView = v;
                    listener.onCommentClick(position);
                }
            }
        };

        viewHolder.userLayout.setOnClickListener(clickListener);
        viewHolder.praise.setOnClickListener(clickListener);
        viewHolder.comment.setOnClickListener(clickListener);
        viewHolder.avatar.setOnClickListener(clickListener);
        //评论内容的点击
        viewHolder.content.setOnClickListener(clickListener);
    }

    public View getClickedView() {
        return clickedView;
    }

    /**
     * Null until measureText has run; afterwards it holds {width, 0, 0}.
     */
    private int[] measuredSize;

    public int[] getMeasuredSize() {
        return measuredSize;
    }

    public boolean isReply() {
        return isReply;
    }

    /**
     * Measures the string in a TextView styled like a reply line but with no side margins. Both
     * specs are UNSPECIFIED, so the text only breaks at explicit newlines and the width is its
     * unwrapped width. Only the width goes into measuredSize.
     */
    public void measureText(SpannableString string) {

        TextView contentText = new TextView(context);
        contentText.setLineSpacing(1, 1.18f);
        LinearLayout.LayoutParams CBParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int topMargin = DensityUtil.dp2px(context, 3.0f);
        int rightMargin = DensityUtil.dp2px(context, 7.0f);
        CBParams.setMargins(0, topMargin, 0, topMargin);
        contentText.setLayoutParams(CBParams);
        contentText.setTextColor(context.getResources().getColor(R.color.common_font_light_black));

        contentText.setText(string);
        int[] size = new int[2];

        contentText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        size[0] = contentText.getMeasuredWidth();
        size[1] = contentText.getMeasuredHeight();
        measuredSize = new int[]{size[0], 0, 0};


    }


    /**
     * Replaces any earlier listener; bound rows pick up the new one at their next tap because they
     * read the field then.
     */
    public void setActionListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * 评论产生的点击事件
     */
    public interface CommentActionListener {
        //一级评论列表点击每个评论item
        void onCommentClick(int index);

        //二级评论列表点击评论内容
        void onContentClick(int rootIndex, int childIndex);

        //点击点赞图标
        void onPraiseClick(int index);

        //点击用户itme
        void onUserClick(String userId);

    }


}
