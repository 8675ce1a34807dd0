/*
 * Builds a full-screen confirmation popup for forwarding chat messages: it previews the checked
 * messages in a list, shows a summary of one target message, and takes a note typed by the user.
 * Callers fill it with setMessages and bindMessage before showing it, and setMessages caps the
 * list at three and a half rows once layout has run. The right button dismisses the window, copies
 * the note into the bound message object and then runs the right callback. The left button only
 * dismisses and runs its callback. Exceptions in either handler are printed, not rethrown.
 */
package com.common.base.view.widget.dialog2;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.message.AllMessage;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;
import com.common.base.view.adapter.ForwardMessageChatItemAdapter;
import com.common.base.view.base.recyclerview.RecyclerViewHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ForwardMessagePopup implements Popup {

    private LinearLayout rightButton;
    private LinearLayout leftButton;
    private TextView rightText;
    private TextView leftText;

    private Context context;
    private View contentView;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private ImageView imageView;
    private TextView messageContent;
    private EditText leaveMessageEdit;
    private TextView confirmButton;

    private ForwardMessageChatItemAdapter adapter;
    /**
     * Handed to the adapter created in setMessages, so the adapter and this popup share one list
     * object.
     */
    private List<AllMessage> selectedMessages = new ArrayList<>();
    /**
     * Set by bindMessage. onConfirm writes the typed note into this same object, so the note
     * travels on the instance the caller passed in.
     */
    private ChatMessageInfoBean messageInfo;

    /**
     * The two labels go on the button text views and the two callbacks are fixed for the popup's
     * lifetime. The window fills its parent and an outside touch dismisses it.
     */
    public ForwardMessagePopup(Context context, String leftText, ActionCallback leftAction, String rightText, ActionCallback rightAction) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.common_pop_show_transmit_message, null);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        imageView = contentView.findViewById(R.id.image);
        messageContent = contentView.findViewById(R.id.message_content);
        leaveMessageEdit = contentView.findViewById(R.id.leave_message_content);
        confirmButton = contentView.findViewById(R.id.comfirm);

        rightButton = contentView.findViewById(R.id.rightBtn);
        leftButton = contentView.findViewById(R.id.leftBtn);
        this.rightText = contentView.findViewById(R.id.text_right);
        this.leftText = contentView.findViewById(R.id.text_left);
        leftButton.setOnClickListener(v -> onCancel(leftAction, v));
        rightButton.setOnClickListener(v -> onConfirm(rightAction, v));
        this.leftText.setText(leftText);
        this.rightText.setText(rightText);
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);//设置可触摸
        popupWindow.setOutsideTouchable(true);//设置点击外部区域可弹窗消失
        popupWindow.setFocusable(true);//设置可获得焦点
    }

    private void onCancel(ActionCallback action, View v) {
        try {
            hide();
            action.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires bindMessage to have run first: with no bound message the assignment throws, the
     * exception is printed and the right callback is never invoked. The note is stored untrimmed
     * and may be an empty string.
     */
    private void onConfirm(ActionCallback action, View v) {
        try {
            hide();
            messageInfo.leaveMessage = leaveMessageEdit.getText().toString();
            action.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Copies only messages whose isChecked flag is set, appending to whatever earlier calls added,
     * since the list is not cleared here. An empty or all-unchecked input leaves the list empty
     * but still attaches the adapter.
     */
    public void setMessages(List<AllMessage> allMessages) {
        for (final AllMessage allMessage : allMessages) {
            if (allMessage.isChecked) {
                selectedMessages.add(allMessage);
            }
        }
        if (adapter == null) {
            adapter = new ForwardMessageChatItemAdapter(context, selectedMessages);
        }

        RecyclerViewHelper.newInstance()
                .createVertical(context, recyclerView, adapter);

        // Height can only be adjusted after the list has laid out its first child, so the work
        // waits for the next global layout. The listener removes itself so it runs just once.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adjustListHeight(recyclerView);
            }
        });
    }

    /**
     * Chooses the preview by contentType. IMAGE shows the image view and loads content into it
     * with 2dp rounded corners, while every other handled type shows text instead. TEXT shows
     * content as is. The other text types parse content as a JSON object, read one field and join
     * it after a label string: name for FILE, VIDEO and CARD; newsTitle for NEWS and POPULAR;
     * title for ARTICLE; preachTheme for MSL_PREACH_LOG; diseaseName for CASE. An unknown type
     * makes the text view visible without changing its text.
     */
    public void bindMessage(ChatMessageInfoBean messageInfoBean) {
        this.messageInfo = messageInfoBean;
        String type = messageInfoBean.contentType;
        if (type.equals("IMAGE")) {
            messageContent.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader2.loadRoundedCornersWithResource(context, messageInfoBean.content,imageView, DensityUtil.dp2px(context, 2.0F), R.drawable.iv_chat_team_group);
        } else {
            messageContent.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            if (type.equals("FILE")) {
                // Content that is not a JSON object, or that lacks the field, throws here, and
                // nothing in this method catches it.
                String fileName = new JsonParser().parse(messageInfoBean.content).getAsJsonObject().get("name").getAsString();
                String msg = StringFormatUtils.concatNonNull(context.getResources().getString(R.string.common_file),fileName);
                TextViewHelper.setObjectTextSafe(messageContent, msg);
            } else if (type.equals("NEWS") || type.equals("POPULAR")) {
                String newsTitle = new JsonParser().parse(messageInfoBean.content).getAsJsonObject().get("newsTitle").getAsString();
                String msg = StringFormatUtils.concatNonNull(context.getResources().getString(R.string.common_link_string),newsTitle);
                TextViewHelper.setObjectTextSafe(messageContent, msg);
            } else if (type.equals("TEXT")) {
                TextViewHelper.setObjectTextSafe(messageContent, messageInfoBean.content);
            } else if (type.equals("ARTICLE")) {
                String title = new JsonParser().parse(messageInfoBean.content).getAsJsonObject().get("title").getAsString();
                String msg = StringFormatUtils.concatNonNull(context.getResources().getString(R.string.common_link_string),title);
                TextViewHelper.setObjectTextSafe(messageContent, msg);
            } else if (type.equals("VIDEO")) {
                String videoName = new JsonParser().parse(messageInfoBean.content).getAsJsonObject().get("name").getAsString();
                String msg = StringFormatUtils.concatNonNull(context.getResources().getString(R.string.common_link_string),videoName);
                TextViewHelper.setObjectTextSafe(messageContent, msg);
            } else if (type.equals("MSL_PREACH_LOG")) {
                String preachTheme = new JsonParser().parse(messageInfoBean.content).getAsJsonObject().get("preachTheme").getAsString();
                String msg = StringFormatUtils.concatNonNull(context.getResources().getString(R.string.common_link_string),preachTheme);
                TextViewHelper.setObjectTextSafe(messageContent, msg);
            } else if (type.equals("CASE")) {
                String diseaseName = new JsonParser().parse(messageInfoBean.content).getAsJsonObject().get("diseaseName").getAsString();
                String msg = StringFormatUtils.concatNonNull(context.getResources().getString(R.string.common_link_string),diseaseName);
                TextViewHelper.setObjectTextSafe(messageContent, msg);
            } else if (type.equals("CARD")) {
                String userName = new JsonParser().parse(messageInfoBean.content).getAsJsonObject().get("name").getAsString();
                String msg = StringFormatUtils.concatNonNull(context.getResources().getString(R.string.common_link_string),userName);
                TextViewHelper.setObjectTextSafe(messageContent, msg);
            }
        }
    }

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    /**
     * Caps the list height at three and a half rows, measured from the first child, when the
     * adapter holds four or more items; shorter lists keep their layout height. The context must
     * be an Activity, since the screen width comes from its window manager.
     */
    public void adjustListHeight(RecyclerView listView) {
        RecyclerView.Adapter<?> listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int listCount = listAdapter.getItemCount();
        if (listCount < 4) {
            return;
        }
        int newListHeight = 0;
        int widthSpec;
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth(); // deprecated
        // The screen width bounds the row width. The 0 passed as the height spec below means
        // unspecified, so the row takes its natural height.
        widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        // 3.5个ItemView的显示高度
        View listItem = listView.getChildAt(0);
        listItem.measure(widthSpec, 0);
        // For example, a 120 px row gives 120 * 3 + 60 = 420 px. Adding 3 px for the borders and 8
        // px of padding on each side makes the list 439 px tall.
        newListHeight = listItem.getMeasuredHeight() * 3 + listItem.getMeasuredHeight() / 2;

        // 添加RecyclerView的上下边框
        newListHeight += 3;
        newListHeight += listView.getPaddingTop() + listView.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = newListHeight;
        listView.setLayoutParams(layoutParams);
    }

    @Override
    public void setType(int type) {

    }

    /**
     * Text the helper treats as empty leaves the current confirm label unchanged.
     */
    public void setConfirmText(String text) {
        if (!StringFormatUtils.isEmptyText(text)) {
            confirmButton.setText(text);
        }
    }

    @Override
    public synchronized void show() {
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

}
