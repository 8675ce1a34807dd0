/*
 * Shows a bracketed comment count for one entity. bind stores the entity ids and fetches the
 * count, and reload fetches again with the stored ids. increment, decrement and decreaseBy adjust
 * the local count without a request. Every display path formats the count with
 * common_comment_brackets_placeholder.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.net.ApiClient;
import com.common.base.util.NetUtils;

/**
 * 评论数量view
 */
public class CommentCountView extends FrameLayout {


    private TextView countText;
    private String entityId;
    private String entityType;
    /**
     * The last loaded or set count, adjusted locally; it is 0 until a value arrives.
     */
    private int count;


    public CommentCountView(@NonNull Context context) {
        this(context, null);
    }

    public CommentCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_comment_count, this);
        countText = (TextView) view.findViewById(R.id.tv_comment_total);

    }

    private void onCountLoaded(Integer count) {
        // A null response leaves the previous count on screen.
        if (count != null) {
            setCommentNumber(count);
        }

    }

    //刷新评论数显示
    private void updateText() {
        countText.setText(String.format(AppPreferences.getInstance().getStringById(R.string.common_comment_brackets_placeholder), count));
    }

    public void increment() {
        count++;
        updateText();
    }

    /**
     * For example, a count of 10 with decreaseBy(3) becomes 7; there is no lower bound, so the
     * count can go negative.
     */
    public void decreaseBy(int unusedCount) {
        count -= unusedCount;
        updateText();
    }

    public void decrement() {
        count--;
        updateText();
    }

    /**
     * 重新获取数据
     */
    public void reload() {
        getData();
    }

    /**
     * Uses the stored ids, which are both null before bind is called.
     */
    public void getData() {
        NetUtils.subscribe(ApiClient.getInstance().getService().getCommentCountByResource(entityId, entityType), integer -> onCountLoaded(integer));
    }

    /**
     * 更改内容 重新获取数据
     */
    public void bind(String entityId, String entityType) {
        this.entityId = entityId;
        this.entityType = entityType;
        getData();
    }


    public void setCommentNumber(int commentNumber) {

        count = commentNumber;
        CharSequence formatContent = String.format(AppPreferences.getInstance().getStringById(R.string.common_comment_brackets_placeholder), commentNumber);
        countText.setText(formatContent);

    }
}
