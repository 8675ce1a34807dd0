/*
 * Builds a comment section around a bound comment list: an optional featured list, a count header,
 * empty and load-end footers, a bottom bar, and a bottom input popup for posting comments and
 * replies. Configuration is chained from create(); bindListView must come before the add* methods,
 * and initPopup must run before any input is shown or sent. A list click records the target
 * comment, its index, the featured flag and the reply kind in fields, then opens a reply/delete
 * menu. The later submit, reply and delete results read those same fields. After each post or
 * delete, the edited list is updated and its selected comment is copied into the other list so
 * both stay in step.
 */
package com.lorvario.router.certify;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.base.app.AppPreferences;
import com.common.base.model.ChildComment;
import com.common.base.model.CommentBodyV2;
import com.common.base.model.Share;
import com.common.base.net.ApiClient;
import com.common.base.util.AppConfig;
import com.common.base.util.NetUtils;
import com.common.base.util.RxUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.ValueProvider;
import com.common.base.util.user.UserInfoManager;
import com.common.base.view.widget.business.comment.CommentAdapter;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.view.widget.business.comment.CommentCountView;
import com.common.base.view.widget.business.comment.CommentEmptyView;
import com.common.base.view.widget.business.comment.CommentLoadEndView;
import com.common.base.view.widget.business.comment.CommentRecyclerView;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.common.base.view.widget.business.comment.FeaturedCommentRecyclerView;
import com.common.base.view.widget.dialog2.ActionCallback;
import com.common.base.view.widget.dialog2.PopupDialogs;
import com.lorvario.router.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import java.util.Objects;

public class CommentPanel {

    /**
     * 评论的类型
     */
    public static final String COMMENT_TYPE = "TYPE_COMMENT";

    /**
     * 回复的类型
     */
    public static final String REPLY_TYPE = "TYPE_REPLY";
    /**
     * Input popup widgets, null until initPopup calls createPopupView, so resetInput, submit and
     * showInput need initPopup first.
     */
    private EditText contentEdit;
    private TextView sendView;
    private CheckBox anonymousCheck;

    //操作之间的监听器
    private CommentCallback callback;

    //几个列表视图,其中只有 listView 是必须的
    private CommentRequestRecyclerView listView;

    /**
     * Optional parts, null until their add* or bind* method runs; most callers check for null
     * before using them.
     */
    private FeaturedCommentRecyclerView featuredListView;
    private CommentCountView countView;
    private CommentEmptyView emptyView;
    private CommentLoadEndView loadEndView;
    private CommentBottomRequestView bottomView;
    /**
     * 当前操作的 id
     */
    private String bizId;
    /**
     * Together with bizId, selects which target every attached view loads; setBizInfo passes both
     * to each view.
     */
    private String bizType;
    private Activity context;
    /**
     * Bottom input popup built by initPopup; showInput shows it anchored to anchorView and submit
     * dismisses it.
     */
    private SmartPopupWindow popupWindow;
    /**
     * Parent view used to place both the input popup and the reply menu.
     */
    private View anchorView;

    //当前的评论类型,默认为评论
    private String commentType;
    /**
     * Comment chosen by the latest list click; sendReply posts under its id, one level deeper.
     */
    private ChildComment replyTarget;

    //匿名是否可操作的
    private boolean anonymousAllowed;

    //当前评论是否是精选，回复操作需要知道
    private boolean isFeatured = false;

    //当前评论是否是回复，回复操作之后需要刷新界面
    private boolean isReply = false;

    //是否是自己的评论
    private boolean isOwner = false;

    //顶部评论列表弹出框向右展开
    private boolean alignRight = false;

    //Y轴上的操作误差
    private int offsetY = 0;

    //这里记录一下父评论的索引
    private int replyIndex;

    //这里记录一下位于评论列表的位置
    private int listPosition;

    /**
     * 评论菜单操作
     */
    private CommentPanel(Activity context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
    }

    /**
     * 删除评论
     */
    private void deleteComment(ChildComment childComment, CommentRequestRecyclerView listView) {
        // A null comment is ignored; otherwise the revoke call is sent with the id as a string,
        // and onDeleteSuccess runs on success or an error toast is shown.
        if (childComment == null) {
            return;
        }
        NetUtils.subscribeWithErrorMessage(
                ApiClient.getInstance().getService().revokeComment(childComment.id + ""), (Object o) -> onDeleteSuccess(o)
                , errMsg -> ToastUtils.showErrorToast(errMsg)
        );
    }

