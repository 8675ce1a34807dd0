/*
 * A row for one conversation entry, showing an avatar, a name, an unread badge and an optional
 * spacer. Every constructor fills these views by calling init, which inflates the layout. bind
 * then sets them from an AllMessage and sends clicks on the message area to the given Task.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.model.message.AllMessage;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewHelper;
import com.common.base.util.callback.Task;

public class MessageView extends FrameLayout {
    //头像图标
    private ImageView iconView;
    private TextView nameView;
    private TextView unreadCountView;
    private RelativeLayout messageLayout;
    private View spaceView;


    public MessageView(@NonNull Context context) {
        super(context);

        init();
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bind(AllMessage info, Task call, boolean showSpaceView) {
        // A null message changes nothing, so the row keeps what the previous bind showed.
        if (null != info) {
            TextViewHelper.setObjectTextSafe(nameView, info.name);
            if (info.unReadCount > 0) {
                unreadCountView.setVisibility(VISIBLE);
                // Counts above 99 show as 99+, so 150 shows 99+ and 7 shows 7; zero or less hides
                // the badge.
                unreadCountView.setText(info.unReadCount > 99 ? "99+" : info.unReadCount + "");
            } else {
                unreadCountView.setVisibility(GONE);
            }
            ImageLoader2.loadThumbnailWithEmptyPlaceholder(getContext(), info.profileImage, iconView);
            if (showSpaceView) {
                spaceView.setVisibility(VISIBLE);
            } else {
                spaceView.setVisibility(GONE);
            }
            // Each bind replaces the click listener, so only the latest Task runs, and it runs
            // only on a click, never during bind.
            messageLayout.setOnClickListener(view -> {
                call.call();
            });
        }
    }

    public void init() {
        // Inflating with this as root attaches item_message to this frame and returns it, so the
        // lookups below search this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_message, this);
        iconView = root.findViewById(R.id.iv_icon_system_message);
        nameView = root.findViewById(R.id.tv_name);
        unreadCountView = root.findViewById(R.id.tv_unread_message_count);
        messageLayout = root.findViewById(R.id.rl_message);
        spaceView = root.findViewById(R.id.v_space);
    }

}
