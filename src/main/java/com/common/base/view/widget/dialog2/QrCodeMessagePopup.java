/*
 * Shows a full-screen popup that lists strings in a vertical RecyclerView, with left and right
 * buttons and a comfirm title view. Tapping a list item passes that item's string to the
 * QrCodeListener and then dismisses the popup. The buttons dismiss first and then invoke their
 * ActionCallback with no arguments, printing any exception. Items can be tapped only after
 * setItems has run, because the adapter and its click listener are attached there; PopupDialogs
 * calls it before show.
 */
package com.common.base.view.widget.dialog2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.adapter.AnalyseQRCodeMessageChatItemAdapter;
import com.common.base.view.base.recyclerview.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class QrCodeMessagePopup implements Popup {

    private Context context;

    private PopupWindow popupWindow;

    private View view;

    private TextView leftTextView;

    private LinearLayout leftButton;

    private TextView rightTextView;

    private LinearLayout rightButton;

    private TextView confirmButton;

    private RecyclerView recyclerView;

    /**
     * Starts as an empty list so that onItemClick's size check holds before setItems runs.
     * setItems replaces it with the caller's list itself, not a copy.
     */
    private List<String> items = new ArrayList<>();

    private AnalyseQRCodeMessageChatItemAdapter adapter;

    private QrCodeListener listener;

    /**
     * Only an upper bound is checked: with three items, position 3 is ignored. The listener is
     * called before hide, has no null check and sits outside any try. A null listener or an
     * exception from onSelect therefore propagates and leaves the popup open.
     */
    private void onItemClick(int position, View view) {
        if (items.size() > position) {
            listener.onSelect(items.get(position));
            hide();
        }
    }

    public interface QrCodeListener {
        void onSelect(String data);
    }

    /**
     * listener is stored for item taps. leftCallback and rightCallback are captured by the button
     * lambdas and are not null-checked.
     */
    public QrCodeMessagePopup(Context context, String leftText,
                              final ActionCallback leftCallback, String rightText,
                              final ActionCallback rightCallback,
                              QrCodeListener listener) {
        this.context = context;
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(R.layout.common_pop_show_analyse_qrcode_message, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        confirmButton = view.findViewById(R.id.comfirm);
        rightButton = view.findViewById(R.id.rightBtn);
        leftButton = view.findViewById(R.id.leftBtn);
        rightTextView = view.findViewById(R.id.text_right);
        leftTextView = view.findViewById(R.id.text_left);

        leftButton.setOnClickListener(view -> onLeftClick(leftCallback, view));
        rightButton.setOnClickListener(view -> onRightClick(rightCallback, view));

        leftTextView.setText(leftText);
        rightTextView.setText(rightText);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    private void onLeftClick(ActionCallback leftCallback, View view) {
        try {
            hide();
            leftCallback.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRightClick(ActionCallback rightCallback, View view) {
        try {
            hide();
            rightCallback.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * The adapter is built on the first call and whenever a different list is passed, from that
     * list. items is replaced on every call
     * and is what onItemClick reads. The click listener and vertical layout are reapplied each
     * time.
     */
    public void setItems(List<String> messages) {
        // The comparison is by reference. Passing the same list object again reuses the old
        // adapter even if its contents changed, while an equal but distinct list builds a new
        // adapter.
        if (null == adapter || this.items != messages) {
            adapter = new AnalyseQRCodeMessageChatItemAdapter<>(context, messages);
        }
        this.items = messages;
        adapter.setOnItemClickListener((position, view) -> onItemClick(position, view));
        RecyclerViewHelper.newInstance().createVertical(context, recyclerView, adapter);
    }

    /**
     * Null or empty text leaves the layout's comfirm text in place.
     */
    public void setConfirmText(String text) {
        if (!StringFormatUtils.isNullOrEmpty(text)) {
            confirmButton.setText(text);
        }
    }

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    @Override
    public synchronized void show() {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setType(int type) {

    }

}