    /**
     * Removes the item recorded by replyIndex and listPosition from the list it came from, adjusts
     * the count, then copies that list's selected comment into the other list.
     */
    private void refreshList(CommentRequestRecyclerView listView) {
        //刷新计数
        if (countView != null) {
            countView.setVisibility(View.VISIBLE);
            // Deleting a root comment (isReply false) also drops its replies from the total: a
            // root with 3 replies lowers the count by 3 here and by 1 below, 4 in all.
            if (!isReply && listView.getChildCommentCount(replyIndex) > 0) {
                countView.decreaseBy(listView.getChildCommentCount(replyIndex));
            }
            countView.decrement();
        }
        // True when the menu was right-aligned or the deleted item was a root; it is passed as the
        // isReply flag of syncSelection.
        boolean expand = alignRight || !isReply;
        // A featured deletion edits the featured list and syncs into the main list; otherwise the
        // direction is reversed.
        if (isFeatured) {
            if (featuredListView != null) {
                featuredListView.removeComment(replyIndex, listPosition, isReply, isFeatured);
                if (this.listView != null) {
                    syncSelection(this.listView, featuredListView.getCommentRecyclerView(), expand);
                }
            }
        } else {
            if (this.listView != null) {
                this.listView.removeComment(replyIndex, listPosition, isReply, isFeatured);
                if (featuredListView != null) {
                    syncSelection(featuredListView.getCommentRecyclerView(), this.listView, expand);
                }
            }
        }
    }

