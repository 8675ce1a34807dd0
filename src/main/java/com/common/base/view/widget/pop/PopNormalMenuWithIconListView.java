/*
 * Renders a vertical popup menu in which each row shows an icon and a text, with a divider above
 * every row except the first. The rows are backed by a private copy of the item list. setData
 * replaces that copy and inflates one 50dp-tall row per item, while refreshItems rebinds the
 * existing rows in place when the counts agree. Both paths go through bindItem and lock on the
 * item list, so concurrent calls run one at a time.
 */
package com.common.base.view.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.model.PopMenuWithIcon;
import com.common.base.util.TextViewHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带图片标识的pop
 */
public class PopNormalMenuWithIconListView extends FrameLayout {
    /**
     * Holds the copy of the last list passed to setData. It also serves as the lock object for
     * setData and refreshItems.
     */
    private final List<PopMenuWithIcon> menuItems;
    private LinearLayout listLayout;

    public PopNormalMenuWithIconListView(@NonNull Context context) {
        this(context, null);
    }

    public PopNormalMenuWithIconListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopNormalMenuWithIconListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.menuItems = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_popup_menu_list, this);
        listLayout = findViewById(R.id.ll_list);
    }

    /**
     * Each setter call is skipped when the view already holds the value, so rebinding an unchanged
     * item does little work.
     */
    private void bindItem(View item, PopMenuWithIcon data, int position) {
        View topView = item.findViewById(R.id.include_line);
        ImageView icon = item.findViewById(R.id.iv_image);
        TextView textView = item.findViewById(R.id.tv_text);
        // Hiding the divider on row 0 keeps a line from appearing above the first item.
        if (position == 0) {
            topView.setVisibility(View.GONE);
        } else {
            topView.setVisibility(VISIBLE);
        }
        // The image is set unless the icon's tag already holds the same resource id.
        if (icon.getTag() == null || ((Integer) icon.getTag()) != data.imageResource) {
            icon.setImageResource(data.imageResource);
        }
        if (!TextUtils.equals(textView.getText(), data.text)) {
            TextViewHelper.setObjectTextSafe(textView, data.text);
        }
        // The listener is compared with the row's tag, not with its current listener.
        if (item.getTag() != data.mOnClickListener) {
            item.setOnClickListener(data.mOnClickListener);
        }
        // data.visible is applied as a View visibility constant, so an item can be hidden without
        // removing its row.
        if (data.visible != item.getVisibility()) {
            item.setVisibility(data.visible);
        }
    }

    public void refreshItems() {
        synchronized (menuItems) {
            int length = menuItems.size();
            // A changed item count cannot be handled by rebinding, so the list is handed to
            // setData instead.
            if (length != listLayout.getChildCount()) {
                setData(menuItems);
            } else {
                for (int i = 0; i < length; i++) {
                    PopMenuWithIcon data = menuItems.get(i);
                    ViewGroup childView = (ViewGroup) listLayout.getChildAt(i);
                    bindItem(childView, data, i);
                }
            }
        }
    }

    public void setData(List<PopMenuWithIcon> data) {
        synchronized (menuItems) {
            // A null list is ignored and the current rows stay. An empty list clears both the copy
            // and all rows.
            if (data != null) {
                menuItems.clear();
                menuItems.addAll(data);
                listLayout.removeAllViews();
                if (!CollectionUtils.isEmpty(data)) {
                    View item;
                    LinearLayout.LayoutParams params;
                    for (int i = 0, length = data.size(); i < length; i++) {
                        PopMenuWithIcon popMenu = data.get(i);
                        item = LayoutInflater.from(getContext()).inflate(R.layout.common_item_menu, null);
                        // The size is converted from dp for each row, so every row is 50dp tall
                        // whatever the screen density.
                        int height = DensityUtil.dp2px(getContext(), 50);
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                        item.setLayoutParams(params);
                        bindItem(item, popMenu, i);
                        listLayout.addView(item);
                    }
                }
            }
        }
    }
}
