/*
 * Stand-in for UMeng Share (com.umeng.socialize), a vendor SDK no public registry serves. Only what
 * the app uses: the share board (a dialog with the platforms to show and the app's own buttons,
 * each icon a drawable of the app found by name; a tap closes it and hands the entry to the
 * callback), and the share to one platform (a send intent to the platform's app with the text,
 * page and image; an error to the listener when that app is not installed).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ShareAction {

    /** A tap on the share board: the entry, and its platform (null for the app's own buttons). */
    public interface BoardListener {
        void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
    }

    private static final Map<Context, Dialog> OPEN_BOARDS = new WeakHashMap<>();

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private BoardListener boardListener;
    private View anchor;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        for (SHARE_MEDIA p : platforms) {
            displayList.add(p);
        }
        return this;
    }

    /** An entry of the app's own after the platforms: its text, keyword and icon (drawable names). */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(new SnsPlatform(showWord, keyword, icon));
        return this;
    }

    public ShareAction setShareboardclickCallback(BoardListener listener) {
        this.boardListener = listener;
        return this;
    }

    /** Opens the board below the view instead of at the bottom of the screen. */
    public ShareAction withShareBoardDirection(View anchor, int gravity) {
        // The gravity argument is ignored: the board always opens right under the anchor and spans
        // the screen width, whereas the SDK places it by that gravity.
        this.anchor = anchor;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the share board. */
    public void open() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissBoard(activity);
        Dialog board = new Dialog(activity);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        row.setPadding(pad, pad, pad, pad);
        for (SHARE_MEDIA p : displayList) {
            row.addView(entry(board, new SnsPlatform(p.getLabel(), p.name(), iconOf(p)), p));
        }
        for (SnsPlatform button : buttons) {
            row.addView(entry(board, button, null));
        }
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.addView(row);
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);
        board.setContentView(scroll);
        Window window = board.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (anchor != null) {
                int[] at = new int[2];
                anchor.getLocationOnScreen(at);
                lp.gravity = Gravity.TOP;
                lp.y = at[1] + anchor.getHeight();
            } else {
                lp.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(lp);
        }
        OPEN_BOARDS.put(activity, board);
        board.show();
    }

    static void dismissBoard(Context context) {
        Dialog board = OPEN_BOARDS.remove(context);
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
    }

    private TextView entry(Dialog board, SnsPlatform platform, SHARE_MEDIA media) {
        TextView view = new TextView(activity);
        view.setText(platform.mShowWord);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(dp(8), 0, dp(8), 0);
        int icon = activity.getResources().getIdentifier(platform.mIcon, "drawable", activity.getPackageName());
        if (icon != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            view.setCompoundDrawablePadding(dp(6));
        }
        view.setOnClickListener(v -> {
            board.dismiss();
            OPEN_BOARDS.remove(activity);
            if (boardListener != null) {
                boardListener.onclick(platform, media);
            }
        });
        return view;
    }

    private static String iconOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "umeng_socialize_wechat";
            case WEIXIN_CIRCLE:
                return "umeng_socialize_wxcircle";
            default:
                return "umeng_socialize_sina";
        }
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /** Sends the text, page and image to the platform's app. */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (platform == null) {
            fail(new IllegalStateException("no platform to share to"));
            return;
        }
        // Unlike the SDK, which shares through each platform's own SDK and calls onResult when the
        // platform reports back, this stub sends a plain ACTION_SEND to the platform's app. It
        // calls onResult as soon as that app is started, so a share the user then abandons still
        // counts as a result.
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(platform.getPackageName());
        StringBuilder body = new StringBuilder();
        append(body, text);
        // The page's thumbnail is never sent. Only the text, title, description and address go
        // out, as one EXTRA_TEXT, whereas the SDK shares a web page as a card with that thumbnail.
        if (web != null) {
            if (!java.util.Objects.equals(web.getTitle(), text)) {
                append(body, web.getTitle());
            }
            append(body, web.getDescription());
            append(body, web.toUrl());
        }
        send.setType("text/plain");
        if (image != null && image.asBitmap() != null) {
            try {
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(save(image.asBitmap())));
                send.setType("image/png");
            } catch (IOException e) {
                fail(e);
                return;
            }
        } else if (image != null) {
            append(body, image.asUrl());
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (activity.getPackageManager().resolveActivity(send, 0) == null) {
            fail(new ActivityNotFoundException(platform.getLabel() + "未安装"));
            return;
        }
        activity.startActivity(send);
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private void fail(Throwable t) {
        if (listener != null) {
            listener.onError(platform, t);
        }
    }

    private static void append(StringBuilder body, String part) {
        if (part != null && !part.isEmpty()) {
            body.append(body.length() > 0 ? "\n" : "").append(part);
        }
    }

    private File save(Bitmap bitmap) throws IOException {
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