    /**
     * 创建评论弹窗
     */
    private View createPopupView() {
        // Inflated without a parent; initPopup gives the popup its size.
        View popView = LayoutInflater.from(context).inflate(R.layout.common_pop_comment, null);
        contentEdit = popView.findViewById(R.id.et_content);
        sendView = popView.findViewById(R.id.tv_send);
        anonymousCheck = popView.findViewById(R.id.cb_anonymous);
        // Follows anonymousAllowed as it stands now; setAnonymousEnabled updates the box later
        // once it exists.
        anonymousCheck.setVisibility(this.anonymousAllowed ? View.VISIBLE : View.GONE);
        sendView.setOnClickListener((v) -> onSendClick(v));
        // Unlimited lines with horizontal scrolling off make long input wrap instead of scrolling
        // sideways.
        contentEdit.setMaxLines(Integer.MAX_VALUE);
        contentEdit.setHorizontallyScrolling(false);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only when the text has a non-whitespace character; text of only
                // spaces keeps it disabled.
                String trimmedText = s.toString().trim();
                if (TextUtils.isEmpty(trimmedText)) {
                    //说明没有内容
                    sendView.setEnabled(false);
                } else {
                    //说明有内容
                    sendView.setEnabled(true);
                }
            }
        });
        return popView;
    }

    /**
     * 隐藏键盘
     */
    private void onPopupDismiss() {
        // The keyboard is hidden 100 ms after the popup closes; the scheduled callback passes a
        // Long that hideKeyboard ignores.
        RxUtils.scheduleCallback(100L, this::hideKeyboard);
    }

    /**
     * Clears the input, shows a toast, raises the count by one, adds the comment as a new root in
     * the main list and reports success to the callback.
     */
    private void onCommentSuccess(ChildComment comment) {
        resetInput();
        ToastUtils.showToast(context, AppPreferences.getInstance().getStringById(R.string.common_comment_success));
        if (countView != null) {
            countView.setVisibility(View.VISIBLE);
            countView.increment();
        }
        if (listView != null) {
            listView.addRootComment(comment);
        }
        if (callback != null) {
            callback.onCommentResult(true, comment);
        }
    }

    /**
     * Only reports false with a null comment; the text stays in the field because resetInput is
     * not called.
     */
    private void onCommentError(Throwable e) {
        if (callback != null) {
            callback.onCommentResult(false, null);
        }
    }

    /**
     * Passes the featured list's inner recycler view or the main list, matching where the comment
     * was clicked; refreshList uses it only to read the deleted item's reply count.
     */
    private void onDeleteSuccess(Object o) {
        ToastUtils.showToast(context, context.getResources().getString(R.string.delete_comment_success));
        if (isFeatured) {
            if (featuredListView != null) {
                refreshList(featuredListView.getCommentRecyclerView());
            }
        } else {
            if (listView != null) {
                refreshList(listView);
            }
        }
    }

    private void onSendClick(View v) {
        //发送
        submit();
    }

    private void hideKeyboard(Long aLong) {
        KeyboardUtils.hideKeyboard(context);
    }

    /**
     * Reports failure together with the replyIndex recorded at the click.
     */
    private void onReplyError(Throwable e) {
        if (callback != null) {
            callback.onReplyResult(false, null, replyIndex);
        }
    }

    /**
     * Appends the reply under the parent at replyIndex in the list it was clicked in. It then
     * syncs that list's selected comment into the other list with a false reply flag.
     */
    private void onReplySuccess(ChildComment childComment) {
        resetInput();
        ToastUtils.showToast(context, AppPreferences.getInstance().getStringById(R.string.common_reply_success));
        if (countView != null) {
            countView.setVisibility(View.VISIBLE);
            countView.increment();
        }
        if (isFeatured) {
            if (featuredListView != null) {
                featuredListView.addChildComment(childComment, replyIndex);
                if (listView != null) {
                    syncSelection(listView, featuredListView.getCommentRecyclerView(), false);
                }
            }
        } else {
            if (listView != null) {
                listView.addChildComment(childComment, replyIndex);
                if (featuredListView != null) {
                    syncSelection(featuredListView.getCommentRecyclerView(), listView, false);
                }
            }
        }
        if (callback != null) {
            callback.onReplyResult(true, childComment, replyIndex);
        }
    }

    /**
     * Runs 100 ms after showInput shows the popup.
     */
    private void showKeyboard(Long aLong) {
        KeyboardUtils.showSoftInput(contentEdit, context);
    }

    /**
     * Closes the menu, then opens the input popup with the reply hint.
     */
    private void onReplyMenuClick(SmartPopupWindow smartPopupWindow, String tip, View p1) {
        smartPopupWindow.dismiss();
        showInput(tip);
    }

    /**
     * Asks for confirmation; the cancel action does nothing and the remove action starts
     * deleteComment with the clicked comment.
     */
    private void onDeleteMenuClick(SmartPopupWindow smartPopupWindow, ChildComment childComment, CommentRequestRecyclerView commentRequestRecyclerView, View p1) {
        smartPopupWindow.dismiss();
        PopupDialogs.showTitledDialog(context, context.getResources().getString(R.string.delete_comment), true, context.getResources().getString(R.string.delete_tip),
                AppPreferences.getInstance().getStringById(com.common.base.R.string.cancel), new ActionCallback() {
                    @Override
                    protected void doInvoke(Object... objects) {

                    }
                }, AppPreferences.getInstance().getStringById(com.common.base.R.string.common_remove), new ActionCallback() {
                    @Override
                    protected void doInvoke(Object... objects) {
                        deleteComment(childComment, commentRequestRecyclerView);
                    }
                });
    }

    /**
     * The only way to obtain an instance, since the constructor is private.
     */
    public static CommentPanel create(Activity context, View anchorView) {
        return new CommentPanel(context, anchorView);
    }

    /**
     * Reads the text and the anonymous flag. It sends a reply when commentType is REPLY_TYPE and a
     * root comment otherwise, including while commentType is still null.
     */
    private void submit() {
        Editable content = contentEdit.getText();
        boolean isAnonymous = anonymousCheck.isChecked();
        if (TextUtils.equals(commentType, REPLY_TYPE)) {
            //此处处理回复逻辑
            sendReply(content, isAnonymous);
        } else {
            sendComment(content, isAnonymous);
        }
        // Dismissed even when the send was refused for empty text; the text stays because
        // resetInput runs only after a successful post.
        popupWindow.dismiss();
    }

    /**
     * Copies sourceList's selected comment into target through updateRootComment, passing the
     * current isFeatured; nothing happens if either list or the selection is null.
     */
    private void syncSelection(CommentRequestRecyclerView target, CommentRequestRecyclerView sourceList, boolean isReply) {
        if (target == null) {
            return;
        }

        if (sourceList == null) {
            return;
        }

        if (sourceList.getSelectCommentV2() == null) {
            return;
        }
        target.updateRootComment(sourceList.getSelectCommentV2(), isReply, isFeatured);
    }

    /**
     * 发送回复
     */
    private void sendReply(Editable content, boolean isAnonymous) {
        // Checks the untrimmed text, so a field holding only spaces passes this check.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, AppPreferences.getInstance().getStringById(R.string.reply_content_empty_hint));
            return;
        }
        // Without a recorded target the reply is dropped without a message.
        if (replyTarget == null) {
            return;
        }
        String targetId = String.valueOf(replyTarget.id);
        // A reply sits one level below its target; replying to a level-1 root sends level 2.
        int level = replyTarget.level + 1;
        CommentBodyV2 commentBody = new CommentBodyV2(targetId, content.toString(), bizId, bizType, level, isAnonymous);
        NetUtils.subscribeWithError(ApiClient.getInstance().getService().postComment(commentBody),
                (ChildComment r) -> onReplySuccess(r),
                (Throwable e) -> onReplyError(e)
        );
    }

    /**
     * 这里重置输入评论的状态
     */
    private void resetInput() {
        // Runs after a successful post or reply, so the next popup starts blank and non-anonymous.
        contentEdit.setText("");
        anonymousCheck.setChecked(false);
    }


    /**
     * 设置是否显示无数据的提示
     */
    private void setEmptyVisible(boolean visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 这里设置是否显示所有评论的表示
     */
    private void setLoadEndVisible(boolean visible) {
        if (loadEndView != null) {
            loadEndView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When isLoggedIn is false, WebRouter.openLoginWeb is called instead of showing the popup.
     */
    private void showInput(@NonNull String hint) {
        if (AppPreferences.getInstance().isLoggedIn()) {
            contentEdit.setHint(hint);
            //第一步获取焦点
            contentEdit.setFocusable(true);
            contentEdit.setFocusableInTouchMode(true);
            // Focus is requested before the popup is shown; the keyboard request follows 100 ms
            // after showing it.
            contentEdit.requestFocus();
            //显示popup
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            //显示软键盘
            RxUtils.scheduleCallback(100L, this::showKeyboard);
        } else {
            WebRouter.openLoginWeb(context,0);
        }

    }

    /**
     * Requires bindListView first, and bindListView itself calls it. The footer stays hidden until
     * the load listener reports no more data.
     */
    private CommentPanel addLoadEndView() {
        Objects.requireNonNull(listView, "must call bindCommentRequestListView before that");
        loadEndView = new CommentLoadEndView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        loadEndView.setLayoutParams(params);
        if (listView != null) {
            listView.addFooter(loadEndView);
        }
        setLoadEndVisible(false);
        return this;
    }

    /**
     * Shows the reply/delete menu next to the clicked item or goes straight to the input popup
     * (see showPopupAt). It also records listPosition, isReply, isOwner and alignRight for the
     * later delete and sync steps.
     */
    private void showReplyPopup(CommentRequestRecyclerView listView, int listPosition, String tip, ChildComment childComment) {
        //这里先判断有没有登录操作,未登录不展示弹框
        if (!AppPreferences.getInstance().isLoggedIn()) {
            WebRouter.openLoginWeb(context,0);
            return;
        }
        // A non-negative listPosition marks a reply inside a thread; a negative one marks a root
        // comment.
        if (listPosition >= 0) {
            isReply = true;
        } else {
            isReply = false;
        }
        this.listPosition = listPosition;
        //这里增加对自己评论的检测
        View popupView = LayoutInflater.from(context).inflate(R.layout.router_comment_pop_view, null);

        ImageView tempTriangeUpLeft = popupView.findViewById(R.id.temp_triangle_up_left);
        ImageView tempTriangeUpRight = popupView.findViewById(R.id.temp_triangle_up_right);
        ImageView tempTriangeDownLeft = popupView.findViewById(R.id.temp_triangle_down_left);
        ImageView tempTriangleDownRight = popupView.findViewById(R.id.temp_triangle_down_right);

        TextView tvReply = popupView.findViewById(R.id.tv_reply);
        View vLine = popupView.findViewById(R.id.v_line);
        TextView tvDelete = popupView.findViewById(R.id.tv_delete);
        SmartPopupWindow popupReplyMenu = SmartPopupWindow.Builder.build(context, popupView)
                .setAlpha(0.6f).createPopupWindow();
        tvReply.setOnClickListener((v) -> onReplyMenuClick(popupReplyMenu, tip, v));
        tvDelete.setOnClickListener((v) -> onDeleteMenuClick(popupReplyMenu, childComment, listView, v));
        // Delete and its divider stay visible only when the owner's userId equals
        // UserInfoManager's user id; a missing owner or id counts as not owned.
        if (childComment.owner != null && childComment.owner.userId != null && childComment.owner.userId.equals(UserInfoManager.getInstance().getUserId())) {
            isOwner = true;
        } else {
            isOwner = false;
            vLine.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
        //获取点击ItemView
        View clickedView = ((CommentAdapter) listView.getAdapter()).getClickedView();
        alignRight = ((CommentAdapter) listView.getAdapter()).isReply();
        if (clickedView == null) {
            return;
        }
        //计算PopUpView
        int[] popUpSize = measureView(popupView);
        if (popUpSize == null) {
            return;
        }

        int[] triangleSize = measureView(tempTriangeUpRight);
        if (triangleSize == null) {
            return;
        }
        //得到点击View的位置(绝对位置)
        int[] location = new int[2];
        clickedView.getLocationOnScreen(location);
        int x = location[0], y = location[1];
        int clickViewH = clickedView.getHeight();
        ScreenUtils.getScreenWidth(context);
        //上方空间足够时向上显示,否则向下显示
        if (y >= (popUpSize[1] + triangleSize[1] + offsetY + DensityUtil.dp2px(context, 4f))) {

            int clickViewCenterX = 0;
            int popupoffY = 0;
            if (alignRight) {
                //向右偏移点击条目的中心点
                tempTriangleDownRight.setVisibility(View.VISIBLE);
                int[] popupViewSize = measureView(popupView);
                // Keeps the arrow about 30 dp plus half its width in from the popup's right edge,
                // at x. With x 200, width 300, arrow 20 and 30 dp = 90 px, the left edge is 200 -
                // (300 - 100) = 0.
                clickViewCenterX = x - (popupViewSize[0] - (triangleSize[0] / 2 + DensityUtil.dp2px(context, 30f)));
                // Above: the bottom edge sits 4 dp over the item's top.
                popupoffY = y - popupViewSize[1];
                popupoffY -= DensityUtil.dp2px(context, 4f);
            } else {
                tempTriangeDownLeft.setVisibility(View.VISIBLE);
                int[] popupViewSize = measureView(popupView);
                // Centers the popup on the item: x 100, item width 400 and popup width 300 give
                // 100 + 200 - 150 = 150.
                clickViewCenterX = x + clickedView.getWidth() / 2 - (popupViewSize[0] / 2);
                popupoffY = y - popupViewSize[1];
                popupoffY -= DensityUtil.dp2px(context, 4f);
            }
            // Negative offsets are clamped to 0 so the menu never starts past the top or left
            // edge.
            if (popupoffY < 0) popupoffY = 0;
            if (clickViewCenterX < 0) clickViewCenterX = 0;
            showPopupAt(popupReplyMenu, anchorView, Gravity.NO_GRAVITY, clickViewCenterX, popupoffY, tip);
        } else {
            int clickViewCenterX = 0;
            int popupoffY = 0;
            if (alignRight) {
                tempTriangeUpRight.setVisibility(View.VISIBLE);
                int[] popupViewSize = measureView(popupView);
                clickViewCenterX = x - (popupViewSize[0] - (triangleSize[0] / 2 + DensityUtil.dp2px(context, 30f)));
                // Below: the top edge sits 4 dp under the item's bottom.
                popupoffY = y + clickViewH + DensityUtil.dp2px(context, 4f);
            } else {
                tempTriangeUpLeft.setVisibility(View.VISIBLE);
                int[] popupViewSize = measureView(popupView);
                clickViewCenterX = x + clickedView.getWidth() / 2 - (popupViewSize[0] / 2);
                popupoffY = y + clickViewH + DensityUtil.dp2px(context, 4f);
            }

            if (popupoffY < 0) popupoffY = 0;
            if (clickViewCenterX < 0) clickViewCenterX = 0;
            showPopupAt(popupReplyMenu, anchorView, Gravity.NO_GRAVITY, clickViewCenterX, popupoffY, tip);
        }
    }

    /**
     * 根据当前绑定的列表视图,发起评论
     * 评论时会自动刷新评论数
     */
    private void sendComment(Editable content, boolean isAnonymous) {
        // An empty field shows the write-comment hint and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, AppPreferences.getInstance().getStringById(R.string.common_write_comment));
            return;
        }
        // A root comment uses bizId both as its parent id and as the target id, at level 1.
        CommentBodyV2 commentBody = new CommentBodyV2(bizId, content.toString(), bizId, bizType, 1, isAnonymous);
        NetUtils.subscribeWithError(ApiClient.getInstance().getService().postComment(commentBody),
                (ChildComment r) -> onCommentSuccess(r),
                (Throwable e) -> onCommentError(e)
        );
    }

    /**
     * 重新加载数据
     */
    public void release() {
        // Refreshes each attached view in place; no references are cleared.
        if (listView != null) {
            listView.refresh();
        }
        if (featuredListView != null) {
            featuredListView.refresh();
        }
        if (countView != null) {
            countView.reload();
        }
        if (bottomView != null) {
            bottomView.refresh();
        }
    }

    /**
     * 设置是否匿名的操作
     */
    public CommentPanel setAnonymousEnabled(boolean b) {
        // Stores the flag for createPopupView and updates the box now if initPopup has already
        // run.
        this.anonymousAllowed = b;
        if (anonymousCheck != null) {
            anonymousCheck.setVisibility(b ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 更新评论数量
     */
    public void setCommentNumber(int number) {
        // countView is used without a null check, so addCountView or addLinearCountView must have
        // run.
        countView.setCommentNumber(number);
    }

    /**
     * 设置数据监听器,这里会涉及到不少操作
     */
    public CommentPanel setCallback(CommentCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 设置Y轴上的偏移
     */
    public void setOffsetY(int offsetY) {
        // Extra space that showReplyPopup requires above an item before it places the menu there.
        this.offsetY = offsetY;
    }

    /**
     * 修改 id,这里会重新加载数据
     */
    public CommentPanel setBizId(String bizId) {
        // Keeps the current bizType and reloads every attached view through setBizInfo.
        return setBizInfo(bizId, bizType);
    }

    /**
     * Rebinds the count, featured list, main list and bottom bar to the new target, each only if
     * it is attached; the featured list loads before the main list.
     */
    public CommentPanel setBizInfo(String bizId, String bizType) {
        this.bizId = bizId;
        this.bizType = bizType;
        if (countView != null) {
            countView.bind(bizId, bizType);
        }
        if (featuredListView != null) {
            featuredListView.loadByTarget(bizId, bizType);
        }
        if (listView != null) {
            listView.loadByTarget(bizId, bizType);
        }
        if (bottomView != null) {
            bottomView.bind(bizId, bizType);
        }
        return this;
    }

    /**
     * 设置资源类型,这里会重新加载数据
     */
    public CommentPanel setBizType(String bizType) {
        // Keeps the current bizId.
        return setBizInfo(bizId, bizType);
    }

    /**
     * 添加评论计数器
     */
    public CommentPanel addCountView() {
        // Bound with the current bizId and bizType; a later setBizInfo rebinds it.
        Objects.requireNonNull(listView, "must call bindCommentRequestListView before that");
        countView = new CommentCountView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        countView.setLayoutParams(params);
        countView.bind(bizId, bizType);
        listView.addHeader(countView);
        return this;
    }

    /**
     * 添加空数据提示
     */
    public CommentPanel addEmptyView() {
        // bindListView already adds one empty footer through this method.
        Objects.requireNonNull(listView, "must call bindCommentRequestListView before that");
        emptyView = new CommentEmptyView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        emptyView.setLayoutParams(params);
        if (listView != null) {
            listView.addFooter(emptyView);
        }
        return this;
    }

    /**
     * Receives results of panel actions; each call is skipped when no callback is set.
     */
    public interface CommentCallback {
        /**
         * 点赞评论的回调
         */
        void onStateChanged(boolean isSelected, long commentId);


        /**
         * 回复的结果
         */
        void onReplyResult(boolean success, ChildComment target, int replyIndex);

        /**
         * 这里展示评论的回调
         */
        void onCommentResult(boolean success, ChildComment comment);
    }

    /**
     * 添加精选评论
     */
    public CommentPanel addFeaturedView() {
        // Added as a header of the main list and loaded with the current target. Its inner
        // recycler view shows or hides the whole featured block through the delete callback.
        Objects.requireNonNull(listView, "must call bindCommentRequestListView before that");
        featuredListView = new FeaturedCommentRecyclerView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        featuredListView.setLayoutParams(params);
        featuredListView.loadByTarget(bizId, bizType);
        featuredListView.getCommentRecyclerView().setFeatureDeleteCallBack(new CommentRecyclerView.FeatureDeleteCallback() {
            @Override
            public void onVisibilityChange(int visibility) {
                featuredListView.setVisibility(visibility);
            }
        });
        listView.addHeader(featuredListView);
        if (featuredListView.getCommentRecyclerView() != null) {
            featuredListView.getCommentRecyclerView().setListener(new CommentRequestRecyclerView.CommentActionListener() {
                @Override
                public void onUserClick(String hrpId) {
                    if (AppConfig.getInstance().userHeadImgClickableInComment) {
                        AppRouter.getResolver().openUserHomepage(context, hrpId);
                    }
                }

                @Override
                public void onEmptyAction() {
                    WebRouter.openLoginWeb(context,0);
                }

                @Override
                public void onChildCommentClick(ChildComment childComment, int index, int listPosition) {
                    commentType = REPLY_TYPE;
                    isFeatured = true;
                    replyTarget = childComment;
                    replyIndex = index;
                    // The hint uses the sanitized owner name, or an empty name when there is no
                    // target.
                    String name = replyTarget == null ? "" : replyTarget.owner.name;
                    String tip = String.format(AppPreferences.getInstance().getStringById(R.string.comment_reply_hint), StringFormatUtils.sanitize(name));
                    //展示回复弹窗
                    showReplyPopup(featuredListView.getCommentRecyclerView(), listPosition, tip, replyTarget);
                }
            });
        }
        return this;
    }

    /**
     * On notched screens, the window top is subtracted from y. The menu appears only for the
     * user's own comment or a right-aligned item; otherwise the input popup opens with the reply
     * hint.
     */
    public void showPopupAt(SmartPopupWindow smartPopupWindow, View anchorView, int gravity, int x, int y, String tip) {
        //刘海屏手机
        if (ScreenUtils.hasNotch(context)) {
            y -= ScreenUtils.getWindowTop(context);
        }
        //跟随手指
        if (isOwner) {
            smartPopupWindow.showAtLocation(anchorView, gravity, x, y);
        } else {
            if (alignRight) {
                smartPopupWindow.showAtLocation(anchorView, gravity, x, y);
            } else {
                //跟随底部
                showInput(tip);
            }
        }


    }


    /**
     * Returns {width, height} measured without limits. The view is measured in place, so
     * showReplyPopup measures again after an arrow's visibility changes.
     */
    public int[] measureView(View view) {
        int[] size = new int[2];
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        size[0] = view.getMeasuredWidth();
        size[1] = view.getMeasuredHeight();
        return size;
    }

    /**
     * 这里也可以添加评论数量
     */
    public CommentPanel addLinearCountView() {
        // Same as addCountView, but with LinearLayout.LayoutParams.
        Objects.requireNonNull(listView, "must call bindCommentRequestListView before that");
        countView = new CommentCountView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        countView.setLayoutParams(params);
        countView.bind(bizId, bizType);
        listView.addHeader(countView);
        return this;
    }

    /**
     * 这里也可以添加空数据
     */
    public CommentPanel addLinearEmptyView() {
        // Same steps as addEmptyView.
        Objects.requireNonNull(listView, "must call bindCommentRequestListView before that");
        emptyView = new CommentEmptyView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        emptyView.setLayoutParams(params);
        if (listView != null) {
            listView.addFooter(emptyView);
        }
        return this;
    }

    /**
     * 设置底部控制栏
     */
    public CommentPanel bindBottomView(CommentBottomRequestView bottomView) {
        // Binds the bar without a share provider.
        return bindBottomViewWithShare(bottomView, null);
    }

    /**
     * 设置带有 Share 的底部控制栏
     */
    public CommentPanel bindBottomViewWithShare(CommentBottomRequestView bottomView, ValueProvider<Share> shareValueProvider) {
        // A null bar leaves the panel unchanged.
        if (bottomView == null) {
            return this;
        }

        this.bottomView = bottomView;
        this.bottomView.setClickListener(new CommentBottomRequestView.ActionListener() {
            @Override
            public void onCommentClick() {
                //评论的回调
                commentType = COMMENT_TYPE;
                String tip = AppPreferences.getInstance().getStringById(R.string.comment_hint);
                showInput(tip);
            }

            @Override
            public void onLoginRequired() {
                WebRouter.openLoginWeb(context,0);
            }

            @Override
            public void onCollectClick() {

            }

        });
        this.bottomView.setEventListener(new CommentBottomRequestView.CommentEventListener() {
            @Override
            public void onPraiseChanged(boolean isSelected, long commentId) {
                // Praise changes from the bar are forwarded as onStateChanged.
                if (callback != null) {
                    callback.onStateChanged(isSelected, commentId);
                }
            }
        });

        return this;
    }

    /**
     * 这里绑定评论列表
     */
    public CommentPanel bindListView(CommentRequestRecyclerView listView) {
        // A null list is ignored, so later add* calls fail their non-null check.
        if (listView == null) {
            return this;
        }
        this.listView = listView;
        this.listView.setFocusable(false);
        this.listView.setFocusableInTouchMode(false);
        this.listView.setListener(new CommentRequestRecyclerView.CommentActionListener() {
            @Override
            public void onUserClick(String hrpId) {
                if (AppConfig.getInstance().userHeadImgClickableInComment) {
                    AppRouter.getResolver().openUserHomepage(context, hrpId);
                }
            }

            @Override
            public void onEmptyAction() {
                WebRouter.openLoginWeb(context,0);
            }

            @Override
            public void onChildCommentClick(ChildComment childComment, int index, int listPosition) {
                // Records the click as a non-featured reply target; the menu and the later submit
                // read these fields.
                isFeatured = false;
                commentType = REPLY_TYPE;
                replyTarget = childComment;
                replyIndex = index;
                String name = replyTarget == null ? "" : replyTarget.owner.name;
                String tip = String.format(AppPreferences.getInstance().getStringById(R.string.comment_reply_hint), StringFormatUtils.sanitize(name));
                //展示回复弹窗
                showReplyPopup(listView, listPosition, tip, replyTarget);
            }
        });
        this.listView.setLoadListener(new CommentRecyclerView.LoadListener() {
            // Each load state leaves at most one of the empty footer and the load-end footer
            // visible.
            @Override
            public void onNoMore() {
                setEmptyVisible(false);
                setLoadEndVisible(true);
            }

            @Override
            public void onHasMore() {
                setEmptyVisible(false);
                setLoadEndVisible(false);
            }

            @Override
            public void onEmpty() {
                setEmptyVisible(true);
                setLoadEndVisible(false);
            }
        });
        // Both footers are added as part of binding, and the load-end footer starts hidden.
        addEmptyView();
        addLoadEndView();
        return this;
    }

    /**
     * Height is two sevenths of the screen, computed with integer division: 2340 px gives (2340 /
     * 7) * 2 = 334 * 2 = 668. Dismissing the popup schedules the keyboard hide.
     */
    public CommentPanel initPopup() {
        int height = ScreenUtils.getScreenHeight(context);
        int popupH = (height / 7) * 2;
        popupWindow = SmartPopupWindow.Builder.build(context, createPopupView()).setSize(-1, popupH)
                .setAlpha(0.3f).adjustForSoftInput()
                .setOnDismissListener(this::onPopupDismiss)
                .createPopupWindow();
        return this;
    }
}
