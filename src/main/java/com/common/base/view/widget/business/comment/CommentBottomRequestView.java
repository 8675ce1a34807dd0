/*
 * Adds network behaviour for one entity, identified by entityId and entityType, to the bottom bar.
 * bind stores the ids, then requests the like state, the fuzzy like count and the collected state.
 * The parent's taps are routed so that comment goes to ActionListener, like sends a praise once,
 * and collect adds or cancels the collection after a login check. Responses update the parent's
 * icons and count; a successful praise also notifies CommentEventListener. Requests use the stored
 * ids, so bind should come before any tap.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.cases.PraiseBody;
import com.common.base.model.medicalScience.CollectionBody;
import com.common.base.net.ApiClient;
import com.common.base.util.NetUtils;
import com.common.base.util.callback.Consumer;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * 收藏，评论，点赞的bottomView及其网络请求
 */
public class CommentBottomRequestView extends CommentBottomView {


    /**
     * Local copy of the collected state; it decides whether the next collect tap adds or cancels,
     * and it changes only in response callbacks.
     */
    private boolean collected;
    private String entityId, entityType;


    //点赞是否成功
    private boolean liked;
    private int commentCount;

    private int unusedCount;
    private CommentEventListener eventListener;


    private ActionListener clickListener;

    /**
     * Toast texts are read once at construction; the praise text can be replaced through
     * setPraiseSuccessHint, but the collect text cannot.
     */
    private String praiseHint = AppPreferences.getInstance().getStringById(R.string.common_praise_success), collectHint = AppPreferences.getInstance().getStringById(R.string.common_collect_success);

    public CommentBottomRequestView(@NonNull Context context) {
        this(context, null);
    }

    public CommentBottomRequestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setClickListener(ActionListener listener) {
        this.clickListener = listener;
    }

    public CommentBottomRequestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The super constructor has already inflated the layout, so the parent's click callbacks
        // can be hooked here.
        initView();
    }

    private void initView() {

        setCommentClickListener(new CommentClickListener() {
            @Override
            public void onCommentClick() {
                if (clickListener != null) {
                    clickListener.onCommentClick();
                }
            }

            @Override
            public void onLikeClick() {
                // Like taps go straight to onPraiseClick whether or not an ActionListener is set.
                onPraiseClick();
            }

            @Override
            public void onCollectClick() {
                CommentBottomRequestView.this.onCollectClick();
            }
        });
    }

    /**
     * 设置点赞事件的监听
     */
    public void setEventListener(CommentEventListener listener) {
        this.eventListener = listener;
    }

    public void setPraiseSuccessHint(String hint) {
        praiseHint = hint;
    }


    private void getData() {
        //获取点赞态和点赞数
        loadLikeInfo();
        //获取是否收藏
        loadCollectStatus();
    }

    /**
     * Runs the same two loads as bind, using the ids already stored.
     */
    public void refresh() {
        loadLikeInfo();
        //获取是否收藏
        loadCollectStatus();
    }


    public void bind(String entityId, String entityType) {
        this.entityId = entityId;
        this.entityType = entityType;
        getData();
    }


    private void loadLikeInfo() {

        //获取点赞态
        if (AppPreferences.getInstance().isLoggedIn()) {
            // The like state is requested only when logged in; otherwise the icon keeps its
            // current look. A null result or an error both show as not liked.
            NetUtils.subscribeWithError(ApiClient.getInstance().getService().isVoted(entityType, entityId), new Consumer<Boolean>() {
                @Override
                public void accept(Boolean like) {
                    liked = like != null && like;
                    setLikeStatus(liked);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    liked = false;
                    setLikeStatus(liked);
                }
            });
        }
        //获取点赞数
        NetUtils.subscribe(ApiClient.getInstance().getService().getFuzzyVoteCount(entityType, entityId), new Consumer<String>() {
            @Override
            public void accept(String likes) {

                // The fuzzy count string is shown as given; an empty value hides the count.
                setLikeCount(likes);
            }
        });
    }

    private void onCollectClick() {
        // When logged out, no request is sent and the host receives onLoginRequired instead.
        if (!AppPreferences.getInstance().isLoggedIn()) {
            if (clickListener != null) {
                clickListener.onLoginRequired();
            }
            return;
        }
        // The endpoint is chosen from the local flag; the flag changes only in the success
        // callbacks, and the toast is shown there too.
        if (collected) {
            CollectionBody collectionBody = new CollectionBody(entityId, entityType);
            NetUtils.subscribe(ApiClient.getInstance().getService().cancelCollection(collectionBody), o -> onCollectCancelled(o));
        } else {
            CollectionBody collectionBody = new CollectionBody(entityId, entityType);
            NetUtils.subscribe(ApiClient.getInstance().getService().addCollection(collectionBody), o -> onCollectAdded(o));
        }
    }

    private void loadCollectStatus() {
        //获取是否收藏
        if (AppPreferences.getInstance().isLoggedIn()) {
            NetUtils.subscribeWithError(ApiClient.getInstance().getService().isCollected(entityId, entityType), isCollected -> onCollectStatusLoaded(isCollected),
                    throwable -> onCollectStatusError(throwable));
        }
    }


    private void onCollectCancelled(Object response) {
        collected = false;
        refreshStatus();
        ToastUtils.showSuccessToast(getContext(), AppPreferences.getInstance().getStringById(R.string.common_cancel_collect));
    }

    private void onCollectAdded(Object response) {
        collected = true;
        refreshStatus();
        ToastUtils.showSuccessToast(getContext(), collectHint);
    }


    private void onCollectStatusLoaded(Boolean isCollected) {
        collected = isCollected;
        refreshStatus();
    }

    private void onCollectStatusError(Throwable throwable) {
        // A failed lookup is shown as not collected.
        collected = false;
        refreshStatus();
    }

    private void onPraiseClick() {
        // Once liked, further taps do nothing; there is no unlike path here.
        if (liked) {
            return;
        }
        PraiseBody praiseBody = new PraiseBody(null, entityType, entityId);
        NetUtils.subscribe(ApiClient.getInstance().getService().praise(praiseBody), new Consumer<String>() {
            @Override
            public void accept(String count) {
                liked = true;
                setLikeStatus(true);
                setLikeCount(count);
                ToastUtils.showSuccessToast(getContext(), praiseHint);
                if (eventListener != null) {
                    // The listener gets a number, not the display string: plain digits in the
                    // response are parsed, and otherwise commentCount + 1 is used.
                    long praisedCount = commentCount + 1;
                    try {
                        praisedCount = Long.parseLong(count);
                    } catch (NumberFormatException e) {
                        // 返回值不是纯数字时沿用本地计数
                    }
                    eventListener.onPraiseChanged(true, praisedCount);
                }
            }
        });


    }

    private void updateCollectIcon() {
        setCollectStatus(collected);
    }


    /**
     * Only the collect icon is redrawn; the like state is set directly in its callbacks.
     */
    private void refreshStatus() {
        updateCollectIcon();
    }


    public interface ActionListener {
        void onLoginRequired();

        void onCommentClick();

        void onCollectClick();
    }

    public interface CommentEventListener {
        /**
         * 设置点赞事件监听
         */
        void onPraiseChanged(boolean praised, long count);
    }


}
